/*
 * Receives download progress events for a download-type splash ad. Only onDownloadActive has any
 * effect: the first call sets mIsActive, and nothing here resets it. Every other callback is
 * empty.
 */
package com.daldero.library.ad.view.splash

import com.bytedance.sdk.openadsdk.TTAppDownloadListener

internal class AppDownloadListener : TTAppDownloadListener {

    var mIsActive = false
    override fun onIdle() {
    }

    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        if (!mIsActive) {
            mIsActive = true
        }
    }

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
    }

    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
    }

    override fun onInstalled(fileName: String?, appName: String?) {
    }
}
