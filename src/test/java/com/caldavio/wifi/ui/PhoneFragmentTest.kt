/*
 * Drives the Phone tab of MainActivity on the session "phone". It checks the three prizes with
 * their needed counts and images, the seven-day fragment grid, and the free-fragment dialog. The
 * fragment from that dialog then shows up as prize 1's progress after a resume. The test ends by
 * clicking the rules, history and prize-2 links and checking the intents they start. It also
 * builds the rules page to see that it hosts WebPolicyFragment.
 */
package com.caldavio.wifi.ui

import com.caldavio.wifi.TestBackend.waitFor
import android.content.Intent
import android.view.View
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.R
import com.caldavio.wifi.TestBackend
import com.caldavio.wifi.base.CommonActivity
import com.caldavio.wifi.constants.BaseNameConstants.KEY_BUNDLE_FRAG
import com.caldavio.wifi.constants.BaseNameConstants.KEY_CLASS
import com.caldavio.wifi.constants.BaseProtocolUrlConstants
import com.caldavio.wifi.ui.activity.MainActivity
import com.caldavio.wifi.ui.activity.TabRecordActivity
import com.caldavio.wifi.ui.fragment.FragExchangeFragment
import com.caldavio.wifi.ui.fragment.PhoneFragment
import com.caldavio.wifi.ui.fragment.WebPolicyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Phone tab of the main screen. */
@RunWith(RobolectricTestRunner::class)
class PhoneFragmentTest {


    @Test
    fun phoneTabShowsPrizesAndGridGivesFragmentsAndOpensItsPages() {
        // Reading server makes sure the test backend object exists before the activity starts.
        TestBackend.server
        InitManager.session_id = "phone"
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<View>(R.id.navigation_phone)!!.performClick()
        val phone = main.supportFragmentManager.fragments.filterIsInstance<PhoneFragment>().single()
        // Waits on the last prize name, which is filled in once the prize list has loaded.
        waitFor { phone.binding?.tvPrize3?.text == "iPhone 15" }
        val b = phone.binding!!
        assertEquals(listOf("蓝牙耳机", "华为手机", "iPhone 15"), listOf(b.tvPrize1, b.tvPrize2, b.tvPrize3).map { it.text.toString() })
        // Each prize starts at zero owned out of 3, 6 and 8, and those needed counts are also the
        // bars' max.
        assertEquals(listOf("0/3", "0/6", "0/8"), listOf(b.tvPrize1Num, b.tvPrize2Num, b.tvPrize3Num).map { it.text.toString() })
        assertEquals(listOf(3, 6, 8), listOf(b.pbPrize1, b.pbPrize2, b.pbPrize3).map { it.max })
        assertEquals("https://portal.example/wifi/prize/2.png", b.ivPrize2.getTag(R.id.tag_img_url))
        // the seven-day grid: day label and the fragments of that day (stand-in fragmentGrid)
        waitFor { b.rvList.childCount == 7 }
        val cells = (0 until 7).map { TestBackend.texts(b.rvList.getChildAt(it)) }
        // sorted() is used so the order of texts within a cell does not matter. Day 1 has 1
        // fragment and day 7 has 3.
        assertEquals(listOf("1", "1天"), cells[0].sorted())
        assertEquals(listOf("3", "7天"), cells[6].sorted())

        b.tvGetFragFree.performClick()
        waitFor { phone.fragDialog.dialog?.isShowing == true }
        val dialog = phone.fragDialog.binding!!
        // With one fragment of one type, the dialog's second row is hidden and the red dot on the
        // button is gone.
        assertEquals("1  屏幕碎片", dialog.tvName1.text.toString())
        assertEquals(View.GONE, dialog.llContainer2.visibility)
        assertEquals(View.GONE, b.viewRed.visibility)
        dialog.ivDissmis.performClick()
        // back on the tab, the prize that needs that fragment type shows the progress
        controller.pause().resume()
        waitFor { b.tvPrize1Num.text == "1/3" }
        // The screen fragment counts toward prize 1, so the prize reads 1/3.
        assertEquals(1, b.pbPrize1.progress)

        b.llContainerRegular.performClick()
        val rules = shadowOf(main).nextStartedActivity
        assertEquals(WebPolicyFragment::class.java, rules.getSerializableExtra(KEY_CLASS))
        assertEquals(BaseProtocolUrlConstants.SEND_MOBILE_REGULAR, rules.getBundleExtra(KEY_BUNDLE_FRAG)!!.getString("key_string_web_url"))
        // Building CommonActivity with the rules intent checks that it hosts exactly one
        // WebPolicyFragment.
        val page = Robolectric.buildActivity(CommonActivity::class.java, rules).setup().get()
        page.supportFragmentManager.fragments.filterIsInstance<WebPolicyFragment>().single()

        b.llHistoryRecord.performClick()
        val history = shadowOf(main).nextStartedActivity
        assertEquals(TabRecordActivity::class.java.name, history.component!!.className)
        // The history page is TabRecordActivity with key_boolean set to true.
        assertTrue(history.getBooleanExtra("key_boolean", false))

        b.llContainerPrize2.performClick()
        val prize: Intent = shadowOf(main).nextStartedActivity
        assertEquals(CommonActivity::class.java.name, prize.component!!.className)
        assertEquals(FragExchangeFragment::class.java, prize.getSerializableExtra(KEY_CLASS))
        // The prize-2 link opens FragExchangeFragment with the prize number 2 in key_int.
        assertEquals(2, prize.getBundleExtra(KEY_BUNDLE_FRAG)!!.getInt("key_int"))
    }
}
