/*
 * Connects one template ad to AdCallbacks and to the container it sits in. bindAd installs the
 * interaction listener, starts rendering, then sets up the dislike popup and a download listener.
 * Clicks, shows and render failures are forwarded under adLogId, and choosing a dislike reason
 * empties frameLayout. The custom dislike path builds a CustomDislikeDialog instead, but only when
 * the ad offers filter words.
 */
package app.ad.nativeexpress

import android.view.View
import android.widget.FrameLayout
import ad.sdk.dislike.CustomDislikeDialog
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.PersonalizationPrompt
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.daldero.library.ad.AdCallbacks

/**
 * 功能:   绑定头条模板广告的回调与dislike
 */
internal class TtNativeExpressBinder(private val frameLayout: FrameLayout,
                                     private val adLogId: Int, private val adCallbacks: AdCallbacks) {

    /**
     * 绑定广告回调
     */
    fun bindAd(ttNativeExpressAd: TTNativeExpressAd) {
        // The listener is attached before render() so the render outcome has a listener to reach;
        // a successful render reports nothing, and only failures go to onFail.
        ttNativeExpressAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {

            override fun onAdClicked(view: View, type: Int) {
                adCallbacks.onClick(adLogId)
            }

            override fun onAdShow(view: View, type: Int) {
                adCallbacks.onAdShow(adLogId)
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                adCallbacks.onFail(adLogId, msg, code)
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
            }
        })

        // render() starts drawing the template, and its result arrives at the interaction listener
        // set above.
        ttNativeExpressAd.render()
        // bindAd passes false here, so the SDK's default dislike popup is the one installed.
        setupDislike(ttNativeExpressAd, false)

        // Download events for app-install ads are accepted and ignored; none of them reach
        // adCallbacks.
        ttNativeExpressAd.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onInstalled(fileName: String?, appName: String?) {
            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            }
        })
    }

    /**
     * isCustomDislike chooses between the SDK's own popup and a CustomDislikeDialog built from the
     * ad's dislike info.
     */
    private fun setupDislike(ad: TTNativeExpressAd, isCustomDislike: Boolean) {
        //使用默认个性化模板中默认dislike弹出样式
        if (!isCustomDislike) {
            // The popup is tied to whichever activity ActivityUtils.getTopActivity() reports when the ad
            // is bound, which may not be the activity holding frameLayout.
            ad.setDislikeCallback(ActivityUtils.getTopActivity(), object : TTAdDislike.DislikeInteractionCallback { //dislike弹窗回调
                override fun onShow() {
                }

                // Selecting any reason clears every child of frameLayout, not just the ad view,
                // and nothing is reported to adCallbacks.
                override fun onSelected(index: Int, option: String, enforce: Boolean) {
                    frameLayout.removeAllViews() //用户选择不喜欢原因后，移除广告展示
                }

                override fun onCancel() {
                }
            })
            // Returning here stops the default popup from also being replaced by the custom dialog
            // below.
            return
        }

        val dislikeInfo = ad.dislikeInfo
        // With no dislike info, or no filter words, there is nothing for a dialog to show, so none
        // is attached.
        if (dislikeInfo == null || dislikeInfo.filterWords == null || dislikeInfo.filterWords.isEmpty()) {
            return
        }

        // The dialog is bound to the top activity at bind time and handed to the ad through
        // setDislikeDialog; chosen words and personalization prompts go to the two handlers below.
        CustomDislikeDialog(ActivityUtils.getTopActivity(), dislikeInfo).apply {

            setFilterWordListener { onFilterWordSelected(it) }
            setPersonalizationListener { onPromptSelected(it) }

            ad.setDislikeDialog(this)
        }
    }

    /**
     * Receives the filter word chosen in the custom dialog; the container is not changed here.
     */
    private fun onFilterWordSelected(filterWord: FilterWord) {
    }

    private fun onPromptSelected(prompt: PersonalizationPrompt) {
    }
}
