/*
 * Requests feed ads from KsAdSDK for one ad code and reports them through AdCallbacks. loadAds
 * builds a scene and passes it to the SDK's load manager. The listener then either wraps each
 * returned ad in its own BaseAdNativeExpressView and hands the whole list over in one call, or
 * reports a failure through onFail.
 */
package app.ad.nativeexpress

import ad.sdk.AdConstants
import android.app.Activity
import app.log.logString
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView

/**
 * 功能:   快手信息流广告
 */
internal class KsNativeExpressLoader(private val activity: Activity,
                                     private val adContentData: AdContentData,
                                     private var adCallbacks: AdCallbacks,
                                     private var adCount: Int) {

    /**
     * A fresh list is made on every load, so earlier views are not reported again.
     */
    private var views = ArrayList<BaseAdNativeExpressView>()

    fun loadAds(){
        // The ad code id is converted to Long for the scene, and adNum passes adCount through
        // unchanged; for example, adCount 3 asks for three ads in one request.
        val scene = KsScene.Builder(adContentData.adCodeId.toLong()).adNum(adCount).build()
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, object : KsLoadManager.FeedAdListener{
            override fun onError(code: Int, msg: String) {
                // SDK errors are forwarded with the SDK's own message and code, tagged with
                // adLogId.
                adCallbacks.onFail(adContentData.adLogId, msg, code)
            }

            override fun onFeedAdLoad(adList: MutableList<KsFeedAd>?) {
                // A null or empty list is reported as a failure with AdConstants.getCodeNoAd().
                if (adList != null && adList.isNotEmpty()) {
                    views = ArrayList()
                    for (ad in adList)
                        // Every view shares the same adCallbacks and adLogId, so events from any
                        // ad in the batch reach the same callbacks under the same log id; two
                        // returned ads give a list of two views.
                        BaseAdNativeExpressView(adCallbacks).apply {
                            setExpressADView(ad, adContentData.adLogId)
                            views.add(this)
                        }
                    adCallbacks.onAdNativeExpress(views)
                } else {
                    logString("KS NativeExpressADView Null")
                    adCallbacks.onFail(adContentData.adLogId, activity.getString(R.string.lib_ad_error_no_ad), AdConstants.getCodeNoAd())
                }
            }
        })
    }
}
