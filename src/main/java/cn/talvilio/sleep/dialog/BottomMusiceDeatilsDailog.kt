/*
 * Previews a Music item in a bottom popup. It shows the name, the confirm label and the cover
 * image, and tints the background from a palette taken from that image. A tap plays music.url
 * through the AmbientMusicPlayer singleton after pausing background music. A CountDownTimer,
 * restarted from remainingMillis on each play, drives the progress bar and the elapsed-time label
 * over a 30-second window. When the timer finishes, the UI resets and the player rewinds. The
 * confirm button checks VIP status or free access before asking the callback to collect the item.
 * Dismissing the popup cancels the timer and stops ambient playback.
 */
package cn.talvilio.sleep.dialog

import android.content.Context
import android.os.CountDownTimer
import app.audio.player.AmbientMusicPlayer
import app.audio.player.BackgroundMusicPlayer
import app.audio.player.PlaybackListener
import app.core.base.util.ext.isVipAccessible
import cn.talvilio.sleep.R
import cn.talvilio.sleep.databinding.LayoutBottomMusiceDeatilsBinding
import cn.talvilio.sleep.entity.Music
import cn.talvilio.sleep.ui.member.VipActivity
import cn.talvilio.sleep.utils.setOnClickNoRepeats
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.github.florent37.glidepalette.GlidePalette

class BottomMusiceDeatilsDailog(context: Context, val music: Music, val callBack: MusicCallback) :
    BottomPopupView(context) {

    interface MusicCallback {
        fun onCollectRequired()
    }

    val mViewBind by lazy {
        LayoutBottomMusiceDeatilsBinding.bind(popupImplView)
    }
    /**
     * Rebuilt each time playback starts; it is cancelled and set to null on pause, reset or
     * dismiss.
     */
    private var countDownTimer: CountDownTimer? = null

    // Remaining preview time in milliseconds
    private var remainingMillis = 30 * 1000L
    /**
     * Becomes true only in onPrepared. It gates both resume and the rewind in resetPlayState.
     */
    var isPrepared = false
    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_musice_deatils
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initEvent()
    }

    private fun initEvent() {
        mViewBind.apply {
            setOnClickNoRepeats(arrayOf(cvPlayRoot, ivMusiceClose, btnConfirm), onClick = { it ->
                if (it == cvPlayRoot) {
                    onPlayClick()
                } else if (it == ivMusiceClose) {
                    dismiss()
                } else if (it == btnConfirm) {
                    // Users with VIP access and free items go to onConfirmClick. Anyone else is
                    // sent to VipActivity, and the popup stays open.
                    val vipOn = isVipAccessible(false)
                    if (vipOn) {
                        onConfirmClick()
                    } else {
                        if (music.isFree) {
                            onConfirmClick()
                        } else {
                            val activity = ActivityUtils.getTopActivity()
                            ActivityUtils.startActivity(activity, VipActivity::class.java)
                        }
                    }
                }
            })
        }
    }

    private fun onConfirmClick() {
        // The callback fires only for items not yet collected, but the popup closes either way.
        if (!music.isCollect) {
            callBack.onCollectRequired()
        }
        dismiss()
    }

    private fun initView() {
        mViewBind.apply {
            // The max is in milliseconds, so progress equals the elapsed preview time.
            pbBar.max = 30 * 1000
            tvMusiceName.text = music.name
            btnConfirm.text = music.bottomConfirmStr
            // GlidePalette reads the loaded bitmap and paints the selected swatch onto
            // rlContentRoot, with a crossfade.
            Glide.with(ivMusiceIcon)
                .load(music.bigImagePath)
                .listener(
                    GlidePalette.with(music.bigImagePath)
                    .use(5)
                    .intoBackground(this.rlContentRoot)
                    .crossfade(true)
                )
                .into(this.ivMusiceIcon)
        }
    }

    fun onPlayClick() {
        // Background music is paused first so it never plays alongside the preview.
        if (BackgroundMusicPlayer.getInstance().isPlaying) {
            BackgroundMusicPlayer.getInstance().pause()
        }
        if (AmbientMusicPlayer.getInstance().isPlaying) {
            AmbientMusicPlayer.getInstance().pause()
            updatePlayState()
        } else {
            // Resume is used only after a prepare that has advanced past 1 ms. Otherwise the URL
            // is played again, and the UI waits for onPrepared.
            if (isPrepared && AmbientMusicPlayer.getInstance().player.currentPosition > 1) {
                AmbientMusicPlayer.getInstance().resume()
                updatePlayState()
            } else {
                AmbientMusicPlayer.getInstance().play(music.url, object : PlaybackListener {
                    override fun onPrepared(mp: android.media.MediaPlayer?) {
                        isPrepared = true
                        updatePlayState()
                    }

                    override fun onCompletion(mp: android.media.MediaPlayer?) {

                    }
                })
            }
        }
    }

    private fun updatePlayState() {
        mViewBind.apply {
            if (AmbientMusicPlayer.getInstance().isPlaying) {
                ivMusicePlay.setImageResource(R.mipmap.popup_bottom_musice_pause)
                tvMusicePlayState.text = "试听中"
                // The timer starts from the leftover remainingMillis, so a paused preview
                // continues rather than restarting. It ticks every 16 ms.
                countDownTimer =
                    object : CountDownTimer(remainingMillis, 16) {
                        override fun onFinish() {
                            resetPlayState()
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            remainingMillis = millisUntilFinished
                            // For example, 22,500 ms remaining gives 7,500 elapsed, so progress is
                            // 7500 and the label shows "00:07/00:30"; 12 seconds shows
                            // "00:12/00:30".
                            val elapsedMillis = 30 * 1000 - remainingMillis
                            pbBar.progress = elapsedMillis.toInt()
                            val elapsedSeconds = elapsedMillis / 1000
                            tvMusicePlayDownTime.text = if(elapsedSeconds<10){
                                "00:0$elapsedSeconds/00:30"
                            }else{
                                "00:$elapsedSeconds/00:30"
                            }

                        }
                    }
                countDownTimer?.start()
            } else {
                ivMusicePlay.setImageResource(R.mipmap.popup_bottom_musice_play)
                tvMusicePlayState.text = "点击试听"
                cancelTimer()
            }
        }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Restores the full 30 seconds so the next preview starts fresh. After the seekTo(0) below,
     * currentPosition is 0, so the next tap calls play() instead of resume.
     */
    private fun resetPlayState() {
        mViewBind.apply {
            tvMusicePlayState.text = "再试听一会"
            tvMusicePlayDownTime.text = "00:00/00:30"
            ivMusicePlay.setImageResource(R.mipmap.popup_bottom_musice_play)
            pbBar.progress = 0
            remainingMillis = 30 * 1000L
            cancelTimer()
        }
        // The rewind happens only while playing and prepared, because seeking an unprepared
        // MediaPlayer is invalid.
        if (AmbientMusicPlayer.getInstance().isPlaying) {
            if (isPrepared) {
                AmbientMusicPlayer.getInstance().player.apply {
                    pause()
                    seekTo(0)
                }
            }
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling first stops timer ticks from touching views after the popup closes. The
        // ambient player is then stopped only if it is playing.
        cancelTimer()
        if (AmbientMusicPlayer.getInstance().isPlaying) {
            AmbientMusicPlayer.getInstance().stop()
        }
    }

}
