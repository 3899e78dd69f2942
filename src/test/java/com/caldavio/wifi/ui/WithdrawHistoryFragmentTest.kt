/*
 * Opens WithdrawHistoryFragment in CommonActivity from its class and an empty bundle, then checks
 * the page title and the empty view for a new session. It then gives the session gold and one
 * withdrawal. For each status 0, 1 and 2 in turn, it sets that withdrawal's status on the server,
 * refreshes, and checks the first row's status text, amount and timestamp.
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
import com.caldavio.wifi.model.repository.MineRepository
import com.caldavio.wifi.ui.fragment.WithdrawHistoryFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The withdraw history (app://withdrawrecord). */
@RunWith(RobolectricTestRunner::class)
class WithdrawHistoryFragmentTest {


    @Test
    fun historyShowsTheEmptyViewThenEachStatusOnRefresh() {
        val server = TestBackend.server
        val session = "withdrawals"
        InitManager.session_id = session
        val intent = Intent(App.instance, CommonActivity::class.java)
            .putExtra(KEY_CLASS, WithdrawHistoryFragment::class.java).putExtra(KEY_BUNDLE_FRAG, Bundle())
        val activity = Robolectric.buildActivity(CommonActivity::class.java, intent).setup().get()
        // single() fails the test unless exactly one such fragment is attached.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WithdrawHistoryFragment>().single()
        val b = page.binding!!
        assertEquals(page.getString(R.string.withdraw_history), b.includeHeader.tvCommonTitle.text.toString())
        // This gives about 0.5 s of looper time and 0.2 s of real time for the first, empty load
        // to return; an empty list has no row count to wait on.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertEquals(listOf(page.getString(R.string.lay_empty)), TestBackend.texts(b.rvList))

        runBlocking {
            // Gold comes first, since the withdrawal draws on it; 30000 power makes 3000 gold.
            MineRepository().wifiExchangeamount("30000")
            MineRepository().wifiWithdraw("1", "张三", "13800138000")
        }
        for ((status, text) in listOf(0 to R.string.withdraw_status_progress, 1 to R.string.withdraw_success, 2 to R.string.withdraw_status_fail)) {
            // Index 0 is the session's only withdrawal; the new status only reaches the list on
            // the next load, hence the refresh.
            server.setWithdrawalStatus(session, 0, status)
            b.srl.autoRefresh()
            // The next autoRefresh is ignored until this refresh has closed.
            waitFor(step = Duration.ofMillis(50)) {
                TestBackend.texts(b.rvList).contains(page.getString(text)) && b.srl.state == RefreshState.None
            }
            val row = TestBackend.texts(b.rvList.getChildAt(0))
            assertEquals("提现0.3元", row[0])
            // The time must read as yyyy-MM-dd HH:mm:ss; the row text is passed as the failure
            // message, so a mismatch shows what was printed.
            assertTrue(row[1], row[1].matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        }
    }
}
