/*
 * Forwards the full-screen ad's show, bar click, close and video-completion events to the holder's
 * AdCallbacks, tagging show and click with adLogId. Skipping is not reported.
 */
package com.daldero.library.ad.view.fullvideo

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class FullScreenInteractionListener(private val holder: AdFullVideoToutiaoHolder):
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{
    override fun onAdClose() {
        holder.callbacks.onClose()
    }

    override fun onAdShow() {
        holder.callbacks.onAdShow(holder.adContentData.adLogId)
    }

    override fun onAdVideoBarClick() {
        holder.callbacks.onClick(holder.adContentData.adLogId)
    }

    override fun onVideoComplete() {
        holder.callbacks.onVideoComplete()
    }

    override fun onSkippedVideo() {

    }

}
