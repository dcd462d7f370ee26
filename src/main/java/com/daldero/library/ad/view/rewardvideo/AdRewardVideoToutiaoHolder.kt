/*
 * Requests a Toutiao rewarded video for adCodeId, stores the loaded ad, and shows it from
 * onRewardVideoCached. The interaction listener is attached in the load callback. It forwards
 * show, bar click, close and completion. A playback error is reported as a failure, and a reward
 * only when the SDK verifies it. Show and failure reach the base callbacks, which log them under
 * adLogId and dismiss the loading.
 */
package com.daldero.library.ad.view.rewardvideo

import ad.sdk.TtAdInitializer
import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.BaseAdHolder

/**
 * Loads a Toutiao rewarded video and shows it once it is cached, forwarding its events to the
 * callbacks.
 */
class AdRewardVideoToutiaoHolder(context: Activity, data: AdContentData, adCallbacks: AdCallbacks) :
    BaseAdHolder(context) {
    private val adContentData = data
    private val callbacks = adCallbacks
    private var rewardVideoAd: TTRewardVideoAd? = null

    fun loadAd() {
        // Only the code id is set; unlike the interstitial request, no load type is given.
        val adSlot = AdSlot.Builder().setCodeId(adContentData.adCodeId).build()
        TtAdInitializer.getAdManager().createAdNative(context)
            .loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    callbacks.onFail(adContentData.adLogId, message, code)
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    // Kept so that onRewardVideoCached, which receives no ad, can show it.
                    rewardVideoAd = ad
                    ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                            callbacks.onAdShow(adContentData.adLogId)
                        }

                        override fun onAdVideoBarClick() {
                            callbacks.onClick(adContentData.adLogId)
                        }

                        override fun onAdClose() {
                            callbacks.onClose()
                        }

                        override fun onVideoComplete() {
                            callbacks.onVideoComplete()
                        }

                        override fun onVideoError() {
                            // A playback error carries no SDK code or text, so it is reported with
                            // the text "onVideoError" and code -1.
                            callbacks.onFail(adContentData.adLogId, "onVideoError", -1)
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?
                        ) {
                            // Only a verified reward is forwarded. The amount, name and error
                            // details are dropped, so a failed verification reaches no callback.
                            if (rewardVerify) callbacks.onRewardVerify(adContentData.adLogId)
                        }

                        // Skips reach no callback.
                        override fun onSkippedVideo() {}
                    })
                }

                override fun onRewardVideoCached() {
                    // Does nothing unless a load has already stored the ad.
                    rewardVideoAd?.showRewardVideoAd(context)
                }
            })
    }
}
