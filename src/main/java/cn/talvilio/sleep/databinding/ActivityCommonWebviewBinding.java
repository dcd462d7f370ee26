/*
 * Binds activity_common_webview, a LinearLayout root with an inner ll_root container and a title
 * bar, like the browser binding but without its divider. Inflation always goes through bind, which
 * either fills both fields or throws an exception naming the missing id.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.view.TitleBarView;

public final class ActivityCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root; getRoot returns the outer LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityCommonWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent only lends layout params, and
    // attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebviewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityCommonWebviewBinding((LinearLayout) rootView, llRoot, titleBar);
    }
    // Reached only through a break; id still holds the value assigned just before the failed
    // lookup, ll_root or title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
