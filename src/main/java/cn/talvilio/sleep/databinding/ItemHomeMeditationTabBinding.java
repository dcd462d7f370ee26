/*
 * Wraps the item_home_meditation_tab layout, an icon and a title under a root LinearLayout, as
 * final fields. inflate creates the tree and passes it to bind, which finds both children by ID
 * and builds the holder only when both exist; otherwise it throws and names the missing ID.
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

public final class ItemHomeMeditationTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeMeditationTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMeditationTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout params come only from
    // its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMeditationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Precondition: a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_home_meditation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMeditationTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block so its ID can be reported.
    int id;
    // The icon is checked before the title, so when both are missing only iv_icon appears in the
    // message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the top element to be a LinearLayout, or it throws ClassCastException.
      return new ItemHomeMeditationTabBinding((LinearLayout) rootView, ivIcon, tvTitle);
    }
    // Builds the error text from the resource name of the one ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
