/*
 * Looks up five required text views in a fragment's layout and stores them in its fields, then
 * nulls them again on unbind. The constructor must run on the UI thread with the fragment's
 * inflated root, and unbind may be called only once.
 */
package cn.talvilio.sleep.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talvilio.sleep.R;

public class CenterFragment_ViewBinding implements Unbinder {
  private CenterFragment target;

  @UiThread
  public CenterFragment_ViewBinding(CenterFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id; the quoted string names the field in
    // that error.
    target.tv_sleep_report_start_time = Utils.findRequiredViewAsType(source, R.id.tv_sleep_report_start_time, "field 'tv_sleep_report_start_time'", TextView.class);
    target.tv_sleep_report_end_time = Utils.findRequiredViewAsType(source, R.id.tv_sleep_report_end_time, "field 'tv_sleep_report_end_time'", TextView.class);
    target.tv_sleep_report_time = Utils.findRequiredViewAsType(source, R.id.tv_sleep_report_time, "field 'tv_sleep_report_time'", TextView.class);
    target.tv_sleep_report_score = Utils.findRequiredViewAsType(source, R.id.tv_sleep_report_score, "field 'tv_sleep_report_score'", TextView.class);
    target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sleep_report_start_time = null;
    target.tv_sleep_report_end_time = null;
    target.tv_sleep_report_time = null;
    target.tv_sleep_report_score = null;
    target.tv_vip_time = null;
  }
}
