/*
 * Binds the activity_vip layout, giving typed access to nine required views under a LinearLayout
 * root, including a CircleImageView, a ScrollView, two PercentRelativeLayouts and a TitleBarView.
 * Callers inflate through either overload or wrap an existing root with bind. bind resolves the
 * nine ids one after another and returns a fully populated holder only when every lookup succeeds.
 * On the first missing id it throws NullPointerException whose message carries that id's resource
 * name, so later ids are never checked.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.view.TitleBarView;

import com.zhy.android.percent.support.PercentRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomVipBuyTv;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView ivVipQy;

  @NonNull
  public final LinearLayout llBuyLayout;

  @NonNull
  public final ScrollView nsvScroll;

  @NonNull
  public final PercentRelativeLayout prlHead;

  @NonNull
  public final PercentRelativeLayout rlBottom;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvNick;

  /**
   * Private; instances come only from bind, after all nine views are known to be non-null.
   */
  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomVipBuyTv,
      @NonNull CircleImageView civHead, @NonNull ImageView ivVipQy,
      @NonNull LinearLayout llBuyLayout, @NonNull ScrollView nsvScroll,
      @NonNull PercentRelativeLayout prlHead, @NonNull PercentRelativeLayout rlBottom,
      @NonNull TitleBarView titleBar, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.bottomVipBuyTv = bottomVipBuyTv;
    this.civHead = civHead;
    this.ivVipQy = ivVipQy;
    this.llBuyLayout = llBuyLayout;
    this.nsvScroll = nsvScroll;
    this.prlHead = prlHead;
    this.rlBottom = rlBottom;
    this.titleBar = titleBar;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root; it is added
    // to the parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_vip_buy_tv;
      TextView bottomVipBuyTv = rootView.findViewById(id);
      if (bottomVipBuyTv == null) {
        break missingId;
      }

      id = R.id.civ_head;
      // The assignment casts the found view to CircleImageView, so a plain ImageView under
      // civ_head throws ClassCastException rather than being reported as missing.
      CircleImageView civHead = rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.iv_vip_qy;
      ImageView ivVipQy = rootView.findViewById(id);
      if (ivVipQy == null) {
        break missingId;
      }

      id = R.id.ll_buy_layout;
      LinearLayout llBuyLayout = rootView.findViewById(id);
      if (llBuyLayout == null) {
        break missingId;
      }

      id = R.id.nsv_scroll;
      // A view with this id passes if it is a ScrollView or a subclass of it; any other type
      // throws ClassCastException.
      ScrollView nsvScroll = rootView.findViewById(id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.prl_head;
      PercentRelativeLayout prlHead = rootView.findViewById(id);
      if (prlHead == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      PercentRelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // Every reference is now non-null. The root must be a LinearLayout or the cast throws after
      // the lookups have already succeeded.
      return new ActivityVipBinding((LinearLayout) rootView, bottomVipBuyTv, civHead, ivVipQy,
          llBuyLayout, nsvScroll, prlHead, rlBottom, titleBar, tvNick);
    }
    // Because the checks stop at the first gap, a layout missing several ids needs several runs to
    // reveal them all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
