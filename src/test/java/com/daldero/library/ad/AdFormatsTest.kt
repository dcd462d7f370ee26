/*
 * Robolectric tests for the ad layer. They cover AdManagerHolder.loadAdAndShow on each channel and
 * type pair, the failure logs AdLogUtils collects, BaseAdNativeExpressView drawing a KS feed ad,
 * AdSplashToutiaoHolder given a null splash ad, and the download-confirm and custom dislike
 * dialogs. setUp gives each test a FragmentActivity whose content is a FrameLayout container, and
 * it empties AdLogUtils so that logs from earlier tests are not counted. The ad helper builds an
 * AdContentData with a channel, a type read from its own constants, code id "7001" and a log id
 * that the fail callbacks echo back.
 */
package com.daldero.library.ad

import ad.sdk.AdConstants
import ad.sdk.core.common.download.DownloadConfirm
import ad.sdk.dislike.CustomDislikeDialog
import ad.sdk.download.DownloadConfirmDialog
import android.content.Context
import android.database.DataSetObserver
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.DislikeInfo
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.PersonalizationPrompt
import com.bytedance.sdk.openadsdk.TTAdNative
import com.daldero.library.ad.api.AdLogUtils
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView
import com.daldero.library.ad.view.splash.AdSplashToutiaoHolder
import com.kwad.sdk.api.KsFeedAd
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdFormatsTest {
    private lateinit var activity: FragmentActivity
    private lateinit var container: FrameLayout

    @Before
    fun setUp() {
        // The SDKs are set up once by App.onCreate, as the app starts.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        // This call is made for its side effect: reading the log empties it, as the last line of
        // the first test shows.
        AdLogUtils.getAdLogJson()
    }

    /**
     * The type is a lambda with AdContentData as receiver, so TYPE_ constants such as TYPE_SPLASH
     * are read from the instance being built.
     */
    private fun ad(channel: String, type: AdContentData.() -> String, logId: Int) = AdContentData().apply {
        adChannel = channel
        adType = type()
        adCodeId = "7001"
        adLogId = logId
    }

    @Test
    fun everyFormatEndsInTheCallersFailAndIsLoggedForTheUpload() {
        // This instance serves only to read the CHANNEL_ and TYPE_ constants.
        val d = AdContentData()
        val paths = listOf(
            d.CHANNEL_TOUTIAO to d.TYPE_SPLASH, d.CHANNEL_GDT to d.TYPE_SPLASH, d.CHANNEL_KS to d.TYPE_SPLASH,
            d.CHANNEL_TOUTIAO to d.TYPE_BANNER, d.CHANNEL_GDT to d.TYPE_BANNER,
            d.CHANNEL_TOUTIAO to d.TYPE_INTERSTITIAL, d.CHANNEL_GDT to d.TYPE_INTERSTITIAL,
            d.CHANNEL_TOUTIAO to d.TYPE_NEWINTERSTITIAL,
            d.CHANNEL_TOUTIAO to d.TYPE_VIDEO, d.CHANNEL_GDT to d.TYPE_VIDEO, d.CHANNEL_KS to d.TYPE_VIDEO,
            d.CHANNEL_TOUTIAO to d.TYPE_REWARDED, d.CHANNEL_GDT to d.TYPE_REWARDED, d.CHANNEL_KS to d.TYPE_REWARDED,
            d.CHANNEL_TOUTIAO to d.TYPE_FEED, d.CHANNEL_GDT to d.TYPE_FEED, d.CHANNEL_KS to d.TYPE_FEED,
            d.CHANNEL_TOUTIAO to d.TYPE_DRAW,
        )
        // The no-ad code of each SDK stand-in: the answer came from the SDK, not from an early exit.
        val noAd = mapOf(d.CHANNEL_TOUTIAO to 20001, d.CHANNEL_GDT to 5004, d.CHANNEL_KS to 40003)
        // Pair i gets log id 100 + i. The list holds 18 pairs, so the last one, Toutiao draw, gets
        // 117, which is the id checked in the log below.
        paths.forEachIndexed { i, (channel, type) ->
            val failed = mutableListOf<Pair<Int, Int>>()
            AdManagerHolder().loadAdAndShow(listOf(ad(channel, { type }, 100 + i)), container, object : AdCallbacks() {
                override fun onFail(adLogId: Int, errMsg: String, code: Int) {
                    // super.onFail is called first, so the base callback's own handling still
                    // runs, and the test then records the log id and code.
                    super.onFail(adLogId, errMsg, code)
                    failed += adLogId to code
                }
            })
            // Draining the main looper delivers the failure before it is checked.
            shadowOf(Looper.getMainLooper()).idle()
            // Each pair must fail exactly once, with its own log id and its channel's no-ad code;
            // for example pair 1, GDT splash, must give [(101, 5004)].
            assertEquals("$channel $type", listOf(100 + i to noAd[channel]), failed)
            // A loading dialog left showing after a failure would fail here.
            assertFalse("loading left over $type", ShadowDialog.getLatestDialog()?.isShowing == true)
        }
        // Without a container (the home screen's call), a splash fails at once.
        var noContainerCode = 0
        AdManagerHolder().loadAdAndShow(listOf(ad(d.CHANNEL_GDT, { TYPE_SPLASH }, 200)), object : AdCallbacks() {
            override fun onFail(adLogId: Int, errMsg: String, code: Int) {
                super.onFail(adLogId, errMsg, code)
                noContainerCode = code
            }
        })
        assertEquals(AdConstants.getCodeNoContainer(), noContainerCode)
        val json = AdLogUtils.getAdLogJson()
        // The 18 pairs plus the splash without a container make 19 entries with "status":3.
        assertEquals(paths.size + 1, Regex("\"status\":3").findAll(json).count())
        assertTrue(json.contains("\"logId\":\"117\""))
        // A second read returns an empty string because the first read emptied the log.
        assertEquals("", AdLogUtils.getAdLogJson())
    }

    @Test
    fun anAdTheSdkDeliversIsShownOrEndsInTheCallersFail() {
        // A KS feed ad is drawn into the container, its view made with the container's activity.
        BaseAdNativeExpressView(AdCallbacks()).apply {
            setExpressADView(object : KsFeedAd {
                override fun setAdInteractionListener(listener: KsFeedAd.AdInteractionListener) {}
                // getFeedView makes a plain View with the context it is given, and renderAD adds
                // it to the container, giving one child.
                override fun getFeedView(context: Context) = View(context)
            }, 300)
        }.renderAD(container)
        assertEquals(1, container.childCount)
        // An invalid splash ad from the CSJ SDK reaches the caller's fail, so the splash goes on.
        var failCode = 0
        val splash = AdSplashToutiaoHolder(activity, ad(AdContentData().CHANNEL_TOUTIAO, { TYPE_SPLASH }, 301), container,
            object : AdCallbacks() {
                override fun onFail(adLogId: Int, errMsg: String, code: Int) {
                    failCode = code
                }
            })
        // This TTAdNative answers loadSplashAd at once with a null ad.
        val invalidAd = object : TTAdNative() {
            override fun loadSplashAd(slot: AdSlot, listener: SplashAdListener, timeout: Int) = listener.onSplashAdLoad(null)
        }
        // requestSplashAd is private, so it is called by reflection with this TTAdNative and the
        // Int arguments 1080 and 1920.
        AdSplashToutiaoHolder::class.java.getDeclaredMethod("requestSplashAd", TTAdNative::class.java, Int::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(splash, invalidAd, 1080, 1920)
        assertEquals(AdConstants.getCodeAdNull(), failCode)
    }

    @Test
    fun theDownloadConfirmAndDislikeDialogsOpenWhenTheSdkAsks() {
        var confirmed = false
        // The listener is called as the SDK would call it, and the dialog it shows becomes the
        // latest dialog.
        DownloadConfirm.listener.onDownloadConfirm(activity, 0, "", object : DownloadConfirmCallBack {
            override fun onConfirm() {
                confirmed = true
            }

            override fun onCancel() {}
        })
        val confirm = ShadowDialog.getLatestDialog() as DownloadConfirmDialog
        assertTrue(confirm.isShowing)
        // The confirm button runs the callback's onConfirm and dismisses the dialog.
        confirm.findViewById<Button>(R.id.download_confirm_confirm)!!.performClick()
        assertTrue(confirmed)
        assertFalse(confirm.isShowing)

        val info = object : DislikeInfo {
            // "A" has no options, while "B" has options "C" and "D"; the list shows A, C and D,
            // with B's options in place of B.
            override fun getFilterWords() = listOf(
                FilterWord("1", "A"),
                FilterWord("2", "B").apply { addOption(FilterWord("3", "C")); addOption(FilterWord("4", "D")) })

            override fun getPersonalizationPrompt(): PersonalizationPrompt? = null
        }
        var picked: FilterWord? = null
        // The listener records the word the user picks.
        val dislike = CustomDislikeDialog(activity, info).apply { setFilterWordListener { picked = it } }
        dislike.show()
        val list = dislike.findViewById<ListView>(R.id.lv_dislike_custom)!!
        // Laying out a row leaves the list's data as it was, so the list is not laid out again.
        var changes = 0
        list.adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                changes++
            }
        })
        // Building row 0 directly exercises getView, and the observer counts any onChanged that
        // getView triggers.
        list.adapter.getView(0, null, list)
        assertEquals(0, changes)
        assertEquals(listOf("A", "C", "D"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as FilterWord).name })
        // Clicking row 2 picks "D" and closes the dialog.
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2)
        assertEquals("D", picked?.name)
        assertFalse(dislike.isShowing)
    }
}
