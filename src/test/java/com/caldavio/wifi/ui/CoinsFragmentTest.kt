/*
 * Robolectric tests of the Coins page. A sticky ACTION_BATTERY_CHANGED broadcast fills the battery
 * card, and a TestScheduler installed as RxJava's computation scheduler drives the charging timer
 * that adds power. Clicks on the exchange button then turn that power into gold. Other tests read
 * the task list row by row, claim a finished task through its gains dialog and follow to-do tasks
 * to the pages they open. Each test uses its own session name, so gold and task state on the test
 * backend stay apart.
 */
package com.caldavio.wifi.ui

import android.content.Intent
import android.os.BatteryManager
import android.view.View
import com.caldavio.wifi.App
import com.caldavio.wifi.R
import com.caldavio.wifi.base.CommonActivity
import com.caldavio.wifi.constants.BaseNameConstants.KEY_BUNDLE_FRAG
import com.caldavio.wifi.constants.BaseNameConstants.KEY_CLASS
import com.caldavio.wifi.manager.BatteryManagerWrap
import com.caldavio.wifi.ui.Ui.page
import com.caldavio.wifi.ui.Ui.tab
import com.caldavio.wifi.ui.Ui.text
import com.caldavio.wifi.ui.activity.LoginActivity
import com.caldavio.wifi.ui.dialog.GoldCoinGainsDialog
import com.caldavio.wifi.ui.fragment.CoinsFragment
import com.caldavio.wifi.ui.fragment.InviteFriendsFragment
import com.caldavio.wifi.ui.fragment.WebPolicyFragment
import com.caldavio.wifi.utils.KvUtil
import com.caldavio.wifi.utils.TimeUtil
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The Coins battery card with its power exchange, and the task list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp") // a phone's height: the task list gets the space left below the cards
class CoinsFragmentTest {

