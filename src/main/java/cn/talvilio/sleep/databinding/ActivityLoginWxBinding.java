/*
 * Binds the activity_login_wx layout by resolving a ConstraintLayout root and eight required child
 * views into public final fields. inflate always inflates detached, optionally adds the root to
 * the parent, then delegates to bind. bind checks each ID in turn and throws a
 * NullPointerException naming the first one not found, so a successful result always has every
 * field populated.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

import com.hjq.bar.TitleBar;

public final class ActivityLoginWxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnGoMobile;

  @NonNull
  public final AppCompatButton btnWxLogin;

  @NonNull
  public final CheckBox cbView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TitleBar titleAppBar;

  @NonNull
  public final TextView tvAppEula;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private ActivityLoginWxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnGoMobile,
      @NonNull AppCompatButton btnWxLogin, @NonNull CheckBox cbView,
      @NonNull AppCompatImageView ivAppIcon, @NonNull LinearLayout llOther,
      @NonNull TextView textView, @NonNull TitleBar titleAppBar, @NonNull TextView tvAppEula) {
    this.rootView = rootView;
    this.btnGoMobile = btnGoMobile;
    this.btnWxLogin = btnWxLogin;
    this.cbView = cbView;
    this.ivAppIcon = ivAppIcon;
    this.llOther = llOther;
    this.textView = textView;
    this.titleAppBar = titleAppBar;
    this.tvAppEula = tvAppEula;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the root detached so the returned
    // view is the root, not the parent.
    View root = inflater.inflate(R.layout.activity_login_wx, parent, false);
    // When true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWxBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each failed lookup leaves id set to that view's ID. Falling out of the block therefore
    // always reports the exact missing view, while reaching the return means none is missing.
    missingId: {
      id = R.id.btn_go_mobile;
      ImageView btnGoMobile = rootView.findViewById(id);
      if (btnGoMobile == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      AppCompatButton btnWxLogin = rootView.findViewById(id);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = R.id.cb_view;
      // The assignment casts to CheckBox, so a view with ID cb_view of another class throws
      // ClassCastException here.
      CheckBox cbView = rootView.findViewById(id);
      if (cbView == null) {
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

      id = R.id.title_app_bar;
      TitleBar titleAppBar = rootView.findViewById(id);
      if (titleAppBar == null) {
        break missingId;
      }

      id = R.id.tv_app_eula;
      TextView tvAppEula = rootView.findViewById(id);
      if (tvAppEula == null) {
        break missingId;
      }

      // All eight lookups have passed at this point; the constructor stores them with no further
      // checks.
      return new ActivityLoginWxBinding((ConstraintLayout) rootView, btnGoMobile, btnWxLogin,
          cbView, ivAppIcon, llOther, textView, titleAppBar, tvAppEula);
    }
    // Runs only after a break. It maps the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
