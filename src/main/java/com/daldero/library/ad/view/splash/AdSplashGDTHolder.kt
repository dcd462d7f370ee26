/*
 * Loads a splash ad through the SDK's SplashAD class and shows it in the given container in a
 * single call, passing SDK events on to AdCallbacks along with the ad's log id. fetchAndShow
 * builds the SplashAD with an anonymous listener and then calls fetchAndShowIn on the container.
 * The listener maps dismissal to onClose, exposure to onAdShow, click to onClick and no-ad to
 * onFail. The SplashAD reference is kept in a field so the load callback can attach a
 * download-confirm listener, and onDestroyX drops it.
 */
package com.daldero.library.ad.view.splash

import ad.sdk.core.common.download.DownloadConfirm
import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

class AdSplashGDTHolder(
    context: Activity, data: AdContentData, mFrameLayout: FrameLayout, adCallbacks: AdCallbacks
) : BaseAdHolder(context) {

    private val adData = data

    private val container = mFrameLayout

    private var callbacks = adCallbacks

    private var splashAd: SplashAD? = null

    fun fetchAndShow() {
        // The field is assigned here, before fetchAndShowIn starts the request, so onADLoaded can
        // reach the ad through splashAd.
        splashAd = SplashAD(context, adData.adCodeId, object : SplashADListener {
            override fun onADDismissed() {
                callbacks.onClose()
            }

            override fun onADLoaded(expireTimestamp: Long) {
                // The download-confirm listener is attached only when the shared
                // isShowDownloadHint flag is set at load time.
                if (AdManagerHolder.isShowDownloadHint) {
                    splashAd?.setDownloadConfirmListener(DownloadConfirm.listener)
                }
            }

            override fun onADPresent() {
            }

            override fun onADClicked() {
                callbacks.onClick(adData.adLogId)
            }

            override fun onADTick(millisUntilFinished: Long) {
            }

            override fun onADExposure() {
                callbacks.onAdShow(adData.adLogId)
            }

            override fun onNoAD(adError: AdError) {
                // The SDK's error message and code are passed on unchanged.
                callbacks.onFail(adData.adLogId, adError.errorMsg, adError.errorCode)
            }
        })
        splashAd?.fetchAndShowIn(container)
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Only the reference is cleared; no SDK release method is called here.
        if (splashAd != null) {
            splashAd = null
        }
    }
}
