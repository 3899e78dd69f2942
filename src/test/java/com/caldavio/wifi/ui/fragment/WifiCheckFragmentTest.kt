/*
 * Checks the timing of WifiCheckFragment. With a connected network named "Home", its six check
 * rows gain their ticks one after another, then the success block appears, and later the
 * after-video block. Frames are paused so that animations move only when idleFor moves the looper
 * clock. after(ms) advances that clock in 50 ms steps, and its calls add up to about 0.1 s, 2.6 s,
 * 6.1 s, 7.2 s and 10.2 s after opening.
 */
package com.caldavio.wifi.ui.fragment

import android.os.Looper
import android.view.View
import com.caldavio.wifi.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone tall enough for all six rows
class WifiCheckFragmentTest {

    @Test
    fun sixRowsTickInTurnThenTheResultBlocksShowForTheConnectedNetwork() {
        // The connection is set and announced before the page opens, so the network name shows at
        // once.
        wifiDevice().setConnectionInfo(ShadowWifiInfo.newInstance().apply { shadowOf(this).setSSID("Home") })
        networkStateChanged()
        ShadowChoreographer.setPaused(true) // frames follow the clock, which only idleFor moves
        val (_, fragment) = openPage(WifiCheckFragment::class.java)
        val page = fragment.binding!!
        assertEquals("Home", page.tvWifiName.text.toString())
        fun after(ms: Long): List<Boolean> {
            // ms is divided by 50 with truncation, so only multiples of 50 advance the clock by
            // exactly ms.
            repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            val rv = page.rvList
            return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<View>(R.id.iv_check_ok)!!.visibility == View.VISIBLE }
        }
        assertEquals(listOf(true, false, false, false, false, false), after(100))
        assertEquals(listOf(true, true, true, false, false, false), after(2500))
        assertEquals(View.GONE, page.llContainerSuccess.visibility)
        // All six ticks are there at 6.1 s, yet the success block only appears during the next 1.1
        // s.
        assertEquals(List(6) { true }, after(3500))
        assertEquals(View.GONE, page.llContainerSuccess.visibility)
        after(1100)
        assertEquals(View.VISIBLE, page.llContainerSuccess.visibility)
        assertEquals(View.GONE, page.llContainerAfterVideoShow.visibility)
        after(3000)
        assertEquals(View.VISIBLE, page.llContainerAfterVideoShow.visibility)
        assertEquals(View.VISIBLE, page.tvEnterVideoDesc.visibility)
    }
}
