/*
 * Fills the view fields of LittleSleepActivity from a root view and clears them again. The
 * one-argument constructor uses the activity's decor view as the root, so the content view must
 * already be set for the ids to resolve. The two-argument constructor looks up each id with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. unbind
 * sets every field and its own target to null, so a second call throws IllegalStateException.
 */
package cn.talvilio.sleep.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.view.TitleBarView;

import com.contrarywind.view.WheelView;

public class LittleSleepActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; null marks the bindings as cleared.
   */
  private LittleSleepActivity target;

  @UiThread
  public LittleSleepActivity_ViewBinding(LittleSleepActivity target) {
    // Searching from the decor view covers the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LittleSleepActivity_ViewBinding(LittleSleepActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the message of the error thrown when the lookup fails.
    target.wv_timer_m = Utils.findRequiredViewAsType(source, R.id.wv_timer_minute, "field 'wv_timer_m'", WheelView.class);
    target.tv_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tv_sleep_time'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextClock.class);
    target.tv_user_clock = Utils.findRequiredViewAsType(source, R.id.tv_user_clock, "field 'tv_user_clock'", TextView.class);
    target.tv_start_sleep = Utils.findRequiredViewAsType(source, R.id.tv_start_sleep, "field 'tv_start_sleep'", TextView.class);
    target.ll_clock = Utils.findRequiredViewAsType(source, R.id.ll_clock, "field 'll_clock'", LinearLayout.class);
    // The field ll_set_clock is bound to the id rl_search_content, not to an id with the field's
    // own name; keep this pairing when renaming either one.
    target.ll_set_clock = Utils.findRequiredViewAsType(source, R.id.rl_search_content, "field 'll_set_clock'", RelativeLayout.class);
    target.iv_unlock = Utils.findRequiredViewAsType(source, R.id.iv_unlock, "field 'iv_unlock'", ImageView.class);
    target.ll_layout_unlock = Utils.findRequiredViewAsType(source, R.id.ll_layout_unlock, "field 'll_layout_unlock'", LinearLayout.class);
    target.pb_unlock = Utils.findRequiredViewAsType(source, R.id.pb_unlock, "field 'pb_unlock'", ProgressBar.class);
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LittleSleepActivity target = this.target;
    // Stops a second unbind, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind fails at the check above instead of
    // working on stale bindings.
    this.target = null;

    target.wv_timer_m = null;
    target.tv_sleep_time = null;
    target.tv_time = null;
    target.tv_user_clock = null;
    target.tv_start_sleep = null;
    target.ll_clock = null;
    target.ll_set_clock = null;
    target.iv_unlock = null;
    target.ll_layout_unlock = null;
    target.pb_unlock = null;
    target.tb_title = null;
  }
}
