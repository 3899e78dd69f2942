/*
 * Callback contract for a download: start, progress per chunk read, finish, and failure with an
 * optional message.
 */
package com.caldavio.wifi.model.net

interface ProgressDownloadListener {
    fun onStartDownload()

    fun onProgress(
        bytesRead: Long,
        totalBytesRead: Long,
        contentLength: Long
    )

    fun onFinishDownload()

    fun onFail(errorInfo: String?)
}
