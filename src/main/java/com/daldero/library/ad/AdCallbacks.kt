package com.daldero.library.ad

import ad.sdk.dislike.LoadingHelper
import com.daldero.library.ad.api.AdLogUtils
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView

/**
 * What an ad tells its caller. Callers override what they need; show, click and fail are also
 * logged here for MainActivity's upload to api/ad/reports, and they end the loading that a video
 * ad shows while it loads, so an override calls super.
 */
open class AdCallbacks {

    open fun onAdShow(adLogId: Int) {
        LoadingHelper.dismiss()
        AdLogUtils.setAdLog(AdLogData(adLogId.toString(), STATUS_SHOW, ""))
    }

    open fun onClick(adLogId: Int) {
        AdLogUtils.setAdLog(AdLogData(adLogId.toString(), STATUS_CLICK, ""))
    }

    open fun onFail(adLogId: Int, errMsg: String, code: Int) {
        LoadingHelper.dismiss()
        AdLogUtils.setAdLog(AdLogData(adLogId.toString(), STATUS_FAIL, errMsg))
    }

    open fun onClose() {}

    open fun onVideoComplete() {}

    open fun onRewardVerify(adLogId: Int) {}

    /** Feed and draw ads: one view per ad, each drawn into a container with renderAD. */
    open fun onAdNativeExpress(views: MutableList<BaseAdNativeExpressView>) {}

    companion object {
        /** AdLogData.status of a shown, a clicked and a failed ad. */
        const val STATUS_SHOW = 1
        const val STATUS_CLICK = 2
        const val STATUS_FAIL = 3
    }
}
