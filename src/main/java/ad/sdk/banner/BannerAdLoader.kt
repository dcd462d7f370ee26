/*
 * Builds a banner ad holder for the data's ad channel as soon as the loader is constructed,
 * passing the activity, container and callbacks through. The Toutiao holder starts with requestAd
 * and the GDT holder with loadAd.
 */
package ad.sdk.banner

import android.app.Activity
import android.widget.FrameLayout
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.banner.AdBannerGDTHolder
import com.daldero.library.ad.view.banner.AdBannerToutiaoHolder

class BannerAdLoader(val context: Activity, val data: AdContentData, val mFrameLayout: FrameLayout, var adCallbacks: AdCallbacks) {

    init {
        val channel = data.adChannel
        // A channel matching neither branch requests nothing, and no callback fires.
        when {
            channel == data.CHANNEL_TOUTIAO -> AdBannerToutiaoHolder(context, data, mFrameLayout, adCallbacks).requestAd()
            channel == data.CHANNEL_GDT -> AdBannerGDTHolder(context, data, mFrameLayout, adCallbacks).loadAd()
        }
    }

}
