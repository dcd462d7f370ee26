/*
 * Binds the item_music_fragment layout to a ConstraintLayout root, a RoundedImageView ivMusicBg,
 * an ImageView ivVipTag and two TextViews, tvMusicName and tvMusicPlayCount. Callers get an
 * instance from one of the inflate methods, which inflate the layout and then call bind, or from
 * bind on an existing view. bind checks the four children in a fixed order and builds the binding
 * only when every one is present. Otherwise it throws a NullPointerException naming the first ID
 * it could not find.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMusicFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivMusicBg;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicPlayCount;

  private ItemMusicFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivMusicBg, @NonNull ImageView ivVipTag,
      @NonNull TextView tvMusicName, @NonNull TextView tvMusicPlayCount) {
    this.rootView = rootView;
    this.ivMusicBg = ivMusicBg;
    this.ivVipTag = ivVipTag;
    this.tvMusicName = tvMusicName;
    this.tvMusicPlayCount = tvMusicPlayCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false means the root receives layout params from the parent without
    // being added to it; adding is left to the branch below.
    View root = inflater.inflate(R.layout.item_music_fragment, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing ID is reported in the exception.
    int id;
    missingId: {
      id = R.id.iv_music_bg;
      // The cast requires the view with ID iv_music_bg to be a RoundedImageView. If it is a plain
      // ImageView, a ClassCastException is thrown here instead of the missing-ID exception.
      RoundedImageView ivMusicBg = (RoundedImageView) rootView.findViewById(id);
      if (ivMusicBg == null) {
        break missingId;
      }

      // Lookups run in field order. A missing iv_vip_tag stops the search before either TextView
      // is checked.
      id = R.id.iv_vip_tag;
      ImageView ivVipTag = (ImageView) rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = (TextView) rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_music_play_count;
      TextView tvMusicPlayCount = (TextView) rootView.findViewById(id);
      if (tvMusicPlayCount == null) {
        break missingId;
      }

      return new ItemMusicFragmentBinding((ConstraintLayout) rootView, ivMusicBg, ivVipTag,
          tvMusicName, tvMusicPlayCount);
    }
    // Reached only through a break. id then holds the ID of the view that was null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
