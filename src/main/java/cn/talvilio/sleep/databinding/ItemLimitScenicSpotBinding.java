/*
 * Wraps the item_limit_scenic_spot layout, an image view and a text view inside a root CardView,
 * as final fields. inflate creates the tree and passes it to bind, which looks up both children by
 * ID and builds the holder only when both are present. getRoot returns the CardView typed as such,
 * so callers can use card methods without casting.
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

public final class ItemLimitScenicSpotBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  private ItemLimitScenicSpotBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitScenicSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitScenicSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_limit_scenic_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitScenicSpotBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block so its ID can be reported.
    int id;
    // Only the first missing view is reported: iv_icon is checked before tv_content.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a CardView.
      return new ItemLimitScenicSpotBinding((CardView) rootView, ivIcon, tvContent);
    }
    // getResourceName turns the failing numeric ID into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
