/*
 * Wraps the dialog_single_minded_result layout, a RelativeLayout root with four TextView children,
 * in a typed holder. The inflate overloads inflate the layout and forward the root to bind, which
 * also accepts a root from elsewhere. bind fetches the children in a fixed order and constructs
 * the holder only if all four resolve. Otherwise it throws a NullPointerException carrying the
 * first missing id's resource name, so a returned holder never holds null.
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

public final class DialogSingleMindedResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTimeDuration;

  private DialogSingleMindedResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvClose, @NonNull TextView tvDate, @NonNull TextView tvDuration,
      @NonNull TextView tvTimeDuration) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvTimeDuration = tvTimeDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleMindedResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleMindedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params;
    // attachToParent true calls addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_single_minded_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleMindedResultBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.tv_close;
      // findViewById searches the whole hierarchy under rootView, and the TextView assignment
      // throws ClassCastException if the matching view has another class.
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_time_duration;
      TextView tvTimeDuration = rootView.findViewById(id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the last check, and it throws if the root has another class.
      return new DialogSingleMindedResultBinding((RelativeLayout) rootView, tvClose, tvDate,
          tvDuration, tvTimeDuration);
    }
    // Example: with tv_duration missing, id holds R.id.tv_duration, and tv_time_duration is never
    // checked, even if it is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
