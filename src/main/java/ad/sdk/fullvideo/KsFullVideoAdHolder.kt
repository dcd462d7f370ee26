/*
 * Loads one KS full-screen video ad for the data's code id and plays it at once, relaying its
 * events to AdCallbacks tagged with adLogId. loadAd asks the KS load manager for an ad, keeps the
 * first one in fullVideoAd and calls show with no play config. show attaches the interaction
 * listener before starting playback. show can also be called from outside, but it only plays once
 * a load has set fullVideoAd.
 */
package ad.sdk.fullvideo

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

class KsFullVideoAdHolder(
    private val context: Activity,
    private val data: AdContentData,
    private var adCallbacks: AdCallbacks
) {
    private var fullVideoAd: KsFullScreenVideoAd? = null

    fun loadAd() {
        val scene = KsScene.Builder(data.adCodeId.toLong()).build()
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, object : KsLoadManager.FullScreenVideoAdListener {
            override fun onError(code: Int, msg: String) {
                adCallbacks.onFail(data.adLogId, msg, code)
            }

            override fun onRequestResult(code: Int) {
            }

            override fun onFullScreenVideoAdLoad(list: List<KsFullScreenVideoAd>?) {
                // A null or empty result returns quietly, with no onFail and no show.
                if (list.isNullOrEmpty()) return
                fullVideoAd = list[0]
                // A null config hands playback settings entirely to the SDK.
                show(null)
            }
        })
    }

    fun show(config: KsVideoPlayConfig?) {
        val ad = fullVideoAd
        // Without a loaded ad, the user sees only a toast and no callback fires.
        if (ad == null) {
            ToastUtils.showLong("暂无可用全屏视频广告，请等待缓存加载或者重新刷新")
            return
        }
        // The listener is attached on every show call, before playback starts, so no early event
        // is missed.
        ad.setFullScreenVideoAdInteractionListener(object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdClicked() {
                adCallbacks.onClick(data.adLogId)
            }

            override fun onPageDismiss() {
                adCallbacks.onClose()
            }

            // Both this and onVideoPlayEnd report onVideoComplete.
            override fun onSkippedVideo() {
                adCallbacks.onVideoComplete()
            }

            // The integer extra is turned into text for onFail.
            override fun onVideoPlayError(code: Int, extra: Int) {
                adCallbacks.onFail(data.adLogId, extra.toString(), code)
            }

            // onAdShow is reported when playback actually starts.
            override fun onVideoPlayStart() {
                adCallbacks.onAdShow(data.adLogId)
            }

            override fun onVideoPlayEnd() {
                adCallbacks.onVideoComplete()
            }
        })
        ad.showFullScreenVideoAd(context, config)
    }
}
