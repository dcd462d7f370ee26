/*
 * Requests template-rendered express ads from the com.bytedance openadsdk SDK, either as a feed
 * slot or as a draw slot sized to the screen, and reports the result to AdCallbacks. loadAd gets a
 * TTAdNative from TtAdInitializer's ad manager and passes it to requestAds, which chooses the
 * request by contentData.adType. Both branches either report a failure or wrap each returned
 * TTNativeExpressAd in a BaseAdNativeExpressView. Each wrapper is given the activity and the log
 * id, and the wrappers are delivered together in one onAdNativeExpress call. onDestroyX calls the
 * base implementation, destroys the stored ad and clears the wrapper list.
 */
package com.daldero.library.ad.view.nativeexpress

import ad.sdk.AdConstants
import ad.sdk.TtAdInitializer
import app.util.ObjectUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.view.BaseAdHolder

/**
 * root may be null, and it is read only for its width when a feed request is made.
 */
class AdNativeExpressToutiaoHolder(context: Activity, data: AdContentData, adCallbacks: AdCallbacks, adCount: Int, root: View?) : BaseAdHolder(context) {
    private val contentData = data
    private val callbacks = adCallbacks
    private var adCount = adCount
    private var ttExpressAd: TTNativeExpressAd? = null
    private val rootView = root
    private var adViews = mutableListOf<BaseAdNativeExpressView>()
    private var loaded = false

    /**
     * One request is sent for TYPE_FEED or TYPE_DRAW; for any other adType nothing is requested
     * and no callback fires.
     */
    private fun requestAds(ttan: TTAdNative) {
        if (contentData.adType == AdContentData.TYPE_FEED) {
            // The width is root's current pixel width converted by ConvertUtils.px2dp. A root
            // that has not been laid out yet has width 0, so the requested width is 0. Without a
            // root, 640 is sent.
            val width: Float = if (rootView != null) {
                // For example, 1080 px on a screen with density 3.0 becomes 360.
                ConvertUtils.px2dp(rootView.width.toFloat()).toFloat()
            } else {
                640F
            }

            ttan.loadNativeExpressAd(AdSlot.Builder().setCodeId(contentData.adCodeId)
                .setAdCount(adCount)
                /**
                 * 传入希望返回的模板渲染View的大小, 单位为dp. 建议高度设置为0,用于实现高度自适应.
                 */
                .setExpressViewAcceptedSize(width, 0F).build(), object : TTAdNative.NativeExpressAdListener {

                override fun onError(code: Int, message: String) {
                    // The SDK's code and message are forwarded unchanged.
                    callbacks.onFail(contentData.adLogId, message, code)
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                    // As in the GDT holder, an empty list counts as a failure and is reported
                    // with AdConstants.getCodeNoAd().
                    if (ObjectUtils.isEmpty(ads)) {
                        callbacks.onFail(contentData.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.getCodeNoAd())
                        return
                    }
                    adViews = mutableListOf()
                    ads.forEach {
                        val view = BaseAdNativeExpressView(callbacks)
                        // Unlike the GDT wrapper, this one also receives the activity and log id,
                        // and renderAD shows a TT ad only when an activity is set.
                        view.setExpressADView(it, context, contentData.adLogId)
                        ttExpressAd = it
                        adViews.add(view)
                    }

                    callbacks.onAdNativeExpress(adViews)
                }
            })
        } else if (contentData.adType == AdContentData.TYPE_DRAW) {
            // Draw requests use the screen width and height as given by ScreenUtils for the
            // express view size and ask for 1080 by 1920 images.
            ttan.loadExpressDrawFeedAd(AdSlot.Builder()
                .setCodeId(contentData.adCodeId)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth().toFloat(), ScreenUtils.getScreenHeight().toFloat())
                .setImageAcceptedSize(1080, 1920)
                .build(), object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    callbacks.onFail(contentData.adLogId, message, code)
                }

                // Handled like the feed listener: an empty list fails with getCodeNoAd, and
                // otherwise every ad is wrapped and sent in one list.
                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                    if (ObjectUtils.isEmpty(ads)) {
                        callbacks.onFail(contentData.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.getCodeNoAd())
                        return
                    }
                    adViews = mutableListOf()
                    ads.forEach {
                        val view = BaseAdNativeExpressView(callbacks)
                        view.setExpressADView(it, context, contentData.adLogId)
                        ttExpressAd = it
                        adViews.add(view)
                    }
                    callbacks.onAdNativeExpress(adViews)
                }
            })
        }
    }

    fun loadAd() {
        // A new TTAdNative is created on every loadAd call, bound to this holder's activity
        // context.
        val ttan = TtAdInitializer.getAdManager().createAdNative(context)
        requestAds(ttan)
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Only the ad held in ttExpressAd is destroyed, after super.onDestroyX, and then the
        // wrapper list is emptied.
        ttExpressAd?.destroy()
        adViews.clear()
    }

}