    /**
     * The broadcast is sticky, so a receiver registered later still gets it. Level 45 of scale 50
     * is 90%, and 368 tenths of a degree is the 36.8°C the card shows. Ui.idle lets the page react
     * before the caller asserts.
     */
    private fun battery(status: Int) = App.instance.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, 368).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
        .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
        .putExtra(BatteryManager.EXTRA_STATUS, status)).also { Ui.idle() }

    /**
     * Polls until the latest toast shows the text of the given string resource.
     */
    private fun toastIs(id: Int) = Ui.waitFor(App.instance.getString(id)) { ShadowToast.getTextOfLatestToast() == App.instance.getString(id) }

    @Test
    fun batteryFillsTheCardChargingAddsPowerAndExchangeTakesWholeUnitsDownTo2000() {
        // the counter lives in a process-wide object, the store is new for each test: start as a day's first launch
        KvUtil.encodeString("key_day_time_date", TimeUtil.getCurrentTime())
        // The figures below, such as 2010 after ten seconds, rest on this start value.
        BatteryManagerWrap.setBatteryValue(BatteryManagerWrap.DEFAULT_BATTERY_VALUE)
        val session = "coins-battery"
        val b = Ui.startMain(session).get().page<CoinsFragment>().binding!!
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING) // no charging timer left from before
        val timer = TestScheduler()
        // Every computation-scheduler timer started from here runs on this virtual clock, which
        // moves only when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        try {
            battery(BatteryManager.BATTERY_STATUS_CHARGING)
            // The standby estimate of 21 h 36 min is 90% of 24 hours, matching the 45/50 level.
            assertEquals(listOf("电池状态：良好", "电池温度：36.8°C", "电压：4100mV", "电池类型：Li-ion", "电流状态：充电中", "预计待机：21小时36分钟"),
                with(b) { listOf(tvStatus, tvTemp, tvDianya, tvType, tvDianliu, tvDaiji) }.map(::text))
            timer.advanceTimeBy(10, TimeUnit.SECONDS)
            Ui.idle()
            // Ten virtual seconds add 10 to the value, giving 2010. The total charging time shows
            // the same number read as seconds: 2010 s is 00:33:30.
            assertEquals(listOf("00:33:30", "2010"), listOf(text(b.tvSumChargingTime), text(b.tvBatteryValue)))
            BatteryManagerWrap.unRegister() // the charging timer stops with the receiver
            timer.advanceTimeBy(10, TimeUnit.SECONDS)
            Ui.idle()
            assertEquals("2010", text(b.tvBatteryValue))
            BatteryManagerWrap.register()
        } finally {
            // Always returns to discharging and removes the handler, so a failed assertion leaves
            // no running timer or replaced scheduler for later tests.
            battery(BatteryManager.BATTERY_STATUS_DISCHARGING)
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        assertEquals("电流状态：未充电", text(b.tvDianliu))

        // From 2010 the exchange takes 2000 and pays 200 gold, leaving 10. The second click finds
        // 10 too little and pays no gold.
        b.tvExchange.performClick()
        toastIs(R.string.exchange_success)
        assertEquals(listOf(200, "10"), listOf(Ui.gold(session), text(b.tvBatteryValue)))
        Ui.idle(Duration.ofSeconds(2)) // past the click throttle
        b.tvExchange.performClick()
        toastIs(R.string.battery_value_is_not_enough)
        assertEquals(200, Ui.gold(session))
    }

    /** The item's row, scrolled into view as a user would. */
    private fun item(coins: CoinsFragment, index: Int): View {
        val list = coins.binding!!.rvList
        list.scrollToPosition(index)
        // Scrolling lays the row out on a later frame, so the holder is waited for instead of read
        // at once.
        Ui.waitFor("task item $index") { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * Returns the resource id the status badge's background was inflated from, which tells a
     * claimable row from a claimed one.
     */
    private fun statusBg(coins: CoinsFragment, index: Int) =
        shadowOf(item(coins, index).findViewById<View>(R.id.tv_status)!!.background).createdFromResId

    @Test
    fun taskListAClaimableItemPaysAndClosingRefreshesAndOpensLogin() {
        val session = "coins-tasks"
        Ui.call(session, "wifi.signinservice.sign") // task 1, the daily sign-in, is done
        val main = Ui.startMain(session).get()
        main.tab(R.id.navigation_coins)
        val coins = main.page<CoinsFragment>()
        // The count in (0/6) is of claimed tasks: signing in made task 1 claimable but claims
        // nothing yet.
        Ui.waitFor("task list") { text(coins.binding!!.tvTaskTitle) == "做任务赚金币(0/6)" }
        assertEquals("每日签到(1/1)", text(item(coins, 0).findViewById(R.id.tv_task_name)))
        // Row 0 is claimable and shows no text on the iv_dailingqu background; rows 1 and 2 show
        // their rewards.
        assertEquals(listOf("", "0.02", "0.03"), (0..2).map { text(item(coins, it).findViewById(R.id.tv_status)) })
        assertEquals(R.mipmap.iv_dailingqu, statusBg(coins, 0))

        item(coins, 0).performClick()
        val gains = Ui.shown<GoldCoinGainsDialog>(coins).binding!!
        assertEquals("0.01", text(gains.tvTitle))
        gains.ivDissmis.performClick()
        // Closing the gains dialog reloads the list, which now counts 1/6. It also starts
        // LoginActivity, which is checked below.
        Ui.waitFor("refreshed list") { text(coins.binding!!.tvTaskTitle) == "做任务赚金币(1/6)" }
        assertEquals(R.mipmap.iv_yilingqu, statusBg(coins, 0))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun anItemToDoOpensItsRedirectAndAnHrefItemNotifiesTheServerFirst() {
        val session = "coins-todo"
        val main = Ui.startMain(session).get()
        main.tab(R.id.navigation_coins)
        val coins = main.page<CoinsFragment>()
        item(coins, 2).performClick() // 浏览精选资讯, an href task
        val web = shadowOf(main).nextStartedActivity
        assertEquals(listOf(CommonActivity::class.java.name, WebPolicyFragment::class.java, "https://portal.example/wifi/news"),
            listOf(web.component!!.className, web.getSerializableExtra(KEY_CLASS), web.getBundleExtra(KEY_BUNDLE_FRAG)!!.getString("key_string_web_url")))
        val tasks = { Ui.call(session, "wifi.signinservice.getwifiquestions")["data"].asJsonObject["questionLists"].asJsonArray }
        // The href task's click reports to the server in the background, so the test polls the
        // task list there until task 2 has status 1.
        Ui.waitFor("the href noted") { tasks()[2].asJsonObject["status"].asInt == 1 }
        item(coins, 5).performClick() // 邀请好友, app://invitefriends
        assertEquals(InviteFriendsFragment::class.java, shadowOf(main).nextStartedActivity.getSerializableExtra(KEY_CLASS))
    }
}
