/*
 * Drives FragExchangeFragment for prize 1 inside a CommonActivity. Fragments are earned on the
 * test backend through PhoneRepository.doFragQuestionTask, then the page's grid, poster and
 * exchange button are checked. Once all three fragment types are owned, the exchange opens
 * ExchangeContactDialog, whose submit button is enabled only while name, address and phone are all
 * valid. A successful exchange spends one of each fragment. The backend clock is fixed during the
 * test and put back by restoreClock.
 */
package com.caldavio.wifi.ui

import com.caldavio.wifi.TestBackend.waitFor
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.caldavio.wifi.App
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.R
import com.caldavio.wifi.TestBackend
import com.caldavio.wifi.base.CommonActivity
import com.caldavio.wifi.constants.BaseNameConstants.KEY_BUNDLE_FRAG
import com.caldavio.wifi.constants.BaseNameConstants.KEY_CLASS
import com.caldavio.wifi.model.repository.PhoneRepository
import com.caldavio.wifi.ui.dialog.ExchangeContactDialog
import com.caldavio.wifi.ui.fragment.FragExchangeFragment
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Exchanging a prize for its fragments. */
@RunWith(RobolectricTestRunner::class)
class FragExchangeFragmentTest {

    private val clock = TestBackend.server.clock

    @After
    fun restoreClock() {
        TestBackend.server.clock = clock
    }


    @Test
    fun exchangeNeedsEveryFragmentAndAFullContactThenSpendsThem() {
        InitManager.session_id = "exchange"
        // the stand-in gives one fragment a call on a user's first day, types in turn: the 1st prize needs types 1-3
        TestBackend.server.clock = Clock.fixed(Instant.now(), ZoneId.systemDefault())
        // Two calls give types 1 and 2 but not type 3, so the button starts disabled.
        repeat(2) { runBlocking { PhoneRepository().doFragQuestionTask() } }
        val intent = Intent(App.instance, CommonActivity::class.java)
            .putExtra(KEY_CLASS, FragExchangeFragment::class.java)
            .putExtra(KEY_BUNDLE_FRAG, Bundle().apply { putInt("key_int", 1) })
        val controller = Robolectric.buildActivity(CommonActivity::class.java, intent).setup()
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<FragExchangeFragment>().single()
        val b = page.binding!!
        // Each of the first three grid cells as its list of texts: the name, then owned/needed.
        val grid = { (0 until 3).map { TestBackend.texts(b.rvList.getChildAt(it)) } }
        waitFor { b.rvList.childCount >= 3 && grid()[2].isNotEmpty() }
        assertEquals(listOf(listOf("屏幕碎片", "1/1"), listOf("电池碎片", "1/1"), listOf("摄像头碎片", "0/1")), grid())
        assertEquals("https://portal.example/wifi/prize/1-placard.png", b.ivPoster.getTag(R.id.tag_img_url))
        assertFalse(b.tvFragExchange.isEnabled)

        runBlocking { PhoneRepository().doFragQuestionTask() }
        // Pausing and resuming makes the page reload its counts after the third fragment.
        controller.pause().resume()
        waitFor { b.tvFragExchange.isEnabled }
        b.tvFragExchange.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().supportFragmentManager.fragments.filterIsInstance<ExchangeContactDialog>().single()
        val d = dialog.binding!!
        d.etName.setText("张三")
        d.etDestinationAddress.setText("北京市海淀区1号")
        // A ten-digit number keeps submit disabled, and the eleven-digit one enables it.
        d.etPhoneNum.setText("1380013800")
        assertFalse(d.tvSubmit.isEnabled)
        d.etPhoneNum.setText("13800138000")
        assertTrue(d.tvSubmit.isEnabled)
        d.etDestinationAddress.setText("")
        assertFalse(d.tvSubmit.isEnabled)
        d.etDestinationAddress.setText("北京市海淀区1号")
        // A name of only spaces counts as empty.
        d.etName.setText("  ")
        assertFalse(d.tvSubmit.isEnabled)
        d.etName.setText("张三")
        assertTrue(d.tvSubmit.isEnabled)

        d.tvSubmit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == page.getString(R.string.exchange_success) }
        controller.pause().resume()
        // After the exchange every type falls back from 1/1 to 0/1, and the button is disabled
        // again.
        waitFor { grid()[0] == listOf("屏幕碎片", "0/1") }
        assertEquals(listOf("0/1", "0/1"), grid().drop(1).map { it[1] })
        assertFalse(b.tvFragExchange.isEnabled)
    }
}
