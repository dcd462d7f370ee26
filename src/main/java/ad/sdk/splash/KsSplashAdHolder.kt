/*
 * Loads a KS splash ad for the data's code id and, once one arrives, places its fragment into the
 * given FrameLayout. loadAd sends request errors to onFail and passes a loaded ad to showAd.
 * showAd builds the fragment with a listener that maps click, show start, show error, end and skip
 * onto AdCallbacks, then commits it into the container. A normal end and a skip both report
 * onClose, so callers see one close event either way.
 */
package ad.sdk.splash

import ad.sdk.AdConstants
import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R

class KsSplashAdHolder(
    private val context: Activity,
    private val data: AdContentData,
    private val mFrameLayout: FrameLayout,
    private var adCallbacks: AdCallbacks
) {

    fun loadAd() {
        val scene = KsScene.Builder(data.adCodeId.toLong()).build()
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, object : KsLoadManager.SplashScreenAdListener {
            override fun onRequestResult(code: Int) {
            }

            override fun onError(code: Int, msg: String) {
                adCallbacks.onFail(data.adLogId, msg, code)
            }

            override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
                // A null ad is reported as failed with codeAdNull.
                ad?.let { showAd(it) } ?: adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_null), AdConstants.getCodeAdNull())
            }
        })
    }

    private fun showAd(ad: KsSplashScreenAd) {
        // The fragment and its listener are built before the finishing check. A finishing activity
        // therefore still gets a fragment, which is never attached.
        val fragment = ad.getFragment(object : KsSplashScreenAd.SplashScreenAdInteractionListener {
            override fun onAdClicked() {
                adCallbacks.onClick(data.adLogId)
            }

            override fun onAdShowEnd() {
                adCallbacks.onClose()
            }

            override fun onAdShowError(code: Int, msg: String) {
                adCallbacks.onFail(data.adLogId, msg, code)
            }

            override fun onAdShowStart() {
                adCallbacks.onAdShow(data.adLogId)
            }

            // The three download-tips dialog events are not forwarded to AdCallbacks.
            override fun onDownloadTipsDialogDismiss() {
            }

            override fun onDownloadTipsDialogCancel() {
            }

            override fun onDownloadTipsDialogShow() {
            }

            override fun onSkippedAd() {
                adCallbacks.onClose()
            }
        })

        // If the activity is finishing, the ad is dropped here and no callback is made.
        if (context.isFinishing) {
            return
        }

        // Only a FragmentActivity can host the fragment. For other activities, or a null fragment,
        // nothing is shown and nothing is reported.
        if (context is FragmentActivity) {
            fragment?.let {
                // replace swaps out any fragment already in the container. commitAllowingStateLoss
                // lets the commit proceed even after the activity has saved its state.
                context.supportFragmentManager
                    .beginTransaction()
                    .replace(mFrameLayout.id, it)
                    .commitAllowingStateLoss()
            }
        }
    }
}
