/*
 * Binds the fragment_center layout, a PercentLinearLayout root with twelve required children: a
 * FrameLayout, a CircleImageView, two ImageViews, a RecyclerView, a RelativeLayout and six
 * TextViews. Callers go through either inflate overload, which passes the root to bind. bind looks
 * up each child by id in a fixed order and either returns a binding with every field set or throws
 * a NullPointerException naming the first id it could not find. All fields are final, so one
 * binding stays tied to one view tree.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

import com.zhy.android.percent.support.PercentLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCenterBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  /**
   * The view found under iv_avatar must be a CircleImageView or a subclass; otherwise assigning
   * the result of findViewById fails with ClassCastException inside bind.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivVipHead;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Typed as ImageView; bind looks it up under R.id.rl_vip.
   */
  @NonNull
  public final ImageView rlVip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSleepReportEndTime;

  @NonNull
  public final TextView tvSleepReportScore;

  @NonNull
  public final TextView tvSleepReportStartTime;

  @NonNull
  public final TextView tvSleepReportTime;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private FragmentCenterBinding(@NonNull PercentLinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivVipHead,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout rlHead, @NonNull ImageView rlVip,
      @NonNull TextView tvName, @NonNull TextView tvSleepReportEndTime,
      @NonNull TextView tvSleepReportScore, @NonNull TextView tvSleepReportStartTime,
      @NonNull TextView tvSleepReportTime, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivAvatar = ivAvatar;
    this.ivVipHead = ivVipHead;
    this.mRecyclerView = mRecyclerView;
    this.rlHead = rlHead;
    this.rlVip = rlVip;
    this.tvName = tvName;
    this.tvSleepReportEndTime = tvSleepReportEndTime;
    this.tvSleepReportScore = tvSleepReportScore;
    this.tvSleepReportStartTime = tvSleepReportStartTime;
    this.tvSleepReportTime = tvSleepReportTime;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; it is attached below only when attachToParent is
    // true, and then it must not be null.
    View root = inflater.inflate(R.layout.fragment_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block sends every failed lookup to one shared error path; id always holds the
    // last id tried, so the message names the view that was missing.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_head;
      ImageView ivVipHead = rootView.findViewById(id);
      if (ivVipHead == null) {
        break missingId;
      }

      // Example: if fl_ad, iv_avatar and iv_vip_head are found but mRecyclerView is not, id equals
      // R.id.mRecyclerView at the break, the exception names that resource, and the eight later
      // ids are never checked.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      ImageView rlVip = rootView.findViewById(id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sleep_report_end_time;
      TextView tvSleepReportEndTime = rootView.findViewById(id);
      if (tvSleepReportEndTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_report_score;
      TextView tvSleepReportScore = rootView.findViewById(id);
      if (tvSleepReportScore == null) {
        break missingId;
      }

      id = R.id.tv_sleep_report_start_time;
      TextView tvSleepReportStartTime = rootView.findViewById(id);
      if (tvSleepReportStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_report_time;
      TextView tvSleepReportTime = rootView.findViewById(id);
      if (tvSleepReportTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = rootView.findViewById(id);
      if (tvVipTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a PercentLinearLayout or
      // this cast throws.
      return new FragmentCenterBinding((PercentLinearLayout) rootView, flAd, ivAvatar, ivVipHead,
          mRecyclerView, rlHead, rlVip, tvName, tvSleepReportEndTime, tvSleepReportScore,
          tvSleepReportStartTime, tvSleepReportTime, tvVipTime);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
