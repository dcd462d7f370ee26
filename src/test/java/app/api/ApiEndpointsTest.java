/*
 * Clears the base-URL system property before any test and checks that ApiConfig.defaultDomain then
 * starts with https. Afterwards it puts back any value that was set before. The domain itself is
 * the assertion message, so a failing run shows the value it found.
 */
package app.api;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.api.user.ApiConfig;
import app.net.api.user.HttpClientManager;

/** The app started without the base-URL setting, as on a phone: it talks to its own server. */
@RunWith(RobolectricTestRunner.class)
public class ApiEndpointsTest {
    private static String setting;

    @BeforeClass
    public static void withoutTheBaseUrlSetting() {
        // clearProperty returns the previous value, or null when none was set; the restore step
        // relies on that.
        setting = System.clearProperty(HttpClientManager.BASE_URL_PROPERTY);
    }

    @AfterClass
    public static void restoreTheSetting() {
        // A property that was unset before the tests stays unset.
        if (setting != null) System.setProperty(HttpClientManager.BASE_URL_PROPERTY, setting);
    }

    @Test
    public void requestsGoToTheServerOverHttps() {
        assertTrue(ApiConfig.defaultDomain, ApiConfig.defaultDomain.startsWith("https://"));
    }
}
