/*
 * Holds typed references to three views of the item_about_us resource, one RelativeLayout and two
 * TextViews, under a RelativeLayout root reached through getRoot. bind constructs the binding only
 * when all three ids resolve, and otherwise throws a NullPointerException naming the first one
 * missing.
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

public final class ItemAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView tvNumber;

  private ItemAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTime, @NonNull TextView mTvContent,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.layoutTime = layoutTime;
    this.mTvContent = mTvContent;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root itself; parent, when present, is used only for
    // layout parameters until the optional addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_time;
      RelativeLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      // This resource id is written in camel case with an m prefix, unlike the other ids, so
      // renaming it in the layout also requires changing R.id.mTvContent here.
      id = R.id.mTvContent;
      TextView mTvContent = rootView.findViewById(id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemAboutUsBinding((RelativeLayout) rootView, layoutTime, mTvContent, tvNumber);
    }
    // Only a break reaches this point; the name of the first unresolved id, such as one ending in
    // id/tv_number, is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
