/*
 * Tests three profile-tab screens by starting each activity with Robolectric against the reset
 * backend. A feedback submission must reach the server, show a success toast and finish the form.
 * Missing fields or a missing login must stop it, with the matching toast. The personalised-ads
 * switch must keep its new value into a second activity, and the agreement page must load the URL
 * from its intent extra. freshConfig clears the loaded config before each test, so every test
 * starts logged out unless it logs in itself.
 */
package cn.talvilio.sleep.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.testing.BackendRule;
import cn.talvilio.sleep.ui.browser.BrowserActivity;
import cn.talvilio.sleep.ui.home.AdSwitchActivity;

/** The feedback form, the personalised-ads switch and the web pages of the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * Each test starts with no session header and a reset server, so the server's feedback list
     * starts empty.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Before
    public void freshConfig() {
        UserModeConfig.getInstance().setUserModeConfig(new com.google.gson.Gson().fromJson("{}", UserModeConfig.class));
    }

    /**
     * Opens a new form, fills both fields and presses submit. The caller checks the latest toast
     * and whether the activity finished.
     */
    private FeedBackActivity feedbackWith(String contact, String content) {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_account_number)).setText(contact);
        ((EditText) activity.findViewById(R.id.edt_content)).setText(content);
        activity.findViewById(R.id.tv_submit).performClick();
        return activity;
    }

    @Test
    public void feedbackReachesTheBackendAndClosesTheForm() throws Exception {
        // The session lets the server accept the request, and isLogin = 1 passes the form's own
        // login check, which the next test shows failing without it.
        backend.login();
        UserModeConfig.getInstance().setIsLogin(1);
        FeedBackActivity activity = feedbackWith("13800000000", "声音太小");
        // The form finishes only after the server's answer comes back, so the test waits on that
        // and not on the click.
        backend.waitFor(activity::isFinishing);
        assertEquals(1, backend.server.feedback.size());
        assertEquals("声音太小", backend.server.feedback.get(0).get("data").getAsString());
        assertEquals("反馈成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsBothFieldsAndALogin() {
        // The checks run in order: contact, then content, then login. Each call uses a new
        // activity, so the latest toast shows which check stopped that submit.
        assertFalse(feedbackWith("", "内容").isFinishing());
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        feedbackWith("13800000000", "");
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        feedbackWith("13800000000", "内容");
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
        // Lets any work the form posted run before the test confirms that nothing reached the
        // server.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.server.feedback.isEmpty());
    }

    @Test
    public void theAdSwitchKeepsItsValueForTheNextVisit() {
        // Whatever value the switch starts with, one click must flip it, and a new activity must
        // read the flipped value back. So the value is stored outside the activity.
        CompoundButton first = Robolectric.buildActivity(AdSwitchActivity.class).setup().get().findViewById(R.id.switch_setting);
        boolean was = first.isChecked();
        first.performClick();
        CompoundButton again = Robolectric.buildActivity(AdSwitchActivity.class).setup().get().findViewById(R.id.switch_setting);
        assertEquals(!was, again.isChecked());
    }

    @Test
    public void theAgreementPageLoadsItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(BrowserActivity.EXTRA_URL_KEY, "http://127.0.0.1/eula.html")
                .putExtra(BrowserActivity.EXTRA_TITLE_KEY, "用户协议");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        LinearLayout root = activity.findViewById(R.id.ll_root);
        // The WebView sits somewhere under ll_root with no id to look it up by, so it is found by
        // a search.
        WebView web = findWebView(root);
        assertEquals("http://127.0.0.1/eula.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Searches depth-first and returns the first WebView it meets, or null when there is none
     * under the group.
     */
    private static WebView findWebView(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof WebView) return (WebView) child;
            if (child instanceof android.view.ViewGroup) {
                WebView found = findWebView((android.view.ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
