/*
 * Wraps layout_timeout, exposing its single ErrorCustomView child as mErrorView beneath a
 * LinearLayout root. Callers inflate the layout or bind an existing view. bind finds mErrorView
 * and returns the binding, or throws a NullPointerException carrying that ID's resource name.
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
import cn.talvilio.sleep.view.ErrorCustomView;

public final class LayoutTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorCustomView mErrorView;

  private LayoutTimeoutBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorCustomView mErrorView) {
    this.rootView = rootView;
    this.mErrorView = mErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root manually keeps the return value the layout
    // root even when the caller attaches it.
    View root = inflater.inflate(R.layout.layout_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mErrorView;
      // findViewById's generic result is assigned to ErrorCustomView, so a view of another class
      // under this ID fails with a ClassCastException rather than the missing-view exception.
      ErrorCustomView mErrorView = rootView.findViewById(id);
      if (mErrorView == null) {
        break missingId;
      }

      return new LayoutTimeoutBinding((LinearLayout) rootView, mErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
