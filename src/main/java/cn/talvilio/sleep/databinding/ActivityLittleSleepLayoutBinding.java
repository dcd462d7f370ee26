/*
 * Binds activity_little_sleep_layout, whose root is a PercentRelativeLayout from the com.zhy
 * percent support package, to twelve child views. These are the unlock image and progress bar, the
 * clock containers, a TextClock, several text views, the title bar and a contrarywind WheelView.
 * bind resolves the twelve ids one after another and returns only when all are present; otherwise
 * it throws, naming the first absent one. Both inflate overloads end in bind, and the fields are
 * final references fixed at construction.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.view.TitleBarView;

import com.contrarywind.view.WheelView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class ActivityLittleSleepLayoutBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final LinearLayout llLayoutUnlock;

  @NonNull
  public final ProgressBar pbUnlock;

  /**
   * A second PercentRelativeLayout inside the root, looked up by id; getRoot returns the outer
   * one.
   */
  @NonNull
  public final PercentRelativeLayout rlClock;

  @NonNull
  public final RelativeLayout rlSearchContent;

  @NonNull
  public final TitleBarView tbTitle;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvStartSleep;

  /**
   * Held as a TextClock, so the lookup of tv_time casts to TextClock, and a plain TextView there
   * throws ClassCastException.
   */
  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvUserClock;

  /**
   * The wheel picker is bound only as a view; bind gives it no adapter or listener.
   */
  @NonNull
  public final WheelView wvTimerMinute;

  /**
   * Takes the root first, then the twelve children in the same order bind looks them up.
   */
  private ActivityLittleSleepLayoutBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivUnlock, @NonNull LinearLayout llClock,
      @NonNull LinearLayout llLayoutUnlock, @NonNull ProgressBar pbUnlock,
      @NonNull PercentRelativeLayout rlClock, @NonNull RelativeLayout rlSearchContent,
      @NonNull TitleBarView tbTitle, @NonNull TextView tvSleepTime, @NonNull TextView tvStartSleep,
      @NonNull TextClock tvTime, @NonNull TextView tvUserClock, @NonNull WheelView wvTimerMinute) {
    this.rootView = rootView;
    this.ivUnlock = ivUnlock;
    this.llClock = llClock;
    this.llLayoutUnlock = llLayoutUnlock;
    this.pbUnlock = pbUnlock;
    this.rlClock = rlClock;
    this.rlSearchContent = rlSearchContent;
    this.tbTitle = tbTitle;
    this.tvSleepTime = tvSleepTime;
    this.tvStartSleep = tvStartSleep;
    this.tvTime = tvTime;
    this.tvUserClock = tvUserClock;
    this.wvTimerMinute = wvTimerMinute;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLittleSleepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLittleSleepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_little_sleep_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLittleSleepLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order from iv_unlock to wv_timer_minute. The first null breaks out,
      // so later ids are not searched.
      id = R.id.iv_unlock;
      ImageView ivUnlock = rootView.findViewById(id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.ll_clock;
      LinearLayout llClock = rootView.findViewById(id);
      if (llClock == null) {
        break missingId;
      }

      id = R.id.ll_layout_unlock;
      LinearLayout llLayoutUnlock = rootView.findViewById(id);
      if (llLayoutUnlock == null) {
        break missingId;
      }

      id = R.id.pb_unlock;
      ProgressBar pbUnlock = rootView.findViewById(id);
      if (pbUnlock == null) {
        break missingId;
      }

      id = R.id.rl_clock;
      // The assignment casts to PercentRelativeLayout, so a plain RelativeLayout under rl_clock
      // throws ClassCastException.
      PercentRelativeLayout rlClock = rootView.findViewById(id);
      if (rlClock == null) {
        break missingId;
      }

      id = R.id.rl_search_content;
      RelativeLayout rlSearchContent = rootView.findViewById(id);
      if (rlSearchContent == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBarView tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time;
      TextView tvSleepTime = rootView.findViewById(id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_start_sleep;
      TextView tvStartSleep = rootView.findViewById(id);
      if (tvStartSleep == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextClock tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_clock;
      TextView tvUserClock = rootView.findViewById(id);
      if (tvUserClock == null) {
        break missingId;
      }

      id = R.id.wv_timer_minute;
      // This is the last lookup; reaching the return below means all twelve views were found.
      WheelView wvTimerMinute = rootView.findViewById(id);
      if (wvTimerMinute == null) {
        break missingId;
      }

      // The root cast requires a PercentRelativeLayout at the top of the layout; other root types
      // throw ClassCastException.
      return new ActivityLittleSleepLayoutBinding((PercentRelativeLayout) rootView, ivUnlock,
          llClock, llLayoutUnlock, pbUnlock, rlClock, rlSearchContent, tbTitle, tvSleepTime,
          tvStartSleep, tvTime, tvUserClock, wvTimerMinute);
    }
    // For example, with ll_clock and tb_title both missing, the break happens at ll_clock and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
