/*
 * Picks a splash ad holder by the data's ad channel at construction and starts it in the given
 * container. Toutiao starts through loadAd, GDT through fetchAndShow, and KS through
 * KsSplashAdHolder.loadAd.
 */
package ad.sdk.splash

import android.app.Activity
import android.widget.FrameLayout
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.splash.AdSplashGDTHolder
import com.daldero.library.ad.view.splash.AdSplashToutiaoHolder

class SplashAdLoader(val context: Activity?, val data: AdContentData, val mFrameLayout: FrameLayout, var adCallbacks: AdCallbacks) {

    init {
        // With a null activity nothing loads and adCallbacks is never invoked.
        context?.apply {
            val channel = data.adChannel
            // Inside apply, this is the non-null Activity, not the loader.
            when {
                channel == data.CHANNEL_TOUTIAO -> AdSplashToutiaoHolder(this, data, mFrameLayout, adCallbacks).loadAd()
                channel == data.CHANNEL_GDT -> AdSplashGDTHolder(this, data, mFrameLayout, adCallbacks).fetchAndShow()
                channel == data.CHANNEL_KS -> KsSplashAdHolder(this, data, mFrameLayout, adCallbacks).loadAd()
            }
        }
    }

}
