/*
 * Binds the required rl_list RecyclerView into MusicChildFragment.rlList on the UI thread and
 * nulls it on unbind. Unbind works once; after that target is null and a further call throws.
 */
package cn.talvilio.sleep.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talvilio.sleep.R;

public class MusicChildFragment_ViewBinding implements Unbinder {
  private MusicChildFragment target;

  @UiThread
  public MusicChildFragment_ViewBinding(MusicChildFragment target, View source) {
    this.target = target;

    // Throws if source has no rl_list view.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
  }
}
