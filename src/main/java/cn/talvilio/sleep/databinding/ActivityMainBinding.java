/*
 * Binds the activity_main layout, exposing a RelativeLayout root and eleven required descendants
 * as public final fields. The layout holds three tabs; each has a LinearLayout container, an
 * ImageView and a TextView, alongside a bottom LinearLayout and a FrameLayout. inflate creates the
 * view tree detached and optionally attaches it, then hands the root to bind. bind resolves each
 * ID in a fixed order and fails with a NullPointerException naming the first absent one. A
 * returned instance therefore never holds a null field.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivSleep;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final LinearLayout tabMine;

  @NonNull
  public final LinearLayout tabSleep;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvSleep;

  /**
   * Private so that instances arise only through bind, which has verified each argument.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHome,
      @NonNull ImageView ivMine, @NonNull ImageView ivSleep, @NonNull LinearLayout llBottom,
      @NonNull FrameLayout mFrameLayout, @NonNull LinearLayout tabHome,
      @NonNull LinearLayout tabMine, @NonNull LinearLayout tabSleep, @NonNull TextView tvHome,
      @NonNull TextView tvMine, @NonNull TextView tvSleep) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivSleep = ivSleep;
    this.llBottom = llBottom;
    this.mFrameLayout = mFrameLayout;
    this.tabHome = tabHome;
    this.tabMine = tabMine;
    this.tabSleep = tabSleep;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvSleep = tvSleep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root unattached so inflate returns it directly; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when true, despite the Nullable parameter; otherwise addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The search order fixes which ID is reported. If iv_home and tv_sleep are both missing, the
    // message names iv_home.
    missingId: {
      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_sleep;
      ImageView ivSleep = rootView.findViewById(id);
      if (ivSleep == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      // Typed as FrameLayout, so the view with this ID must be a FrameLayout or a subclass, or the
      // assignment throws ClassCastException.
      FrameLayout mFrameLayout = rootView.findViewById(id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.tab_home;
      LinearLayout tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      LinearLayout tabMine = rootView.findViewById(id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_sleep;
      LinearLayout tabSleep = rootView.findViewById(id);
      if (tabSleep == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = rootView.findViewById(id);
      if (tvSleep == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityMainBinding((RelativeLayout) rootView, ivHome, ivMine, ivSleep, llBottom,
          mFrameLayout, tabHome, tabMine, tabSleep, tvHome, tvMine, tvSleep);
    }
    // Converts the failing id into its resource name, such as package:id/entry, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
