/*
 * Holds typed references to the button, card, images, progress bar and text views of
 * layout_bottom_musice_deatils under a RelativeLayout root. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each of the ten children by ID and only then calls
 * the private constructor, so every public field of an instance is non-null. Lookup stops at the
 * first absent ID, and that ID is reported in a NullPointerException.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

import com.makeramen.roundedimageview.RoundedImageView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public final class LayoutBottomMusiceDeatilsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cvPlayRoot;

  @NonNull
  public final ImageView ivMusiceClose;

  @NonNull
  public final RoundedImageView ivMusiceIcon;

  @NonNull
  public final ImageView ivMusicePlay;

  @NonNull
  public final ZzHorizontalProgressBar pbBar;

  @NonNull
  public final RelativeLayout rlContentRoot;

  @NonNull
  public final TextView tvMusiceName;

  @NonNull
  public final TextView tvMusicePlayDownTime;

  @NonNull
  public final TextView tvMusicePlayState;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private LayoutBottomMusiceDeatilsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull CardView cvPlayRoot, @NonNull ImageView ivMusiceClose,
      @NonNull RoundedImageView ivMusiceIcon, @NonNull ImageView ivMusicePlay,
      @NonNull ZzHorizontalProgressBar pbBar, @NonNull RelativeLayout rlContentRoot,
      @NonNull TextView tvMusiceName, @NonNull TextView tvMusicePlayDownTime,
      @NonNull TextView tvMusicePlayState) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cvPlayRoot = cvPlayRoot;
    this.ivMusiceClose = ivMusiceClose;
    this.ivMusiceIcon = ivMusiceIcon;
    this.ivMusicePlay = ivMusicePlay;
    this.pbBar = pbBar;
    this.rlContentRoot = rlContentRoot;
    this.tvMusiceName = tvMusiceName;
    this.tvMusicePlayDownTime = tvMusicePlayDownTime;
    this.tvMusicePlayState = tvMusicePlayState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMusiceDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's layout_ attributes into layout
    // parameters; use the other overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMusiceDeatilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when the caller asks to attach, because inflate would then return the
    // parent rather than the new root that bind needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_bottom_musice_deatils, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMusiceDeatilsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first view not
    // found and later IDs go unchecked; if btn_confirm is found but cv_play_root is not, the
    // message names cv_play_root.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cv_play_root;
      CardView cvPlayRoot = rootView.findViewById(id);
      if (cvPlayRoot == null) {
        break missingId;
      }

      id = R.id.iv_musice_close;
      ImageView ivMusiceClose = rootView.findViewById(id);
      if (ivMusiceClose == null) {
        break missingId;
      }

      id = R.id.iv_musice_icon;
      RoundedImageView ivMusiceIcon = rootView.findViewById(id);
      if (ivMusiceIcon == null) {
        break missingId;
      }

      id = R.id.iv_musice_play;
      ImageView ivMusicePlay = rootView.findViewById(id);
      if (ivMusicePlay == null) {
        break missingId;
      }

      id = R.id.pb_bar;
      ZzHorizontalProgressBar pbBar = rootView.findViewById(id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.rl_content_root;
      RelativeLayout rlContentRoot = rootView.findViewById(id);
      if (rlContentRoot == null) {
        break missingId;
      }

      id = R.id.tv_musice_name;
      TextView tvMusiceName = rootView.findViewById(id);
      if (tvMusiceName == null) {
        break missingId;
      }

      id = R.id.tv_musice_play_down_time;
      TextView tvMusicePlayDownTime = rootView.findViewById(id);
      if (tvMusicePlayDownTime == null) {
        break missingId;
      }

      id = R.id.tv_musice_play_state;
      TextView tvMusicePlayState = rootView.findViewById(id);
      if (tvMusicePlayState == null) {
        break missingId;
      }

      return new LayoutBottomMusiceDeatilsBinding((RelativeLayout) rootView, btnConfirm,
          cvPlayRoot, ivMusiceClose, ivMusiceIcon, ivMusicePlay, pbBar, rlContentRoot, tvMusiceName,
          tvMusicePlayDownTime, tvMusicePlayState);
    }
    // Converts the numeric ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
