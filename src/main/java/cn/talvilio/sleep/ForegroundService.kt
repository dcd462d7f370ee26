/*
 * A bound Android service that runs one countdown at a time in the foreground, in one of three
 * modes. startTimer ends any earlier session and saves the new start and end times to SPUtils and
 * CountdownNotifier. It then starts a CountdownTimer whose tick, cancel and finish events go to
 * handleTick, handleCancel and handleFinish. Those handlers set state, pass the event on to the
 * CountdownCallback given by a bound screen, and replace the foreground notification. In sleep
 * mode a record is opened on the server at start and closed on cancel or finish, using the id kept
 * in SharedPrefsHelper. Screens reach the service through LocalBinder and setCallback, and
 * onUnbind drops the callback.
 */
package cn.talvilio.sleep

import app.config.countdown.CountdownCallback
import app.notify.CountdownNotifier
import app.notify.EventBusHelper
import app.util.SharedPrefsHelper
import app.util.TimeFormatter
import countdown.timer.CountdownTimer
import countdown.timer.TimerCallback
import toolkit.notification.core.NotificationHelper
import toolkit.notification.core.NotificationOptions
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import cn.talvilio.sleep.entity.AddUserSleepRecordData
import cn.talvilio.sleep.entity.MessageEvent
import cn.talvilio.sleep.ui.home.SingleMindedActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp

/**
 * 描述：前台服务，倒计时服务
 */
class ForegroundService : Service() {

    var state: Int = 0            // 1. 计时中; 2. 暂停; 3. 结束; 4. 取消

    var mode: Int = 1  // 1. 专注; 2. 睡眠; 3. 小憩

    private var callback: CountdownCallback? = null
    var timer: CountdownTimer? = null
    /**
     * Last remaining time passed to onTick, shown in the tick and pause notifications.
     */
    var duration: Long = 0

    /**
     * Both times are set together in startRecord, endTime being startTime plus the planned length.
     */
    var startTime: Long = 0 // 开始的时间戳
    var endTime: Long = 0 // 结束的时间戳

    /**
     * A single fixed id, so each showNotification replaces the same foreground notification
     * instead of adding one.
     */
    private var notificationId: Int = 1

    /**
     * The steps run in order: mark cancelled, stamp the notifier state, clear the saved times,
     * tell the screen, then replace the notification.
     */
    private fun handleCancel() {
        state = 4
        updateNotifyState(1)
        clearPowerState()
        this.callback?.onCancel()


        // A mode outside 1 to 3 gets no closing notification.
        when(mode) {
            1 -> {
                showNotification("已停止专注", "专注提示", "", false)
            }
            2 -> {
                // Sleep mode closes its open server record before showing the stop notice.
                saveSleepRecord()
                showNotification("已停止睡眠", "睡眠提示", "", false)
            }
            3 -> {
                showNotification("已停止小憩", "小憩提示", "", false)
            }
        }


    }

    /**
     * Only focus mode refreshes the notification on every tick. Sleep and nap keep the notice
     * shown at start.
     */
    private fun handleTick() {
        state = 1
        this.callback?.onTick(duration)

        if (mode == 1) {
            showNotification("正在专注", "专注提示", TimeFormatter.formatMinSec(duration).toString())
        }
    }

    private fun handleFinish() {
        state = 3
        // The notifier state becomes 2 here and 1 on cancel, with the end time stamped as now.
        updateNotifyState(2)
        clearPowerState()
        this.callback?.onFinish()

        when(mode) {
            1 -> {
                showNotification("专注已完成", "专注提示","刚刚专注了${getElapsedMinutes()}分钟哟~", false)
            }
            2 -> {
                saveSleepRecord()
                showNotification("睡眠已完成", "睡眠提示", "", false)
            }
            3 -> {
                showNotification("小憩已完成", "小憩提示", "", false)
            }
        }
    }

