/*
 * Loads a full-screen video ad through a TTAdNative created for the activity and shows it once the
 * video is cached. On load, the holder stores the ad and attaches FullScreenInteractionListener
 * and AppDownloadListener. Those listeners call back into this holder's callbacks, adContentData
 * and downloadActive. Load errors go straight to callbacks.onFail.
 */
package com.daldero.library.ad.view.fullvideo

import ad.sdk.TtAdInitializer
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.BaseAdHolder

class AdFullVideoToutiaoHolder(
    context: Activity,
    data: AdContentData,
    adCallbacks: AdCallbacks,
) : BaseAdHolder(context) {
    /**
     * Not private, so the separate listener classes can forward events with adContentData.adLogId.
     */
    val adContentData: AdContentData = data
    var callbacks: AdCallbacks = adCallbacks
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null
    /**
     * Set by AppDownloadListener when a download reports progress and cleared when it goes idle.
     * Nothing in this file reads it.
     */
    internal var downloadActive = false

    private fun loadFullScreenAd(ttan: TTAdNative?) {
        val adSlot = AdSlot.Builder()
            .setCodeId(adContentData.adCodeId)
            .setExpressViewAcceptedSize(500F, 500F)
            .build()
        // If ttan is null, nothing is loaded and no callback fires.
        ttan?.loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String) {
                    callbacks.onFail(adContentData.adLogId,message, code)
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    // The listeners are attached here, before the cached callback shows the ad, so
                    // show, click and close events reach the callbacks.
                    fullScreenVideoAd = ad
                    fullScreenVideoAd?.setFullScreenVideoAdInteractionListener(
                        FullScreenInteractionListener(this@AdFullVideoToutiaoHolder)
                    )
                    fullScreenVideoAd?.setDownloadListener(
                        AppDownloadListener(this@AdFullVideoToutiaoHolder)
                    )
                }

                override fun onFullScreenVideoCached() {
                    // Shows the ad only if onFullScreenVideoAdLoad has already stored one.
                    if (null != fullScreenVideoAd) {
                        fullScreenVideoAd?.showFullScreenVideoAd(
                            context
                        )
                    }
                }

                // Showing is done only in the no-argument variant above.
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {}
            }
        )
    }

    fun loadAd() {
        loadFullScreenAd(TtAdInitializer.getAdManager().createAdNative(context))
    }


    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Only drops the reference; the ad object gets no destroy call here.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null
        }
    }

}
