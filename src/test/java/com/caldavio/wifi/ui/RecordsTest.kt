/*
 * Robolectric tests for TabRecordActivity, which the "key_boolean" extra opens either as fragment
 * records or as gold records; the assertions check both sets of titles. Each test uses its own
 * session id, seeds that user's history on TestBackend.server by calling the repositories under
 * runBlocking, and then opens the activity. To read a list, a test selects a tab and waits until
 * the fragment tagged "f<index>" is resumed. Paging helpers wait for the refresh layout to be
 * idle, call autoLoadMore and watch for the no_more_data toast, all through TestBackend.waitFor
 * polling every 50 ms. The server clock is saved for each test instance and restored after each
 * test, because the fragment test pins it.
 */
package com.caldavio.wifi.ui

import com.caldavio.wifi.TestBackend.waitFor
import android.content.Intent
import android.os.Looper
import com.caldavio.wifi.App
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.R
import com.caldavio.wifi.TestBackend
import com.caldavio.wifi.base.BaseFragment
import com.caldavio.wifi.databinding.ListRefreshBinding
import com.caldavio.wifi.model.repository.MineRepository
import com.caldavio.wifi.model.repository.PhoneRepository
import com.caldavio.wifi.ui.activity.TabRecordActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The fragment and gold records (TabRecordActivity and its two tabs). */
@RunWith(RobolectricTestRunner::class)
class RecordsTest {

    /**
     * JUnit builds a new instance for each test, so this reads the server's clock before that test
     * can replace it.
     */
    private val clock = TestBackend.server.clock

    @After
    fun restoreClock() {
        // Without this, the fixed clock set by the fragment test would stay on the shared server
        // for every later test.
        TestBackend.server.clock = clock
    }


    /**
     * setup() takes the activity through create, start and resume, so the header and tabs exist
     * when this returns; true asks for fragment records and false for gold records.
     */
    private fun open(fragRecords: Boolean): TabRecordActivity =
        Robolectric.buildActivity(TabRecordActivity::class.java,
            Intent(App.instance, TabRecordActivity::class.java).putExtra("key_boolean", fragRecords)).setup().get()

    /** The page title, then the tab titles. */
    private fun titles(activity: TabRecordActivity) = listOf(activity.binding.includeHeader.tvCommonTitle.text.toString()) +
        (0..1).map { activity.binding.tablayout.getTabAt(it)!!.text.toString() }

    /**
     * The cast to a generic BaseFragment cannot be checked at run time, which is why the warning
     * is suppressed; a fragment with another binding type would only fail later, when its binding
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun tab(activity: TabRecordActivity, index: Int): BaseFragment<ListRefreshBinding> {
        // Selecting the tab first makes its page's fragment be created and brought up; the
        // fragment manager then finds it under "f" plus the tab index.
        activity.binding.tablayout.getTabAt(index)!!.select()
        // Creating and resuming the page happens through the main looper, so the lookup is polled
        // every 50 ms until the fragment exists and is resumed.
        waitFor(step = Duration.ofMillis(50)) { activity.supportFragmentManager.findFragmentByTag("f$index")?.isResumed == true }
        return activity.supportFragmentManager.findFragmentByTag("f$index") as BaseFragment<ListRefreshBinding>
    }

    /**
     * Counts the adapter's data rather than the laid-out children, so rows scrolled off screen
     * still count.
     */
    private fun rows(page: BaseFragment<ListRefreshBinding>) = (page.binding!!.rvList.adapter as BaseQuickAdapter<*, *>).data.size

    /**
     * Reads the i-th laid-out child, so i must be a row that is currently on screen; row 0 is the
     * top one.
     */
    private fun row(page: BaseFragment<ListRefreshBinding>, i: Int) = TestBackend.texts(page.binding!!.rvList.getChildAt(i))

    /**
     * Null until a toast has been shown; for a toast with a view, the result is its text plus
     * every text found in that view.
     */
    private fun toastTexts() = ShadowToast.getLatestToast()?.let { listOfNotNull(ShadowToast.getTextOfLatestToast()) + TestBackend.texts(it.view ?: return@let emptyList()) }

    /** A user's pull-up, once the layout is idle again. */
    private fun pullUp(page: BaseFragment<ListRefreshBinding>) {
        // The assertion below expects autoLoadMore to start a load, so it is only called once the
        // layout's state has gone back to None after the previous refresh or load.
        waitFor(step = Duration.ofMillis(50)) { page.binding!!.srl.state == RefreshState.None }
        assertTrue(page.binding!!.srl.autoLoadMore())
    }

