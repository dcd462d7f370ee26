/*
 * Exposes the activity_user_music_activity layout under a RelativeLayout root: a play image, two
 * RecyclerViews, a SeekBar and a TitleBarView. The inflate overloads inflate detached and delegate
 * to bind. bind looks each id up under the root in declaration order and returns a holder with all
 * five views, or throws on the first one absent. No state is kept beyond these final references.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.view.TitleBarView;

public final class ActivityUserMusicActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final RecyclerView rvDefault;

  @NonNull
  public final RecyclerView rvPlayMore;

  @NonNull
  public final SeekBar seekbarMusice;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityUserMusicActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMusicPlay, @NonNull RecyclerView rvDefault,
      @NonNull RecyclerView rvPlayMore, @NonNull SeekBar seekbarMusice,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ivMusicPlay = ivMusicPlay;
    this.rvDefault = rvDefault;
    this.rvPlayMore = rvPlayMore;
    this.seekbarMusice = seekbarMusice;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMusicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent, so the caller decides where it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMusicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; passing true would make the inflater return the
    // parent and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_user_music_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMusicActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_music_play;
      ImageView ivMusicPlay = rootView.findViewById(id);
      if (ivMusicPlay == null) {
        break missingId;
      }

      // rv_default and rv_play_more are separate ids, so the two RecyclerView fields refer to
      // different views. When an id repeats in the tree, findViewById returns the first match.
      id = R.id.rv_default;
      RecyclerView rvDefault = rootView.findViewById(id);
      if (rvDefault == null) {
        break missingId;
      }

      id = R.id.rv_play_more;
      RecyclerView rvPlayMore = rootView.findViewById(id);
      if (rvPlayMore == null) {
        break missingId;
      }

      id = R.id.seekbar_musice;
      SeekBar seekbarMusice = rootView.findViewById(id);
      if (seekbarMusice == null) {
        break missingId;
      }

      // title_bar is looked up only below this rootView, so views with the same id in other
      // layouts do not affect the result.
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityUserMusicActivityBinding((RelativeLayout) rootView, ivMusicPlay, rvDefault,
          rvPlayMore, seekbarMusice, titleBar);
    }
    // The id still holds the value from the failed lookup, so getResourceName yields that view's
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
