/*
 * Holds typed references into one inflated activity_vip_page_duration_item tree: the
 * RelativeLayout root and six descendant views, five TextViews and a nested RelativeLayout. Both
 * inflate overloads end in bind, which is the only caller of the private constructor. An instance
 * therefore exists only once every view has been found, and none of its fields is null.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class ActivityVipPageDurationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOriginalAlter;

  @NonNull
  public final TextView tvOriginalScript;

  @NonNull
  public final TextView vipDurationTv;

  @NonNull
  public final TextView vipHoverIv;

  @NonNull
  public final RelativeLayout vipLayout;

  @NonNull
  public final TextView vipPriceTv;

  private ActivityVipPageDurationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOriginalAlter, @NonNull TextView tvOriginalScript,
      @NonNull TextView vipDurationTv, @NonNull TextView vipHoverIv,
      @NonNull RelativeLayout vipLayout, @NonNull TextView vipPriceTv) {
    this.rootView = rootView;
    this.tvOriginalAlter = tvOriginalAlter;
    this.tvOriginalScript = tvOriginalScript;
    this.vipDurationTv = vipDurationTv;
    this.vipHoverIv = vipHoverIv;
    this.vipLayout = vipLayout;
    this.vipPriceTv = vipPriceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPageDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPageDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Attaching happens
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_page_duration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPageDurationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the error path with id still set to the failed lookup.
    // Lookups run in field order, so only the first absent view is named: if tv_original_script
    // and vip_price_tv are both missing, the message names tv_original_script.
    missingId: {
      id = R.id.tv_original_alter;
      TextView tvOriginalAlter = rootView.findViewById(id);
      if (tvOriginalAlter == null) {
        break missingId;
      }

      id = R.id.tv_original_script;
      TextView tvOriginalScript = rootView.findViewById(id);
      if (tvOriginalScript == null) {
        break missingId;
      }

      id = R.id.vip_duration_tv;
      TextView vipDurationTv = rootView.findViewById(id);
      if (vipDurationTv == null) {
        break missingId;
      }

      id = R.id.vip_hover_iv;
      TextView vipHoverIv = rootView.findViewById(id);
      if (vipHoverIv == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      RelativeLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_price_tv;
      TextView vipPriceTv = rootView.findViewById(id);
      if (vipPriceTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityVipPageDurationItemBinding((RelativeLayout) rootView, tvOriginalAlter,
          tvOriginalScript, vipDurationTv, vipHoverIv, vipLayout, vipPriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
