/*
 * Binds the item_search_scenic_spots layout to a LinearLayout root, an ImageView ivVr and a
 * TextView tvName. inflate inflates the layout and then calls bind. bind also accepts a view
 * inflated elsewhere. It finds both children by ID and builds the binding only when neither is
 * missing; the first absent ID is named in a NullPointerException.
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

public final class ItemSearchScenicSpotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVr;

  @NonNull
  public final TextView tvName;

  private ItemSearchScenicSpotsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVr,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivVr = ivVr;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchScenicSpotsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the caller is responsible for adding the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchScenicSpotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root. Attachment, when
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_scenic_spots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchScenicSpotsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing ID is reported in the exception.
    int id;
    missingId: {
      // iv_vr is searched first, so when both children are missing, the message names iv_vr and
      // not tv_name.
      id = R.id.iv_vr;
      ImageView ivVr = (ImageView) rootView.findViewById(id);
      if (ivVr == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // instead of returning.
      return new ItemSearchScenicSpotsBinding((LinearLayout) rootView, ivVr, tvName);
    }
    // id still holds the ID whose lookup returned null; its full resource name, of the form
    // package:id/entry, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