    /** Page 1 holds 20 rows, pull-up brings the rest, the next pull-up says no_more_data. */
    private fun pullUpUntilNoMore(page: BaseFragment<ListRefreshBinding>, total: Int) {
        // The first page holds 20 rows, so total must be above 20 for this wait to pass; both
        // callers pass 21, which the first pull-up completes.
        waitFor(step = Duration.ofMillis(50)) { rows(page) == 20 }
        pullUp(page)
        waitFor(step = Duration.ofMillis(50)) { rows(page) == total }
        pullUp(page)
        // The second pull-up finds nothing further, which shows up as the no_more_data toast; the
        // count is then checked to be unchanged.
        waitFor(step = Duration.ofMillis(50)) { toastTexts()?.contains(page.getString(R.string.no_more_data)) == true }
        assertEquals(total, rows(page))
    }

    @Test
    fun fragmentRecordsListGainedAndSpentPageByPage() {
        // A session id of its own keeps this user's records apart from the other test's records on
        // the shared server.
        InitManager.session_id = "fragrecords"
        TestBackend.server.clock = Clock.fixed(Instant.now(), ZoneId.systemDefault()) // one day: one fragment a call
        // runBlocking makes every call finish before the activity opens, so its first load already
        // sees all the records.
        runBlocking {
            // 21 gains are one more than a page of 20, so the gained tab needs two pages; one
            // exchange follows.
            repeat(21) { PhoneRepository().doFragQuestionTask() }
            PhoneRepository().exchangeReward("1", "张三", "13800138000", "北京")
        }
        val activity = open(fragRecords = true)
        // The page title comes first, then the two tab titles.
        assertEquals(listOf("碎片记录", "碎片获得记录", "碎片兑换记录"), titles(activity))
        val gained = tab(activity, 0)
        pullUpUntilNoMore(gained, 21)
        // newest first: the 21st fragment is of the 5th type
        assertEquals("外壳碎片+1", row(gained, 0).first())
        // The top row also carries the source of the gain.
        assertTrue(row(gained, 0).contains("免费领碎片"))
        val spent = tab(activity, 1)
        // The one exchange leaves three rows in the spent tab.
        waitFor(step = Duration.ofMillis(50)) { rows(spent) == 3 }
        // The top spent row names the fragment that was given up and the exchange.
        assertTrue(row(spent, 0).containsAll(listOf("摄像头碎片-1", "兑换蓝牙耳机")))
    }

    @Test
    fun goldRecordsShowTheEmptyViewThenIncomeAndWithdrawals() {
        // A fresh session, so the empty view below reflects a user with no gold history.
        InitManager.session_id = "goldrecords"
        val activity = open(fragRecords = false)
        assertEquals(listOf("金币记录", "金币获得记录", "金币兑换记录"), titles(activity))
        val income = tab(activity, 0)
        // Ten 50 ms steps of the main looper, with 20 ms real sleeps in between, give about 0.5 s
        // of looper time and 0.2 s of wall time for the first load to finish off the main thread
        // and post back; an empty list has no row count to wait on.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        // An empty history leaves only the lay_empty text in the list.
        assertEquals(listOf(activity.getString(R.string.lay_empty)), TestBackend.texts(income.binding!!.rvList))

        runBlocking {
            // Each exchange of 30000 power is worth 3000 gold at the 10-power-a-gold rate that
            // Ui.giveGold uses, which is the "+3000" checked below; 21 exchanges again span two
            // pages.
            repeat(21) { MineRepository().wifiExchangeamount("30000") }
            MineRepository().wifiWithdraw("1", "张三", "13800138000")
        }
        // The records were added after the first load, so the list must refresh before paging;
        // pullUpUntilNoMore then waits for the 20-row first page.
        income.binding!!.srl.autoRefresh()
        pullUpUntilNoMore(income, 21)
        // Newest first: the top row is one of the 3000-gold exchanges.
        assertTrue(row(income, 0).containsAll(listOf("电量兑换金币", "+3000" + activity.getString(R.string.goldcoin))))
        val withdrawn = tab(activity, 1)
        // The one withdrawal makes one row, showing the 3000 gold it took.
        waitFor(step = Duration.ofMillis(50)) { rows(withdrawn) == 1 }
        assertTrue(row(withdrawn, 0).containsAll(listOf("提现0.3元", "3000" + activity.getString(R.string.goldcoin))))
    }
}
