/*
 * Binds music_item_layout, whose root is itself a CardView, to fields for a selection image, a
 * small icon, a VIP image and a content text. bind takes the root as cvLayout directly and looks
 * up the other four children by ID, so the root element has no ID to check. Either inflate
 * overload ends in bind. A binding is built only when all four lookups succeed; otherwise a
 * NullPointerException names the first absent ID.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class MusicItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root to CardView and stores it both here and in
   * rootView.
   */
  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvContent;

  private MusicItemLayoutBinding(@NonNull CardView rootView, @NonNull CardView cvLayout,
      @NonNull ImageView ivSelect, @NonNull ImageView ivSmallIcon, @NonNull ImageView ivVip,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
    this.ivSelect = ivSelect;
    this.ivSmallIcon = ivSmallIcon;
    this.ivVip = ivVip;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used as cvLayout without any lookup, so no null check or id assignment is
      // needed for it; a root that is not a CardView throws ClassCastException here, before any
      // child is looked up.
      CardView cvLayout = (CardView) rootView;

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      ImageView ivSmallIcon = rootView.findViewById(id);
      if (ivSmallIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new MusicItemLayoutBinding((CardView) rootView, cvLayout, ivSelect, ivSmallIcon, ivVip,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
