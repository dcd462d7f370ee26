/*
 * Binds the activity_bind_wx layout, whose root is a RelativeLayout, to fields for its checkbox,
 * the rl_wx container and the agreement text. The inflate overloads build the tree and pass it to
 * bind, which resolves the three ids under that root and throws if any of them is absent.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class ActivityBindWxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvAgreement;

  private ActivityBindWxBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox mCheckBox,
      @NonNull RelativeLayout rlWx, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.mCheckBox = mCheckBox;
    this.rlWx = rlWx;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The tree is attached only through addView
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWxBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mCheckBox;
      // findViewById searches the root and its descendants. The assignment casts the result, so a
      // view of another class under this id throws ClassCastException instead of breaking out.
      CheckBox mCheckBox = rootView.findViewById(id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = rootView.findViewById(id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new ActivityBindWxBinding((RelativeLayout) rootView, mCheckBox, rlWx, tvAgreement);
    }
    // The message carries the full resource name of the failing id; for example, it names
    // tv_agreement when only the agreement text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
