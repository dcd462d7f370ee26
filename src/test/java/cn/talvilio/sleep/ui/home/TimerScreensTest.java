/*
 * Robolectric tests cover the sleep, nap and focus screens driving one ForegroundService
 * countdown. Setup clears SPUtils, creates the service and registers its binder, so each screen's
 * bindService connects to that same instance. Teardown resets the timer, stops the background
 * player and destroys the service. Tests start sessions through the screens' buttons, then check
 * several things: the service's state and mode, the mode string in App's text LiveData, the
 * SPUtils keys holding start and end times, and sleep records on the server. In these tests, mode
 * 1 is focus, 2 sleep and 3 nap; state 1 follows a start, 2 a pause and 4 an end.
 */
package cn.talvilio.sleep.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.audio.player.BackgroundMusicPlayer;
import app.net.api.user.HttpClientManager;
import app.util.SharedPrefsHelper;
import backend.Backend;
import cn.talvilio.sleep.App;
import cn.talvilio.sleep.ForegroundService;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.entity.MusicEntry;
import cn.talvilio.sleep.entity.SrcMusicEntity;
import cn.talvilio.sleep.testing.BackendRule;

/**
 * The sleep, nap and focus screens with the countdown service they bind.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerScreensTest {

    /**
     * Supplies the server, login and waitFor used by the asynchronous checks.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Kept so teardown can destroy the service and a test can unbind it.
     */
    private ServiceController<ForegroundService> controller;
    private ForegroundService service;

    @Before
    public void bindService() {
        // SPUtils persists between tests, so a time saved by an earlier test would otherwise let a
        // screen restore an old session.
        SPUtils.getInstance().clear();
        // The host hands every bindService of the screens this service's binder.
        controller = Robolectric.buildService(ForegroundService.class).create();
        service = controller.get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ForegroundService.class), service.onBind(null));
    }

    @After
    public void stopService() {
        // getTimer is null when no session started; reset keeps a countdown from running past the
        // test.
        if (service.getTimer() != null) {
            service.getTimer().reset();
        }
        // The player is a singleton shared by every test, so its playback is stopped here.
        BackgroundMusicPlayer.getInstance().stop();
        controller.destroy();
    }

    @Test
    public void sleepSessionRunsInSleepModeAndRecordsTheNightAtItsEnd() throws Exception {
        // The returned session id is used later to find this user's records.
        String session = backend.login();
        String url = backend.server.baseUrl() + "/rain.mp3";
        // Registering a 60-second media info lets ShadowMediaPlayer accept and prepare this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        MusicEntry music = new MusicEntry();
        music.setUrl(url);
        SrcMusicEntity sound = new SrcMusicEntity();
        sound.setMusic(music);
        sound.setSelect(true);
        // One selected sound in App's list is what the sleep screen plays.
        App.getInstance().getMusicListLiveData().setValue(Collections.singletonList(sound));

        SleepActivity activity = Robolectric.buildActivity(SleepActivity.class).setup().get();
        tapBelowCentre(activity.wv_timer_h); // wake up an hour later than 08:00
        // Both groups are optional; for example "预计睡眠时间：1小时" gives hour group 1 and no minute
        // group, so planned becomes 3,600,000 ms.
        Matcher shown = Pattern.compile("预计睡眠时间：(?:(\\d+)小时)?(?:(\\d+)分钟)?").matcher(activity.tv_sleep_time.getText());
        assertTrue(activity.tv_sleep_time.getText().toString(), shown.matches());
        long planned = TimeUnit.HOURS.toMillis(shown.group(1) == null ? 0 : Long.parseLong(shown.group(1)))
                + TimeUnit.MINUTES.toMillis(shown.group(2) == null ? 0 : Long.parseLong(shown.group(2)));

        activity.tv_start_sleep.performClick();
        backend.waitFor(() -> service.getState() == 1);
        // Mode 2 marks a night's sleep.
        assertEquals(2, service.getMode());
        // 09:00 is the wake time moved one hour past 08:00 by the wheel tap.
        assertEquals("09:00", activity.tv_user_clock.getText().toString());
        assertTrue(BackgroundMusicPlayer.getInstance().isPlaying());
        // What the home card reads: the running mode and its start time.
        assertEquals("big_sleepping", App.getInstance().getTextLiveData().getValue());
        long start = SPUtils.getInstance().getLong("power_state_for_startTime");
        // The saved end minus start must match the planned length within 60 s, since the label
        // shows whole minutes.
        assertEquals(planned, SPUtils.getInstance().getLong("power_state_for_endTime") - start, 60_000);
        Backend.User user = backend.server.userOf(session);
        // Waits until the server holds one record and its id is saved under user_sleep_recordid;
        // ending the night updates that record.
        backend.waitFor(() -> user.records.size() == 1
                && SharedPrefsHelper.getInt("user_sleep_recordid") == user.records.get(0).id);

        // Holding the lock for two seconds ends the night.
        activity.iv_unlock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The down event gets no up, so 2.2 s of idle passes the two-second hold.
        shadowOf(Looper.getMainLooper()).idleFor(2200, TimeUnit.MILLISECONDS);
        TextView result = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sleep_state);
        // The night lasted only seconds, so the result reports under one minute.
        assertEquals("本次睡眠了不足1分钟", result.getText().toString());
        assertEquals("signle_minding_over", App.getInstance().getTextLiveData().getValue());
        // A start time of -1 marks that no night is running.
        assertEquals(-1, SPUtils.getInstance().getLong("power_state_for_startTime"));
        // The end updates the same record's endTime; the size check confirms no second record was
        // added.
        backend.waitFor(() -> !user.records.get(0).endTime.isEmpty());
        assertEquals(1, user.records.size());
    }

    @Test
    public void napCountsDownTheChosenMinutes() throws Exception {
        LittleSleepActivity activity = Robolectric.buildActivity(LittleSleepActivity.class).setup().get();
        // One item down on the minute wheel selects minuteOptions index 1.
        tapBelowCentre(activity.wv_timer_m);
        int minutes = Integer.parseInt(activity.minuteOptions.get(1));

        activity.tv_start_sleep.performClick();
        backend.waitFor(() -> service.getState() == 1);
        assertEquals(3, service.getMode());
        // A 10 s tolerance allows for the countdown already running when getDuration is read.
        assertEquals(TimeUnit.MINUTES.toMillis(minutes), service.getDuration(), 10_000);
        assertEquals("little_sleepping", App.getInstance().getTextLiveData().getValue());
        // The saved end minus start must equal the chosen minutes exactly.
        assertEquals(TimeUnit.MINUTES.toMillis(minutes), SPUtils.getInstance().getLong("power_state_for_three_little")
                - SPUtils.getInstance().getLong("power_state_for_three_little_start"));
    }

    @Test
    public void reopenedNapWithoutARunningServiceCountsDownWhatIsLeft() throws Exception {
        // The nap was saved to end in 20 minutes, and the service no longer counts (a new process).
        SPUtils.getInstance().put("power_state_for_three_little", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(20));

        // Only the screen is built, with no button pressed, so it must restart the service from
        // the saved end time with what is left, between 19 and 20 minutes.
        Robolectric.buildActivity(LittleSleepActivity.class).setup();
        backend.waitFor(() -> service.getState() == 1);
        assertTrue(String.valueOf(service.getDuration()), service.getDuration() <= TimeUnit.MINUTES.toMillis(20)
                && service.getDuration() > TimeUnit.MINUTES.toMillis(19));
    }

    @Test
    public void focusTimerShowsTheBackendLabelsAndCountsDownWithTheChosenOne() throws Exception {
        // A session must exist so the label request succeeds without a new login.
        backend.login();
        SingleMindedActivity activity = Robolectric.buildActivity(SingleMindedActivity.class).setup().get();
        // "阅读" is the default label once the server's labels arrive.
        backend.waitFor(() -> "阅读".equals(activity.tv_single_minded.getText().toString()));

        activity.tv_single_type.performClick();
        // 100 ms of idle lets the label dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        RecyclerView labels = ShadowDialog.getLatestDialog().findViewById(R.id.rv_type_list);
        // The server serves four labels; position 0 is "学习", which becomes both the label and the
        // start type.
        assertEquals(4, labels.getAdapter().getItemCount());
        labels.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("学习", activity.tv_single_minded.getText().toString());
        assertEquals("学习", activity.tv_start_type.getText().toString());

        activity.tv_start_minded.performClick();
        // The default 5 minutes count down second by second.
        backend.waitFor(() -> activity.tv_time.getText().toString().matches("04:5\\d"));
        // Mode 1 marks a focus session.
        assertEquals(1, service.getMode());
        assertEquals("signle_minding", App.getInstance().getTextLiveData().getValue());

        // The notification's tap returns to the focus screen.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The foreground notification's content intent must open SingleMindedActivity.
        assertEquals(SingleMindedActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void focusScreenOpensOnItsWheelAndItsButtonsPauseContinueAndEnd() throws Exception {
        SingleMindedActivity activity = Robolectric.buildActivity(SingleMindedActivity.class).setup().get();
        // Before a start, the minute wheel is visible and laid out, and the control buttons are
        // hidden.
        assertTrue(activity.wv_timer_m.isShown() && activity.wv_timer_m.getWidth() > 0);
        assertFalse(activity.tv_pause_minded.isShown() || activity.tv_continue_minded.isShown() || activity.tv_end_minded.isShown());

        activity.tv_start_minded.performClick();
        backend.waitFor(() -> service.getState() == 1);
        assertTrue(activity.tv_pause_minded.isShown());
        // Pause and continue change the service state at once, so no wait is needed.
        activity.tv_pause_minded.performClick();
        assertEquals(2, service.getState());
        activity.tv_continue_minded.performClick();
        assertEquals(1, service.getState());
        activity.tv_pause_minded.performClick();
        // The end is tapped while paused; the service reaches state 4 asynchronously.
        activity.tv_end_minded.performClick();
        backend.waitFor(() -> service.getState() == 4);
        assertTrue(activity.wv_timer_m.isShown());
        assertFalse(activity.tv_continue_minded.isShown() || activity.tv_end_minded.isShown());
    }

    @Test
    public void focusLabelsAskedWithoutASessionLogInAgain() throws Exception {
        // No login was made, so the label request has to log in, which fills the session header.
        Robolectric.buildActivity(SingleMindedActivity.class).setup();
        backend.waitFor(() -> !HttpClientManager.instance.getHeader("sessionid").isEmpty());
    }

    /** A nap started while a paused focus is still held ends that focus in its own mode. */
    @Test
    public void aSessionStartedOverAnotherEndsTheEarlierOneInItsOwnMode() {
        // A 5-minute focus (mode 1) is started and paused, then a 20-minute nap (mode 3) starts
        // over it.
        service.startTimer(TimeUnit.MINUTES.toMillis(5), 1);
        service.pauseTimer();
        service.startTimer(TimeUnit.MINUTES.toMillis(20), 3);
        shadowOf(Looper.getMainLooper()).idle();
        // The focus time reset to -1 shows that focus ended, while the nap end lies in the future.
        assertEquals(-1, SPUtils.getInstance().getLong("power_state_for_minding"));
        assertTrue(SPUtils.getInstance().getLong("power_state_for_three_little") > System.currentTimeMillis());
        assertEquals("little_sleepping", App.getInstance().getTextLiveData().getValue());
    }

    /** A left timer screen unbinds, even before its connection came, and the service then no longer calls it. */
    @Test
    public void aLeftTimerScreenUnbindsAndIsNoLongerCalled() throws Exception {
        // The screen is created and destroyed without a looper idle, so no connection has arrived
        // yet, but its binding must still be released.
        SPUtils.getInstance().put("power_state_for_minding", System.currentTimeMillis() - 60_000);
        Robolectric.buildActivity(SingleMindedActivity.class).create().destroy();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());

        // A night started with no collected sounds loaded, then the screen is left and the host unbinds.
        ActivityController<SleepActivity> sleep = Robolectric.buildActivity(SleepActivity.class).setup();
        // No sounds were put in App's list, so the night starts with nothing to play.
        sleep.get().tv_start_sleep.performClick();
        backend.waitFor(() -> service.getState() == 1);
        sleep.pause().stop().destroy();
        controller.unbind();
        // If stopping the timer after unbind still called the destroyed screen, a new dialog would
        // replace this one.
        Dialog shown = ShadowDialog.getLatestDialog();
        service.stopTimer();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getLatestDialog());
    }

    /** A tap on the item below the wheel's centre turns the wheel on by one. */
    private static void tapBelowCentre(View wheel) {
        // Five sixths of the height lies below the centre item, one item down; for a 300 px wheel,
        // y is 250.
        float y = wheel.getHeight() * 5 / 6f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart count as a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
    }
}
