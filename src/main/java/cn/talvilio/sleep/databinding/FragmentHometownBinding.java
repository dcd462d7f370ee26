/*
 * Binds the fragment_hometown layout: a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout, both exposed as public final fields. The inflate overloads build the view
 * tree and hand its root to bind. bind looks up the two children in turn and throws a
 * NullPointerException naming the first id it cannot find. The abroad-streetscape binding looks up
 * the same two ids in its own layout.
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

public final class FragmentHometownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView scenicRecyclerView;

  @NonNull
  public final SmartRefreshLayout scenicSefreshLayout;

  private FragmentHometownBinding(@NonNull LinearLayout rootView,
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
  public static FragmentHometownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-supplied layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHometownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hometown, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHometownBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The refresh layout is looked up only after the recycler view is found, so if both are
      // missing the error names scenic_recyclerView.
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

      // The cast requires the root to be a LinearLayout.
      return new FragmentHometownBinding((LinearLayout) rootView, scenicRecyclerView,
          scenicSefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
