/*
 * Assigns the required rl_list RecyclerView to the sound-list fragment's rlList and clears it on
 * unbind. The lookup throws if the layout has no such view, and unbind throws if called twice.
 */
package cn.talvilio.sleep.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talvilio.sleep.R;

public class MusicChild2Fragment_ViewBinding implements Unbinder {
  private MusicChild2Fragment target;

  @UiThread
  public MusicChild2Fragment_ViewBinding(MusicChild2Fragment target, View source) {
    this.target = target;

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicChild2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
  }
}
