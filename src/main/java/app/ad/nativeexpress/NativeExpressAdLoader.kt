/*
 * Starts a feed ad load at construction by routing to the loader for adContentData's channel. The
 * requested count is passed to all three branches, while the container view goes only to the
 * CHANNEL_TOUTIAO holder.
 */
package app.ad.nativeexpress

import android.app.Activity
import android.view.View
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.nativeexpress.AdNativeExpressGDTHolder
import com.daldero.library.ad.view.nativeexpress.AdNativeExpressToutiaoHolder

/**
 * 功能:   信息流广告
 */
class NativeExpressAdLoader(private val activity: Activity,
                            private val adContentData: AdContentData,
                            private var adCallbacks: AdCallbacks,
                            adCount: Int, container: View?) {

    init {
        when (adContentData.adChannel) {
            adContentData.CHANNEL_TOUTIAO, //头条
            -> AdNativeExpressToutiaoHolder(activity, adContentData, adCallbacks, adCount, container).loadAd()
            adContentData.CHANNEL_GDT, //广点通
            -> AdNativeExpressGDTHolder(activity, adContentData, adCallbacks, adCount).loadAd()
            // This branch gets no container, so any container passed in is dropped for this
            // channel; a channel matching none of the three branches starts nothing.
            adContentData.CHANNEL_KS, //快手 不支持container
            -> KsNativeExpressLoader(activity, adContentData, adCallbacks, adCount).loadAds()
        }
    }
}
