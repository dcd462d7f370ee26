/*
 * Adds a minimal BaseFragment subclass to a running MainActivity, calls its state methods directly
 * and reads stateView, contentView and the custom view back. CountingFragment counts its loadData
 * calls, so the test can show that the reload button loads again. Its getCustomView decides
 * whether BaseFragment uses its own error, empty and timeout layouts or the view it is given.
 */
package cn.talvilio.sleep.ui.base;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.testing.BackendRule;
import cn.talvilio.sleep.ui.home.MainActivity;

/** The state view that BaseFragment lays over a screen's content: error, empty, timeout and reload. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** A screen's fragment as the app's fragments are made: its layout, and a data load, counted. */
    public static class CountingFragment extends BaseFragment {
        /**
         * One load happens when the fragment starts, so one reload brings the count to 2.
         */
        int loads;
        /**
         * When this is not null, the states are shown with this view instead of the built-in
         * layouts.
         */
        View custom;

        @Override
        public int getLayoutId() {
            // A platform layout, so the test needs no layout of its own.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView() {
        }

        @Override
        public void loadData() {
            loads++;
        }

        @Override
        public View getCustomView() {
            return custom;
        }
    }

    /**
     * MainActivity is set up fully first, with its requests going to the rule's backend. commitNow
     * makes the fragment's view exist by the time this returns.
     */
    private static CountingFragment show(boolean customView) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CountingFragment fragment = new CountingFragment();
        fragment.custom = customView ? new TextView(main) : null;
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void anErrorShowsTheErrorAndReloadLoadsTheDataAgain() {
        CountingFragment fragment = show(false);
        fragment.showError();
        assertEquals(View.VISIBLE, fragment.stateView.findViewById(R.id.layout_error).getVisibility());
        assertEquals(View.GONE, fragment.stateView.findViewById(R.id.layout_loading).getVisibility());

        // After a timeout the reload button still works: clicking it calls loadData again and
        // shows the content.
        fragment.showTimeout();
        fragment.stateView.findViewById(R.id.error_reload).performClick();
        assertEquals(2, fragment.loads);
        assertEquals(View.VISIBLE, fragment.contentView.getVisibility());
    }

    @Test
    public void aCustomStateViewShowsForEmptyErrorAndTimeout() {
        CountingFragment fragment = show(true);
        fragment.showEmpty();
        assertEquals(View.VISIBLE, fragment.custom.getVisibility());
        // showContent between the states hides the custom view again, so each assertion that
        // follows sees a fresh switch to visible.
        fragment.showContent();
        fragment.showError();
        assertEquals(View.VISIBLE, fragment.custom.getVisibility());
        fragment.showContent();
        fragment.showTimeout();
        assertEquals(View.VISIBLE, fragment.custom.getVisibility());
        assertEquals(View.GONE, fragment.contentView.getVisibility());
    }
}
