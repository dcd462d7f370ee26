/*
 * Collects typed references to the seventeen child views of the fragment_single_minded_layout
 * resource in public final fields, with the PercentRelativeLayout root reachable only through
 * getRoot. Callers either inflate the resource with one of the two inflate overloads or pass an
 * existing view tree to bind. Both routes end in bind, which finds every required child by id and
 * only then calls the private constructor. The field references never change after construction,
 * so a binding stays tied to the one view tree it was built from.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.view.TitleBarView;

import com.contrarywind.view.WheelView;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Implementing ViewBinding lets generic code get the root without knowing this layout. An instance
 * exists only when every child lookup in bind succeeded, which is what makes the NonNull fields
 * hold.
 */
public final class FragmentSingleMindedLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete
   * PercentRelativeLayout type.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final LinearLayout llLayoutUnlock;

  @NonNull
  public final ProgressBar pbUnlock;

  @NonNull
  public final PercentRelativeLayout rlClock;

  @NonNull
  public final RelativeLayout rlPauseLayout;

  @NonNull
  public final RelativeLayout rlSearchContent;

  @NonNull
  public final TitleBarView tbTitle;

  @NonNull
  public final TextView tvContinueMinded;

  @NonNull
  public final TextView tvEndMinded;

  @NonNull
  public final TextView tvPauseMinded;

  @NonNull
  public final TextView tvSingleMinded;

  @NonNull
  public final TextView tvSingleType;

  @NonNull
  public final TextView tvStartMinded;

  @NonNull
  public final TextView tvStartType;

  @NonNull
  public final TextView tvTimeDown;

  @NonNull
  public final WheelView wvTimerMinute;

  /**
   * Private, so instances come only from bind after all lookups succeed; it stores the references
   * as given without checking them.
   */
  private FragmentSingleMindedLayoutBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivUnlock, @NonNull LinearLayout llClock,
      @NonNull LinearLayout llLayoutUnlock, @NonNull ProgressBar pbUnlock,
      @NonNull PercentRelativeLayout rlClock, @NonNull RelativeLayout rlPauseLayout,
      @NonNull RelativeLayout rlSearchContent, @NonNull TitleBarView tbTitle,
      @NonNull TextView tvContinueMinded, @NonNull TextView tvEndMinded,
      @NonNull TextView tvPauseMinded, @NonNull TextView tvSingleMinded,
      @NonNull TextView tvSingleType, @NonNull TextView tvStartMinded, @NonNull TextView tvStartType,
      @NonNull TextView tvTimeDown, @NonNull WheelView wvTimerMinute) {
    this.rootView = rootView;
    this.ivUnlock = ivUnlock;
    this.llClock = llClock;
    this.llLayoutUnlock = llLayoutUnlock;
    this.pbUnlock = pbUnlock;
    this.rlClock = rlClock;
    this.rlPauseLayout = rlPauseLayout;
    this.rlSearchContent = rlSearchContent;
    this.tbTitle = tbTitle;
    this.tvContinueMinded = tvContinueMinded;
    this.tvEndMinded = tvEndMinded;
    this.tvPauseMinded = tvPauseMinded;
    this.tvSingleMinded = tvSingleMinded;
    this.tvSingleType = tvSingleType;
    this.tvStartMinded = tvStartMinded;
    this.tvStartType = tvStartType;
    this.tvTimeDown = tvTimeDown;
    this.wvTimerMinute = wvTimerMinute;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleMindedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout parameters from, so
    // the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleMindedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root rather than parent; a
    // non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_single_minded_layout, parent, false);
    // Attachment is done here by hand, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is already inside parent before bind runs, so a missing view throws
    // after the tree has been added.
    return bind(root);
  }

  @NonNull
  public static FragmentSingleMindedLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and id is set before each one. The first null breaks out
    // with id holding that view's id, and no later id is checked. Example: if iv_unlock and
    // ll_clock are found but ll_layout_unlock is not, id ends as R.id.ll_layout_unlock.
    missingId: {
      id = R.id.iv_unlock;
      // findViewById tests rootView itself and then its descendants, so a matching id at any depth
      // satisfies the lookup.
      ImageView ivUnlock = rootView.findViewById(id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.ll_clock;
      LinearLayout llClock = rootView.findViewById(id);
      if (llClock == null) {
        break missingId;
      }

      id = R.id.ll_layout_unlock;
      LinearLayout llLayoutUnlock = rootView.findViewById(id);
      if (llLayoutUnlock == null) {
        break missingId;
      }

      id = R.id.pb_unlock;
      ProgressBar pbUnlock = rootView.findViewById(id);
      if (pbUnlock == null) {
        break missingId;
      }

      id = R.id.rl_clock;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException instead of the missing-view error.
      PercentRelativeLayout rlClock = rootView.findViewById(id);
      if (rlClock == null) {
        break missingId;
      }

      id = R.id.rl_pause_layout;
      RelativeLayout rlPauseLayout = rootView.findViewById(id);
      if (rlPauseLayout == null) {
        break missingId;
      }

      id = R.id.rl_search_content;
      RelativeLayout rlSearchContent = rootView.findViewById(id);
      if (rlSearchContent == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBarView tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_continue_minded;
      TextView tvContinueMinded = rootView.findViewById(id);
      if (tvContinueMinded == null) {
        break missingId;
      }

      id = R.id.tv_end_minded;
      TextView tvEndMinded = rootView.findViewById(id);
      if (tvEndMinded == null) {
        break missingId;
      }

      id = R.id.tv_pause_minded;
      TextView tvPauseMinded = rootView.findViewById(id);
      if (tvPauseMinded == null) {
        break missingId;
      }

      id = R.id.tv_single_minded;
      TextView tvSingleMinded = rootView.findViewById(id);
      if (tvSingleMinded == null) {
        break missingId;
      }

      id = R.id.tv_single_type;
      TextView tvSingleType = rootView.findViewById(id);
      if (tvSingleType == null) {
        break missingId;
      }

      id = R.id.tv_start_minded;
      TextView tvStartMinded = rootView.findViewById(id);
      if (tvStartMinded == null) {
        break missingId;
      }

      id = R.id.tv_start_type;
      TextView tvStartType = rootView.findViewById(id);
      if (tvStartType == null) {
        break missingId;
      }

      id = R.id.tv_time_down;
      TextView tvTimeDown = rootView.findViewById(id);
      if (tvTimeDown == null) {
        break missingId;
      }

      id = R.id.wv_timer_minute;
      WheelView wvTimerMinute = rootView.findViewById(id);
      if (wvTimerMinute == null) {
        break missingId;
      }

      // The root is cast only after all seventeen children are found; a root that is not a
      // PercentRelativeLayout throws ClassCastException here.
      return new FragmentSingleMindedLayoutBinding((PercentRelativeLayout) rootView, ivUnlock,
          llClock, llLayoutUnlock, pbUnlock, rlClock, rlPauseLayout, rlSearchContent, tbTitle,
          tvContinueMinded, tvEndMinded, tvPauseMinded, tvSingleMinded, tvSingleType, tvStartMinded,
          tvStartType, tvTimeDown, wvTimerMinute);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, which ends in id/ll_layout_unlock for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's NonNull result; callers that tolerate a
    // missing view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
