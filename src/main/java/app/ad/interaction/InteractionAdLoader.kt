/*
 * Starts an interstitial ad load as soon as the loader is constructed. It hands the activity, ad
 * data and callbacks to the holder that matches the ad's channel, and results reach the caller
 * only through adCallbacks.
 */
package app.ad.interaction

import android.app.Activity
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.interaction.AdInteractionGDTHolder
import com.daldero.library.ad.view.interaction.AdInteractionToutiaoHolder

class InteractionAdLoader(private val activity: Activity,
                          private val adContentData: AdContentData,
                          private var adCallbacks: AdCallbacks
) {

    init {
        // Channels are compared against values read from adContentData itself; a channel matching
        // neither branch loads nothing and triggers no callback.
        when (adContentData.adChannel) {
            adContentData.CHANNEL_TOUTIAO, //头条
            -> AdInteractionToutiaoHolder(activity, adContentData, adCallbacks).loadAd()
            adContentData.CHANNEL_GDT, //广点通
            -> AdInteractionGDTHolder(activity, adContentData, adCallbacks).loadInterstitialAd()
        }
    }

}
