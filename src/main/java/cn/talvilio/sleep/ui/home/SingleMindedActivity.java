/*
 * Runs a focus countdown screen: the user picks a minute count on a wheel and a focus label, then
 * a bound ForegroundService runs the timer and reports ticks, cancel and finish back through a
 * CountdownCallback. Labels are fetched once over RxHttp and cached in entries, both for the
 * default label text and for the bottom picker. On start, checkState reads the saved
 * "power_state_for_minding" time and either resumes a countdown or restores the layout from the
 * service's state. Two view groups alternate, the setup views (beginCountdown hides them,
 * showIdleLayout shows them) and the clock with its pause controls, and pause/resume/end calls
 * need the service to be bound first.
 */
package cn.talvilio.sleep.ui.home;

import app.config.countdown.CountdownCallback;
import app.notify.CountdownNotifier;
import app.core.base.util.ext.ViewAnimationsKt;
import app.util.TimeFormatter;
import app.common.core.config.timer.TimerOptions;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.talvilio.sleep.ForegroundService;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.dialog.SingleMindedTypeView;
import cn.talvilio.sleep.dialog.SingleMindedView;
import cn.talvilio.sleep.entity.NotifiyStateData;
import cn.talvilio.sleep.entity.SingleMindedEntry;
import cn.talvilio.sleep.ui.base.BaseActivity;
import cn.talvilio.sleep.view.TitleBarView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.network.http.client.error.ErrorMessageParser;
import com.rxjava.rxlife.RxLife;

import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * pageName:专注页面
 */
public class SingleMindedActivity extends BaseActivity implements View.OnClickListener, TitleBarView.TitleBarClickListener {


    @BindView(R.id.tb_title)
    public TitleBarView tb_title;
    @BindView(R.id.wv_timer_minute)
    public WheelView wv_timer_m;
    @BindView(R.id.tv_single_type)
    public TextView tv_single_type;
    @BindView(R.id.tv_time_down)
    public TextView tv_time;
    @BindView(R.id.tv_single_minded)
    public TextView tv_single_minded;
    @BindView(R.id.tv_start_minded)
    public TextView tv_start_minded;
    @BindView(R.id.tv_start_type)
    public TextView tv_start_type;
    @BindView(R.id.ll_clock)
    public LinearLayout ll_clock;
    @BindView(R.id.rl_pause_layout)
    public RelativeLayout rl_pause_layout;
    @BindView(R.id.tv_continue_minded)
    public TextView tv_continue_minded;
    @BindView(R.id.tv_end_minded)
    public TextView tv_end_minded;
    @BindView(R.id.tv_pause_minded)
    public TextView tv_pause_minded;

    @BindView(R.id.rl_search_content)
    public RelativeLayout ll_set_clock;

    @BindView(R.id.iv_unlock)
    public ImageView iv_unlock;

    @BindView(R.id.ll_layout_unlock)
    public LinearLayout ll_layout_unlock;

    @BindView(R.id.pb_unlock)
    public ProgressBar pb_unlock;
    /**
     * Minutes used by beginCountdown(true); it keeps the default 5 until the wheel's listener
     * fires with a parsed option.
     */
    private int timerMinutes = 5;
    /**
     * Label list cached after the first successful fetch; while null, every loadLabels call goes
     * to the network.
     */
    private List<SingleMindedEntry> entries;
    /**
     * Last remaining time in milliseconds, written by onTick and by the paused-state restore.
     */
    private long remainingMillis = 0;

    /**
     * Launches this screen from any activity with an explicit intent and no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SingleMindedActivity.class));
    }

    /**
     * Called on the main thread with the fetched list; without the picker it shows the name of the
     * entry at index 2 as the default label.
     */
    private void onEntriesLoaded(boolean showPicker, List<SingleMindedEntry> entries) throws Throwable {
        this.entries = entries;
        if (showPicker) showTypePicker(entries);
        else {
            SingleMindedEntry entry = entries.get(2);
            tv_single_minded.setText(entry.getName());
        }
    }

    /**
     * Fetches only while the cache is empty; once cached, showPicker true reopens the picker from
     * memory and showPicker false does nothing, so the default label is set only by the first
     * load.
     */
    private void loadLabels(boolean showPicker) {
        if (entries == null) {
            // RxLife.toMain delivers the result on the main thread and ties the subscription to
            // this activity's lifecycle, so views are touched only while the screen exists.
            RxHttp.postEncryptJson("api/sleep/getFocusLabelList")
                    .asResponseList(SingleMindedEntry.class).to(RxLife.toMain(this))
                    .subscribe(list -> onEntriesLoaded(showPicker, list), e -> onLoadError(e));
        } else if (showPicker) {
            showTypePicker(entries);
        }
    }

