/*
 * Wraps the item_home_musice_horizontal layout: two image views and two text views under a root
 * LinearLayout, as final fields. inflate builds the tree and hands it to bind, which resolves the
 * four views by ID in field order and creates the holder only after all of them are found. Nothing
 * here sets images, text or visibility; the caller fills the views through these references,
 * including whether ivMusiceVip is shown.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class ItemHomeMusiceHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMusiceIcon;

  @NonNull
  public final ImageView ivMusiceVip;

  @NonNull
  public final TextView tvMusiceName;

  @NonNull
  public final TextView tvMusiceTime;

  private ItemHomeMusiceHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMusiceIcon, @NonNull ImageView ivMusiceVip,
      @NonNull TextView tvMusiceName, @NonNull TextView tvMusiceTime) {
    this.rootView = rootView;
    this.ivMusiceIcon = ivMusiceIcon;
    this.ivMusiceVip = ivMusiceVip;
    this.tvMusiceName = tvMusiceName;
    this.tvMusiceTime = tvMusiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMusiceHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root takes no layout params from a container until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMusiceHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params, and the
    // addView below attaches only on request; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_home_musice_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMusiceHorizontalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block so its ID can be reported.
    int id;
    // Lookup order is icon, vip, name, time, and the first null ends the search. If vip and time
    // are both missing, iv_musice_vip is reported.
    missingId: {
      id = R.id.iv_musice_icon;
      ImageView ivMusiceIcon = rootView.findViewById(id);
      if (ivMusiceIcon == null) {
        break missingId;
      }

      id = R.id.iv_musice_vip;
      ImageView ivMusiceVip = rootView.findViewById(id);
      if (ivMusiceVip == null) {
        break missingId;
      }

      id = R.id.tv_musice_name;
      TextView tvMusiceName = rootView.findViewById(id);
      if (tvMusiceName == null) {
        break missingId;
      }

      id = R.id.tv_musice_time;
      TextView tvMusiceTime = rootView.findViewById(id);
      if (tvMusiceTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemHomeMusiceHorizontalBinding((LinearLayout) rootView, ivMusiceIcon, ivMusiceVip,
          tvMusiceName, tvMusiceTime);
    }
    // The id holds the ID whose lookup failed, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
