/*
 * Wraps the fragment_vip_left resource, whose LinearLayout root must contain a WebView with id
 * web_left. Both inflate and bind produce an instance only once that WebView is found; otherwise a
 * NullPointerException names the missing id.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class FragmentVipLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webLeft;

  private FragmentVipLeftBinding(@NonNull LinearLayout rootView, @NonNull WebView webLeft) {
    this.rootView = rootView;
    this.webLeft = webLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the root; a given parent only
    // supplies layout parameters until addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vip_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.web_left;
      WebView webLeft = rootView.findViewById(id);
      if (webLeft == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the WebView is found; another root type throws
      // ClassCastException.
      return new FragmentVipLeftBinding((LinearLayout) rootView, webLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
