/*
 * Binds activity_browser, a LinearLayout root holding a divider view, an inner ll_root container
 * and the title bar. bind checks the three ids in a fixed order, and both inflate overloads end in
 * bind, so every returned binding has all fields non-null.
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

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever widget the layout places under the line id is accepted
   * without a narrower cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityBrowserBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llRoot, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.line = line;
    this.llRoot = llRoot;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      // Unlike the lookups below, this one cannot fail on type, since the target type is View;
      // only a missing id leads to the throw.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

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

      // rootView itself is cast to LinearLayout here, after the children have been found; a
      // different root type throws ClassCastException.
      return new ActivityBrowserBinding((LinearLayout) rootView, line, llRoot, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
