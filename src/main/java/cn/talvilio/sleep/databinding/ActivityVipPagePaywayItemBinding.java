/*
 * Binds the activity_vip_page_payway_item layout to typed fields: a LinearLayout root plus two
 * ImageViews and one TextView found beneath it. inflate builds the tree and passes it to bind,
 * which searches for each view by id. bind either returns a binding whose fields are all non-null
 * or throws, naming the first id it could not find.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class ActivityVipPagePaywayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView payTypeStatus;

  @NonNull
  public final TextView vipPayTypeNameTv;

  @NonNull
  public final ImageView vipPayTypePic;

  private ActivityVipPagePaywayItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView payTypeStatus, @NonNull TextView vipPayTypeNameTv,
      @NonNull ImageView vipPayTypePic) {
    this.rootView = rootView;
    this.payTypeStatus = payTypeStatus;
    this.vipPayTypeNameTv = vipPayTypeNameTv;
    this.vipPayTypePic = vipPayTypePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPagePaywayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPagePaywayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent to build the root's layout params. When attachToParent is
    // true the root is added explicitly, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_vip_page_payway_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPagePaywayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // For example, if pay_type_status is found but vip_pay_type_name_tv is not, the break leaves
    // id on vip_pay_type_name_tv and vip_pay_type_pic is never searched.
    missingId: {
      id = R.id.pay_type_status;
      ImageView payTypeStatus = rootView.findViewById(id);
      if (payTypeStatus == null) {
        break missingId;
      }

      id = R.id.vip_pay_type_name_tv;
      TextView vipPayTypeNameTv = rootView.findViewById(id);
      if (vipPayTypeNameTv == null) {
        break missingId;
      }

      id = R.id.vip_pay_type_pic;
      ImageView vipPayTypePic = rootView.findViewById(id);
      if (vipPayTypePic == null) {
        break missingId;
      }

      // This cast is unchecked, so a root that is not a LinearLayout throws ClassCastException.
      return new ActivityVipPagePaywayItemBinding((LinearLayout) rootView, payTypeStatus,
          vipPayTypeNameTv, vipPayTypePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
