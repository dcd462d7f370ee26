/*
 * Wraps the item_home_bottom layout: the root LinearLayout, a RecyclerView and three text views,
 * held as final fields. inflate builds the tree and passes it to bind, which resolves each view by
 * ID and constructs the holder only when all four are found. The RecyclerView is handed over
 * exactly as inflated, with no adapter or layout manager set here, so the caller must configure it
 * before it shows items.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class ItemHomeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvHorizontalList;

  @NonNull
  public final TextView tvItemIntro;

  @NonNull
  public final TextView tvItemMore;

  @NonNull
  public final TextView tvItemTitle;

  private ItemHomeBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvHorizontalList, @NonNull TextView tvItemIntro,
      @NonNull TextView tvItemMore, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.rlvHorizontalList = rlvHorizontalList;
    this.tvItemIntro = tvItemIntro;
    this.tvItemMore = tvItemMore;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller adds getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches. Attaching happens
    // just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block so its ID can be reported.
    int id;
    // Checks follow field order, list first and title last. If the list and the title are both
    // absent, the message reports rlv_horizontal_list.
    missingId: {
      id = R.id.rlv_horizontal_list;
      RecyclerView rlvHorizontalList = rootView.findViewById(id);
      if (rlvHorizontalList == null) {
        break missingId;
      }

      id = R.id.tv_item_intro;
      TextView tvItemIntro = rootView.findViewById(id);
      if (tvItemIntro == null) {
        break missingId;
      }

      id = R.id.tv_item_more;
      TextView tvItemMore = rootView.findViewById(id);
      if (tvItemMore == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemHomeBottomBinding((LinearLayout) rootView, rlvHorizontalList, tvItemIntro,
          tvItemMore, tvItemTitle);
    }
    // The id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
