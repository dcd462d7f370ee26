package app.core.base.util.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.talvilio.sleep.testing.BackendRule;

/**
 * The screens pass analytics event ids ("home", "rest", "vippayment_pay", ...) to reportEvent: each
 * reaches the server's event track, and the user sees no toast of the id.
 */
@RunWith(RobolectricTestRunner.class)
public class EventReportTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void eventIdIsReportedNotShown() throws Exception {
        ViewAnimationsKt.reportEvent("rest");
        backend.waitFor(() -> !backend.server.events.isEmpty());
        JsonObject event = backend.server.events.get(0);
        assertEquals("rest", event.get("clickEvent").getAsString());
        assertEquals(0, event.get("isVip").getAsInt());
        assertNull(ShadowToast.getLatestToast());
    }
}
