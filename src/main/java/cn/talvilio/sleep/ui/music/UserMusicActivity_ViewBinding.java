/*
 * Implements Butter Knife's Unbinder for UserMusicActivity. The constructors find the five bound
 * views by id, either in the activity's decor view or in a given root, and assign them to its
 * fields. unbind clears those fields and the stored target.
 */
package cn.talvilio.sleep.ui.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.view.TitleBarView;

public class UserMusicActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private UserMusicActivity target;

  @UiThread
  public UserMusicActivity_ViewBinding(UserMusicActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMusicActivity_ViewBinding(UserMusicActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or has the
    // wrong type.
    target.rv_play_more = Utils.findRequiredViewAsType(source, R.id.rv_play_more, "field 'rv_play_more'", RecyclerView.class);
    target.rv_default = Utils.findRequiredViewAsType(source, R.id.rv_default, "field 'rv_default'", RecyclerView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.ivMusicPlay = Utils.findRequiredViewAsType(source, R.id.iv_music_play, "field 'ivMusicPlay'", ImageView.class);
    target.seekbarMusice = Utils.findRequiredViewAsType(source, R.id.seekbar_musice, "field 'seekbarMusice'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMusicActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_play_more = null;
    target.rv_default = null;
    target.titleBarView = null;
    target.ivMusicPlay = null;
    target.seekbarMusice = null;
  }
}
