/*
 * Binds the dialog_city_choose layout to a RelativeLayout root holding a TabPageIndicator, a
 * TextView and a ViewPager, found by tab_indicator, tv_close and view_pager. inflate hands the
 * built tree to bind. bind returns a binding only when all three are present; otherwise it throws
 * a NullPointerException naming the first id not found.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.utils.city.indicator.TabPageIndicator;

public final class DialogCityChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabPageIndicator tabIndicator;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ViewPager viewPager;

  private DialogCityChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull TabPageIndicator tabIndicator, @NonNull TextView tvClose,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tvClose = tvClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only. The explicit addView is the sole attachment
    // path and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_city_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_indicator;
      // findViewById returns whatever type the assignment asks for. A view with a matching id but
      // an unrelated class therefore throws ClassCastException at this assignment rather than
      // reaching the null check.
      TabPageIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast unchecked to RelativeLayout, so any other root type throws
      // ClassCastException.
      return new DialogCityChooseBinding((RelativeLayout) rootView, tabIndicator, tvClose,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
