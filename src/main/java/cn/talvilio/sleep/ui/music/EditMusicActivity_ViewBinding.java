/*
 * Binds the recycler view and title bar from an EditMusicActivity's layout into its public fields
 * and clears them on unbind. Each view is required, so the lookup fails at bind time if the layout
 * lacks one. unbind releases both fields and can run only once.
 */
package cn.talvilio.sleep.ui.music;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.view.TitleBarView;

public class EditMusicActivity_ViewBinding implements Unbinder {
  private EditMusicActivity target;

  @UiThread
  public EditMusicActivity_ViewBinding(EditMusicActivity target) {
    // With no root given, views are searched in the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMusicActivity_ViewBinding(EditMusicActivity target, View source) {
    this.target = target;

    target.rv_default = Utils.findRequiredViewAsType(source, R.id.rv_default, "field 'rv_default'", RecyclerView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMusicActivity target = this.target;
    // Throwing on a second call keeps unbind single-use; after it the target no longer holds
    // references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_default = null;
    target.titleBarView = null;
  }
}
