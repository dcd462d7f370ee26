/*
 * Wraps the activity_login_mobile layout and holds final typed references to its ConstraintLayout
 * root and eleven child views, so callers use fields instead of repeated findViewById calls. Both
 * inflate overloads end in bind, which looks up every required ID under the root and reaches the
 * private constructor only when each is found. If any view is absent, bind throws a
 * NullPointerException naming that ID's resource, so the layout file and this class must agree on
 * IDs and view types. An instance keeps no state besides these references.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

import com.hjq.bar.TitleBar;

public final class ActivityLoginMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnGoWx;

  @NonNull
  public final AppCompatButton btnMobileLogin;

  @NonNull
  public final AppCompatButton btnSmsCode;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatEditText etInputCode;

  @NonNull
  public final AppCompatEditText etInputNumber;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAppEula;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLoginMobileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnGoWx,
      @NonNull AppCompatButton btnMobileLogin, @NonNull AppCompatButton btnSmsCode,
      @NonNull CheckBox checkBox, @NonNull AppCompatEditText etInputCode,
      @NonNull AppCompatEditText etInputNumber, @NonNull AppCompatImageView ivAppIcon,
      @NonNull LinearLayout llOther, @NonNull TextView textView, @NonNull TitleBar titleBar,
      @NonNull TextView tvAppEula) {
    this.rootView = rootView;
    this.btnGoWx = btnGoWx;
    this.btnMobileLogin = btnMobileLogin;
    this.btnSmsCode = btnSmsCode;
    this.checkBox = checkBox;
    this.etInputCode = etInputCode;
    this.etInputNumber = etInputNumber;
    this.ivAppIcon = ivAppIcon;
    this.llOther = llOther;
    this.textView = textView;
    this.titleBar = titleBar;
    this.tvAppEula = tvAppEula;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent.
    // A non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login_mobile, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMobileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in a fixed order. If both btn_go_wx and tv_app_eula are missing, the exception
    // names btn_go_wx, because it is checked first.
    missingId: {
      id = R.id.btn_go_wx;
      // findViewById searches the whole subtree under rootView. The result is cast to the
      // variable's type on assignment, so a view with this ID but a different class throws
      // ClassCastException instead of returning null.
      ImageView btnGoWx = rootView.findViewById(id);
      if (btnGoWx == null) {
        break missingId;
      }

      id = R.id.btn_mobile_login;
      AppCompatButton btnMobileLogin = rootView.findViewById(id);
      if (btnMobileLogin == null) {
        break missingId;
      }

      id = R.id.btn_sms_code;
      AppCompatButton btnSmsCode = rootView.findViewById(id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      AppCompatEditText etInputCode = rootView.findViewById(id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.et_input_number;
      AppCompatEditText etInputNumber = rootView.findViewById(id);
      if (etInputNumber == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_app_eula;
      TextView tvAppEula = rootView.findViewById(id);
      if (tvAppEula == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so every field of the new instance is
      // non-null.
      return new ActivityLoginMobileBinding((ConstraintLayout) rootView, btnGoWx, btnMobileLogin,
          btnSmsCode, checkBox, etInputCode, etInputNumber, ivAppIcon, llOther, textView, titleBar,
          tvAppEula);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
