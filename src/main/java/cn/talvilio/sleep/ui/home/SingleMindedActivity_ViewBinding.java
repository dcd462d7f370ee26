/*
 * Wires the activity's view fields to views in its layout: the constructor looks up every required
 * id, checks its type and assigns it to the matching field. The one-argument constructor searches
 * the window's decor view, and unbind clears every field it set. unbind may run only once, because
 * it drops its target and a second call throws.
 */
package cn.talvilio.sleep.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.view.TitleBarView;

import com.contrarywind.view.WheelView;

public class SingleMindedActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which both reads and clears it.
   */
  private SingleMindedActivity target;

  @UiThread
  public SingleMindedActivity_ViewBinding(SingleMindedActivity target) {
    // Uses the whole window's decor view as the search root, so the layout must already be set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleMindedActivity_ViewBinding(SingleMindedActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the named class; the quoted field name is
    // the text used in the error raised when the view is missing or of another type.
    target.wv_timer_m = Utils.findRequiredViewAsType(source, R.id.wv_timer_minute, "field 'wv_timer_m'", WheelView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time_down, "field 'tv_time'", TextView.class);
    target.ll_clock = Utils.findRequiredViewAsType(source, R.id.ll_clock, "field 'll_clock'", LinearLayout.class);
    target.ll_set_clock = Utils.findRequiredViewAsType(source, R.id.rl_search_content, "field 'll_set_clock'", RelativeLayout.class);
    target.iv_unlock = Utils.findRequiredViewAsType(source, R.id.iv_unlock, "field 'iv_unlock'", ImageView.class);
    target.ll_layout_unlock = Utils.findRequiredViewAsType(source, R.id.ll_layout_unlock, "field 'll_layout_unlock'", LinearLayout.class);
    target.pb_unlock = Utils.findRequiredViewAsType(source, R.id.pb_unlock, "field 'pb_unlock'", ProgressBar.class);
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBarView.class);
    target.tv_single_type = Utils.findRequiredViewAsType(source, R.id.tv_single_type, "field 'tv_single_type'", TextView.class);
    target.tv_single_minded = Utils.findRequiredViewAsType(source, R.id.tv_single_minded, "field 'tv_single_minded'", TextView.class);
    target.tv_start_minded = Utils.findRequiredViewAsType(source, R.id.tv_start_minded, "field 'tv_start_minded'", TextView.class);
    target.rl_pause_layout = Utils.findRequiredViewAsType(source, R.id.rl_pause_layout, "field 'rl_pause_layout'", RelativeLayout.class);
    target.tv_continue_minded = Utils.findRequiredViewAsType(source, R.id.tv_continue_minded, "field 'tv_continue_minded'", TextView.class);
    target.tv_end_minded = Utils.findRequiredViewAsType(source, R.id.tv_end_minded, "field 'tv_end_minded'", TextView.class);
    target.tv_pause_minded = Utils.findRequiredViewAsType(source, R.id.tv_pause_minded, "field 'tv_pause_minded'", TextView.class);
    target.tv_start_type = Utils.findRequiredViewAsType(source, R.id.tv_start_type, "field 'tv_start_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleMindedActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the activity's references to its views, and any later use of
    // these fields meets null.
    target.wv_timer_m = null;
    target.tv_time = null;
    target.ll_clock = null;
    target.ll_set_clock = null;
    target.iv_unlock = null;
    target.ll_layout_unlock = null;
    target.pb_unlock = null;
    target.tb_title = null;
    target.tv_single_type = null;
    target.tv_single_minded = null;
    target.tv_start_minded = null;
    target.rl_pause_layout = null;
    target.tv_continue_minded = null;
    target.tv_end_minded = null;
    target.tv_pause_minded = null;
    target.tv_start_type = null;
  }
}
