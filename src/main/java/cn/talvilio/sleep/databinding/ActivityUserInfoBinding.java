/*
 * Holds typed references to the activity_user_info layout: two buttons, a portrait image, a title
 * bar from the com.hjq.bar library and two text views under a LinearLayout root. inflate inflates
 * detached, optionally adds the view to the parent, then calls bind. bind checks the six ids in
 * declaration order and builds the immutable holder only if none is missing. Otherwise it throws
 * NullPointerException carrying the resource name of the first missing id.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

import com.hjq.bar.TitleBar;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogoutUser;

  @NonNull
  public final AppCompatButton btnOffUser;

  @NonNull
  public final AppCompatImageView ivPortrait;

  @NonNull
  public final TitleBar titleAppBar;

  @NonNull
  public final TextView tvInfoId;

  @NonNull
  public final TextView tvInfoName;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLogoutUser, @NonNull AppCompatButton btnOffUser,
      @NonNull AppCompatImageView ivPortrait, @NonNull TitleBar titleAppBar,
      @NonNull TextView tvInfoId, @NonNull TextView tvInfoName) {
    this.rootView = rootView;
    this.btnLogoutUser = btnLogoutUser;
    this.btnOffUser = btnOffUser;
    this.ivPortrait = ivPortrait;
    this.titleAppBar = titleAppBar;
    this.tvInfoId = tvInfoId;
    this.tvInfoName = tvInfoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order decides the error message: if btn_logout_user and tv_info_name are both
      // missing, only btn_logout_user is reported, because the block is left at the first absent
      // id.
      id = R.id.btn_logout_user;
      AppCompatButton btnLogoutUser = rootView.findViewById(id);
      if (btnLogoutUser == null) {
        break missingId;
      }

      id = R.id.btn_off_user;
      AppCompatButton btnOffUser = rootView.findViewById(id);
      if (btnOffUser == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      AppCompatImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.title_app_bar;
      // The found view is cast to com.hjq.bar.TitleBar on assignment, so a view with this id of
      // another type throws ClassCastException.
      TitleBar titleAppBar = rootView.findViewById(id);
      if (titleAppBar == null) {
        break missingId;
      }

      id = R.id.tv_info_id;
      TextView tvInfoId = rootView.findViewById(id);
      if (tvInfoId == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      TextView tvInfoName = rootView.findViewById(id);
      if (tvInfoName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast still throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, btnLogoutUser, btnOffUser,
          ivPortrait, titleAppBar, tvInfoId, tvInfoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
