/*
 * Binds activity_feed_back, a LinearLayout root with two text inputs, the title bar and a submit
 * text view. bind resolves the four ids in field order and stops at the first one that is absent.
 * Both inflate overloads funnel into bind, so a returned binding always has every field set.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.view.TitleBarView;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both inputs are plain EditText references; bind reads no text from them and sets no listeners.
   */
  @NonNull
  public final EditText edtAccountNumber;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvSubmit;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAccountNumber, @NonNull EditText edtContent,
      @NonNull TitleBarView titleBar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtAccountNumber = edtAccountNumber;
    this.edtContent = edtContent;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    // When this is true, parent must be non-null, since addView is called on it; the inflater
    // itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edt_account_number;
      EditText edtAccountNumber = rootView.findViewById(id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      // Checked last, so if tv_submit and edt_content are both missing, the error names
      // edt_content.
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for any other root type.
      return new ActivityFeedBackBinding((LinearLayout) rootView, edtAccountNumber, edtContent,
          titleBar, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
