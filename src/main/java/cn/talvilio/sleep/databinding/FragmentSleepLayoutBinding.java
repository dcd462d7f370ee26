/*
 * Gives typed access, through public final fields, to the thirteen child views of the
 * fragment_sleep_layout resource, among them two WheelView instances and a TextClock; the
 * PercentRelativeLayout root is reached through getRoot. Both inflate overloads end in bind, which
 * looks up every child by id in a fixed order. bind constructs the binding only when all of them
 * were found, and otherwise throws a NullPointerException naming the first missing id.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.view.TitleBarView;

import com.contrarywind.view.WheelView;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * 睡眠：fragment_sleep_layout.xml
 */
public final class FragmentSleepLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, keeping its PercentRelativeLayout type.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * 解锁
   */
  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final LinearLayout llLayoutUnlock;

  @NonNull
  public final LinearLayout llSetClock;

  /**
   * 进度条
   */
  @NonNull
  public final ProgressBar pbUnlock;

  @NonNull
  public final PercentRelativeLayout rlClock;

  @NonNull
  public final TitleBarView tbTitle;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvStartSleep;

  /**
   * Typed as TextClock rather than TextView, although it shares the tv prefix of the plain
   * TextView fields, so code reaching it here gets the TextClock API.
   */
  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvUserClock;

  @NonNull
  public final WheelView wvTimerHour;

  @NonNull
  public final WheelView wvTimerMinute;

  /**
   * Private, so every instance comes from bind with all thirteen lookups already non-null; it only
   * stores the references.
   */
  private FragmentSleepLayoutBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivUnlock, @NonNull LinearLayout llClock,
      @NonNull LinearLayout llLayoutUnlock, @NonNull LinearLayout llSetClock,
      @NonNull ProgressBar pbUnlock, @NonNull PercentRelativeLayout rlClock,
      @NonNull TitleBarView tbTitle, @NonNull TextView tvSleepTime, @NonNull TextView tvStartSleep,
      @NonNull TextClock tvTime, @NonNull TextView tvUserClock, @NonNull WheelView wvTimerHour,
      @NonNull WheelView wvTimerMinute) {
    this.rootView = rootView;
    this.ivUnlock = ivUnlock;
    this.llClock = llClock;
    this.llLayoutUnlock = llLayoutUnlock;
    this.llSetClock = llSetClock;
    this.pbUnlock = pbUnlock;
    this.rlClock = rlClock;
    this.tbTitle = tbTitle;
    this.tvSleepTime = tvSleepTime;
    this.tvStartSleep = tvStartSleep;
    this.tvTime = tvTime;
    this.tvUserClock = tvUserClock;
    this.wvTimerHour = wvTimerHour;
    this.wvTimerMinute = wvTimerMinute;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root itself; a non-null parent is used only
    // to build that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_sleep_layout, parent, false);
    // Manual attach: a true flag with a null parent throws NullPointerException, and on success
    // the root is attached before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null ends the block with id still naming that view. Example: if the first eleven
    // lookups succeed and wv_timer_hour is missing, id ends as R.id.wv_timer_hour and
    // wv_timer_minute is never looked up.
    missingId: {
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

      id = R.id.ll_set_clock;
      LinearLayout llSetClock = rootView.findViewById(id);
      if (llSetClock == null) {
        break missingId;
      }

      id = R.id.pb_unlock;
      ProgressBar pbUnlock = rootView.findViewById(id);
      if (pbUnlock == null) {
        break missingId;
      }

      id = R.id.rl_clock;
      PercentRelativeLayout rlClock = rootView.findViewById(id);
      if (rlClock == null) {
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
      // The assignment casts to TextClock, so a view with this id of another class throws
      // ClassCastException rather than the missing-view error.
      TextClock tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_clock;
      TextView tvUserClock = rootView.findViewById(id);
      if (tvUserClock == null) {
        break missingId;
      }

      id = R.id.wv_timer_hour;
      WheelView wvTimerHour = rootView.findViewById(id);
      if (wvTimerHour == null) {
        break missingId;
      }

      id = R.id.wv_timer_minute;
      WheelView wvTimerMinute = rootView.findViewById(id);
      if (wvTimerMinute == null) {
        break missingId;
      }

      // The root is cast only once every child is found; a root of another class throws
      // ClassCastException here.
      return new FragmentSleepLayoutBinding((PercentRelativeLayout) rootView, ivUnlock, llClock,
          llLayoutUnlock, llSetClock, pbUnlock, rlClock, tbTitle, tvSleepTime, tvStartSleep, tvTime,
          tvUserClock, wvTimerHour, wvTimerMinute);
    }
    // Only a break reaches here; getResourceName gives the package:id/entry form, ending in
    // id/wv_timer_hour for the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null so the NonNull result of bind holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
