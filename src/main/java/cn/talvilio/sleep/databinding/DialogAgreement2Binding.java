/*
 * Binds the dialog_agreement_2 layout to three TextViews under a RelativeLayout root, found by the
 * ids btn_cancel, btn_commit and tv_agreement. Callers obtain an instance through inflate or bind.
 * bind either returns one with every field set or throws a NullPointerException naming the missing
 * id.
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

public final class DialogAgreement2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView tvAgreement;

  private DialogAgreement2Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnCommit, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreement2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params suited to parent
    // without adding it. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_agreement_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreement2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Traced: a layout lacking btn_commit finds btn_cancel, sets id to btn_commit, gets null and
    // breaks. The message then carries the resource name of btn_commit, and tv_agreement is not
    // searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The root cast is unchecked and throws ClassCastException for a non-RelativeLayout root.
      return new DialogAgreement2Binding((RelativeLayout) rootView, btnCancel, btnCommit,
          tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
