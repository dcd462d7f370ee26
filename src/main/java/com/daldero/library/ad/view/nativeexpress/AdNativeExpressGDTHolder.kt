/*
 * Requests template-rendered native express ads through the com.qq.e SDK and reports each outcome
 * to AdCallbacks. loadAd builds a NativeExpressAD that is full width with adaptive height, then
 * asks for adCount ads. The anonymous listener turns SDK events into callbacks tagged with
 * contentData.adLogId. Each loaded view is wrapped in a BaseAdNativeExpressView, and the wrappers
 * go out as one list through onAdNativeExpress; rendering happens later, when renderAD is called
 * on a wrapper. onDestroyX calls the base implementation first, then destroys the stored view and
 * empties the wrapper list.
 */
package com.daldero.library.ad.view.nativeexpress

import ad.sdk.AdConstants
import app.log.logString
import app.util.ObjectUtils
import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.view.BaseAdHolder

/**
 * Holds the settings for one request: the ad code and log id from data, the callbacks that receive
 * every outcome, and the number of ads to ask for.
 */
class AdNativeExpressGDTHolder constructor(context: Activity, data: AdContentData, adCallbacks: AdCallbacks, adCount: Int) : BaseAdHolder(context) {
    private val contentData = data
    private var callbacks = adCallbacks
    private var adCount = adCount
    private var adViews = mutableListOf<BaseAdNativeExpressView>()

    private var expressAD: NativeExpressAD? = null
    /**
     * Assigned in onADLoaded and destroyed in onDestroyX.
     */
    private var expressADView: NativeExpressADView? = null
    fun loadAd() {
        // 模板渲染，宽度铺满、高度自适应
        expressAD = NativeExpressAD(context, ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), contentData.adCodeId, object : NativeExpressAD.NativeExpressADListener {
            override fun onNoAD(adError: AdError) {
                // The SDK's own message and error code are passed through unchanged.
                callbacks.onFail(contentData.adLogId, adError.errorMsg, adError.errorCode)

            }

            /**
             * 回调说明：广告曝光回调。
             * <br>回调触发时机：广告曝光时触发
             */
            override fun onADExposure(nativeExpressADView: NativeExpressADView) {
                callbacks.onAdShow(contentData.adLogId)
            }

            override fun onADClicked(nativeExpressADView: NativeExpressADView) {
                callbacks.onClick(contentData.adLogId)
            }

            override fun onADClosed(nativeExpressADView: NativeExpressADView) {
                // Unlike the other callbacks, onClose carries no log id.
                callbacks.onClose()
            }

            override fun onADLeftApplication(nativeExpressADView: NativeExpressADView) {
            }

            /**
             * 回调说明：广告加载成功。
             *
             * @param list 广告数据对象的列表
             */
            override fun onADLoaded(list: MutableList<out NativeExpressADView>) {
                // An empty result is reported as a failure with AdConstants.getCodeNoAd().
                if (ObjectUtils.isEmpty(list)) {
                    logString("GDT NativeExpressADView Null")
                    callbacks.onFail(contentData.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.getCodeNoAd())
                    return
                }
                // A fresh list is made on every load, so earlier results are not resent.
                adViews = mutableListOf()
                list.forEach {
                    val view = BaseAdNativeExpressView(callbacks)
                    view.setExpressADView(it)
                    expressADView = it
                    adViews.add(view)

                }
                // The whole batch is delivered in one call; none of these views is attached or
                // rendered yet.
                callbacks.onAdNativeExpress(adViews)
            }

            /**
             * 广告渲染失败
             */
            override fun onRenderFail(nativeExpressADView: NativeExpressADView) {
                // Render failures send the literal message onRenderFail with code -1 instead of
                // SDK values.
                callbacks.onFail(contentData.adLogId, "onRenderFail", -1)
            }

            override fun onRenderSuccess(nativeExpressADView: NativeExpressADView) {
            }

        })
        // The result comes back later through the listener above, not as a return value.
        expressAD?.loadAD(adCount)
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // The view is destroyed after super.onDestroyX, and then the list is cleared so the
        // wrappers are no longer held here.
        expressADView?.destroy()
        adViews.clear()
    }
}
