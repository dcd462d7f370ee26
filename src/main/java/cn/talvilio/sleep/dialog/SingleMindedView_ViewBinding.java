/*
 * ButterKnife binding for SingleMindedView that fills its four public TextView fields (close,
 * date, time range and duration) from a source view by id, and sets all four back to null in
 * unbind. unbind clears its own target reference first, so it can run once, and a second call
 * throws IllegalStateException. SingleMindedView.onCreate reaches this class through
 * ButterKnife.bind, which is why it must run before any of these fields is used.
 */
package cn.talvilio.sleep.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talvilio.sleep.R;

public class SingleMindedView_ViewBinding implements Unbinder {
    private SingleMindedView target;

    @UiThread
    public SingleMindedView_ViewBinding(SingleMindedView target) {
        // The single-argument form searches the popup's own view hierarchy.
        this(target, target);
    }

    @UiThread
    public SingleMindedView_ViewBinding(SingleMindedView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source or the view is not a TextView,
        // so the layout must contain all four ids.
        target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_time_duration = Utils.findRequiredViewAsType(source, R.id.tv_time_duration, "field 'tv_time_duration'", TextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is taken and cleared before its fields are nulled, so a repeated call fails
        // at the null check.
        SingleMindedView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_close = null;
        target.tv_date = null;
        target.tv_time_duration = null;
        target.tv_duration = null;
    }
}
