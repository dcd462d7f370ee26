package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

/**
 * Binds the item_vip_content_layout layout to a RelativeLayout root and nine children: two
 * RecyclerViews, a nested RelativeLayout rlCoupon and six TextViews. The inflate overloads inflate
 * the layout and pass the root to bind, which can also take a view inflated elsewhere. bind runs
 * nine lookups in fixed order and builds the object only when all succeed. The first absent ID
 * ends the search with a NullPointerException. Because the fields are final and non-null, holders
 * of an instance can use any of them without checks.
 */
public final class ItemVipContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityVipPayTypeGrid;

  @NonNull
  public final RecyclerView activityVipRecyclerview;

  /**
   * Declared and cast as a TextView, so TextView methods apply to it despite the iv prefix in its
   * name.
   */
  @NonNull
  public final TextView ivCouponRevice;

  /**
   * A RelativeLayout nested inside the root, distinct from rootView; getRoot returns the outer
   * one.
   */
  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final TextView tvCouponDes;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvDowntime;

  @NonNull
  public final TextView tvY;

  @NonNull
  public final TextView tvYearVipAlter;

  /**
   * Takes the ten views in the same order that bind finds them; only bind calls it.
   */
  private ItemVipContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityVipPayTypeGrid,
      @NonNull RecyclerView activityVipRecyclerview, @NonNull TextView ivCouponRevice,
      @NonNull RelativeLayout rlCoupon, @NonNull TextView tvCouponDes,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvDowntime, @NonNull TextView tvY,
      @NonNull TextView tvYearVipAlter) {
    this.rootView = rootView;
    this.activityVipPayTypeGrid = activityVipPayTypeGrid;
    this.activityVipRecyclerview = activityVipRecyclerview;
    this.ivCouponRevice = ivCouponRevice;
    this.rlCoupon = rlCoupon;
    this.tvCouponDes = tvCouponDes;
    this.tvCouponPrice = tvCouponPrice;
    this.tvDowntime = tvDowntime;
    this.tvY = tvY;
    this.tvYearVipAlter = tvYearVipAlter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root unattached, so its layout_ attributes are
    // not applied until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the RelativeLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_vip_content_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipContentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing ID is reported in the exception.
    int id;
    // Each failed check breaks out with id set to the ID just searched, so later lookups are
    // skipped. For example, if rl_coupon and tv_Y are both missing, the search stops at rl_coupon,
    // the fourth lookup, and tv_Y is never checked.
    missingId: {
      id = R.id.activity_vip_pay_type_grid;
      // If two descendants share an ID, findViewById returns the first one its depth-first search
      // reaches, and that view is what gets bound.
      RecyclerView activityVipPayTypeGrid = (RecyclerView) rootView.findViewById(id);
      if (activityVipPayTypeGrid == null) {
        break missingId;
      }

      id = R.id.activity_vip_recyclerview;
      RecyclerView activityVipRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (activityVipRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_coupon_revice;
      // The cast requires the view with ID iv_coupon_revice to be a TextView; a view of another
      // type throws ClassCastException here, not the missing-ID exception.
      TextView ivCouponRevice = (TextView) rootView.findViewById(id);
      if (ivCouponRevice == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      // The cast requires the view with ID rl_coupon to be a RelativeLayout.
      RelativeLayout rlCoupon = (RelativeLayout) rootView.findViewById(id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_des;
      TextView tvCouponDes = (TextView) rootView.findViewById(id);
      if (tvCouponDes == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = (TextView) rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_downtime;
      TextView tvDowntime = (TextView) rootView.findViewById(id);
      if (tvDowntime == null) {
        break missingId;
      }

      // The lookup uses the ID exactly as declared, tv_Y with an upper-case Y, and it must match
      // the layout's ID with the same case.
      id = R.id.tv_Y;
      TextView tvY = (TextView) rootView.findViewById(id);
      if (tvY == null) {
        break missingId;
      }

      id = R.id.tv_year_vip_alter;
      TextView tvYearVipAlter = (TextView) rootView.findViewById(id);
      if (tvYearVipAlter == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the root cast requires the view
      // passed to bind to be a RelativeLayout.
      return new ItemVipContentLayoutBinding((RelativeLayout) rootView,
          activityVipPayTypeGrid, activityVipRecyclerview, ivCouponRevice, rlCoupon, tvCouponDes,
          tvCouponPrice, tvDowntime, tvY, tvYearVipAlter);
    }
    // getResourceName gives a name of the form package:id/entry for the failing ID, and it throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
