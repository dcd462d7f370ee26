/*
 * Binds the fragment_music layout: a LinearLayout root holding a SlidingTabLayout and a ViewPager,
 * both exposed as public final fields. Either inflate overload produces the view tree and passes
 * its root to bind. bind looks up the tab layout first and then the pager, and throws a
 * NullPointerException naming the first id it cannot find. The binding only holds the two views
 * and does not connect the tab layout to the pager.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.talvilio.sleep.R;

import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout stLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMusicBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout stLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.stLayout = stLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent supplies only layout params; addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // st_layout is checked before view_pager, so if both are missing the error names st_layout.
      id = R.id.st_layout;
      SlidingTabLayout stLayout = rootView.findViewById(id);
      if (stLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a LinearLayout for this cast.
      return new FragmentMusicBinding((LinearLayout) rootView, stLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
