/*
 * Binds activity_edit_music_activity, whose RelativeLayout root holds a RecyclerView and a title
 * bar. Either inflate overload builds the tree and calls bind, which resolves rv_default and then
 * title_bar, and returns a binding only when both exist.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.view.TitleBarView;

public final class ActivityEditMusicActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view is bound; bind sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvDefault;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityEditMusicActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDefault, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.rvDefault = rvDefault;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMusicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent and no attaching, so the root's layout params are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMusicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_music_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMusicActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_default;
      // The assignment casts to RecyclerView, so another view class under rv_default fails with
      // ClassCastException instead of the missing-view error.
      RecyclerView rvDefault = rootView.findViewById(id);
      if (rvDefault == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout.
      return new ActivityEditMusicActivityBinding((RelativeLayout) rootView, rvDefault, titleBar);
    }
    // If both rv_default and title_bar are missing, the message names rv_default, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
