/*
 * Requests one express banner through TTAdNative for data.adCodeId, renders it and places the
 * rendered view in mFrameLayout, reporting clicks, shows and failures to AdCallbacks with
 * data.adLogId. requestAd passes a fresh TTAdNative to loadBannerAd. A successful load destroys
 * the previous nativeAd, wires its listeners through setupAd and then calls render. The view
 * enters the layout only in onRenderSuccess, where it replaces what was there, while load errors
 * and dislike choices empty the layout. nativeAd is destroyed at ON_DESTROY.
 */
package com.daldero.library.ad.view.banner

import ad.sdk.AdConstants
import ad.sdk.TtAdInitializer
import ad.sdk.dislike.CustomDislikeDialog
import app.util.ObjectUtils
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.view.BaseAdHolder

class AdBannerToutiaoHolder(context:Activity, val data: AdContentData, val mFrameLayout: FrameLayout, var adCallbacks:AdCallbacks):BaseAdHolder(context){
    /**
     * 上次请求时间戳
     */
    private var lastLoadTime: Long = 0

    /**
     * Holds the ad on show. It is destroyed when a new load replaces it or when the host is
     * destroyed.
     */
    private var nativeAd: TTNativeExpressAd? = null
    private var downloadStarted:Boolean = false

    /**
     * Must run before render so the interaction listener is in place to receive the rendered view
     * in onRenderSuccess.
     */
    private fun setupAd(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                adCallbacks.onClick(data.adLogId)
            }

            override fun onAdShow(view: View, type: Int) {
                adCallbacks.onAdShow(data.adLogId)

            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                adCallbacks.onFail(data.adLogId, msg, code)
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // Clearing first leaves exactly one rendered banner in the layout after each
                // successful render.
                mFrameLayout?.removeAllViews()
                mFrameLayout?.addView(view)
            }
        })
        // Passing false always selects the SDK's dislike callback path in setupDislike.
        setupDislike(ad, false)
        // Only download-type ads get a download listener, and other interaction types return here.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {

            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                // The first active-progress callback sets the flag, and later updates leave it
                // true.
                if (!downloadStarted) {
                    downloadStarted = true
                }
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {

            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {

            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {

            }

            override fun onInstalled(fileName: String?, appName: String?) {

            }
        })
    }

    /**
     * 不感兴趣的接口，customStyle 为 true 时使用自定义的不感兴趣弹窗
     */
    private fun setupDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        // The custom dialog is set only when the ad has at least one filter word. Otherwise
        // nothing is installed, and the method returns either way.
        if (customStyle) {
            val dislikeInfo = ad.dislikeInfo
            if (dislikeInfo != null && dislikeInfo.filterWords != null && !dislikeInfo.filterWords.isEmpty()) {
                val dislikeDialog = CustomDislikeDialog(context, dislikeInfo)
                dislikeDialog.setFilterWordListener {
                    mFrameLayout?.removeAllViews()
                }
                dislikeDialog.setPersonalizationListener {

                }
                ad.setDislikeDialog(dislikeDialog)
            }
            return
        }
        // Picking any dislike option removes the banner from the layout. Cancel and show do
        // nothing.
        ad.setDislikeCallback(context, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                mFrameLayout?.removeAllViews()
            }

            override fun onCancel() {

            }

            override fun onShow() {

            }
        })
    }

    /**
     * 加载横幅广告
     */
    private fun loadBannerAd(ttan: TTAdNative) {
        // Asks for a single ad with an accepted express size of 360 by 60, a 6:1 shape.
        val adSlot = AdSlot.Builder()
            .setCodeId(data.adCodeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(360f,60f)
            .build()

        ttan.loadBannerExpressAd(adSlot,object : TTAdNative.NativeExpressAdListener{
            override fun onError(code: Int, message: String) {
                adCallbacks.onFail(data.adLogId, message, code)
                // Emptying the layout here also removes any banner left from an earlier request.
                mFrameLayout.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty list is reported as a failure with AdConstants.getCodeNoAd() and the no-ad
                // message. Only one ad is requested, so only the first is used.
                if (ObjectUtils.isEmpty(ads)){
                    adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.getCodeNoAd())
                    return
                }
                // The ad loaded before this one is released as this one replaces it.
                nativeAd?.destroy()
                nativeAd = ads[0].apply {
                    // 30 * 1000 = 30000 ms, so the slide interval is 30 seconds.
                    setSlideIntervalTime(30*1000)
                    setupAd(this)
                    lastLoadTime = System.currentTimeMillis()
                    // The outcome comes back through the listener from setupAd: onRenderSuccess
                    // for the view, or onRenderFail for an error.
                    render()
                }
            }
        })

    }

    /**
     * 请求广告
     */
    fun requestAd(){
        // Each call starts a fresh request, and the shown ad is replaced only after a new one
        // loads.
        val ttan = TtAdInitializer.getAdManager().createAdNative(context)
        loadBannerAd(ttan)
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Destroys only the latest ad, because earlier ones were destroyed as they were replaced.
        nativeAd?.destroy()
    }
}
