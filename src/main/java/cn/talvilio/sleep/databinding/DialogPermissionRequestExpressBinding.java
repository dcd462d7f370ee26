/*
 * Wraps the dialog_permission_request_express layout, a RelativeLayout root with three TextView
 * children, in a typed holder. Both inflate overloads inflate the layout and hand the root to
 * bind. bind fetches the children by id in the order no, title, yes, and creates the holder only
 * when all three exist. Otherwise it throws with the first absent id's resource name, so a
 * returned holder has no null field.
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

public final class DialogPermissionRequestExpressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  private DialogPermissionRequestExpressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView no, @NonNull TextView title, @NonNull TextView yes) {
    this.rootView = rootView;
    this.no = no;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionRequestExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionRequestExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent without attaching lets it supply layout params; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_permission_request_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionRequestExpressBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.no;
      // The TextView assignment casts the result, so a view with this id but of another class
      // throws ClassCastException.
      TextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after every child has been found.
      return new DialogPermissionRequestExpressBinding((RelativeLayout) rootView, no, title, yes);
    }
    // If no and yes are both missing, id still holds R.id.no, because the first failure exits the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
