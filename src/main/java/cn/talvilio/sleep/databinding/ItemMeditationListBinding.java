/*
 * Binds the item_meditation_list layout to a ConstraintLayout root and four children: two
 * ImageViews (ivIcon, ivVipTag) and two TextViews (tvTime, tvTitle). Inflation goes through
 * inflate, which passes the new root to bind. bind can also wrap a view inflated elsewhere. An
 * instance exists only after all four lookups succeed, and its fields are final, so it always
 * points at the same views for its lifetime.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class ItemMeditationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMeditationListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivVipTag, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivVipTag = ivVipTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeditationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root keeps no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeditationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, whatever the caller asks. When attachToParent is
    // true, the root is added by hand below, so the returned binding wraps the layout root itself
    // and not the parent.
    View root = inflater.inflate(R.layout.item_meditation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeditationListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing ID is reported in the exception.
    int id;
    // The labeled block gives one exit for every failed lookup: each break skips the constructor
    // call and reaches the exception code with id still holding the ID that failed.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // For example, if iv_icon is found but iv_vip_tag is absent, id is R.id.iv_vip_tag when the
      // break fires, so the message names iv_vip_tag and tv_time is never searched.
      id = R.id.iv_vip_tag;
      ImageView ivVipTag = (ImageView) rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMeditationListBinding((ConstraintLayout) rootView, ivIcon, ivVipTag, tvTime,
          tvTitle);
    }
    // getResourceName returns a full name of the form package:id/entry, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
