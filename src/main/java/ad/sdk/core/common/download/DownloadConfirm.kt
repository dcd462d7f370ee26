package ad.sdk.core.common.download

import ad.sdk.download.DownloadConfirmDialog
import com.qq.e.comm.compliance.DownloadConfirmListener

/**
 * The one GDT download-confirm listener the ad holders hand to the SDK: when the SDK asks before an
 * app download, it opens the confirm sheet for the download's info url, which answers the SDK's
 * callback.
 */
object DownloadConfirm {
    @JvmField
    val listener = DownloadConfirmListener { activity, _, infoUrl, callBack ->
        DownloadConfirmDialog(activity, infoUrl, callBack).show()
    }
}
