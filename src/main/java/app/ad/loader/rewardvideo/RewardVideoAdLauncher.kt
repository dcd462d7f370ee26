/*
 * Starts a reward video ad on construction. It first shows the loading indicator, then picks a
 * holder by data.adChannel from Toutiao, GDT and Kuaishou, and that holder loads the ad. An
 * unknown channel starts no holder, and no line here hides the loading indicator again.
 */
package app.ad.loader.rewardvideo

import ad.sdk.dislike.LoadingHelper
import android.app.Activity
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.rewardvideo.AdRewardVideoGDTHolder
import com.daldero.library.ad.view.rewardvideo.AdRewardVideoToutiaoHolder

class RewardVideoAdLauncher(
        private val activity: Activity, val data: AdContentData,
        var callbacks: AdCallbacks
) {

    val context: Activity
        get() = activity

    init {
        LoadingHelper.show()

        val adChannel = data.adChannel
        if (adChannel == data.CHANNEL_TOUTIAO) {
            AdRewardVideoToutiaoHolder(activity, data, callbacks).loadAd()
        } else if (adChannel == data.CHANNEL_GDT) {
            AdRewardVideoGDTHolder(activity, data, callbacks).loadAd()
        } else if (adChannel == data.CHANNEL_KS) {
            KsRewardVideoHolder(activity, data, callbacks).loadAd()
        }

    }


}
