/*
 * ButterKnife binding for SingleMindedTypeView that looks up rv_type_list in a source view and
 * assigns it to the target, then clears it again on unbind. Because unbind nulls its target first,
 * it works once, and a second call throws IllegalStateException.
 */
package cn.talvilio.sleep.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talvilio.sleep.R;

public class SingleMindedTypeView_ViewBinding implements Unbinder {
    private SingleMindedTypeView target;

    @UiThread
    public SingleMindedTypeView_ViewBinding(SingleMindedTypeView target) {
        // Uses the popup itself as the view hierarchy to search.
        this(target, target);
    }

    @UiThread
    public SingleMindedTypeView_ViewBinding(SingleMindedTypeView target, View source) {
        this.target = target;

        // Throws if no view with this id exists in the source or if it is not a RecyclerView.
        target.rv_type_list = Utils.findRequiredViewAsType(source, R.id.rv_type_list, "field 'rv_type_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied locally and the field cleared before the view reference is dropped,
        // so a repeated unbind hits the null check.
        SingleMindedTypeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_type_list = null;
    }
}
