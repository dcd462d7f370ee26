/*
 * Requests a Toutiao full-screen video for adCodeId, keeps the loaded ad in interstitialAd, and
 * shows it from the no-argument cached callback. Load errors go to onFail. The ad's show, bar
 * click, close and completion go to the matching callbacks, and show and failure are logged under
 * adLogId. The context handed to BaseAdHolder both creates the loader and hosts the shown ad.
 */
package com.daldero.library.ad.view.newinteraction

import ad.sdk.TtAdInitializer
import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.BaseAdHolder

/**
 * The new Toutiao interstitial (新版插屏): served through the full-screen video request and shown
 * once cached, its events forwarded to the callbacks.
 */
class AdNewInteractionToutiaoHolder(context: Activity, data: AdContentData, adCallbacks: AdCallbacks) :
    BaseAdHolder(context) {
    private val adContentData = data
    private val callbacks = adCallbacks
    private var interstitialAd: TTFullScreenVideoAd? = null

    fun loadAd() {
        // TTAdLoadType.LOAD marks this as a request for an ad shown right away, not a preload; the
        // rewarded request in the sibling holder sets no load type.
        val adSlot = AdSlot.Builder().setCodeId(adContentData.adCodeId)
            .setAdLoadType(TTAdLoadType.LOAD).build()
        TtAdInitializer.getAdManager().createAdNative(context)
            .loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String) {
                    // The SDK's message and code are passed through; the base onFail logs the
                    // message with status 3 and dismisses the loading.
                    callbacks.onFail(adContentData.adLogId, message, code)
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    // Stored because the no-argument cached callback receives no ad and reads it
                    // from here.
                    interstitialAd = ad
                    ad.setFullScreenVideoAdInteractionListener(object :
                        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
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

                        // Skips reach no callback.
                        override fun onSkippedVideo() {}
                    })
                }

                // This no-argument variant is the only place the ad is shown; if no load has
                // stored an ad yet, the null-safe call does nothing.
                override fun onFullScreenVideoCached() {
                    interstitialAd?.showFullScreenVideoAd(context)
                }

                // The overload that receives the ad does nothing, so showing depends on the
                // no-argument variant being called.
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {}
            })
    }
}
