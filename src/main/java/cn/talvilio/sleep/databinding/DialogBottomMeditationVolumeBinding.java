/*
 * Binds the dialog_bottom_meditation_volume layout to its LinearLayout root and two SeekBars,
 * found by the ids seekbar_musice_bg and seekbar_musice_course. bind resolves both ids before
 * constructing, so both fields are non-null in any binding it returns, and a missing one produces
 * a NullPointerException naming that id.
 */
package cn.talvilio.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talvilio.sleep.R;

public final class DialogBottomMeditationVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekbarMusiceBg;

  @NonNull
  public final SeekBar seekbarMusiceCourse;

  private DialogBottomMeditationVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekbarMusiceBg, @NonNull SeekBar seekbarMusiceCourse) {
    this.rootView = rootView;
    this.seekbarMusiceBg = seekbarMusiceBg;
    this.seekbarMusiceCourse = seekbarMusiceCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMeditationVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMeditationVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_meditation_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMeditationVolumeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If seekbar_musice_bg is missing, the break fires with id still at that value and
    // seekbar_musice_course is never looked up. If only seekbar_musice_course is missing, id has
    // already moved on to it.
    missingId: {
      id = R.id.seekbar_musice_bg;
      SeekBar seekbarMusiceBg = rootView.findViewById(id);
      if (seekbarMusiceBg == null) {
        break missingId;
      }

      id = R.id.seekbar_musice_course;
      SeekBar seekbarMusiceCourse = rootView.findViewById(id);
      if (seekbarMusiceCourse == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout with a different root type throws
      // ClassCastException.
      return new DialogBottomMeditationVolumeBinding((LinearLayout) rootView, seekbarMusiceBg,
          seekbarMusiceCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
