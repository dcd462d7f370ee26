/*
 * Requests one interactive express ad sized by the slot and renders the first result. Once
 * rendering succeeds, it shows the ad over the activity. Click, show, render-failure and dismiss
 * events go to callbacks, tagged with contentData.adLogId. Every ad gets the SDK's default dislike
 * handling, and download-type ads also get a download listener. The rendered ad is kept in
 * expressAd so that onDestroyX can release it.
 */
package com.daldero.library.ad.view.interaction

import ad.sdk.AdConstants
import ad.sdk.TtAdInitializer
import ad.sdk.dislike.CustomDislikeDialog
import app.util.ObjectUtils

import android.app.Activity
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.PersonalizationPrompt
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.view.BaseAdHolder

class AdInteractionToutiaoHolder(context: Activity, data: AdContentData, adCallbacks: AdCallbacks)
    :
    BaseAdHolder(context) {
    private val contentData: AdContentData = data
    private var callbacks: AdCallbacks = adCallbacks
    /**
     * Set true on the first onDownloadActive report and never set back to false.
     */
    private var downloadActive = false
    /**
     * Assigned only after a successful load. It stays null if the holder is destroyed before any
     * ad arrives.
     */
    private var expressAd: TTNativeExpressAd? = null

    /**
     * Passed to the SDK when the custom dialog is not used. Its methods are empty, so a dislike
     * choice reaches neither callbacks nor the caller.
     */
    class DislikeCallback : com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback {

        override fun onSelected(position: Int, value: String, enforce: Boolean) {
            // 可以根据需要处理用户的选择
        }

        override fun onCancel() {}
        override fun onShow() {}
    }

    /**
     * If ttan is null the request is never made, and no callback fires at all. The size defaults
     * to 300 by 450 when no size is passed.
     */
    private fun loadExpressAd(ttan: TTAdNative?,width: Float = 300f,height: Float = 450f) {
        val slot: AdSlot = AdSlot.Builder().setCodeId(contentData.adCodeId)
            .setAdLoadType(com.bytedance.sdk.openadsdk.TTAdLoadType.LOAD)
            .setExpressViewAcceptedSize(width, height).build()
        ttan?.loadInteractionExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                callbacks.onFail(contentData.adLogId, message, code)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result is reported as a failure with codeNoAd rather than being
                // ignored.
                if (ObjectUtils.isEmpty(ads)) {
                    callbacks.onFail(
                        contentData.adLogId,
                        context.getString(R.string.lib_ad_error_no_ad),
                        AdConstants.getCodeNoAd()
                    )
                    return
                }
                // Only the first ad is used, and any further ads in the list are ignored.
                val ad: TTNativeExpressAd = ads[0]
                bindInteractionListeners(ad)
                // render only prepares the ad; showing happens later in onRenderSuccess.
                ad.render()
                expressAd = ad
            }
        })
    }

    fun loadAd() {
        // Always uses the default 300 by 450 size, since no size is passed.
        loadExpressAd(TtAdInitializer.getAdManager().createAdNative(context))
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        expressAd?.destroy()
    }

    /**
     * Wires the ad's events to callbacks and sets up dislike handling. For download-type ads it
     * also adds a download listener.
     */
    private fun bindInteractionListeners(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                callbacks.onClick(contentData.adLogId)
            }

            override fun onAdShow(view: View, type: Int) {
                callbacks.onAdShow(contentData.adLogId)
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                callbacks.onFail(contentData.adLogId, msg, code)
            }

            override fun onRenderSuccess(
                view: View, width: Float, height: Float
            ) {
                // Showing waits for a successful render, so an ad that fails to render is reported
                // through onRenderFail and never shown.
                ad.showInteractionExpressAd(context)
            }

            override fun onAdDismiss() {
                callbacks.onClose()
            }
        })
        // Passing false selects the SDK dislike callback branch, so the custom dialog is never
        // built here.
        configureDislike(ad, false)
        // Only download-type ads get a download listener.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) return
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {}
            override fun onDownloadActive(
                totalBytes: Long, currBytes: Long, fileName: String?, appName: String?
            ) {
                if (!downloadActive) {
                    downloadActive = true
                }
            }

            override fun onDownloadPaused(
                totalBytes: Long, currBytes: Long, fileName: String?, appName: String?
            ) {
            }

            override fun onDownloadFailed(
                totalBytes: Long, currBytes: Long, fileName: String?, appName: String?
            ) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {}
            override fun onInstalled(fileName: String?, appName: String?) {}
        })
    }

    /**
     * The custom dialog is set only when dislikeInfo has a non-empty filterWords list. If
     * useCustomDialog is true and that list is missing or empty, no dislike handling is set at
     * all.
     */
    private fun configureDislike(ad: TTNativeExpressAd, useCustomDialog: Boolean) {
        if (useCustomDialog) {
            val dislikeInfo = ad.dislikeInfo
            if (dislikeInfo != null && dislikeInfo.filterWords != null && !dislikeInfo.filterWords.isEmpty()) {
                ad.setDislikeDialog(CustomDislikeDialog(
                    context,
                    dislikeInfo
                ).apply {
                    // Both handlers below have empty bodies, so selections made in the custom
                    // dialog have no effect here.
                    setFilterWordListener { onFilterWordSelected(it) }
                    setPersonalizationListener { onPersonalizationPromptSelected(it) }
                })
            }
        } else {
            ad.setDislikeCallback(context, DislikeCallback())
        }
    }

    private fun onFilterWordSelected(filterWord: FilterWord) {}
    private fun onPersonalizationPromptSelected(personalizationPrompt: PersonalizationPrompt) {}
}
