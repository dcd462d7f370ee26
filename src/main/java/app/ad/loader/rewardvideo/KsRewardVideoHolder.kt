/*
 * Loads one Kuaishou reward video ad through KsAdSDK and plays it at once, passing SDK events on
 * to the given AdCallbacks tagged with data.adLogId. loadAd builds a scene from adCodeId, and
 * after a successful load it keeps the first ad in the ad field and calls showAd. showAd sets the
 * interaction listener before showing, so every event from that play reaches the callbacks.
 * Calling showAd before a load has finished only shows a toast.
 */
package app.ad.loader.rewardvideo

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

class KsRewardVideoHolder(
    private val activity: Activity,
    val data: AdContentData,
    var callbacks: AdCallbacks
) {

    fun getContext(): Activity {
        return activity
    }

    var ad: KsRewardVideoAd? = null


    fun loadAd() {
        val kuaiShouScene = KsScene.Builder(data.adCodeId.toLong()).build()
        KsAdSDK.getLoadManager().loadRewardVideoAd(kuaiShouScene, object :
            KsLoadManager.RewardVideoAdListener {
            override fun onRequestResult(adNumber: Int) {
            }

            override fun onError(code: Int, msg: String) {
                callbacks.onFail(data.adLogId, msg, code)
            }

            override fun onRewardVideoAdLoad(list: List<KsRewardVideoAd>?) {
                // A null or empty result returns quietly, and no onFail callback fires, so the
                // caller gets no notice.
                if (list == null || list.isEmpty()) {
                    return
                }
                // Only the first ad in the list is kept; any others are dropped.
                ad = list[0]
                showAd(null)
            }
        })
    }


    fun showAd(config: KsVideoPlayConfig?) {
        // It is copied into a local so the null check smart-casts, since the field is a mutable
        // var.
        val ad = this.ad
        if (ad == null) {
            ToastUtils.showLong("暂无可用全屏视频广告，请等待缓存加载或者重新刷新")
            return
        }

        ad.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
            override fun onAdClicked() {
                // 视频主动点击回调
                callbacks.onClick(data.adLogId)
            }

            override fun onPageDismiss() {
                callbacks.onClose()
            }

            override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {
            }

            override fun onRewardVerify() {
                // 视频激励验证回调
                callbacks.onRewardVerify(data.adLogId)
            }

            // The integer extra is sent as the message text, and code is sent as the error code.
            override fun onVideoPlayError(code: Int, extra: Int) {
                // 视频播放错误回调
                callbacks.onFail(data.adLogId, extra.toString(), code)
            }

            override fun onVideoPlayEnd() {
                // 视频播放结束回调
                callbacks.onVideoComplete()
            }

            override fun onVideoPlayStart() {
                // 视频广告显示回调
                callbacks.onAdShow(data.adLogId)
            }

            override fun onVideoSkipToEnd(playDuration: Long) {
            }

        })
        ad.showRewardVideoAd(activity, config)
    }
}
