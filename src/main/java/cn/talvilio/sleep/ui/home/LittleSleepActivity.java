/*
 * Nap timer screen. The user picks a number of minutes on a wheel. Starting the nap starts and
 * binds ForegroundService, runs a countdown of type 3 for that many milliseconds, and swaps the
 * picker for a locked clock view. Holding the unlock image drives progressHandler, which fills a
 * bar and at 100 stops the service timer. The service's finish and cancel callbacks call resetUi,
 * which brings the picker back and calls showSleepResult. checkState uses a saved end time in
 * SPUtils to restore the locked view when the screen reopens. showSleepResult reads the
 * CountdownNotifier state to show how long the nap lasted. LittleSleepActivity_ViewBinding fills
 * the @BindView fields.
 */
package cn.talvilio.sleep.ui.home;

import app.config.countdown.CountdownCallback;
import app.core.common.constant.AppConstants;
import app.notify.CountdownNotifier;
import app.util.DateUtil;
import app.core.base.util.ext.ViewAnimationsKt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.talvilio.sleep.ForegroundService;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.dialog.SleepResultView;
import cn.talvilio.sleep.entity.NotifiyStateData;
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
import java.util.List;

public class LittleSleepActivity extends BaseActivity implements View.OnClickListener, TitleBarView.OnTitleBarClickListener {

    @BindView(R.id.wv_timer_minute)
    public WheelView wv_timer_m;
    /**
     * Null until onServiceConnected runs. startSleepService uses that null to decide between
     * starting and binding the service or calling it directly.
     */
    private ForegroundService foregroundService;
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
    @BindView(R.id.rl_search_content)
    public RelativeLayout ll_set_clock;
    @BindView(R.id.iv_unlock)
    public ImageView iv_unlock;
    @BindView(R.id.ll_layout_unlock)
    public LinearLayout ll_layout_unlock;
    @BindView(R.id.pb_unlock)
    public ProgressBar pb_unlock;
    @BindView(R.id.tb_title)
    public TitleBarView tb_title;
    /**
     * Ranges from 0 to 100 in steps of 5. Each 100 ms tick adds 5, so 20 ticks reach 100 and the
     * 21st ends the loop: about two seconds of holding.
     */
    private int unlockProgress = 0;
    /**
     * Every entry must be a whole number of minutes, because onItemSelected,
     * getSelectedDurationMillis and updateSleepTimeText pass them to Integer.parseInt.
     */
    public final List<String> minuteOptions = Arrays.asList(AppConstants.LittleSleep.MINUTE_OPTIONS);
    /**
     * Starts at the first option, matching setCurrentItem(0) and the text set by
     * updateSleepTimeText.
     */
    private String selectedMinute = minuteOptions.get(0);
    private ServiceConnection serviceConnection;

    @Override
    public int getLayoutId() {
        return R.layout.activity_little_sleep_layout;
    }

