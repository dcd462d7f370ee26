/*
 * Wraps the item_marque_top layout, a CircleImageView avatar and a text view under a root
 * LinearLayout, as final fields. inflate builds the tree and hands it to bind, which resolves both
 * views by ID and constructs the holder only if neither is missing. It has the same fields and
 * types as the bottom marquee binding and differs only in which layout it inflates.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMarqueTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  private ItemMarqueTopBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarqueTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarqueTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives correct layout params while attaching waits for the
    // check below; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_marque_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarqueTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // Assigning to CircleImageView casts the result, so a plain ImageView under iv_avatar would
      // throw ClassCastException.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout.
      return new ItemMarqueTopBinding((LinearLayout) rootView, ivAvatar, tvContent);
    }
    // getResourceName gives the readable name of the ID that failed for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
