/*
 * Shows the global loading popup, then at construction picks a full-screen video holder by the
 * data's ad channel and starts its load. Toutiao, GDT and KS each map to their own holder, all
 * sharing the same activity and callbacks.
 */
package ad.sdk.fullvideo

import ad.sdk.dislike.LoadingHelper
import android.app.Activity
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.fullvideo.AdFullVideoGDTHolder
import com.daldero.library.ad.view.fullvideo.AdFullVideoToutiaoHolder

class FullVideoAdLoader(val context: Activity, val data: AdContentData, var adCallbacks: AdCallbacks) {
    init {
        // 显示全局Loading
        LoadingHelper.show()
        
        val channel = data.adChannel
        // A channel matching none of the three branches starts no load and produces no callback.
        // Only the loading popup shown above remains.
        when {
            channel == data.CHANNEL_TOUTIAO -> AdFullVideoToutiaoHolder(context, data, adCallbacks).loadAd()
            channel == data.CHANNEL_GDT -> AdFullVideoGDTHolder(context, data, adCallbacks).loadAd()
            channel == data.CHANNEL_KS -> KsFullVideoAdHolder(context, data, adCallbacks).loadAd()
        }
    }
}
