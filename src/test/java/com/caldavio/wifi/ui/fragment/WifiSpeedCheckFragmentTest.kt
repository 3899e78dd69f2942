package com.caldavio.wifi.ui.fragment

import com.caldavio.wifi.TestBackend.waitFor
import android.os.Looper
import android.view.View
import com.caldavio.wifi.TestBackend
import com.caldavio.wifi.model.net.NetSpeedTestManager
import com.caldavio.wifi.model.net.ProgressDownloadListener
import java.net.ServerSocket
import java.time.Duration
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The download comes from the stand-in's speedtest/file ("wifi.speedtest.url"); ping is missing on the JVM, so the delay stays 0. */
@RunWith(RobolectricTestRunner::class)
class WifiSpeedCheckFragmentTest {

    @Test
    fun startMeasuresTheDownloadShowsUploadAndTheResultWhenTheTestEnds() {
        // Referenced only so the server is up before the page starts a download from it.
        TestBackend.server
        val (_, fragment) = openPage(WifiSpeedCheckFragment::class.java)
        val page = fragment.binding!!
        page.tvStartCheck.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.tvCheckingDesc.visibility)
        assertEquals(View.INVISIBLE, page.tvStartCheck.visibility)

        fun number(text: CharSequence) = text.toString().toDouble()
        // Polls until both the download and the upload have shown a value above 0.
        waitFor { number(page.tvDownloadNum.text) > 0 && number(page.tvUploadNum.text) > 0 }
        val download = number(page.tvDownloadNum.text)
        // The gauge follows download/100 capped at 1: a download of 42.5 gives 0.425, and anything
        // from 100 up gives 1.
        assertEquals(minOf(download / 100, 1.0), minOf(page.dashboradview.percent, 1f).toDouble(), 1e-4)

        // Three more seconds of looper time show the video hint while the result text stays
        // hidden; five more seconds bring the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, page.tvEnterVideoDesc.visibility)
        assertEquals(View.INVISIBLE, page.tvWifiSpeedCheckResultDesc.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.VISIBLE, page.tvWifiSpeedCheckResultDesc.visibility)
        assertTrue(page.tvWifiSpeedCheckResultDesc.text.contains("75%"))
    }

    @Test
    fun aRecreatedViewMeasuresAgainInACommaLocale() {
        TestBackend.server
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val (activity, fragment) = openPage(WifiSpeedCheckFragment::class.java)
            val fm = activity.supportFragmentManager
            // Detaching and attaching with commitNow destroys and recreates the fragment's view at
            // once, so the binding read next is the new one.
            fm.beginTransaction().detach(fragment).commitNow()
            fm.beginTransaction().attach(fragment).commitNow()
            val page = fragment.binding!!
            page.tvStartCheck.performClick()
            waitFor { page.tvDownloadNum.text.toString().toDouble() > 0 }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) // past the page's 8 s end, which stops its downloads and pings
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun anErrorStatusOrADroppedDownloadEndsInFail() {
        // The listener may be called from another thread, and the queue hands the outcome back;
        // poll waits up to 10 s and returns null on timeout.
        val ends = LinkedBlockingQueue<String>()
        val listener = object : ProgressDownloadListener {
            override fun onStartDownload() {}
            override fun onProgress(bytesRead: Long, totalBytesRead: Long, contentLength: Long) {}
            override fun onFinishDownload() { ends.add("finish") }
            override fun onFail(errorInfo: String?) { ends.add("fail") }
        }
        // An unknown path on the server gives an error status, which must end in onFail and not in
        // onFinishDownload.
        NetSpeedTestManager.instance.download(listener, TestBackend.server.baseUrl() + "speedtest/missing")
        assertEquals("fail", ends.poll(10, TimeUnit.SECONDS))

        // Port 0 lets the system pick a free port.
        val server = ServerSocket(0)
        thread {
            server.accept().use {
                it.getInputStream().read(ByteArray(4096))
                // The header promises 100000 bytes, but only 5000 follow before use closes the
                // socket, so the body ends early.
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".toByteArray() + ByteArray(5000))
            }
        }
        NetSpeedTestManager.instance.download(listener, "http://localhost:${server.localPort}/file")
        assertEquals("fail", ends.poll(10, TimeUnit.SECONDS))
        // Frees the port once the second outcome has arrived.
        server.close()
    }
}
