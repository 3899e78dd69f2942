/*
 * Wraps an OkHttp response body so that each read through its source reports progress to the
 * listener, while length and media type come straight from the wrapped body. The buffered source
 * is built on the first source() call and reused, so all reads share one running total.
 */
package com.caldavio.wifi.model.net

import com.caldavio.common.utils.logTest

import java.io.IOException

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(
    val responseBody: ResponseBody,
    val progressDownloadListener: ProgressDownloadListener
) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        // Caching keeps one wrapper per body; building a new one per call would restart the
        // running total at zero.
        if (bufferedSource == null) {
            bufferedSource = source(responseBody.source()).buffer()
        }
        return bufferedSource!!
    }

    private fun source(upstream: Source): Source {
        return object : ForwardingSource(upstream) {
            var totalBytesRead = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                logTest("bytesRead=$bytesRead")
                // End of stream returns -1, which must not lower the total; reads of 8192 then -1
                // leave it at 8192.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0;
                if (progressDownloadListener != null && bytesRead != -1L) {
                    progressDownloadListener.onProgress(bytesRead, totalBytesRead, responseBody.contentLength())
                }


                return bytesRead
            }
        }
    }


}
