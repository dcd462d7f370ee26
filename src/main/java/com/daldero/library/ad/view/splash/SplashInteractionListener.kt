/*
 * Passes the interaction events of a shown splash ad on to the holder's callbacks. Clicks go to
 * onClick and shows to onAdShow, both with the holder's log id, while skip and time-over both end
 * in onClose.
 */
package com.daldero.library.ad.view.splash

import android.view.View
import com.bytedance.sdk.openadsdk.TTSplashAd

internal class SplashInteractionListener(private val holder: AdSplashToutiaoHolder) : TTSplashAd.AdInteractionListener {

    override fun onAdClicked(view: View, type: Int) {
        holder.callbacks.onClick(holder.adData.adLogId)
    }

    override fun onAdShow(view: View, type: Int) {
        holder.callbacks.onAdShow(holder.adData.adLogId)
    }

    override fun onAdSkip() {
        holder.callbacks.onClose()
    }

    override fun onAdTimeOver() {
        holder.callbacks.onClose()
    }

}
