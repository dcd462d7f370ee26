/*
 * Puts the required tab layout and view pager into MusicFragment's fields and nulls both on
 * unbind. If either view is missing from source, the constructor throws. Unbind throws
 * IllegalStateException if it already ran, because it clears target before the fields.
 */
package cn.talvilio.sleep.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talvilio.sleep.R;

import com.flyco.tablayout.SlidingTabLayout;

public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  @UiThread
  public MusicFragment_ViewBinding(MusicFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error when st_layout is missing.
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'stLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stLayout = null;
    target.viewPager = null;
  }
}
