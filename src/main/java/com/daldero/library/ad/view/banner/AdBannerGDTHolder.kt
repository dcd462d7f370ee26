/*
 * Shows a banner from the UnifiedBannerView SDK inside an optional FrameLayout and passes the
 * SDK's listener events to AdCallbacks, tagged with data.adLogId. Each loadAd call removes and
 * destroys any earlier banner, builds a new one for data.adCodeId, adds it to the layout and
 * starts loading. The current banner is destroyed when the observed lifecycle reaches ON_DESTROY.
 */
package com.daldero.library.ad.view.banner

import ad.sdk.core.common.download.DownloadConfirm
import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

class AdBannerGDTHolder (context:Activity, val data: AdContentData, val mFrameLayout: FrameLayout?, val adCallbacks:AdCallbacks):
    BaseAdHolder(context){
    /**
     * 横幅广告条
     */
    private var bannerView: UnifiedBannerView? = null

    fun loadAd(){
        // Copied to a local so the null check smart-casts for removeView, since the field is
        // reassigned below.
        val bannerView = bannerView
        if (bannerView != null){
            mFrameLayout?.removeView(bannerView)
            // The old view leaves the layout before it is destroyed, so repeated loadAd calls keep
            // at most one banner from this holder in mFrameLayout.
            this.bannerView?.destroy()
        }

        this.bannerView = UnifiedBannerView(context, data.adCodeId,
            object : UnifiedBannerADListener {
                override fun onADReceive() {
                    // The download-confirm listener is attached only after an ad has arrived, and
                    // only when AdManagerHolder.isShowDownloadHint returns true.
                    if (AdManagerHolder.isShowDownloadHint){
                        this@AdBannerGDTHolder.bannerView?.let {
                            it.setDownloadConfirmListener(DownloadConfirm.listener)
                        }
                    }
                }

                override fun onADExposure() {
                    adCallbacks.onAdShow(data.adLogId)
                }

                override fun onADClosed() {
                    adCallbacks.onClose()
                }

                override fun onADLeftApplication() {

                }

                override fun onADClicked() {
                    adCallbacks.onClick(data.adLogId)
                }

                override fun onNoAD(adError: AdError) {
                    // The SDK's message and code are passed on unchanged, and no retry is made
                    // here.
                    adCallbacks.onFail(data.adLogId, adError.errorMsg, adError.errorCode)
                }
            }
        )
        // With a null mFrameLayout the banner is still created and loaded but never attached to
        // any view.
        mFrameLayout?.addView(this.bannerView)
        this.bannerView?.loadAD()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Releases only the current banner, because earlier ones were already destroyed in loadAd.
        bannerView?.destroy()
    }
}
