/*
 * Binds the fragment_abroad_streetscape layout: a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout, both exposed as public final fields. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up the two children in turn and throws a
 * NullPointerException naming the first id it cannot find. The hometown binding looks up the same
 * two ids in its own layout.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAbroadStreetscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView scenicRecyclerView;

  @NonNull
  public final SmartRefreshLayout scenicSefreshLayout;

  private FragmentAbroadStreetscapeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView scenicRecyclerView,
      @NonNull SmartRefreshLayout scenicSefreshLayout) {
    this.rootView = rootView;
    this.scenicRecyclerView = scenicRecyclerView;
    this.scenicSefreshLayout = scenicSefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbroadStreetscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbroadStreetscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_abroad_streetscape, parent, false);
    // parent must be non-null on this path, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbroadStreetscapeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Ids are checked in field order: if the recycler view is missing, the refresh layout is
      // never looked up and the error names scenic_recyclerView.
      id = R.id.scenic_recyclerView;
      RecyclerView scenicRecyclerView = rootView.findViewById(id);
      if (scenicRecyclerView == null) {
        break missingId;
      }

      id = R.id.scenic_sefreshLayout;
      SmartRefreshLayout scenicSefreshLayout = rootView.findViewById(id);
      if (scenicSefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentAbroadStreetscapeBinding((LinearLayout) rootView, scenicRecyclerView,
          scenicSefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
