/*
 * Checks under Robolectric that a failed home-tab ad ends up at api/ad/reports. The test turns ads
 * on in the backend and in the app's config and starts MainActivity. It waits until the app's ad
 * log holds an entry, then advances the main looper so pending delayed work runs. It then checks
 * the first report the backend received.
 */
package com.daldero.library.ad

import android.os.Looper
import cn.talvilio.sleep.common.UserModeConfig
import cn.talvilio.sleep.testing.BackendRule
import cn.talvilio.sleep.ui.home.MainActivity
import com.daldero.library.ad.api.AdLogUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdReportsTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun withAdsOnTheHomeTabsAdFailsThroughTheSdkAndReachesApiAdReports() {
        // Both switches are set. The backend's api/ad/view/ handler serves ads only while its
        // isShowAd flag is "1", and the app reads its own copy through UserModeConfig.
        backend.server.setFlag("isShowAd", "1")
        UserModeConfig.getInstance().setIsShowAd("1")
        AdLogUtils.getAdLogJson()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The home tab asks api/ad/view/home; the GDT stand-in answers no-ad, which is logged.
        backend.waitFor { AdLogUtils.getAdSize() > 0 }
        // Robolectric's main looper does not move on its own. This runs main-thread tasks due
        // within the next 30 seconds of virtual time, so delayed work posted after the failure is
        // not left waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        backend.waitFor { backend.server.adReports.isNotEmpty() }
        val report = backend.server.adReports[0]
        assertEquals("2", report.get("logId").asString)
        assertEquals(AdCallbacks.STATUS_FAIL, report.get("status").asInt)
    }
}
