/*
 * Tracks whether an app download started from the full-screen ad is in progress by toggling the
 * holder's downloadActive flag. All other download events are ignored.
 */
package com.daldero.library.ad.view.fullvideo

import com.bytedance.sdk.openadsdk.TTAppDownloadListener

class AppDownloadListener(private val holder: AdFullVideoToutiaoHolder):TTAppDownloadListener{
    override fun onDownloadActive(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) {
        // Progress reports repeat, so the flag changes only on the first report after idle.
        if (!holder.downloadActive) {
            holder.downloadActive = true
        }
    }

    override fun onDownloadFailed(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) {

    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
    }

    override fun onDownloadPaused(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) {
    }

    override fun onIdle() {
        // Idle clears the flag so that the next active report sets it again.
        holder.downloadActive = false
    }

    override fun onInstalled(fileName: String?, appName: String?) {

    }

}
