package com.daldero.library.ad

/**
 * One ad slot as the backend hands it out (api/ad/view/...): which SDK serves it (adChannel), which
 * format (adType), the SDK's slot id (adCodeId, a number for Kuaishou) and the id its show, click
 * and fail logs are reported under (adLogId). The image and click url are for ads the app draws
 * itself (the meditation banner).
 */
open class AdContentData {
    var adLogId: Int = 0
    var adChannel: String = ""
    var adType: String = ""
    var adCodeId: String = ""
    var adImageUrl: String? = null
    var adClickUrl: String? = null

    val CHANNEL_TOUTIAO get() = "TOUTIAO"
    val CHANNEL_GDT get() = "GDT"
    val CHANNEL_KS get() = "KS"

    val TYPE_SPLASH get() = "splash"
    val TYPE_BANNER get() = "banner"
    val TYPE_VIDEO get() = "video"
    val TYPE_REWARDED get() = "rewarded"
    val TYPE_INTERSTITIAL get() = "interstitial"
    val TYPE_NEWINTERSTITIAL get() = "newInterstitial"
    val TYPE_FEED get() = Companion.TYPE_FEED
    val TYPE_DRAW get() = Companion.TYPE_DRAW

    companion object {
        const val TYPE_FEED = "feed"
        const val TYPE_DRAW = "draw"
    }
}
