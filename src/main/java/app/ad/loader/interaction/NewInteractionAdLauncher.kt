/*
 * Starts an interaction ad as soon as it is constructed, but only for the Toutiao channel, handing
 * its holder the activity, data and callbacks; any other channel does nothing.
 */
package app.ad.loader.interaction

import android.app.Activity
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.newinteraction.AdNewInteractionToutiaoHolder

class NewInteractionAdLauncher(
    private val activity: Activity, private val data: AdContentData,
    private var adCallbacks: AdCallbacks
) {
    init {
        if (data.adChannel == data.CHANNEL_TOUTIAO) {
            AdNewInteractionToutiaoHolder(activity, data, adCallbacks).loadAd()
        }

    }

}