    /**
     * Extracts an error code from the failure and hands it to handleLoginCode; nothing is cached,
     * so the next loadLabels call retries.
     */
    private void onLoadError(Throwable e) throws Throwable {
        handleLoginCode(ErrorMessageParser.getErrorCode(e));
    }

    /**
     * Set only when a bind is requested and unbound in onDestroy.
     */
    private ServiceConnection serviceConnection;

    /**
     * Stays null until onServiceConnected runs; it is the test bindTimerService uses to decide
     * between binding and starting directly.
     */
    private ForegroundService foregroundService;


    /**
     * Swaps the paused controls back for the pause button, then tells the service to continue.
     */
    private void resumeTimer() {
        tv_pause_minded.setVisibility(View.VISIBLE);
        rl_pause_layout.setVisibility(View.GONE);
        foregroundService.resumeTimer();
    }

    /**
     * Hides the pause button and shows the layout that holds continue and end, then pauses the
     * service timer.
     */
    private void pauseTimer() {
        tv_pause_minded.setVisibility(View.GONE);
        rl_pause_layout.setVisibility(View.VISIBLE);
        foregroundService.pauseTimer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_minded_layout;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Loads labels without the picker so only the default label text is filled in.
     */
    @Override
    public void initData() {
        loadLabels(false);
    }

    @Override
    public void initView() {
        ViewAnimationsKt.reportEvent("concenteation");
        ImmersionBar.with(this).statusBarDarkFont(true)
                .init();

        tv_single_type.setOnClickListener(this);
        tv_start_minded.setOnClickListener(this);
        tv_pause_minded.setOnClickListener(this);
        tv_continue_minded.setOnClickListener(this);
        tv_end_minded.setOnClickListener(this);

        tb_title.setTitle("\u4e13\u6ce8");
        tb_title.setTitleTextColor(R.color.whrite);
        tb_title.setLeftDrawable(R.mipmap.ic_whrite_back);
        tb_title.setTitleBarClickListener(this);
        wv_timer_m.setCyclic(true);
        wv_timer_m.setTextColorCenter(ContextCompat.getColor(wv_timer_m.getContext(), R.color.whrite));
        wv_timer_m.setDividerColor(ContextCompat.getColor(wv_timer_m.getContext(), R.color.transparent));
        wv_timer_m.setItemsVisibleCount(3);
        wv_timer_m.setTextSize(40);
        wv_timer_m.setTypeface(Typeface.MONOSPACE);
        wv_timer_m.setCurrentItem(0);
        // The wheel shows the strings in TimerOptions.MINUTES, and each selected string must parse
        // as an int or parseInt throws.
        final List<String> options = Arrays.asList(TimerOptions.MINUTES);
        wv_timer_m.setAdapter(new ArrayWheelAdapter<>(options));
        wv_timer_m.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                String minutes = options.get(index);
                timerMinutes = Integer.parseInt(minutes);
            }
        });


        // Runs last, after the wheel and click listeners are set up, because it may switch the
        // layout into countdown mode.
        checkState();

    }

    /**
     * Callers pass a millisecond span; before the service is connected the value is held by the
     * connection and used only if the service reports state 0, and once connected it is passed
     * straight to startTimer.
     */
    private void bindTimerService(long endTime) {
        if (foregroundService == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    ForegroundService.LocalBinder binder = (ForegroundService.LocalBinder) service;
                    foregroundService = binder.getService();
                    // Ticks update both remainingMillis and the min:sec text; cancel and finish
                    // both return to the setup layout, and finish also checks for the
                    // end-of-session dialog.
                    foregroundService.setCallback(new CountdownCallback() {
                        @Override
                        public void onTick(Long millisUntilFinished) {
                            remainingMillis = millisUntilFinished;
                            tv_time.setText(TimeFormatter.formatMinSec(millisUntilFinished));

                        }

                        @Override
                        public void onCancel() {
                            showIdleLayout();
                        }

                        @Override
                        public void onFinish() {
                            showIdleLayout();
                            showNotifyDialog();
                        }

                    });

                    // Restore the layout according to the service's current timer state
                    if (foregroundService.getState() == 0) {
                        // checkState binds with 0 to restore a session whose saved time has
                        // passed, so in state 0 no new timer starts and the layout is left as is.
                        if (endTime != 0)
                            foregroundService.startTimer(endTime, 1);
                    } else if (foregroundService.getState() == 2) {
                        // Shows the paused controls and the time the service reports, so a
                        // reopened screen matches a paused session.
                        pauseTimer();
                        remainingMillis = foregroundService.getDuration();
                        tv_time.setText(TimeFormatter.formatMinSec(remainingMillis));
                    } else if (foregroundService.getState() == 3) {
                        // Same path as onFinish: setup layout plus the end-of-session dialog
                        // check.
                        showIdleLayout();
                        showNotifyDialog();
                    } else if (foregroundService.getState() == 4) {
                        // Only the setup layout is restored, with no dialog.
                        showIdleLayout();
                    }

                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };

            // The service is started in the foreground before binding, so it keeps running after
            // this activity unbinds in onDestroy.
            Intent serviceIntent = new Intent(this, ForegroundService.class);
            ContextCompat.startForegroundService(this, serviceIntent);
            bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        } else {
            // Already connected: a new timer starts unless the service reports state 1, in which
            // case the running timer is left alone.
            if (foregroundService.getState() != 1)
                foregroundService.startTimer(endTime, 1);
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * Dispatches the five controls registered in initView; start always uses the wheel's minutes
     * rather than the saved time.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_minded:
                beginCountdown(true);
                break;
            case R.id.tv_pause_minded:
                pauseTimer();
                break;
            case R.id.tv_continue_minded:
                resumeTimer();
                break;
            case R.id.tv_end_minded:
                ToastUtils.showShort("\u4e13\u6ce8\u5df2\u7ed3\u675f");
                // Stops the service timer and resets the layout here directly, without waiting for
                // the callback's onCancel.
                foregroundService.stopTimer();
                showIdleLayout();
                break;
            case R.id.tv_single_type:
                loadLabels(true);
                break;
        }
    }

    /**
     * Called on resume, on finish and when the bound service reports state 3; it reads the saved
     * notifier state and may show the result popup.
     */
    private void showNotifyDialog() {
        NotifiyStateData stateData = CountdownNotifier.INSTANCE.loadState();
        if (stateData != null) {
            // The popup appears only for type 1 with state 2; any other saved state is left
            // untouched for a later check.
            if (stateData.getNotifiyType() == 1 && stateData.getNotifiyState() == 2) {
                new XPopup.Builder(activityContext).asCustom(new SingleMindedView(activityContext, stateData)).show();
                // Shown once: the ended session's state is dropped.
                CountdownNotifier.INSTANCE.clear();
            }
        }
    }

    /**
     * Opens a bottom-sliding popup listing the labels; a chosen name is written to both the setup
     * label and the label shown during the countdown.
     */
    private void showTypePicker(List<SingleMindedEntry> entries) {
        new XPopup.Builder(activityContext).popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new SingleMindedTypeView(activityContext, entries, new SingleMindedTypeView.TypeSelectListener() {
                    @Override
                    public void onTypeSelected(String name) {
                        tv_single_minded.setText(name);
                        tv_start_type.setText(name);

                    }
                })).show();

    }

    /**
     * Switches to the clock layout before asking for the timer, so the clock is visible even while
     * the service is still binding.
     */
    private void beginCountdown(boolean countDown) {
        ll_set_clock.setVisibility(View.GONE);
        tv_single_minded.setVisibility(View.GONE);
        tv_start_minded.setVisibility(View.GONE);
        ll_clock.setVisibility(View.VISIBLE);
        tv_pause_minded.setVisibility(View.VISIBLE);
        // With the default 5 minutes this passes 5 * 60 * 1000 = 300000 ms.
        if (countDown)
            startCountdown(timerMinutes * 60 * 1000);
        else {
            // Remaining time is the saved time minus now, e.g. a saved time 120000 ms ahead gives
            // a 120000 ms countdown.
            startCountdown(SPUtils.getInstance().getLong("power_state_for_minding") - System.currentTimeMillis());
        }

    }

    private void startCountdown(long time) {
        bindTimerService(time);
    }

    /**
     * Inverse of beginCountdown, and it also hides the paused layout so no pause controls stay on
     * screen.
     */
    private void showIdleLayout() {
        ll_set_clock.setVisibility(View.VISIBLE);
        tv_single_minded.setVisibility(View.VISIBLE);
        tv_start_minded.setVisibility(View.VISIBLE);
        ll_clock.setVisibility(View.GONE);
        rl_pause_layout.setVisibility(View.GONE);
        tv_pause_minded.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // serviceConnection is set as soon as a bind is asked for, so a screen left before the
        // connection arrives unbinds as well.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }

    /**
     * Checks for a finished session's popup each time the screen returns to the front, not only
     * when a callback fires.
     */
    @Override
    public void onResume() {
        super.onResume();

        showNotifyDialog();
    }

    /**
     * A saved time of 0 or less means nothing is done and the setup layout stays.
     */
    private void checkState() {
        long currentSaveTime = SPUtils.getInstance().getLong("power_state_for_minding");
        if (currentSaveTime > 0) {
            long delta = System.currentTimeMillis() - currentSaveTime;
            // A saved time already passed only binds to restore state from the service; a time now
            // or ahead restarts the countdown for what remains.
            if (delta > 0) {
                bindTimerService(0);
            } else
                beginCountdown(false);
        }
    }
}
