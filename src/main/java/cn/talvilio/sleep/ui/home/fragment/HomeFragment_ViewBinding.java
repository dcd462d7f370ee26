/*
 * Finds ten views in a home fragment's layout and writes them to the fragment's fields: a music
 * banner with its indicator, text views, images, a background frame, a list and a plain view.
 * Unbind nulls the same ten. The constructor runs on the UI thread with the fragment's root view,
 * and unbind may run only once per binding.
 */
package cn.talvilio.sleep.ui.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talvilio.sleep.R;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.musicBanner = Utils.findRequiredViewAsType(source, R.id.b_music_banner, "field 'musicBanner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'indicator'", RectangleIndicator.class);
    target.tv_greeting = Utils.findRequiredViewAsType(source, R.id.tv_greeting, "field 'tv_greeting'", TextView.class);
    target.tv_greeting_alter = Utils.findRequiredViewAsType(source, R.id.tv_greeting_alter, "field 'tv_greeting_alter'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.iv_music = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'iv_music'", ImageView.class);
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", TextView.class);
    target.mFlBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'mFlBg'", FrameLayout.class);
    target.rlBottomList = Utils.findRequiredViewAsType(source, R.id.rl_bottom_list, "field 'rlBottomList'", RecyclerView.class);
    // Unlike the other lookups this one does no type cast, so viewBottomBg can be any View.
    target.viewBottomBg = Utils.findRequiredView(source, R.id.view_bottom_bg, "field 'viewBottomBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call hits the check above instead of
    // touching the fragment twice.
    this.target = null;

    // After unbinding, the fragment holds no reference to any of these views.
    target.musicBanner = null;
    target.indicator = null;
    target.tv_greeting = null;
    target.tv_greeting_alter = null;
    target.iv_play = null;
    target.iv_music = null;
    target.tv_music_name = null;
    target.mFlBg = null;
    target.rlBottomList = null;
    target.viewBottomBg = null;
  }
}
