/*
 * Wraps the dialog_single_minded layout, a RelativeLayout root holding a RecyclerView and a
 * TextView, in a typed holder. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up the list first and then the text view, and builds the holder only when both
 * are present. A missing one throws a NullPointerException naming it, so every field of a returned
 * holder is set.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class DialogSingleMindedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final TextView tvSleepState;

  private DialogSingleMindedBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTypeList, @NonNull TextView tvSleepState) {
    this.rootView = rootView;
    this.rvTypeList = rvTypeList;
    this.tvSleepState = tvSleepState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleMindedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleMindedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attachment; addView below runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_single_minded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleMindedBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.rv_type_list;
      // Assigning to the androidx RecyclerView type casts the result, so a view with this id of
      // another class throws ClassCastException.
      RecyclerView rvTypeList = rootView.findViewById(id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.tv_sleep_state;
      TextView tvSleepState = rootView.findViewById(id);
      if (tvSleepState == null) {
        break missingId;
      }

      // The RelativeLayout cast throws if the root has another class.
      return new DialogSingleMindedBinding((RelativeLayout) rootView, rvTypeList, tvSleepState);
    }
    // If rv_type_list is missing, tv_sleep_state is never looked up, and the message names
    // rv_type_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
