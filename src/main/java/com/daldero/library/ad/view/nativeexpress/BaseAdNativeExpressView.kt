/*
 * Wraps one loaded express ad from any of three SDKs (a com.qq.e view, an openadsdk
 * TTNativeExpressAd or a kwad KsFeedAd) and shows it inside a FrameLayout supplied by the caller.
 * A holder first stores the ad through one setExpressADView overload, and renderAD later attaches
 * it. GDT views are added and then rendered. TT ads are bound through TtNativeExpressBinder before
 * their express view is added. KS ads get an interaction listener wired to AdCallbacks before
 * their feed view is added.
 */
package com.daldero.library.ad.view.nativeexpress

import ad.sdk.core.common.download.DownloadConfirm
import app.log.logString
import app.ad.nativeexpress.TtNativeExpressBinder
import android.app.Activity
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.kwad.sdk.api.KsFeedAd
import com.qq.e.ads.nativ.NativeExpressADView
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.api.AdManagerHolder

class BaseAdNativeExpressView(private val callbacks: AdCallbacks) {

    private var gdtView: NativeExpressADView? = null
    private var ttAd: TTNativeExpressAd? = null
    private var ksAd: KsFeedAd? = null
    /**
     * Set only by the TT and KS overloads, so it stays 0 for GDT ads.
     */
    private var adLogId: Int = 0
    /**
     * Non-null only after the TT overload has been called.
     */
    private var activity: Activity? = null

    fun getGDTParent(): ViewParent? {
        return gdtView?.parent

    }

    /**
     * The three fields are checked independently, so if more than one overload was called, more
     * than one branch runs and the last ad added wins the container.
     */
    fun renderAD(view: FrameLayout) {
        val gdt = gdtView
        val tt = ttAd
        val ks = ksAd
        if (gdt != null) {
            logString("信息流GDT开始渲染")
        } else if (tt != null) {
            logString("信息流TT开始渲染")
        } else if (ks != null) {
            logString("信息流KS开始渲染")
        }
        gdt?.let {
            if (AdManagerHolder.isShowDownloadHint) {
                it.setDownloadConfirmListener(DownloadConfirm.listener)
            }
            view.removeAllViews()
            // The container is already cleared at this point, so a view that is still attached
            // elsewhere is neither added nor rendered again.
            if (it.parent == null) {
                view.addView(it)
                it.render()
            }
        }


        tt?.let { ad ->
            activity?.let {
                // 30 * 1000 gives a slide interval of 30000 ms.
                ad.setSlideIntervalTime(30 * 1000)
                TtNativeExpressBinder(view, adLogId, callbacks).bindAd(ad)
                ad.expressAdView?.let { expressAdView ->
                    view.removeAllViews()
                    if (expressAdView.parent == null) {
                        view.addView(expressAdView)
                    }
                }
            }

        }

        if (ks != null) {
            // Click, show and dislike are mapped to AdCallbacks using this wrapper's adLogId, and
            // a dislike also empties the container.
            ks.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
                override fun onAdClicked() {
                    callbacks.onClick(adLogId)
                }

                override fun onAdShow() {
                    callbacks.onAdShow(adLogId)
                }

                override fun onDislikeClicked() {
                    callbacks.onClose()
                    view.removeAllViews()
                }

                override fun onDownloadTipsDialogDismiss() {

                }

                override fun onDownloadTipsDialogShow() {
                }
            })
            val feedView: View? = ks.getFeedView(view.context)
            feedView?.let {
                // Unlike the GDT branch, the container is cleared only when the feed view can
                // actually be added.
                if (it.parent == null) {
                    view.removeAllViews()
                    view.addView(feedView)
                }
            }
        }


    }

    fun setExpressADView(nativeExpressAD: NativeExpressADView) {
        this.gdtView = nativeExpressAD
    }

    fun setExpressADView(nativeExpressAD: TTNativeExpressAd, context: Activity, adLogId: Int) {
        this.ttAd = nativeExpressAD
        this.activity = context
        this.adLogId = adLogId
    }


    /**
     * Unlike the TT overload, no activity is stored; the KS branch of renderAD uses the
     * container's context instead.
     */
    fun setExpressADView(nativeExpressAD: KsFeedAd, adLogId: Int) {
        this.ksAd = nativeExpressAD
        this.adLogId = adLogId
    }

}