    /**
     * 清除保存的计时状态
     */
    private fun clearPowerState() {
        // This LiveData value is the same for every mode. startRecord posts a mode-specific value
        // instead.
        App.instance.textLiveData.value = "signle_minding_over"

        when(mode) {
            1 -> {
                // -1L overwrites the stored end and start times, marking that no focus session is
                // in progress.
                SPUtils.getInstance().put("power_state_for_minding", -1L)
                SPUtils.getInstance().put("power_state_for_minding_start", -1L)
            }
            2 -> {
                SPUtils.getInstance().put("power_state_for_endTime", -1L)
                SPUtils.getInstance().put("power_state_for_startTime", -1L)
            }
            3 -> {
                SPUtils.getInstance().put("power_state_for_three_little", -1L)
                SPUtils.getInstance().put("power_state_for_three_little_start", -1L)
            }
        }
    }

    /**
     * Branches on this.mode rather than the parameter. startTimer assigns this.mode first, so the
     * two agree.
     */
    private fun startRecord(startTime: Long, dur: Long, mode: Int) {
        this.startTime = startTime
        this.endTime = startTime + dur
        CountdownNotifier.start(startTime, dur, mode)

        when(this.mode) {
            1 -> {
                App.instance.textLiveData.value = "signle_minding"
                SPUtils.getInstance().put("power_state_for_minding", this.endTime)
                SPUtils.getInstance().put("power_state_for_minding_start", this.startTime)

                showNotification("正在专注", "专注提示", TimeFormatter.formatMinSec(duration).toString())
            }
            2 -> {
                App.instance.textLiveData.value = "big_sleepping"
                SPUtils.getInstance().put("power_state_for_endTime", this.endTime)
                SPUtils.getInstance().put("power_state_for_startTime", this.startTime)
                showNotification("睡眠记录中", "睡眠提示", "")
            }
            3 -> {
                App.instance.textLiveData.value = "little_sleepping"
                SPUtils.getInstance().put("power_state_for_three_little", this.endTime)
                SPUtils.getInstance().put("power_state_for_three_little_start", this.startTime)
                showNotification("小憩记录中", "小憩提示", "")
            }
        }

    }



    private fun showNotification(title: String, chanName: String, content: String, globalSound: Boolean = true) {
        val notificationIntent = Intent(this, SingleMindedActivity::class.java)
        // A tap on the notification reuses an open SingleMindedActivity and clears the activities
        // above it.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0)

        val chanId = "minded_channel"

        // 创建通知设置
        val builder = NotificationHelper(this, chanId, chanName)
        // Callers pass globalSound = false for end-of-session notices. Start and tick notices use
        // the default, true.
        builder.setOptions(NotificationOptions().setGlobalSound(globalSound).setVibrate(false).setPendingIntent(pendingIntent))
        val buildNotify = builder.build(title, content, R.mipmap.app_launcher)

        // Promotes the service to the foreground, or swaps the notification if it is already
        // there.
        startForeground(notificationId, buildNotify)
    }

    private fun updateNotifyState(newState: Int) {
        // Does nothing when CountdownNotifier has no saved state.
        val notifiyStateData = CountdownNotifier.loadState()

        if (notifiyStateData != null) {
            notifiyStateData.notifiyState = newState
            notifiyStateData.endTime = System.currentTimeMillis()
            CountdownNotifier.saveState(notifiyStateData)
        }
    }

    private fun saveSleepRecord() {
        // An id of 0 means no record is open, so nothing is sent.
        val recordId = SharedPrefsHelper.getInt("user_sleep_recordid")
        if (recordId != 0) {
            val params = mapOf("endTime" to TimeUtils.getNowString(), "userSleepRecordId" to recordId)

            uploadSleepRecord(params)
        }

    }

