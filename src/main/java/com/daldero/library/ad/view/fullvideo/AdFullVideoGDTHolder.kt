/*
 * Loads a GDT unified interstitial in full-screen mode and shows it as soon as it is received.
 * Clicks, exposure, close, video completion and failures go to AdCallbacks, tagged with adLogId
 * where the callback takes one. loadAd builds the ad, attaches the media listener and then starts
 * loading. onADReceive may attach the download confirmation before showing the ad. onDestroyX
 * destroys the ad when the lifecycle ends.
 */
package com.daldero.library.ad.view.fullvideo

import ad.sdk.AdConstants
import ad.sdk.core.common.download.DownloadConfirm
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

class AdFullVideoGDTHolder(
    context: Activity,
    data: AdContentData,
    adCallbacks: AdCallbacks
) : BaseAdHolder(context) {
    /**
     * Stays null until loadAd assigns it. The listener callbacks and onDestroyX reach the ad only
     * through this field.
     */
    private var interstitialAD: UnifiedInterstitialAD? = null
    private val adContentData: AdContentData = data
    private var callbacks: AdCallbacks = adCallbacks

   fun loadAd() {
       interstitialAD= UnifiedInterstitialAD(context, adContentData.adCodeId, object:UnifiedInterstitialADListener{
           override fun onADClicked() {
               callbacks.onClick(adContentData.adLogId)
           }

           override fun onADClosed() {
               callbacks.onClose()
           }

           override fun onADExposure() {
               callbacks.onAdShow(adContentData.adLogId)
           }

           override fun onADLeftApplication() {

           }

           override fun onADOpened() {

           }

           override fun onADReceive() {
               // The download confirmation listener is attached only when the global
               // AdManagerHolder flag is set. It is attached before showing so that it covers this
               // display.
               if(AdManagerHolder.isShowDownloadHint) {
                   interstitialAD?.setDownloadConfirmListener(
                       DownloadConfirm.listener
                   )
               }
               // The ad is shown from the receive callback, so loadAd returns before anything is
               // on screen.
               interstitialAD?.showFullScreenAD(context)
           }

           override fun onNoAD(adError: AdError) {
               // When there is no fill, the SDK's error message and code are passed on unchanged.
               callbacks.onFail(adContentData.adLogId,adError.errorMsg,adError.errorCode)
           }

           // A render failure has no SDK error object, so it reports a local message string and
           // AdConstants.getCodeAdNull() instead.
           override fun onRenderFail() {
               callbacks.onFail(adContentData.adLogId,context.getString(R.string.lib_ad_error_null), AdConstants.getCodeAdNull())
           }

           override fun onRenderSuccess() {

           }

           override fun onVideoCached() {

           }

       })
       // The media listener is set before loadFullScreenAD below so that no video events from this
       // load are missed.
       interstitialAD?.setMediaListener(object :UnifiedInterstitialMediaListener{
           override fun onVideoComplete() {
               callbacks.onVideoComplete()
           }

           override fun onVideoError(adError: AdError) {
               // Playback errors also go through onFail, so a failure can arrive after an earlier
               // onAdShow for the same adLogId.
               callbacks.onFail(adContentData.adLogId,adError.errorMsg, adError.errorCode)
           }

           override fun onVideoInit() {

           }

           override fun onVideoLoading() {

           }

           override fun onVideoPageClose() {

           }

           override fun onVideoPageOpen() {

           }

           override fun onVideoPause() {
           }

           override fun onVideoReady(videoDuration: Long) {
           }

           override fun onVideoStart() {
           }

       })
       // Starts the asynchronous load. Results arrive in the listener passed to the constructor
       // above.
       interstitialAD?.loadFullScreenAD()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Runs after the base cleanup. The ?. makes this a no-op if loadAd was never called.
        interstitialAD?.destroy()
    }

}
