/*
 * Requests a splash ad from a TTAdNative, puts its view in the container and sends its events to
 * AdCallbacks. loadAd builds a TTAdNative from the initializer's manager and hands it to
 * requestSplashAd, which builds an AdSlot and loads it with a 5000 ms timeout. Errors, timeouts
 * and loads that cannot be shown all end in callbacks.onFail with the log id. A shown ad gets a
 * SplashInteractionListener, which reads the internal adData and callbacks fields, and a
 * download-type ad also gets an AppDownloadListener. onDestroyX empties the container.
 */
package com.daldero.library.ad.view.splash

import ad.sdk.AdConstants
import ad.sdk.TtAdInitializer
import android.app.Activity
import android.widget.FrameLayout
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.view.BaseAdHolder

class AdSplashToutiaoHolder(
    context: Activity, data: AdContentData, mFrameLayout: FrameLayout?, adCallbacks: AdCallbacks
) : BaseAdHolder(context) {

    internal val adData = data

    private val container = mFrameLayout

    /**
     * Internal so that SplashInteractionListener can read it through the holder.
     */
    internal var callbacks = adCallbacks

    /**
     * Passed to loadSplashAd as the load timeout in milliseconds; once it runs out, onTimeout
     * reports getCodeTimeout.
     */
    private val timeoutMillis = 5000

    /**
     * Width and height serve as both the image size and the express view size; loadAd uses the
     * 1080x1920 defaults. If ttan is null, nothing is requested and no callback is ever made.
     */
    private fun requestSplashAd(ttan: TTAdNative?, width: Int = 1080, height: Int = 1920) {

        val adSlot = AdSlot.Builder().setCodeId(adData.adCodeId).setSupportDeepLink(true)
            .setImageAcceptedSize(width, height).setAdLoadType(TTAdLoadType.LOAD)
            .setExpressViewAcceptedSize(width.toFloat(), height.toFloat()).build()

        ttan?.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            @MainThread
            override fun onError(code: Int, message: String) {
                callbacks.onFail(adData.adLogId, message, code)
            }

            @MainThread
            override fun onSplashAdLoad(ttSplashAd: TTSplashAd?) {

                // An invalid ad is reported as failed with codeAdNull, as an ad without a view is.
                if (ttSplashAd == null) {
                    callbacks.onFail(adData.adLogId, context.getString(R.string.lib_ad_error_null), AdConstants.getCodeAdNull())
                    return
                }

                val splashView = ttSplashAd.splashView
                // The ad is shown only with a view, a container and an activity that is not
                // finishing. Otherwise the load is reported as failed with codeAdNull.
                if (null != splashView && null != container && !context.isFinishing) {
                    // The container is cleared first so that the splash view is its only child.
                    container.removeAllViews()
                    container.addView(splashView)
                    ttSplashAd.setSplashInteractionListener(SplashInteractionListener(this@AdSplashToutiaoHolder))
                    // A download listener is added only for download-type ads.
                    if (ttSplashAd.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        ttSplashAd.setDownloadListener(AppDownloadListener())
                    }
                } else {
                    context?.let { ctx ->
                        val errorMsg = ctx.getString(R.string.lib_ad_error_null)
                        if (null != errorMsg) {
                            callbacks.onFail(
                                adData.adLogId, errorMsg, AdConstants.getCodeAdNull()
                            )
                        }
                    }
                }
            }

            @MainThread
            override fun onTimeout() {
                callbacks.onFail(
                    adData.adLogId, context.getString(R.string.lib_ad_error_time), AdConstants.getCodeTimeout()
                )
            }
        }, timeoutMillis)
    }

    fun loadAd() {
        requestSplashAd(TtAdInitializer.getAdManager().createAdNative(context))
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // The container is nullable; when it is null, nothing is removed.
        container?.removeAllViews()
    }

}
