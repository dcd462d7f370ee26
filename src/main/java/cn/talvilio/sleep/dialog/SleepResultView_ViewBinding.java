/*
 * ButterKnife binding for SleepResultView that assigns tv_sleep_state from a source view and sets
 * it back to null on unbind. A second unbind throws IllegalStateException because the target is
 * cleared on the first call.
 */
package cn.talvilio.sleep.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talvilio.sleep.R;

public class SleepResultView_ViewBinding implements Unbinder {
    private SleepResultView target;

    @UiThread
    public SleepResultView_ViewBinding(SleepResultView target) {
        // The single-argument form searches the popup's own view hierarchy.
        this(target, target);
    }

    @UiThread
    public SleepResultView_ViewBinding(SleepResultView target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or it is not a TextView.
        target.tv_sleep_state = Utils.findRequiredViewAsType(source, R.id.tv_sleep_state, "field 'tv_sleep_state'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SleepResultView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_sleep_state = null;
    }
}
