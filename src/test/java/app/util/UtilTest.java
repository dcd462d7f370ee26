/*
 * Separate checks on shared statics: ActivityStack holding two activities of one class,
 * RandomUtils.randomInt over a range of two values, and SharedPrefsHelper.getList for a key that
 * was never written.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The page stack, random numbers and the stored lists that the app's screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void finishingTheTopOfTwoPagesOfOneClassTakesThatPageOff() {
        // Both pages are plain Activity, so their class cannot tell them apart; only their
        // identity can.
        Activity below = Robolectric.buildActivity(Activity.class).create().get();
        Activity top = Robolectric.buildActivity(Activity.class).create().get();
        ActivityStack.getInstance().push(below);
        ActivityStack.getInstance().push(top);

        ActivityStack.getInstance().finishTopActivity();

        assertTrue(top.isFinishing());
        assertSame(below, ActivityStack.getInstance().getTopActivity());
    }

    @Test
    public void randomIntGivesEveryValueOfItsRange() {
        Set<Integer> seen = new HashSet<>();
        // With 200 draws from {0, 1}, the chance of never seeing one value is 2 in 2^200. The set
        // therefore shows that both bounds can be returned.
        for (int i = 0; i < 200; i++) seen.add(RandomUtils.randomInt(0, 1));
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), seen);
    }

    @Test
    public void listUnderAKeyNeverStoredIsNull() {
        // The instance is dropped. The test relies only on its construction with the application
        // before the static getList call.
        new SharedPrefsHelper(RuntimeEnvironment.getApplication());
        assertNull(SharedPrefsHelper.getList("never_stored", String.class));
    }
}
