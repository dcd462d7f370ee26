/*
 * Binds the item_musice_horizontal layout to a LinearLayout root and four children: ImageViews
 * ivMusiceIcon and ivMusiceVip, and TextViews tvMusiceName and tvMusiceTime. The inflate overloads
 * inflate the layout and then call bind on the result. bind can also wrap a view the caller has
 * already inflated. bind looks the children up one at a time. When all four are found it passes
 * them to the private constructor; the first missing one throws a NullPointerException that
 * carries that ID's resource name.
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

public final class ItemMusiceHorizontalBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed the four
   * null checks.
   */
  private ItemMusiceHorizontalBinding(@NonNull LinearLayout rootView,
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
  public static ItemMusiceHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusiceHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. If it attached, it would return the parent instead of
    // the layout root, and bind would then look up children from the wrong view.
    View root = inflater.inflate(R.layout.item_musice_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusiceHorizontalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing ID is reported in the exception.
    int id;
    missingId: {
      // If two descendants share an ID, findViewById returns the first one its depth-first search
      // reaches.
      id = R.id.iv_musice_icon;
      ImageView ivMusiceIcon = (ImageView) rootView.findViewById(id);
      if (ivMusiceIcon == null) {
        break missingId;
      }

      id = R.id.iv_musice_vip;
      ImageView ivMusiceVip = (ImageView) rootView.findViewById(id);
      if (ivMusiceVip == null) {
        break missingId;
      }

      id = R.id.tv_musice_name;
      TextView tvMusiceName = (TextView) rootView.findViewById(id);
      if (tvMusiceName == null) {
        break missingId;
      }

      id = R.id.tv_musice_time;
      TextView tvMusiceTime = (TextView) rootView.findViewById(id);
      if (tvMusiceTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Passing a view of another type to bind
      // throws ClassCastException here.
      return new ItemMusiceHorizontalBinding((LinearLayout) rootView, ivMusiceIcon, ivMusiceVip,
          tvMusiceName, tvMusiceTime);
    }
    // For example, if only tv_musice_time is missing, the three earlier lookups succeed and the
    // message ends with a name of the form package:id/tv_musice_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
