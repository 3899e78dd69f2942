/*
 * Robolectric tests of the app shell. Running App.onCreate again with the in-memory state cleared
 * must restore the channel and session from storage and apply the server's closeButtons flags.
 * MainActivity's bottom menu and pager must follow each other, and the Mine tab must show the
 * balance for the gold returned by a sign-in.
 */
package com.caldavio.wifi

import com.caldavio.wifi.TestBackend.waitFor
import android.os.Looper
import com.caldavio.wifi.model.bean.Account
import com.caldavio.wifi.model.repository.MineRepository
import com.caldavio.wifi.ui.activity.MainActivity
import com.caldavio.wifi.ui.fragment.MineFragment
import com.caldavio.wifi.utils.KvUtil
import com.caldavio.wifi.utils.getBalancebyUserAmount
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {


    /** A restart: the stored channel and session come back, and the server's closeButtons close a tab. */
    @Test
    fun startRestoresTheStoredStateAndAppliesTheGlobalConfig() {
        val global = TestBackend.server.global()
        val app = RuntimeEnvironment.getApplication() as App
        // The onCreate that Robolectric ran before this test already stored the default channel.
        assertEquals(App.DEFAULT_CHANNEL, KvUtil.decodeString("key_channel_name"))
        val session = "app-start-${System.nanoTime()}"
        // updateAccount stores the account and session; the next lines clear only the in-memory
        // copies, so onCreate has to read them back.
        InitManager.updateAccount(Account(false, session, "游客", null, 7))
        InitManager.session_id = ""
        InitManager.account = null
        App.channelName = ""
        // Setting closeButtons on the server's global config before onCreate makes the next config
        // fetch report both the coins tab and withdraw as closed.
        global.addProperty("closeButtons", "coinstab,withdraw")
        try {
            app.onCreate()
            assertEquals(App.DEFAULT_CHANNEL, App.channelName)
            assertEquals(session, InitManager.session_id)
            assertEquals(7, InitManager.account!!.userId)
            // The config answer arrives on an OkHttp thread, so the flag is polled instead of read
            // once.
            waitFor { InitManager.isCloseCoinsTab }
            assertTrue(InitManager.isCloseWithdraw)
        } finally {
            global.addProperty("closeButtons", "")
            InitManager.isCloseCoinsTab = false
            InitManager.isCloseWithdraw = false
        }
    }

    /** The bottom menu and the pager follow each other; Mine's view model comes from Hilt with its repository. */
    @Test
    fun mainShellSwitchesTabsAndMineShowsTheBalance() {
        TestBackend.server
        InitManager.session_id = "app-main-${System.nanoTime()}"
        // A fresh session and one sign-in give a known gold amount, taken from the response's
        // data, for the balance check further down.
        val gold = runBlocking { MineRepository().wifiSignIn() }.let { (it.data as Number).toInt() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bnv = main.binding.bnvMain
        val pager = main.binding.vp2Main

        // Tapping the menu item must move the pager to the Mine page.
        bnv.findViewById<android.view.View>(R.id.navigation_mine)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity.INDEX_MINE, pager.currentItem)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val binding = mine.binding!!
        // The balance loads through a network request, so the test waits until the text matches
        // the rounded-down amount in yuan.
        waitFor { binding.tvBalance.text.toString() == getBalancebyUserAmount(gold) }

        // The reverse direction: moving the pager must select the matching menu item.
        pager.setCurrentItem(MainActivity.INDEX_COINS, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_coins, bnv.selectedItemId)
    }
}
