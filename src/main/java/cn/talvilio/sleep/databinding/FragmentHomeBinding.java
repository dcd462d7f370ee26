/*
 * Binds the fragment_home layout, a RelativeLayout root with ten required children: a Banner and a
 * RectangleIndicator, a background FrameLayout, two ImageViews, a RecyclerView, three TextViews
 * and a plain View. Either inflate overload produces the view tree and passes its root to bind.
 * bind finds each child by id and builds the binding only when all ten are present; otherwise it
 * throws a NullPointerException naming the first id that is absent. Fields are public and final,
 * so callers read the views directly from the binding.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bMusicBanner;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView rlBottomList;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvGreetingAlter;

  @NonNull
  public final TextView tvMusicName;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View viewBottomBg;

  /**
   * Looked up on its own, like bMusicBanner; nothing in this binding links the indicator to the
   * banner.
   */
  @NonNull
  public final RectangleIndicator viewIndicator;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Banner bMusicBanner,
      @NonNull FrameLayout flBg, @NonNull ImageView ivMusic, @NonNull ImageView ivPlay,
      @NonNull RecyclerView rlBottomList, @NonNull TextView tvGreeting,
      @NonNull TextView tvGreetingAlter, @NonNull TextView tvMusicName,
      @NonNull View viewBottomBg, @NonNull RectangleIndicator viewIndicator) {
    this.rootView = rootView;
    this.bMusicBanner = bMusicBanner;
    this.flBg = flBg;
    this.ivMusic = ivMusic;
    this.ivPlay = ivPlay;
    this.rlBottomList = rlBottomList;
    this.tvGreeting = tvGreeting;
    this.tvGreetingAlter = tvGreetingAlter;
    this.tvMusicName = tvMusicName;
    this.viewBottomBg = viewBottomBg;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params here; it must be non-null if attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in declaration order; a break leaves id set to the id that failed, for use in
    // the error message.
    missingId: {
      id = R.id.b_music_banner;
      Banner bMusicBanner = rootView.findViewById(id);
      if (bMusicBanner == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rl_bottom_list;
      RecyclerView rlBottomList = rootView.findViewById(id);
      if (rlBottomList == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = rootView.findViewById(id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_greeting_alter;
      TextView tvGreetingAlter = rootView.findViewById(id);
      if (tvGreetingAlter == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Any view with the id view_bottom_bg satisfies this lookup, whatever its widget class.
      id = R.id.view_bottom_bg;
      View viewBottomBg = rootView.findViewById(id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      RectangleIndicator viewIndicator = rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root must be a RelativeLayout for the cast
      // to succeed.
      return new FragmentHomeBinding((RelativeLayout) rootView, bMusicBanner, flBg, ivMusic, ivPlay,
          rlBottomList, tvGreeting, tvGreetingAlter, tvMusicName, viewBottomBg, viewIndicator);
    }
    // Example: if tv_greeting is missing, the earlier five lookups succeed, id is R.id.tv_greeting
    // at the break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
