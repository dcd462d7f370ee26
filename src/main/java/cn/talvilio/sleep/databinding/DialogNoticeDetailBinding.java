/*
 * Wraps the dialog_notice_detail layout, a RelativeLayout root with four TextView children, in a
 * typed holder. Either inflate overload inflates the layout and hands the root to bind, and bind
 * can also take a view inflated elsewhere. bind resolves the children by id in declaration order
 * and builds the holder only when all four are found, so callers never see a null field.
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

import cn.talvilio.sleep.R;

public final class DialogNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvNoTip;

  @NonNull
  public final TextView tvTitle;

  private DialogNoticeDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView describe,
      @NonNull TextView tvKnow, @NonNull TextView tvNoTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.describe = describe;
    this.tvKnow = tvKnow;
    this.tvNoTip = tvNoTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the view is added once,
    // below.
    View root = inflater.inflate(R.layout.dialog_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeDetailBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.describe;
      // findViewById searches rootView and its descendants and returns null when no view there
      // carries this id.
      TextView describe = rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_no_tip;
      TextView tvNoTip = rootView.findViewById(id);
      if (tvNoTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four lookups succeed, and it throws
      // ClassCastException if the root is another type.
      return new DialogNoticeDetailBinding((RelativeLayout) rootView, describe, tvKnow, tvNoTip,
          tvTitle);
    }
    // Only the first missing id is reported: with tv_know and tv_title both absent, id stays at
    // R.id.tv_know because the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
