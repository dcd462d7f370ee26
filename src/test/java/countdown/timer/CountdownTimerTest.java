/*
 * Checks what CountdownTimer reports through TimerCallback by recording each call in order in
 * calls. One test lets a short countdown run to its end. The other pauses and then stops a long
 * one.
 */
package countdown.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The countdown the timers and the SMS button run on: what it reports on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {
    private final List<String> calls = new ArrayList<>();

    private CountdownTimer timer(long total, long interval) {
        CountdownTimer timer = new CountdownTimer(total, interval);
        timer.setCallback(new TimerCallback() {
            @Override public void onTick(long remaining) { calls.add("tick " + remaining); }
            @Override public void onCancel() { calls.add("cancel"); }
            @Override public void onFinish() { calls.add("finish"); }
        });
        return timer;
    }

    @Test
    public void countdownTicksDownToZeroThenFinishes() throws InterruptedException {
        CountdownTimer timer = timer(300, 100);
        timer.start();
        // The timer runs on real time, so this waits up to 10 seconds of wall clock for
        // isFinished. The main looper is then idled, so callbacks posted to the main thread have
        // run before the list is compared.
        long end = System.currentTimeMillis() + 10_000;
        while (!timer.isFinished() && System.currentTimeMillis() < end) Thread.sleep(5);
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();

        // With 300 ms total and a 100 ms interval, the test expects one tick at each step down to
        // 0, then finish.
        assertEquals(Arrays.asList("tick 300", "tick 200", "tick 100", "tick 0", "finish"), calls);
    }

    @Test
    public void stopWhilePausedCancels() {
        CountdownTimer timer = timer(60_000, 1000);
        timer.start();
        timer.pause();
        timer.stop();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("cancel", calls.get(calls.size() - 1));
        assertEquals(TimerState.FINISH, timer.getState());
        // The timer was paused straight after start, so the test expects the full 60,000 ms still
        // remaining after the cancel.
        assertEquals(60_000, timer.getRemaining());
    }
}
