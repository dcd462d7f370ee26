/*
 * Builds a GDT RewardVideoAD for adCodeId with a listener that shows the ad as soon as its video
 * is cached, then starts the load. A show is reported from exposure. The reward, click,
 * completion, close and error events each go to the matching callback, under adLogId where the
 * callback takes one.
 */
package com.daldero.library.ad.view.rewardvideo

import ad.sdk.core.common.download.DownloadConfirm
import android.app.Activity
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

/**
 * Loads a GDT rewarded video and shows it once it is cached, forwarding its events to the
 * callbacks.
 */
class AdRewardVideoGDTHolder(context: Activity, data: AdContentData, adCallbacks: AdCallbacks) :
    BaseAdHolder(context) {
    private val adContentData = data
    private val callbacks = adCallbacks
    private var rewardVideoAD: RewardVideoAD? = null

    fun loadAd() {
        // The listener reads the rewardVideoAD field when its events arrive; this statement
        // assigns the field before loadAD runs.
        rewardVideoAD = RewardVideoAD(context, adContentData.adCodeId, object : RewardVideoADListener {
            override fun onADLoad() {
                // The download confirmation listener is attached only when
                // AdManagerHolder.isShowDownloadHint is set.
                if (AdManagerHolder.isShowDownloadHint) {
                    rewardVideoAD?.setDownloadConfirmListener(DownloadConfirm.listener)
                }
            }

            override fun onVideoCached() {
                rewardVideoAD?.showAD()
            }

            // Left empty so that a show is reported once, from onADExpose.
            override fun onADShow() {}

            override fun onADExpose() {
                callbacks.onAdShow(adContentData.adLogId)
            }

            // The reward map is not read; any onReward counts as a verified reward.
            override fun onReward(map: Map<String, Any>) {
                callbacks.onRewardVerify(adContentData.adLogId)
            }

            override fun onADClick() {
                callbacks.onClick(adContentData.adLogId)
            }

            override fun onVideoComplete() {
                callbacks.onVideoComplete()
            }

            override fun onADClose() {
                callbacks.onClose()
            }

            override fun onError(adError: AdError) {
                // The base onFail logs errorMsg with status 3 and dismisses the loading.
                callbacks.onFail(adContentData.adLogId, adError.errorMsg, adError.errorCode)
            }
        })
        rewardVideoAD?.loadAD()
    }
}
