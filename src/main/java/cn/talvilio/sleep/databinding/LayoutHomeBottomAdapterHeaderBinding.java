/*
 * Gives typed access to the views of layout_home_bottom_adapter_header: three RelativeLayout
 * sections, a RecyclerView and a tip TextView, under a LinearLayout root. Both inflate overloads
 * funnel into bind, which checks the five IDs in order. It either returns a binding whose fields
 * are all non-null or throws a NullPointerException for the first ID not found.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class LayoutHomeBottomAdapterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLittleSleep;

  @NonNull
  public final RelativeLayout rlSleep;

  @NonNull
  public final RelativeLayout rlZhuanzhu;

  @NonNull
  public final RecyclerView rlvMeditation;

  @NonNull
  public final TextView tvTip;

  private LayoutHomeBottomAdapterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLittleSleep, @NonNull RelativeLayout rlSleep,
      @NonNull RelativeLayout rlZhuanzhu, @NonNull RecyclerView rlvMeditation,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rlLittleSleep = rlLittleSleep;
    this.rlSleep = rlSleep;
    this.rlZhuanzhu = rlZhuanzhu;
    this.rlvMeditation = rlvMeditation;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes are not turned into layout
    // parameters; use the three-argument overload with the eventual container when they are
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root proper layout parameters while still
    // returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_home_bottom_adapter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomAdapterHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so breaking out leaves the failing view's ID behind;
    // rl_little_sleep is checked first, tv_tip last.
    missingId: {
      id = R.id.rl_little_sleep;
      RelativeLayout rlLittleSleep = rootView.findViewById(id);
      if (rlLittleSleep == null) {
        break missingId;
      }

      id = R.id.rl_sleep;
      RelativeLayout rlSleep = rootView.findViewById(id);
      if (rlSleep == null) {
        break missingId;
      }

      id = R.id.rl_zhuanzhu;
      RelativeLayout rlZhuanzhu = rootView.findViewById(id);
      if (rlZhuanzhu == null) {
        break missingId;
      }

      id = R.id.rlv_meditation;
      // Only the reference is captured; nothing here sets an adapter or layout manager on this
      // RecyclerView.
      RecyclerView rlvMeditation = rootView.findViewById(id);
      if (rlvMeditation == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutHomeBottomAdapterHeaderBinding((LinearLayout) rootView, rlLittleSleep,
          rlSleep, rlZhuanzhu, rlvMeditation, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
