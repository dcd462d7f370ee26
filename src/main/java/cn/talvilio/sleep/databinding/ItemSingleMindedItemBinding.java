/*
 * Binds the item_single_minded_item layout to its RelativeLayout root and a single ImageView,
 * ivType. The inflate overloads inflate the layout and then delegate to bind, which can also wrap
 * a view inflated elsewhere. An instance is built only once ivType is found; otherwise bind throws
 * naming that ID.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class ItemSingleMindedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivType;

  /**
   * Private, so every instance comes from bind and holds a non-null ivType.
   */
  private ItemSingleMindedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivType) {
    this.rootView = rootView;
    this.ivType = ivType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleMindedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout_ attributes are not applied
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleMindedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. When attachToParent is true, the root
    // is added manually below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_single_minded_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleMindedItemBinding bind(@NonNull View rootView) {
    // Looks up the required view; a missing ID is reported in the exception.
    int id;
    // With one child to check, any break from this block means iv_type was not found under the
    // root.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemSingleMindedItemBinding((RelativeLayout) rootView, ivType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