    /**
     * One endpoint both opens and closes a record, and the presence of "startTime" in params
     * decides which. After an open succeeds, the returned id is stored. After a close succeeds,
     * the id is reset to 0. After a failed close, the id stays.
     */
    private fun uploadSleepRecord(params: Map<String, Any>) {
        RxHttp.postEncryptJson("api/sleep/addUserSleepRecord")
            .addAll(params)
            .asResponse(AddUserSleepRecordData::class.java)
            .subscribe(
                { result ->
                    if (params["startTime"] != null) {
                        SharedPrefsHelper.putValue("user_sleep_recordid", result.userSleepRecordId)
                    } else {
                        SharedPrefsHelper.putValue("user_sleep_recordid", 0)
                    }
                },
                { error ->
                    // A record that failed to open has no id, so no earlier record is closed in its place.
                    if (params["startTime"] != null) SharedPrefsHelper.putValue("user_sleep_recordid", 0)
                }
            )

    }

    override fun onBind(intent: Intent?): IBinder {
        return LocalBinder()
    }

    override fun onCreate() {
        super.onCreate()
        // Pairs with the unregister in onDestroy, so onMessage receives events only while the
        // service exists.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // Resets the timer when the service is destroyed.
        this.timer?.reset()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // The last screen has left, so the service keeps no callback into its views.
        this.callback = null
        return super.onUnbind(intent)
    }

    /**
     * POSTING runs the handler on whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onMessage(event: MessageEvent) {
        LogUtils.json(event)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    inner class LocalBinder : Binder() {
        fun getService(): ForegroundService = this@ForegroundService
    }

    /**
     * Shows the remaining time as it was at the moment of pausing.
     */
    fun pauseTimer() {
        this.state = 2
        this.timer?.pause()

        showNotification("已暂停专注", "专注提示", TimeFormatter.formatMinSec(duration).toString())
    }

    fun resumeTimer() {
        this.state = 1
        this.timer?.resume()
    }

    fun stopTimer() {
        // Resumes before stopping, in the same order startTimer uses to stop an earlier timer.
        this.timer?.resume()
        this.timer?.stop()
    }

    /**
     * Measures the planned length, not the time actually run: a 30-minute session gives (1,800,000
     * / 1000 / 60) = "30". Returns "5" while either time is still 0.
     */
    fun getElapsedMinutes(): String {
        if (startTime > 0 && endTime > 0) {
            return ((endTime - startTime) / 1000 / 60).toString()
        }
        return "5"
    }


    /**
     * A bound screen calls this after getting the service from LocalBinder.
     */
    fun setCallback(callBack: CountdownCallback) {
        this.callback = callBack
    }

    // 启动计时器
    fun startTimer(totalTime: Long, mode: Int) {
        // An earlier timer still counting or paused ends in its own mode, while this.mode is still
        // that mode: its saved state is cleared and an open sleep record closed.
        if (this.timer?.isFinished == false) {
            clearPowerState()
            if (this.mode == 2) saveSleepRecord()
        }

        // Stops and drops any earlier timer so that only one timer's callbacks update this
        // service. Its callback goes first, so the cancel that stopping posts reaches no session.
        this.timer?.setCallback(null)
        this.timer?.resume()
        this.timer?.stop()
        this.timer = null

        // Must be set before startRecord, which branches on this.mode.
        this.mode = mode

        startRecord(System.currentTimeMillis(), totalTime, mode)

        // The timer ticks once every 1000 ms.
        val countdownTimer = CountdownTimer(totalTime, 1000)
        countdownTimer.setCallback(object : TimerCallback {
            override fun onTick(duration: Long) {
                this@ForegroundService.duration = duration
                handleTick()
            }

            override fun onCancel() {
                handleCancel()
            }

            override fun onFinish() {
                handleFinish()
            }

        })
        // The timer is kept before it starts, so pause, resume and stop can reach it from the
        // first tick on.
        this.timer = countdownTimer
        countdownTimer.start()

        if (mode == 2) {
            // Runs after any earlier sleep record was closed above. The id returned here is what
            // saveSleepRecord later sends to close this record.
            uploadSleepRecord(mapOf("startTime" to TimeUtils.getNowString()))
        }
    }


}
