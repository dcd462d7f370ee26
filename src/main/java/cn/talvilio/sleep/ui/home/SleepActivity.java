/*
 * Lets the user pick an alarm hour and minute on two cyclic wheels and shows the predicted sleep
 * length. On start it runs a countdown in a bound foreground service and plays the first selected
 * background track. computeRemaining turns the wheel choice and the current clock into hours and
 * minutes until the alarm. That result feeds both the displayed estimate and the millisecond
 * duration handed to the service. An end time stored in preferences is checked during view setup,
 * either rebuilding the sleeping layout with the time left or returning to setup. Holding the
 * unlock image fills a progress bar and stops the timer; when the service reports finish or
 * cancel, the setup layout returns and a one-time result popup reports how long the night lasted.
 */
package cn.talvilio.sleep.ui.home;

import app.sleep.core.config.constant.TimeConstants;
import app.config.countdown.CountdownCallback;
import app.notify.CountdownNotifier;
import app.notify.EventBusHelper;
import app.util.DateUtil;
import app.audio.player.BackgroundMusicPlayer;
import app.core.base.util.ext.ViewAnimationsKt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.talvilio.sleep.App;
import cn.talvilio.sleep.ForegroundService;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.dialog.SleepResultView;
import cn.talvilio.sleep.entity.MessageEvent;
import cn.talvilio.sleep.entity.NotifiyStateData;
import cn.talvilio.sleep.entity.SrcMusicEntity;
import cn.talvilio.sleep.ui.base.BaseActivity;
import cn.talvilio.sleep.view.TitleBarView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SleepActivity extends BaseActivity implements View.OnClickListener, TitleBarView.TitleBarClickListener {

    @BindView(R.id.wv_timer_hour)
    public WheelView wv_timer_h;
    @BindView(R.id.wv_timer_minute)
    public WheelView wv_timer_m;
    @BindView(R.id.tv_sleep_time)
    public TextView tv_sleep_time;
    @BindView(R.id.tv_time)
    public TextClock tv_time;
    @BindView(R.id.tv_user_clock)
    public TextView tv_user_clock;
    @BindView(R.id.tv_start_sleep)
    public TextView tv_start_sleep;
    @BindView(R.id.ll_clock)
    public LinearLayout ll_clock;
    @BindView(R.id.ll_set_clock)
    public LinearLayout ll_set_clock;
    @BindView(R.id.iv_unlock)
    public ImageView iv_unlock;
    @BindView(R.id.ll_layout_unlock)
    public LinearLayout ll_layout_unlock;
    @BindView(R.id.pb_unlock)
    public ProgressBar pb_unlock;
    @BindView(R.id.tb_title)
    public TitleBarView tb_title;

    /**
     * Alarm time chosen on the wheels, starting at 08:00; both the estimate text and the session
     * duration are computed from these two fields.
     */
    private int alarmHour = 8;
    private int alarmMinute = 0;
    /**
     * Last hours/minutes pair from computeRemaining, overwritten by each wheel change and each
     * updateSleepTimeText call.
     */
    private int[] remainingTime;
    /**
     * Stays null until onServiceConnected delivers the binder; startSleepService uses null to
     * decide whether to start and bind the service.
     */
    private ForegroundService foregroundService;
    /**
     * Created only on the first startSleepService call; non-null means onDestroy must unbind it.
     */
    private ServiceConnection serviceConnection;


    //解锁进度
    private int unlockProgress = 0;
    /**
     * Message 0 drives the hold-to-unlock bar on the main thread: each step adds 5 and reschedules
     * itself 100 ms later, so twenty steps, about two seconds of holding, reach 100.
     */
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (unlockProgress >= 100) { // 解锁完成，停止计时
                    // Clears any pending step before stopping the countdown; if the service never
                    // connected, reaching 100 only halts the bar.
                    removeMessages(0);
                    if (null != foregroundService) {
                        foregroundService.stopTimer();
                    }
                } else {
                    unlockProgress += 5;
                    pb_unlock.setProgress(unlockProgress);
                    sendEmptyMessageDelayed(0, 100); // 每隔100ms发送一次进度更新消息
                }
            }
        }
    };

    public static void start(Activity context) {
        context.startActivity(new Intent(context, SleepActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for MessageEvent posts; onDestroy unregisters, so the subscription matches the
        // activity lifetime.
        EventBusHelper.INSTANCE.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.INSTANCE.unregister(this);
        if (serviceConnection != null) {
            // Unbinds only when startSleepService created a connection; the started foreground
            // service itself is not stopped here.
            unbindService(serviceConnection);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MessageEvent event) {
        // Events are only logged as JSON; they change no state.
        LogUtils.json(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen re-reads the stored notifier state, so the result popup can
        // appear on resume as well as from resetViews, once per ended night.
        showResultPopup();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep_layout;
    }


    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void initView() {
        ViewAnimationsKt.reportEvent("sleep");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .init();

        tb_title.setTitle("睡眠");
        tb_title.setTitleTextColor(R.color.whrite);
        tb_title.setLeftDrawable(R.mipmap.ic_whrite_back);
        tb_title.setTitleBarClickListener(this);

        tv_start_sleep.setOnClickListener(this);

        //设置小时
        styleWheel(wv_timer_h);
        // The alpha gradient is applied to the hour wheel only; styleWheel sets the look both
        // wheels share.
        wv_timer_h.setAlphaGradient(true);
        // The wheel position is treated as the hour or minute value throughout, so setting
        // position 8 selects alarm hour 8.
        wv_timer_h.setCurrentItem(alarmHour);

        //设置分钟
        styleWheel(wv_timer_m);
        wv_timer_m.setCurrentItem(alarmMinute);

        // Shows the estimate for the default 08:00 alarm, measured from the current clock.
        updateSleepTimeText(); // 初始时更新睡眠时间

        List<String> hourList = Arrays.asList(TimeConstants.HOURS);
        List<String> minuteList = Arrays.asList(TimeConstants.MINUTES);

        wv_timer_h.setAdapter(new ArrayWheelAdapter<>(hourList));
        wv_timer_h.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reads the wheel position rather than the label, so position 7 means alarm hour
                // 7; the estimate is then recomputed from now.
                alarmHour = wv_timer_h.getCurrentItem();
                remainingTime = computeRemaining(getCurrentHour(), getCurrentMinute());
                // Under an hour only minutes show; otherwise the minute part is dropped when zero,
                // so 8 h 0 min reads as 8 hours alone.
                if (remainingTime[0] <= 0) {
                    tv_sleep_time.setText("预计睡眠时间：" + remainingTime[1] + "分钟");
                } else {
                    tv_sleep_time.setText("预计睡眠时间：" + remainingTime[0] + "小时" + (remainingTime[1] > 0 ? remainingTime[1] + "分钟" : ""));
                }

            }
        });

        wv_timer_m.setAdapter(new ArrayWheelAdapter<>(minuteList));
        wv_timer_m.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                alarmMinute = wv_timer_m.getCurrentItem();
                // Same recomputation as the hour listener, reading the clock directly instead of
                // through the helpers.
                remainingTime = computeRemaining(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
                if (remainingTime[0] <= 0) {
                    tv_sleep_time.setText("预计睡眠时间：" + remainingTime[1] + "分钟");
                } else {
                    tv_sleep_time.setText("预计睡眠时间：" + remainingTime[0] + "小时" + (remainingTime[1] > 0 ? remainingTime[1] + "分钟" : ""));
                }
            }
        });

        // Runs last so a stored session overrides the default setup layout just built.
        checkState();
    }

    /**
     * Restores state after the activity is recreated by comparing the stored end time with now. A
     * past end means the session ended while away, so the setup layout and result popup return. A
     * future end means the sleeping layout is rebuilt with the time left.
     */
    private void checkState() {
        long endTime = SPUtils.getInstance().getLong("power_state_for_endTime");
        // A missing or non-positive stored value means there is no session to restore.
        if (endTime <= 0) {
            return;
        }
        long current = System.currentTimeMillis();
        long difference = current - endTime;
        if (difference > 0) {
            resetViews();
        } else {
            enterSleepMode(endTime);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_sleep) {
            startSleep();
        }
    }

    private int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    private int getCurrentMinute() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }

    private int[] getRemainingNow() {
        return computeRemaining(getCurrentHour(), getCurrentMinute());
    }

    // 计算从给定时刻到闹钟时间的剩余小时和分钟
    private int[] computeRemaining(int startHour, int startMinute) {

        // Returns {hours, minutes} with minutes in 0..59, borrowing an hour when the alarm minute
        // is below the start minute; an alarm at or before the start time wraps to the next day.
        // For example, start 23:30 and alarm 08:00 take the last branch: hours (24-23)+8-1 = 8,
        // minutes 60+0-30 = 30.
        int remainingHours;
        int remainingMinutes;

        if (alarmHour > startHour) {
            if (alarmMinute < startMinute) {
                remainingHours = alarmHour - startHour - 1;
                remainingMinutes = (60 + alarmMinute) - startMinute;
            } else {
                remainingHours = alarmHour - startHour;
                remainingMinutes = alarmMinute - startMinute;
            }
        } else if (alarmHour == startHour) {
            // 闹钟时间等于当前时间，或者闹钟时间在当前时间之后
            if (alarmMinute > startMinute) {
                remainingHours = alarmHour - startHour;
                remainingMinutes = alarmMinute - startMinute;
            } else if (alarmMinute == startMinute) {
                // An alarm equal to the current minute counts as a full day ahead, not zero.
                remainingHours = 24;
                remainingMinutes = 0;
            } else {
                //闹钟时间在当前时间之前
                remainingHours = (24 - startHour) + alarmHour - 1;
                // For example, start 07:50 and alarm 07:45 give hours (24-7)+7-1 = 23 and minutes
                // 60+45-50 = 55.
                remainingMinutes = (60 + alarmMinute) - startMinute;
            }
        } else {
            // 闹钟时间在当前时间之前，跨日计算
            if (alarmMinute >= startMinute) {
                remainingHours = (24 - startHour) + alarmHour;
                remainingMinutes = alarmMinute - startMinute;
            } else {
                remainingHours = (24 - startHour) + alarmHour - 1;
                remainingMinutes = (60 + alarmMinute) - startMinute;
            }
        }

        return new int[]{remainingHours, remainingMinutes};
    }

    /**
     * Both callers pass a remaining duration in milliseconds, which goes to startTimer with type
     * 2, the same type showResultPopup later checks for. On the first call the service is started
     * as foreground and bound, and the timer starts once the binder arrives; later calls reuse the
     * connected service.
     */
    private void startSleepService(long endTime) {
        if (null == foregroundService) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceDisconnected(ComponentName name) {
                }

                @Override
                public void onServiceConnected(ComponentName className, IBinder service) {
                    ForegroundService.LocalBinder binder = (ForegroundService.LocalBinder) service;
                    foregroundService = binder.getService();

                    foregroundService.setCallback(new CountdownCallback() {
                        @Override
                        public void onTick(Long time) {
                        }

                        @Override
                        public void onFinish() {
                            // Finish and cancel both restore the setup layout, which also shows
                            // the result popup.
                            resetViews();
                        }

                        @Override
                        public void onCancel() {
                            resetViews();
                        }
                    });
                    // State 1 means a countdown is already running, so a restored session does not
                    // restart it; a zero duration starts nothing.
                    if (foregroundService.getState() != 1 && endTime != 0) { //非睡眠中
                        foregroundService.startTimer(endTime, 2);
                    }
                }
            };
            Intent serviceIntent = new Intent(this, ForegroundService.class);
            // Starting the service before binding keeps it running after the binding is dropped.
            ContextCompat.startForegroundService(this, serviceIntent);
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            if (foregroundService.getState() != 1) { //非睡眠中
                foregroundService.startTimer(endTime, 2);
            }
        }
    }

    /**
     * Shared look for both wheels: cyclic, so scrolling past the last item wraps to the first,
     * with three visible rows and monospace digits.
     */
    private void styleWheel(WheelView wheel) {
        wheel.setCyclic(true);
        wheel.setTextColorCenter(ContextCompat.getColor(wv_timer_h.getContext(), R.color.whrite));
        wheel.setDividerColor(ContextCompat.getColor(wv_timer_h.getContext(), R.color.transparent));
        wheel.setTextSize(30);
        wheel.setItemsVisibleCount(3);
        wheel.setTypeface(Typeface.MONOSPACE);
    }

    private void playSelectedMusic() {
        // 播放音乐
        if (!BackgroundMusicPlayer.getInstance().isPlaying()) {
            // Plays only the first entry marked selected. Nothing plays if none is selected, if the
            // collected list has not arrived (its request may have failed) or if music is already
            // playing.
            List<SrcMusicEntity> entities = App.getInstance().getMusicListLiveData().getValue();
            if (entities == null) return;
            for (SrcMusicEntity entity : entities) {
                if (entity.isSelect()) {
                    BackgroundMusicPlayer.getInstance().play(entity.getMusic().getUrl());
                    break;
                }
            }
        }
    }

    private long calcDurationMillis() {
        int[] remaining = getRemainingNow();
        // Converts the hours and minutes until the alarm, measured now, to milliseconds: 8 h 30
        // min gives 28,800,000 + 1,800,000 = 30,600,000. With hours at most 24, the int products
        // stay small before the long factor widens them.
        return remaining[0] * 1000 * 60 * 60L + remaining[1] * 1000 * 60L;
    }

    /**
     * Called when the finger lifts before the bar is full; dropping the queued message ends the
     * handler loop.
     */
    private void cancelUnlock() {
        //取消长按事件，重置进度条
        unlockProgress = 0;
        pb_unlock.setProgress(0);
        progressHandler.removeMessages(0);
    }

    /**
     * Returns to the setup layout with the unlock bar emptied; reached from the service callbacks
     * and from checkState.
     */
    private void resetViews() {
        unlockProgress = 0;
        pb_unlock.setProgress(0);
        ll_set_clock.setVisibility(View.VISIBLE);
        ll_clock.setVisibility(View.GONE);
        ll_layout_unlock.setVisibility(View.GONE);
        tv_start_sleep.setVisibility(View.VISIBLE);
        tv_sleep_time.setVisibility(View.VISIBLE);
        //展示结果框
        showResultPopup();
    }

    private void updateSleepTimeText() {
        remainingTime = getRemainingNow();
        if (remainingTime[0] <= 0) {
            tv_sleep_time.setText("预计睡眠时间：" + remainingTime[1] + "分钟");
        } else {
            tv_sleep_time.setText("预计睡眠时间：" + remainingTime[0] + "小时" + (remainingTime[1] > 0 ? remainingTime[1] + "分钟" : ""));
        }
    }

    private void startSleep() {
        // The duration is measured from the moment of the tap, not from when the estimate was last
        // shown.
        long millis = calcDurationMillis();
        startSleepService(millis);
        playSelectedMusic();
        ll_set_clock.setVisibility(View.GONE);
        ll_clock.setVisibility(View.VISIBLE);
        ll_layout_unlock.setVisibility(View.VISIBLE);
        tv_start_sleep.setVisibility(View.GONE);
        tv_sleep_time.setVisibility(View.GONE);
        // Pads single digits, so 7:5 shows as 07:05.
        tv_user_clock.setText((alarmHour < 10 ? "0" + alarmHour : alarmHour) + ":" + (alarmMinute < 10 ? "0" + alarmMinute : alarmMinute));
        iv_unlock.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true claims the gesture so ACTION_UP arrives; down restarts the fill
                // from zero, up cancels it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        unlockProgress = 0;
                        progressHandler.sendEmptyMessage(0);
                        break;
                    case MotionEvent.ACTION_UP:
                        cancelUnlock();
                        break;
                }
                return true;
            }
        });
    }

    private void enterSleepMode(long endTime) {
        // Passes the time left until the stored end rather than a fresh wheel-based duration.
        startSleepService(endTime - System.currentTimeMillis());
        playSelectedMusic();
        ll_set_clock.setVisibility(View.GONE);
        ll_clock.setVisibility(View.VISIBLE);
        ll_layout_unlock.setVisibility(View.VISIBLE);
        tv_start_sleep.setVisibility(View.GONE);
        tv_sleep_time.setVisibility(View.GONE);
        // Shows the stored end time, since after recreation the alarm fields hold their defaults.
        tv_user_clock.setText(DateUtil.getInstance().formatClock(endTime));
        iv_unlock.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        unlockProgress = 0;
                        progressHandler.sendEmptyMessage(0);
                        break;
                    case MotionEvent.ACTION_UP:
                        cancelUnlock();
                        break;
                }
                return true;
            }
        });
    }

    public static String formatDuration(long milliseconds) {

        // Hours are taken modulo one day, so whole days are dropped; 9,000,000 ms gives 2 hours
        // and 30 minutes.
        long h = (milliseconds % (24 * 60 * 60 * 1000L)) / (60 * 60 * 1000L);
        long m = (milliseconds % (60 * 60 * 1000L)) / (60 * 1000L);

        return h + " 小时 " + m + "分钟";
    }

    private void showResultPopup() {
        NotifiyStateData dateNotifyStateSP = CountdownNotifier.INSTANCE.loadState();
        // Only a stored type-2 state with a non-zero state value produces a popup; elapsed time
        // runs from its start time to now.
        if (dateNotifyStateSP != null && dateNotifyStateSP.getNotifiyType() == 2 && dateNotifyStateSP.getNotifiyState() != 0) {
            long now = System.currentTimeMillis();
            long diff = now - dateNotifyStateSP.getStartTime();
            StringBuilder msg = new StringBuilder("本次睡眠了");
            // Under 60 seconds reads as less than a minute instead of 0 hours 0 minutes.
            if (diff / 1000 >= 60) {
                msg.append(formatDuration(diff));
            } else {
                msg.append("不足1分钟");
            }

            new XPopup.Builder(activityContext)
                    .popupAnimation(PopupAnimation.TranslateFromTop)
                    .asCustom(new SleepResultView(activityContext, msg.toString()))
                    .show();
            // Shown once: the ended night's state is dropped, so a later resume shows nothing.
            CountdownNotifier.INSTANCE.clear();
        }
    }
}
