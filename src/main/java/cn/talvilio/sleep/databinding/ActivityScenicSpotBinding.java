/*
 * Gives typed access to six required child views of the activity_scenic_spot layout, among them a
 * RecyclerView, a SmartRefreshLayout and a TitleBarView. Inflation always goes through bind, which
 * resolves the ids in the order the fields are declared. It returns a holder only when all six
 * exist and otherwise throws, naming the first absent id. The holder has no behaviour beyond
 * exposing those views and the LinearLayout root.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.view.TitleBarView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityScenicSpotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llScenicSpot;

  @NonNull
  public final RecyclerView scenicRecyclerView;

  @NonNull
  public final SmartRefreshLayout scenicSefreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  private ActivityScenicSpotBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llScenicSpot, @NonNull RecyclerView scenicRecyclerView,
      @NonNull SmartRefreshLayout scenicSefreshLayout, @NonNull TitleBarView titleBar,
      @NonNull TextView tvIntro, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llScenicSpot = llScenicSpot;
    this.scenicRecyclerView = scenicRecyclerView;
    this.scenicSefreshLayout = scenicSefreshLayout;
    this.titleBar = titleBar;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScenicSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScenicSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind can cast;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_scenic_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScenicSpotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_scenic_spot;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree passes. The assignment casts the result to LinearLayout, so a view with this id but
      // another type throws ClassCastException instead of taking the missing-id path.
      LinearLayout llScenicSpot = rootView.findViewById(id);
      if (llScenicSpot == null) {
        break missingId;
      }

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

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityScenicSpotBinding((LinearLayout) rootView, llScenicSpot, scenicRecyclerView,
          scenicSefreshLayout, titleBar, tvIntro, tvName);
    }
    // getResourceName turns the numeric id back into its full resource name, so a missing tv_name
    // gives a message ending in "id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
