/*
 * Wraps the dialog_sleep_result layout, a RelativeLayout root with a single TextView child, in a
 * typed holder. Both inflate overloads inflate the layout and pass the root to bind. bind requires
 * that one child and throws a NullPointerException naming its resource if it is absent, so a
 * returned holder always has the field set.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class DialogSleepResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSleepState;

  private DialogSleepResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSleepState) {
    this.rootView = rootView;
    this.tvSleepState = tvSleepState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the view is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sleep_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepResultBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.tv_sleep_state;
      // Assigning to TextView casts the found view, so a view with this id of another class throws
      // ClassCastException.
      TextView tvSleepState = rootView.findViewById(id);
      if (tvSleepState == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new DialogSleepResultBinding((RelativeLayout) rootView, tvSleepState);
    }
    // The only possible value of id here is R.id.tv_sleep_state, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
