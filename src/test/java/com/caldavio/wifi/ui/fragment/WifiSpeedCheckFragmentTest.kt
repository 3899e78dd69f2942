package com.caldavio.wifi.ui.fragment

import com.caldavio.wifi.TestBackend.waitFor
import android.os.Looper
import android.view.View
import com.caldavio.wifi.TestBackend
import java.time.Duration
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
        TestBackend.server
        val (_, fragment) = openPage(WifiSpeedCheckFragment::class.java)
        val page = fragment.binding!!
        page.tvStartCheck.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.tvCheckingDesc.visibility)
        assertEquals(View.INVISIBLE, page.tvStartCheck.visibility)

        fun number(text: CharSequence) = text.toString().toDouble()
        waitFor { number(page.tvDownloadNum.text) > 0 && number(page.tvUploadNum.text) > 0 }
        val download = number(page.tvDownloadNum.text)
        assertEquals(minOf(download / 100, 1.0), minOf(page.dashboradview.percent, 1f).toDouble(), 1e-4)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, page.tvEnterVideoDesc.visibility)
        assertEquals(View.INVISIBLE, page.tvWifiSpeedCheckResultDesc.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.VISIBLE, page.tvWifiSpeedCheckResultDesc.visibility)
        assertTrue(page.tvWifiSpeedCheckResultDesc.text.contains("75%"))
    }
}
