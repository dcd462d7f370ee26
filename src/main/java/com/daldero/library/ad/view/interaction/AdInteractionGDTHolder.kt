/*
 * Loads an interstitial ad for contentData.adCodeId and shows it as soon as the SDK reports it
 * received, with no separate show call. The SDK's exposure, click, close and failure events go to
 * callbacks, tagged with contentData.adLogId. The ad instance lives in interstitialAd from
 * loadInterstitialAd until onDestroyX releases it.
 */
package com.daldero.library.ad.view.interaction

import ad.sdk.AdConstants
import ad.sdk.core.common.download.DownloadConfirm

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

class AdInteractionGDTHolder(context: Activity, data: AdContentData, adCallbacks: AdCallbacks)
    :
    BaseAdHolder(context) {

    val contentData: AdContentData = data
    var callbacks: AdCallbacks = adCallbacks
    /**
     * Null until loadInterstitialAd runs, and replaced on each call.
     */
    private var interstitialAd: UnifiedInterstitialAD? = null


    fun loadInterstitialAd() {
        interstitialAd = UnifiedInterstitialAD(context, contentData.adCodeId, object :
            UnifiedInterstitialADListener {
            override fun onADReceive() {
                // The download confirmation listener is attached before show, so it applies to
                // this display.
                if (AdManagerHolder.isShowDownloadHint) {
                    interstitialAd?.setDownloadConfirmListener(DownloadConfirm.listener)
                }
                interstitialAd?.show()
            }

            override fun onVideoCached() {}

            // Load failure forwards the SDK's own message and code.
            override fun onNoAD(adError: AdError) {
                callbacks.onFail(contentData.adLogId, adError.errorMsg, adError.errorCode)
            }

            override fun onADOpened() {}

            override fun onADExposure() {
                callbacks.onAdShow(contentData.adLogId)
            }

            override fun onADClicked() {
                callbacks.onClick(contentData.adLogId)
            }

            override fun onADLeftApplication() {}

            override fun onADClosed() {
                callbacks.onClose()
            }

            override fun onRenderSuccess() {
            }

            // Render failure carries no SDK error, so a generic message and codeAdNull are
            // reported instead.
            override fun onRenderFail() {
                callbacks.onFail(
                    contentData.adLogId,
                    context.getString(R.string.lib_ad_error_null),
                    AdConstants.getCodeAdNull()
                )
            }

        })
        // The instance is stored in interstitialAd before loading starts, so onADReceive can reach
        // it through the field; loading first would leave the field null there and nothing would
        // show.
        interstitialAd?.loadAD()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // The null-safe call does nothing if no ad was ever loaded.
        interstitialAd?.destroy()
    }


}
