/*
 * Robolectric tests drive MainActivity's profile tab against the server held by BackendRule. Each
 * test first empties the shared UserModeConfig and builds MainActivity. It then waits until the
 * activity is logged in and the server holds a session. showProfile taps the tab and waits for its
 * list view to appear. The tests check three things: the user and last sleep record shown, that
 * the loading dialog closes when the config request fails, and which screen each settings row
 * starts.
 */
package cn.talvilio.sleep.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.LoadingDialog;
import backend.Backend;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.testing.BackendRule;
import cn.talvilio.sleep.ui.browser.BrowserActivity;
import cn.talvilio.sleep.ui.home.AdSwitchActivity;
import cn.talvilio.sleep.ui.home.MainActivity;
import cn.talvilio.sleep.ui.home.MainActivityTest;

/** The profile tab of the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {
    /**
     * Gives each test the server whose users, sessions and records it reads and changes, and the
     * waitFor that polls until an asynchronous result holds.
     */
    @Rule public BackendRule backend = new BackendRule();

    private MainActivity main;

    @Before
    public void openTheProfileTab() throws Exception {
        // Rebuilding the singleton config from an empty JSON object clears login state left by
        // earlier tests, so the wait below sees this activity's own login.
        UserModeConfig.getInstance().setUserModeConfig(new com.google.gson.Gson().fromJson("{}", UserModeConfig.class));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity logs the device's guest in by token and loads the config
        backend.waitFor(() -> UserModeConfig.getInstance().isLogin() && !backend.server.sessions.isEmpty());
    }

    private void showProfile() throws InterruptedException {
        main.findViewById(R.id.tab_mine).performClick();
        // The tab's list is inflated only after the click, so findViewById returns null until
        // then; waiting keeps the later lookups from getting null.
        backend.waitFor(() -> main.findViewById(R.id.mRecyclerView) != null);
    }

    @Test
    public void showsTheUserAndTheLastSleepRecord() throws Exception {
        // The record is added before the tab opens, so the tab's first load already returns it.
        Backend.User user = backend.server.users.values().iterator().next();
        Backend.Record record = new Backend.Record();
        record.startTime = "2026-12-15 23:10:00";
        record.endTime = "2026-12-16 07:05:00";
        record.sleepTime = "7小时55分钟";
        record.score = 99;
        user.records.add(record);
        showProfile();
        TextView name = main.findViewById(R.id.tv_name);
        TextView start = main.findViewById(R.id.tv_sleep_report_start_time);
        TextView length = main.findViewById(R.id.tv_sleep_report_time);
        // Only the length text is waited on because it fills in asynchronously; the other two
        // views are checked afterwards. The start view shows hours and minutes of startTime, so
        // "2026-12-15 23:10:00" gives "23:10".
        backend.waitFor(() -> "7小时55分钟".contentEquals(length.getText()));
        assertEquals("23:10", start.getText().toString());
        assertEquals("游客:" + user.id, name.getText().toString());
    }

    /** The tab's token login succeeds but its config request fails: the loading dialog still closes. */
    @Test
    public void tokenLoginWithAFailedConfigClosesItsDialog() throws Exception {
        // The interceptor fails only the config call, so the token login still reaches the server.
        MainActivityTest.failRequestsTo("api/app/getConfig");
        // With isLogin set to 0, the tab runs its own token login when shown.
        UserModeConfig.getInstance().setIsLogin(0);
        // The count is taken before showing the tab, so the wait below detects the tab's new
        // session and not the one made in setup.
        int sessions = backend.server.sessions.size();
        showProfile();
        backend.waitFor(() -> backend.server.sessions.size() > sessions);
        // getShownDialogs also lists dialogs already dismissed, so this passes even if the dialog
        // closed quickly.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog));
        backend.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    @Test
    public void eachSettingsRowOpensItsScreen() throws Exception {
        showProfile();
        RecyclerView rows = main.findViewById(R.id.mRecyclerView);
        // Four rows are needed because the loop below clicks positions 0 to 3.
        backend.waitFor(() -> rows.getAdapter().getItemCount() >= 4);
        // RecyclerView binds view holders only after measure and layout; without them
        // findViewHolderForAdapterPosition returns null.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Expected screen per adapter position: 0 feedback, 1 and 2 the browser, 3 ad switch.
        String[] opens = {FeedBackActivity.class.getName(), BrowserActivity.class.getName(),
                BrowserActivity.class.getName(), AdSwitchActivity.class.getName()};
        for (int row = 0; row < opens.length; row++) {
            rows.findViewHolderForAdapterPosition(row).itemView.performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass reads the one
            // its own click started.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("row " + row, opens[row], started.getComponent().getClassName());
        }
    }
}
