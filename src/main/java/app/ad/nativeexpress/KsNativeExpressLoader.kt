package app.ad.nativeexpress

import android.app.Activity
import app.log.logString
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView

/**
 * 功能:   快手信息流广告
 */
internal class KsNativeExpressLoader(private val activity: Activity,
                                     private val adContentData: AdContentData,
                                     private var adCallbacks: AdCallbacks,
                                     private var adCount: Int) {

    /**
     * This list is never cleared, so a second loadAds call on the same instance reports the
     * earlier views again along with the new ones.
     */
    private val views = ArrayList<BaseAdNativeExpressView>()

    fun loadAds(){
        val scene = KsScene.Builder(adContentData.adCodeId.toLong()).adNum(adCount).build()
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, object : KsLoadManager.FeedAdListener{
            override fun onError(code: Int, msg: String) {
                adCallbacks.onFail(adContentData.adLogId, msg, code)
            }

            override fun onFeedAdLoad(adList: MutableList<KsFeedAd>?) {
                // A null or empty list is only logged. adCallbacks gets neither onFail nor
                // onAdNativeExpress, so a caller waiting for either one gets no reply.
                if (adList != null && adList.isNotEmpty()) {
                    for (ad in adList)
                        BaseAdNativeExpressView(adCallbacks).apply {
                            setExpressADView(ad, adContentData.adLogId)
                            views.add(this)
                        }
                    // This is called once, after every ad is wrapped, with one view per KsFeedAd
                    // in the order they were returned.
                    adCallbacks.onAdNativeExpress(views)
                } else {
                    logString("KS NativeExpressADView Null")
                }
            }
        })
    }
}