    @Override
    public void initView() {
        ViewAnimationsKt.reportEvent("rest");
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        tb_title.setTitle("小憩");
        tb_title.setTitleTextColor(R.color.whrite);
        tb_title.setLeftDrawable(R.mipmap.ic_whrite_back);
        tb_title.setTitleBarClickListener(this);

        updateSleepTimeText();
        wv_timer_m.setCyclic(true);
        wv_timer_m.setTextColorCenter(ContextCompat.getColor(wv_timer_m.getContext(), R.color.whrite));
        wv_timer_m.setDividerColor(ContextCompat.getColor(wv_timer_m.getContext(), R.color.transparent));
        wv_timer_m.setItemsVisibleCount(3);
        wv_timer_m.setTextSize(40);
        wv_timer_m.setTypeface(Typeface.MONOSPACE);
        wv_timer_m.setCurrentItem(0);
        wv_timer_m.setAdapter(new ArrayWheelAdapter<>(minuteOptions));
        wv_timer_m.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedMinute = minuteOptions.get(index);
                // The product is computed in int before it is added to the long time. For example,
                // "30" adds 1,800,000 ms, and the result stays exact for options below 35,791
                // minutes.
                long sleepTime = System.currentTimeMillis() + Integer.parseInt(selectedMinute) * 1000 * 60;
                tv_sleep_time.setText("闹钟将于" + DateUtil.getInstance().formatClock(sleepTime) + "响起");
            }
        });
        tv_start_sleep.setOnClickListener(this);
        checkState();
    }

    // Restores the locked state when a saved alarm time is still ahead, otherwise resets the screen
    private void checkState() {
        // A zero or negative value, as when nothing is stored, leaves the picker screen as
        // initView set it up.
        long saveTime = SPUtils.getInstance().getLong("power_state_for_three_little");
        if (saveTime <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // An end time already in the past means the nap is over, and resetUi also shows the result
        // popup. An end time equal to now goes to showUnlockState with 0 ms, which a fresh bind
        // does not start.
        if (now - saveTime > 0) {
            resetUi();
        } else {
            showUnlockState(saveTime);
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    public static void start(Activity context) {
        Intent starter = new Intent(context, LittleSleepActivity.class);
        context.startActivity(starter);
    }

    // Fills the unlock progress while the unlock button is held; stops the timer once it is full
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 0 serves both the first tick sent on ACTION_DOWN and each delayed tick that
            // follows.
            if (msg.what == 0) {
                if (unlockProgress >= 100) {
                    // The screen is not reset here; resetUi only runs from the service callbacks
                    // set in startSleepService. If no service is bound, only the ticking stops.
                    removeMessages(0);
                    if (foregroundService != null) {
                        foregroundService.stopTimer();
                    }

                } else {
                    // The += runs inside the call, so the bar receives the new value: 5 on the
                    // first tick, 100 on the twentieth.
                    pb_unlock.setProgress(unlockProgress += 5);
                    this.sendEmptyMessageDelayed(0, 100);

                }
            }
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_start_sleep) {

            startSleep();
        }
    }

    private void startSleep() {
        long currentTimeMillis = System.currentTimeMillis();
        // getSelectedDurationMillis is called twice, and both calls read the same selectedMinute,
        // so the timer length and the shown end time agree.
        startSleepService(getSelectedDurationMillis());
        ll_set_clock.setVisibility(View.GONE);
        ll_clock.setVisibility(View.VISIBLE);
        ll_layout_unlock.setVisibility(View.VISIBLE);
        tv_start_sleep.setVisibility(View.GONE);
        tv_sleep_time.setVisibility(View.GONE);
        tv_user_clock.setText(DateUtil.getInstance().formatClock(currentTimeMillis + getSelectedDurationMillis()));
        // Returning true consumes the gesture so ACTION_UP is delivered. Each press restarts the
        // fill from 0, and releasing cancels it.
        iv_unlock.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    unlockProgress = 0;
                    progressHandler.sendEmptyMessage(0);
                } else if (action == MotionEvent.ACTION_UP) {
                    cancelUnlock();
                }

                return true;
            }
        });
    }

    private void showUnlockState(long endTime) {
        // The remaining time is positive, or zero when equal, because checkState only comes here
        // when now is not after endTime.
        startSleepService(endTime - System.currentTimeMillis());
        ll_set_clock.setVisibility(View.GONE);
        ll_clock.setVisibility(View.VISIBLE);
        ll_layout_unlock.setVisibility(View.VISIBLE);
        tv_start_sleep.setVisibility(View.GONE);
        tv_sleep_time.setVisibility(View.GONE);
        tv_user_clock.setText(DateUtil.getInstance().formatClock(endTime));
        // Uses the same hold-to-unlock handling as startSleep.
        iv_unlock.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    unlockProgress = 0;
                    progressHandler.sendEmptyMessage(0);
                } else if (action == MotionEvent.ACTION_UP) {
                    cancelUnlock();
                }

                return true;
            }
        });
    }

    private void resetUi() {
        // Clears the fill and swaps the clock view back to the picker. showSleepResult may then
        // pop up the nap length.
        unlockProgress = 0;
        pb_unlock.setProgress(0);
        ll_set_clock.setVisibility(View.VISIBLE);
        ll_clock.setVisibility(View.GONE);
        ll_layout_unlock.setVisibility(View.GONE);
        tv_start_sleep.setVisibility(View.VISIBLE);
        tv_sleep_time.setVisibility(View.VISIBLE);
        showSleepResult();
    }

    private void cancelUnlock() {
        unlockProgress = 0;
        pb_unlock.setProgress(0);
        // Dropping the pending tick is what stops the fill; resetting the counter alone would let
        // the loop go on.
        progressHandler.removeMessages(0);
    }

    private void startSleepService(long millis) {
        // The first call creates the connection, starts the foreground service and binds to it.
        // The timer starts later, in onServiceConnected, using the millis captured here. Later
        // calls talk to the bound service directly.
        if (foregroundService == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    ForegroundService.LocalBinder binder = (ForegroundService.LocalBinder) service;
                    foregroundService = binder.getService();
                    foregroundService.setCallback(new CountdownCallback() {
                        @Override
                        public void onTick(Long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            resetUi();
                        }

                        @Override
                        public void onCancel() {
                            resetUi();
                        }
                    });
                    // A service whose getState() is 1 is not restarted. On this path a zero
                    // duration is also skipped, which covers a restored end time equal to now.
                    if (foregroundService.getState() != 1 && millis != 0) {
                        // Type 3 is the notify type that showSleepResult checks for when it
                        // decides whether to show the result.
                        foregroundService.startTimer(millis, 3);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };


            Intent serviceIntent = new Intent(this, ForegroundService.class);
            ContextCompat.startForegroundService(this, serviceIntent);
            // The service is started as a foreground service before binding, and BIND_AUTO_CREATE
            // creates it if it is not running yet.
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            if (foregroundService.getState() != 1) {
                foregroundService.startTimer(millis, 3);
            }
        }
    }

    private long getSelectedDurationMillis() {
        int minutes = Integer.parseInt(selectedMinute);
        // The (long) cast makes the whole product long. For example, 20 minutes gives 1,200,000
        // ms.
        return minutes * (long) 1000 * 60;
    }

    private void updateSleepTimeText() {
        int initialMinutes = Integer.parseInt(minuteOptions.get(0));
        // Shows the end time for the first option before the wheel is touched, using the same int
        // arithmetic as onItemSelected.
        long sleepTime = System.currentTimeMillis() + initialMinutes * 1000 * 60;
        tv_sleep_time.setText("闹钟将于" + DateUtil.getInstance().formatClock(sleepTime) + "响起");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // serviceConnection is only set by startSleepService, so unbinding happens only if a bind
        // was made.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Shows hours within one day and minutes within one hour; seconds and whole days are dropped.
     * For example, 5,400,000 ms gives 1 hour 30 minutes, and 90,000,000 ms (25 h) gives 1 hour 0
     * minutes.
     */
    public static String formatDuration(long durationMillis) {
        long hours = (durationMillis % (24 * 3600 * 1000)) / (3600 * 1000);
        long minutes = (durationMillis % (3600 * 1000)) / (60 * 1000);
        return hours + " 小时 " + minutes + "分钟";
    }

    private void showSleepResult() {
        NotifiyStateData notifiyStateData = CountdownNotifier.INSTANCE.loadState();
        LogUtils.json(notifiyStateData);
        if (notifiyStateData != null) {
            // Only a nap record (type 3) with a non-zero state produces the popup; other records
            // are left in place.
            if (notifiyStateData.getNotifiyType() == 3 && notifiyStateData.getNotifiyState() != 0) {
                // Measured from the saved start time to now, not to the planned end, so an early
                // unlock gives the shorter real duration.
                long duration = System.currentTimeMillis() - notifiyStateData.getStartTime();
                StringBuilder stringBuilder = new StringBuilder("本次小憩了");
                // The check uses whole seconds. For example, 59,999 ms is 59 s and gives the
                // under-one-minute text, while 60,000 ms goes to formatDuration.
                if ((duration / 1000) >= 60) {
                    stringBuilder.append(formatDuration(duration));
                } else {
                    stringBuilder.append("不足1分钟");
                }
                new XPopup.Builder(activityContext)
                        .popupAnimation(PopupAnimation.TranslateFromTop)
                        .asCustom(new SleepResultView(activityContext, stringBuilder.toString()))
                        .show();
                // Shown once: the ended nap's state is dropped, so a later resume shows nothing.
                CountdownNotifier.INSTANCE.clear();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a nap that ended while the screen was hidden is
        // reported when it comes back.
        showSleepResult();
    }
}
