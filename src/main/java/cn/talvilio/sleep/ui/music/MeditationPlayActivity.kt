/*
 * Plays one meditation track through the shared CoursePlayer singleton and mirrors its state on
 * screen. A one-second CountDownTimer polls the player and, only while the player's currentIndex
 * equals this track's id, updates the play/pause icon, seek bar and elapsed time. It also sets
 * playing, so later play taps toggle pause and resume rather than restart the track. The seek bar
 * stores the user's drag position and seeks on release. The timer starts in initData and is
 * cancelled in onDestroy, and the background is the track's big image, blurred after Glide loads
 * it.
 */
package cn.talvilio.sleep.ui.music

import app.audio.player.CoursePlayer
import app.audio.player.PlaybackListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import android.widget.SeekBar
import cn.talvilio.sleep.R
import cn.talvilio.sleep.databinding.ActivityMeditationPlayBinding
import cn.talvilio.sleep.dialog.BottomMeditationVolumeDialog
import cn.talvilio.sleep.entity.Music
import cn.talvilio.sleep.ui.base.BaseActivity
import cn.talvilio.sleep.utils.setOnClickNoRepeats
import com.blankj.utilcode.util.ImageUtils

class MeditationPlayActivity : BaseActivity() {
    private lateinit var mViewBind: ActivityMeditationPlayBinding
    /**
     * -1 means no pending user drag; any other value is the dragged position in milliseconds.
     */
    private var valueChangePos = -1
    private val music: Music by lazy {
        // !! throws if no "data" extra was passed; start below supplies it.
        intent.getParcelableExtra("data")!!
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_meditation_play
    }

    override fun onViewInflated(view: View?) {
        super.onViewInflated(view)
        mViewBind = ActivityMeditationPlayBinding.bind(view!!)
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun initData() {
        loadBackground()
        // The timer writes to mViewBind on every tick, so it must start only after the binding is
        // assigned.
        progressTimer.start()
    }

    private val progressTimer: CountDownTimer =
        object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val instance = CoursePlayer.getInstance()
                if (instance.player != null) {
                    // Playback of any other track leaves this screen untouched.
                    if (instance.currentIndex == music.id) {
                        // Setting this here means a reopened screen whose track is already loaded
                        // toggles pause and resume instead of restarting.
                        playing = true
                        if (instance.isPlaying) {
                            mViewBind.ivMusicPlay.setImageResource(R.mipmap.icon_music_meditation_pause)
                        } else {
                            mViewBind.ivMusicPlay.setImageResource(R.mipmap.icon_music_meditation_play)
                        }
                        // Max and progress both come from the player in milliseconds, so a seek
                        // bar position maps straight to seekTo.
                        mViewBind.seekbarMusice.max = instance.player.duration
                        mViewBind.seekbarMusice.progress = instance.player.currentPosition
                        // Progress 65000 shows "01:05"; anything under 1000 shows "00:00".
                        mViewBind.tvMusicTime.text = if (mViewBind.seekbarMusice.progress < 1000) "00:00" else
                            TimeUtils.millis2String(mViewBind.seekbarMusice.progress.toLong(), "mm:ss")
                    }
                }
            }

            override fun onFinish() {
            }
        }

    private fun loadBackground() {
        Glide.with(mViewBind.ivMeditationBg)
            .asBitmap()
            .load(music.bigImagePath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // 背景图模糊处理
                    val bitmap = ImageUtils.fastBlur(resource, 0.5f, 3f, false)
                    mViewBind.ivMeditationBg.setImageBitmap(
                        bitmap
                    )
                }

                // Nothing is cleared here, so the blurred bitmap stays on the view.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Stays false until onPrepared or the timer confirms that the player holds this track.
     */
    private var playing = false

    override fun initView() {
        ImmersionBar.with(this).init()
        mViewBind.tvMeditationName.text = music.name
        setOnClickNoRepeats(arrayOf(mViewBind.ivMusicPlay, mViewBind.ivMore, mViewBind.ivMusiceClose)) {
            if (it == mViewBind.ivMusiceClose) {
                finish()
            } else if (it == mViewBind.ivMusicPlay) {
                if (!playing) {
                    // Whatever the shared player is playing, possibly another track, is stopped
                    // before this one starts.
                    if (CoursePlayer.getInstance().isPlaying) {
                        CoursePlayer.getInstance().stop()
                    }
                    // The icon switches to pause at once, before preparation finishes.
                    mViewBind.ivMusicPlay.setImageResource(R.mipmap.icon_music_meditation_pause)
                    CoursePlayer.getInstance().play(
                        music.url,
                        object : PlaybackListener {
                            override fun onPrepared(mp: MediaPlayer?) {
                                // The player is tagged with this track only once it is prepared;
                                // until then the timer and seek handling ignore it.
                                CoursePlayer.getInstance().currentIndex = music.id
                                playing = true
                            }

                            override fun onCompletion(mp: MediaPlayer?) {
                            }
                        })
                } else {
                    // The toggle follows the player's actual isPlaying state, not the icon.
                    if (CoursePlayer.getInstance().isPlaying) {
                        CoursePlayer.getInstance().pause()
                        mViewBind.ivMusicPlay.setImageResource(R.mipmap.icon_music_meditation_play)
                    } else {
                        CoursePlayer.getInstance().resume()
                        mViewBind.ivMusicPlay.setImageResource(R.mipmap.icon_music_meditation_pause)
                    }
                }
            } else if (it == mViewBind.ivMore) {
                // The "more" button opens the volume dialog as an XPopup custom view.
                XPopup.Builder(this@MeditationPlayActivity)
                    .asCustom(BottomMeditationVolumeDialog(this@MeditationPlayActivity)).show()
            }
        }
        mViewBind.seekbarMusice.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This records the user's changes only, not the timer's own progress updates. Only
                // a touch release applies the seek.
                if (fromUser) {
                    valueChangePos = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (valueChangePos != -1) {
                    // As in the timer, the seek applies only while the shared player holds this track.
                    val instance = CoursePlayer.getInstance()
                    if (instance.player != null && instance.currentIndex == music.id) {
                        instance.player.seekTo(valueChangePos)
                    }
                    valueChangePos = -1
                }
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the timer from polling and touching views after destruction; playback
        // itself is not stopped here.
        progressTimer.cancel()
    }

    companion object {
        /**
         * The track goes under "data", the key the music property reads.
         */
        fun start(activity: Activity, music: Music) {
            val intent = Intent(activity, MeditationPlayActivity::class.java)
            intent.putExtra("data", music)
            ActivityUtils.startActivity(intent)
        }
    }
}
