/*
 * Wraps the activity_pay_trans layout, whose root is a PercentRelativeLayout with no child views
 * referenced here, so binding is just a check and a cast of the root.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

import com.zhy.android.percent.support.PercentRelativeLayout;

public final class ActivityPayTransBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  private ActivityPayTransBinding(@NonNull PercentRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_trans, parent, false);
    // With attachToParent true and a null parent, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayTransBinding bind(@NonNull View rootView) {
    // No child lookup happens. A null root throws with the message "rootView", and a root of any
    // other type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPayTransBinding((PercentRelativeLayout) rootView);
  }
}
