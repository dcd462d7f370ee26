/*
 * Wraps the dialog_pay_result layout, a RelativeLayout root with four TextViews and one plain
 * View, in a typed holder. The inflate overloads inflate the layout and pass its root to bind.
 * bind checks each required child in the order message, title, tv_close, view_line, yes, and
 * constructs the holder only when all are present. Otherwise it throws a NullPointerException
 * naming the first absent id, so a returned holder never has a null field.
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

public final class DialogPayResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvClose;

  /**
   * Held as plain View, so view_line may be any widget class in the layout.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView yes;

  private DialogPayResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull TextView title, @NonNull TextView tvClose, @NonNull View viewLine,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
    this.tvClose = tvClose;
    this.viewLine = viewLine;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent's layout params; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayResultBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.message;
      // Each TextView assignment casts the found view, so an id bound to a different widget class
      // throws ClassCastException here.
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all five lookups pass, and it throws if the
      // root has another class.
      return new DialogPayResultBinding((RelativeLayout) rootView, message, title, tvClose,
          viewLine, yes);
    }
    // Example: if title is missing, id remains R.id.title, and the lookups for tv_close, view_line
    // and yes never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
