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
            override fun OooO00o(code: Int, msg: String) {
                adCallbacks.onFail(data.adLogId, msg, code)
            }

            override fun OooO0OO(code: Int) {
            }

            // A null or empty list is ignored without a callback. Otherwise only the first ad is
            // kept and shown at once with a null config.
            override fun OooO0O0(list: List<KsFullScreenVideoAd>?) {
                if (list.isNullOrEmpty()) return
                fullVideoAd = list[0]
                show(null)
            }
        })
    }

    /**
     * When no ad has loaded yet, this shows a toast and returns without any callback.
     */
    fun show(config: KsVideoPlayConfig?) {
        val ad = fullVideoAd
        if (ad == null) {
            ToastUtils.OoooO0O("暂无可用全屏视频广告，请等待缓存加载或者重新刷新")
            return
        }
        // The listener is set before showing, so events from this show reach adCallbacks.
        ad.setFullScreenVideoAdInteractionListener(object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun OooO00o() {
                adCallbacks.onClick(data.adLogId)
            }

            override fun OooO0O0() {
                adCallbacks.onClose()
            }

            // Both this and OooO0Oo report onVideoComplete.
            override fun OooO0OO() {
                adCallbacks.onVideoComplete()
            }

            // The integer message is turned into text for onFail.
            override fun OooO0o0(code: Int, message: Int) {
                adCallbacks.onFail(data.adLogId, message.toString(), code)
            }

            override fun OooO0o() {
                adCallbacks.onAdShow(data.adLogId)
            }

            override fun OooO0Oo() {
                adCallbacks.onVideoComplete()
            }
        })
        ad.showFullScreenVideoAd(context, config)
    }
}
