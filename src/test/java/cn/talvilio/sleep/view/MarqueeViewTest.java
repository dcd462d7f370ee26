/*
 * Robolectric tests for MarqueeView. One checks that when the view is detached and attached again,
 * the scrollThread from the first attach ends, so that one thread remains. The other checks that a
 * TopAdapter over an empty list lays out no child rows.
 */
package cn.talvilio.sleep.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The auto-scrolling barrage list: its scroll thread and its endless adapter. */
@RunWith(RobolectricTestRunner.class)
public class MarqueeViewTest {

    @Test
    public void detachedAndReattachedWithinATickItScrollsWithOneThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        MarqueeView marquee = new MarqueeView(activity);
        root.addView(marquee);
        // This keeps the thread started by the first attach, before the detach and re-attach
        // replace it.
        Thread first = marquee.scrollThread;
        root.removeView(marquee);
        root.addView(marquee);
        // The join waits up to 1 second; a first thread still alive after that would mean two
        // threads scrolling the same view.
        first.join(1000);
        assertFalse(first.isAlive());
        root.removeView(marquee);
    }

    @Test
    public void anEmptyBarrageListShowsNoRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MarqueeView marquee = new MarqueeView(activity);
        marquee.setLayoutManager(new LinearLayoutManager(activity));
        marquee.setAdapter(new MarqueeView.TopAdapter(new ArrayList<>(), activity));
        // Measuring and laying out at 480 by 800 px makes the list bind rows, and an empty list
        // must still give none.
        marquee.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        marquee.layout(0, 0, 480, 800);
        assertEquals(0, marquee.getChildCount());
    }
}
