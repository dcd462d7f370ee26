/*
 * Binds the fragment_vip_right resource: a LinearLayout root and a single required WebView with id
 * web_right. Either inflate overload funnels into bind, which returns a binding when the WebView
 * exists in the tree and otherwise throws a NullPointerException carrying that id's resource name.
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

public final class FragmentVipRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webRight;

  private FragmentVipRightBinding(@NonNull LinearLayout rootView, @NonNull WebView webRight) {
    this.rootView = rootView;
    this.webRight = webRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; with attachToParent true the
    // addView below runs and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.web_right;
      WebView webRight = rootView.findViewById(id);
      // The only lookup, so when it fails id is always R.id.web_right and the message ends in
      // id/web_right.
      if (webRight == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the WebView lookup
      // has passed.
      return new FragmentVipRightBinding((LinearLayout) rootView, webRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
