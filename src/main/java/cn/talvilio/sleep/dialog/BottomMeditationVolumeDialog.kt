/*
 * Shows a bottom popup with two seek bars that set the volumes of the background music player and
 * the course player. Both volumes are read from SharedPrefsHelper when the popup is built, with
 * defaults 0.05 and 0.8. They are mapped to 0–100 progress in onCreate. Each progress change is
 * applied at once to the matching player singleton, and both values are saved when a drag ends.
 */
package cn.talvilio.sleep.dialog

import android.content.Context
import android.widget.SeekBar
import app.util.SharedPrefsHelper
import app.audio.player.BackgroundMusicPlayer
import app.audio.player.CoursePlayer
import cn.talvilio.sleep.R
import cn.talvilio.sleep.databinding.DialogBottomMeditationVolumeBinding
import com.lxj.xpopup.core.BottomPopupView

class BottomMeditationVolumeDialog(context: Context) : BottomPopupView(context), SeekBar.OnSeekBarChangeListener {

    val mViewBind by lazy {
        DialogBottomMeditationVolumeBinding.bind(popupImplView)
    }

    var bgProgress = 0
    var courseProgress = 0

    /**
     * The stored value must be a Float, or the cast throws.
     */
    var bgVolume =
        SharedPrefsHelper.getValue("muice_bg_volume", 0.05F) as Float
    var courseVolume = SharedPrefsHelper.getValue(
        "muice_course_volume",
        0.8F
    ) as Float

    private fun saveVolumes() {
        SharedPrefsHelper.putValue("muice_bg_volume", bgVolume)
        SharedPrefsHelper.putValue("muice_course_volume", courseVolume)
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            // The listeners are attached before the progress values are set, so setting progress
            // calls onProgressChanged, which pushes the saved volumes to the players.
            seekbarMusiceBg.setOnSeekBarChangeListener(this@BottomMeditationVolumeDialog)
            seekbarMusiceCourse.setOnSeekBarChangeListener(this@BottomMeditationVolumeDialog)

            // Volume times 100, truncated: the default 0.05F gives progress 5.
            seekbarMusiceBg.progress = (bgVolume * 100).toInt()
            seekbarMusiceCourse.progress = (courseVolume * 100).toInt()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekBar?.let {
            // Any seek bar other than the background one is treated as the course bar.
            if (mViewBind.seekbarMusiceBg == it) {
                bgProgress = progress
                // Progress maps back linearly, so 37 gives a volume of 0.37.
                bgVolume = (progress / 100.0).toFloat()
                BackgroundMusicPlayer.getInstance().setVolume(bgVolume)
            } else {
                courseProgress = progress
                courseVolume = (progress / 100.0).toFloat()
                CoursePlayer.getInstance().setVolume(courseVolume)
            }

        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Saves both volumes once per drag, so changes made in onCreate are not written back.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.let {
            saveVolumes()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_meditation_volume
    }
}
