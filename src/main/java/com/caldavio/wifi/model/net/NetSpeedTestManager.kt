package com.caldavio.wifi.model.net

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Singleton: the private constructor leaves the companion's instance as the only way to get one,
 * so every download shares one client.
 */
class NetSpeedTestManager {

    private constructor()

    companion object {
        val instance = NetSpeedTestManager()
        val default_url = "https://speedtest.example/file"
    }

    //创建OkHttpClient对象
    val okHttpClient by lazy {
        OkHttpClient.Builder()
            //设置超时时间
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)//设置重试连接
            .build()
    }

    /**
     * The address is the system property "wifi.speedtest.url", default [default_url].
     */
    fun download(progressDownloadListener: ProgressDownloadListener, url :String = System.getProperty("wifi.speedtest.url", default_url) ) {
        //创建一个Request
        val request = Request.Builder().url(url).build()

        //new call
        val call: Call = okHttpClient.newCall(request)

        //请求加入调度
        call.enqueue(object : Callback {

            // Buffer and running total belong to this callback object, so each download call
            // counts from zero.
            val buffer = ByteArray(1024)
            var totalBytesRead:Long = 0L

            override fun onFailure(call: Call, e: IOException) {
                progressDownloadListener.onFail(e.message)
            }

            //这个是非ui线程回调，不可直接操作UI
            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                // An error status such as 404 or 500 is a failed download, not data.
                if (!response.isSuccessful) {
                    response.close()
                    progressDownloadListener.onFail("HTTP ${response.code}")
                    return
                }
                if (null != body) {
                    val stream = body.byteStream()

                    var bytesRead = 0
                    // read returns at most 1024 bytes per pass and -1 at end of stream; the
                    // listener gets one call per chunk. A dropped network or a read timeout ends
                    // in fail; the body and its connection are closed either way.
                    try {
                        while (stream.read(buffer).also { bytesRead = it } != -1) {
                            /*读完末尾会返回-1，读到的数据小于等于缓存*/
                            totalBytesRead += bytesRead
                            // 更新下载进度
                            progressDownloadListener.onProgress(
                                bytesRead.toLong(),
                                totalBytesRead,
                                body.contentLength()
                            )
                        }
                    } catch (e: IOException) {
                        onFailure(call, e)
                        return
                    } finally {
                        body.close()
                    }
                    // Called only when a body was present; a null body ends with neither finish
                    // nor fail.
                    progressDownloadListener.onFinishDownload()
                }
            }
        })



    }

}
