/*
 * Binds the activity_meditation_play layout, resolving a RelativeLayout root and nine required
 * descendants into public final fields. These include a LottieAnimationView, a SeekBar, a control
 * LinearLayout, four ImageViews and two TextViews. Both inflate overloads build the tree detached,
 * optionally add it to the parent, and then call bind. bind looks up each ID in a fixed order,
 * building the instance only when all are present; otherwise it throws a NullPointerException
 * carrying the missing ID's resource name.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityMeditationPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivMeditationBg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final ImageView ivMusiceClose;

  @NonNull
  public final LinearLayout llMusicController;

  @NonNull
  public final SeekBar seekbarMusice;

  @NonNull
  public final TextView tvMeditationName;

  @NonNull
  public final TextView tvMusicTime;

  /**
   * Private: bind is the only caller, and it passes only views it has checked for null.
   */
  private ActivityMeditationPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView ivMeditationBg,
      @NonNull ImageView ivMore, @NonNull ImageView ivMusicPlay, @NonNull ImageView ivMusiceClose,
      @NonNull LinearLayout llMusicController, @NonNull SeekBar seekbarMusice,
      @NonNull TextView tvMeditationName, @NonNull TextView tvMusicTime) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivMeditationBg = ivMeditationBg;
    this.ivMore = ivMore;
    this.ivMusicPlay = ivMusicPlay;
    this.ivMusiceClose = ivMusiceClose;
    this.llMusicController = llMusicController;
    this.seekbarMusice = seekbarMusice;
    this.tvMeditationName = tvMeditationName;
    this.tvMusicTime = tvMusicTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root detached so it, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_meditation_play, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order below decides the reported ID. If animationView and tv_music_time are both
    // missing, the message names animationView.
    missingId: {
      id = R.id.animationView;
      // Assigning to LottieAnimationView casts the found view, so the layout must declare that
      // class or a subclass under this ID, or a ClassCastException results.
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.iv_meditation_bg;
      ImageView ivMeditationBg = rootView.findViewById(id);
      if (ivMeditationBg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_music_play;
      ImageView ivMusicPlay = rootView.findViewById(id);
      if (ivMusicPlay == null) {
        break missingId;
      }

      id = R.id.iv_musice_close;
      ImageView ivMusiceClose = rootView.findViewById(id);
      if (ivMusiceClose == null) {
        break missingId;
      }

      id = R.id.ll_music_controller;
      LinearLayout llMusicController = rootView.findViewById(id);
      if (llMusicController == null) {
        break missingId;
      }

      id = R.id.seekbar_musice;
      // Typed as SeekBar, so the view found under seekbar_musice must be a SeekBar or subclass, or
      // the cast on assignment throws.
      SeekBar seekbarMusice = rootView.findViewById(id);
      if (seekbarMusice == null) {
        break missingId;
      }

      id = R.id.tv_meditation_name;
      TextView tvMeditationName = rootView.findViewById(id);
      if (tvMeditationName == null) {
        break missingId;
      }

      id = R.id.tv_music_time;
      TextView tvMusicTime = rootView.findViewById(id);
      if (tvMusicTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so the constructor receives no null argument.
      return new ActivityMeditationPlayBinding((RelativeLayout) rootView, animationView,
          ivMeditationBg, ivMore, ivMusicPlay, ivMusiceClose, llMusicController, seekbarMusice,
          tvMeditationName, tvMusicTime);
    }
    // Reached only through a break. getResourceName maps the stored id to its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
