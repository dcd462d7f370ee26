/*
 * Robolectric tests follow the app's start. The launcher resolves to SplashADActivity, which
 * starts MainActivity and finishes, and the main shell switches tabs. The token login stores its
 * session before the config loads. Ad logs queued in AdLogUtils reach the server after thirty
 * seconds while MainActivity lives. Setup reads the ad log once and empties the config. The static
 * helpers offline and failRequestsTo make requests fail either all together or by path.
 * ProfileTabTest calls failRequestsTo.
 */
package cn.talvilio.sleep.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daldero.library.ad.AdLogData;
import com.daldero.library.ad.api.AdLogUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import app.net.api.user.ApiConfig;
import app.net.api.user.HttpClientManager;
import app.util.SharedPrefsHelper;
import rxhttp.RxHttpPlugins;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.testing.BackendRule;
import cn.talvilio.sleep.ui.base.BaseFragment;
import cn.talvilio.sleep.ui.home.fragment.HomeFragment;
import cn.talvilio.sleep.ui.home.fragment.MusicChild2Fragment;
import cn.talvilio.sleep.ui.home.fragment.MusicFragment;
import cn.talvilio.sleep.ui.splash.SplashADActivity;

/** The start chain: launcher, main shell, token login and config, ad-log upload. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Supplies the server and waitFor used by the asynchronous checks.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void loggedOut() {
        AdLogUtils.INSTANCE.getAdLogJson();
        // An empty JSON object gives a config with login off, which
        // tokenLoginStoresTheSessionThenLoadsTheConfig asserts first.
        UserModeConfig.getInstance().setUserModeConfig(new Gson().fromJson("{}", UserModeConfig.class));
    }

    /** Launches the manifest's launcher and follows it to MainActivity. */
    static MainActivity launchFromLauncher() {
        // setPackage limits resolution to this app's manifest, so only its own launcher activities
        // match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(SplashADActivity.class.getName(), launchers.get(0).activityInfo.name);
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class, main).setup().get();
        // The splash must start MainActivity during setup; otherwise next is null and getComponent
        // throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // MainActivity gets the splash's intent, so any extras it carries reach the main screen.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Tabs are told apart by visibility: returns the first BaseFragment not hidden, or null when
     * every one is hidden.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void launcherReachesMainWithHomeTabAndTabsSwitch() {
        MainActivity activity = launchFromLauncher();
        // Runs the tasks posted to the main looper so pending fragment transactions commit before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        TextView home = activity.findViewById(R.id.tv_home);
        TextView sleep = activity.findViewById(R.id.tv_sleep);
        // The selected tab's text is white at first; after switching, sleep turns #262626 and home
        // #B6B6B6.
        assertEquals(activity.getColor(R.color.white), home.getCurrentTextColor());

        activity.findViewById(R.id.tab_sleep).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MusicFragment);
        assertEquals(Color.parseColor("#262626"), sleep.getCurrentTextColor());
        assertEquals(Color.parseColor("#B6B6B6"), home.getCurrentTextColor());
    }

    @Test
    public void splashWithAdsOnGoesToMainWhenTheAdFails() throws Exception {
        // Both the server flag and the local config turn ads on, so the splash asks for an ad.
        backend.server.setFlag("isShowAd", "1");
        UserModeConfig.getInstance().setIsShowAd("1");
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        backend.waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // the launch-screen ad (adLogId 1) was handed to the ad library, whose SDK answered no ad
        assertTrue(AdLogUtils.INSTANCE.getAdLogJson().contains("\"logId\":\"1\",\"status\":3"));
    }

    @Test
    public void splashWithAdsOnGoesToMainWhenTheAdRequestFails() throws Exception {
        UserModeConfig.getInstance().setIsShowAd("1");
        // With every request refused, the ad request fails and the splash must still move on.
        offline();
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        backend.waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Points the app at a closed port of this machine: every request fails, as with no network. */
    public static void offline() throws IOException {
        // Port 0 picks a free port, and try-with-resources closes it before any request, so
        // nothing listens there and connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            ApiConfig.defaultDomain = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
    }

    /** Requests whose path ends with the given one fail as with no network; the others go on. */
    public static void failRequestsTo(String pathEnd) {
        // newBuilder keeps the shared client's existing settings and only adds the interceptor
        // before the client is installed again.
        RxHttpPlugins.init(RxHttpPlugins.getOkHttpClient().newBuilder().addInterceptor(chain -> {
            // An IOException here fails the call as a network error; matching is by path suffix,
            // so "getMuseCategoryList" matches any path ending with it.
            if (chain.request().url().encodedPath().endsWith(pathEnd)) throw new IOException("offline");
            return chain.proceed(chain.request());
        }).build());
    }

    @Test
    public void tokenLoginStoresTheSessionThenLoadsTheConfig() throws Exception {
        assertFalse(UserModeConfig.getInstance().isLogin());
        launchFromLauncher();
        // Config is loaded only after login, so waiting for it also covers the login.
        backend.waitFor(() -> UserModeConfig.getInstance().isGotConfig());
        // The header the client sends must be a session the server issued, and the same value must
        // be persisted under "cookie".
        String session = HttpClientManager.instance.getHeader("sessionid");
        assertTrue(backend.server.sessions.containsKey(session));
        assertEquals(session, SharedPrefsHelper.getString("cookie"));
        assertTrue(UserModeConfig.getInstance().isLogin());
        assertEquals("400-000-0000", UserModeConfig.getInstance().getServiceMobile());
    }

    @Test
    public void adLogsGoToTheBackendEveryThirtySeconds() throws Exception {
        launchFromLauncher();
        // Queues one entry with logId "7" after MainActivity is running.
        AdLogUtils.INSTANCE.setAdLog(new AdLogData("7", 1, ""));
        // Advancing the looper thirty seconds fires the upload; the request completes off the main
        // thread, hence the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        backend.waitFor(() -> !backend.server.adReports.isEmpty());
        assertEquals("7", backend.server.adReports.get(0).get("logId").getAsString());
    }

    @Test
    public void aClosedMainScreenNoLongerTakesTheAdLogs() {
        // The activity is destroyed before the log is queued; after thirty seconds the entry is
        // still in the JSON, so nothing uploaded it.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        AdLogUtils.INSTANCE.setAdLog(new AdLogData("7", 1, ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(AdLogUtils.INSTANCE.getAdLogJson().contains("\"logId\":\"7\""));
    }

    /** The sleep tab offline shows the error, and it comes back when the system recreates the screen. */
    @Test
    public void sleepTabShowsAFailedListAndSurvivesRecreation() throws Exception {
        // Only the category list request fails; other requests, such as login, still go through.
        failRequestsTo("getMuseCategoryList");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_sleep).performClick();
        backend.waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));

        // recreate destroys the activity and rebuilds it from saved state; idle lets the restored
        // fragments attach.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // the tab's pager keeps its pages in the activity's fragment manager
        assertTrue(main.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MusicChild2Fragment));
    }
}
