/*
 * Binds activity_login, a RelativeLayout root with back and earth images, a checkbox, the rl_wx
 * container and the agreement text. The last three ids match those bound for activity_bind_wx, but
 * each lookup is confined to its own root, so the two bindings never mix views. Both inflate
 * overloads hand the tree to bind, which returns only when all five views are present.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEarth;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvAgreement;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEarth, @NonNull CheckBox mCheckBox, @NonNull RelativeLayout rlWx,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEarth = ivEarth;
    this.mCheckBox = mCheckBox;
    this.rlWx = rlWx;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. attachToParent is honoured through addView
    // below, and then a non-null parent is needed.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      // Five lookups run in field order; the first null breaks out with id still holding that
      // view's id.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_earth;
      ImageView ivEarth = rootView.findViewById(id);
      if (ivEarth == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      CheckBox mCheckBox = rootView.findViewById(id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = rootView.findViewById(id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; another type throws ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, ivBack, ivEarth, mCheckBox, rlWx,
          tvAgreement);
    }
    // For example, a layout lacking both iv_earth and tv_agreement fails on iv_earth, the earlier
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
