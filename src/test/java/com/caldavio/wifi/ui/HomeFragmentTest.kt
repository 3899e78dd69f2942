/*
 * Robolectric tests of the Home page in MainActivity, each on its own backend session. They cover
 * the header's balance and Wi-Fi state, the sign-in dialog with its video and ordinary sign-ins,
 * and the three red packets. Gold is given or earned on the backend, and the page should show it
 * after a resume or after a dialog closes. Ui.waitFor polls for those changes.
 */
package com.caldavio.wifi.ui

import android.content.Intent
import android.net.wifi.WifiManager
import android.view.View
import com.caldavio.wifi.App
import com.caldavio.wifi.R
import com.caldavio.wifi.ui.Ui.page
import com.caldavio.wifi.ui.Ui.text
import com.caldavio.wifi.ui.activity.MainActivity
import com.caldavio.wifi.ui.dialog.GoldCoinGainsDialog
import com.caldavio.wifi.ui.dialog.RedWalletDialog
import com.caldavio.wifi.ui.dialog.SignInDialog
import com.caldavio.wifi.ui.fragment.HomeFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

/** The Home header, the daily sign-in and the three red packets. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun headerShowsTheBalanceOnResumeAndTheWifiNameOrTheBanner() {
        val wifi = Ui.wifiOfThisTest() // on, not connected
        val controller = Ui.startMain("home-header")
        val b = controller.get().page<HomeFragment>().binding!!
        Ui.waitFor("balance") { b.llContainerWithdraw.visibility == View.VISIBLE }
        // With no connected network the no-Wi-Fi banner shows, and a new session has a balance of
        // 0.00.
        assertEquals(listOf("0.00", View.VISIBLE), listOf(text(b.tvBalance), b.flContainerNoWifi.visibility))

        Ui.giveGold("home-header", 2000)
        controller.pause().resume()
        // 2000 gold shows as 0.20, so 10000 gold is one unit of balance. The resume makes the
        // header read it again.
        Ui.waitFor("balance after resume") { text(b.tvBalance) == "0.20" }

        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("CafeNet") })
        // The broadcast makes the page read the connection info again, which now carries an SSID.
        App.instance.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        Ui.waitFor("wifi name") { text(b.tvWifiName) == "CafeNet" }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.tvWifiName.visibility, b.flContainerNoWifi.visibility))
    }

    @Test
    fun signInDialogThenTheVideoAndTheOrdinarySignInPayGoldUntilNoCountIsLeft() {
        val home = Ui.startMain("home-sign").get().page<HomeFragment>()
        val b = home.binding!!
        fun signIn(day: String, total: String, video: Boolean) {
            Ui.idle(Duration.ofSeconds(2)) // past the click throttle
            b.ivSignin.performClick()
            val dialog = Ui.shown<SignInDialog>(home).binding!!
            // day and total are what the dialog shows before this sign-in. The left count is 1 on
            // both calls.
            assertEquals(listOf(day, total, "1"), listOf(dialog.tvNum, dialog.tvTotalMoney, dialog.tvSigninLeftCount).map(::text))
            assertEquals(listOf("0.01元", "0.02元", "0.02元", "0.03元", "0.03元", "0.04元", "0.06元"),
                with(dialog) { listOf(dayview1, dayview2, dayview3, dayview4, dayview5, dayview6, dayview7) }.map { it.dayMoney })
            // The video button shows only when video is true; otherwise the ordinary button is
            // clicked.
            assertEquals(if (video) View.VISIBLE else View.GONE, dialog.flLingqu.visibility)
            (if (video) dialog.tvLingqu else dialog.tvCommonSignin).performClick()
            val gains = Ui.shown<GoldCoinGainsDialog>(home)
            assertEquals("0.01", text(gains.binding!!.tvTitle))
            gains.binding!!.ivDissmis.performClick()
        }
        // The first sign-in uses the video and the second the ordinary one. Each pays 0.01, so the
        // balance goes to 0.01 and then 0.02.
        signIn("0", "0", video = true)
        Ui.waitFor("header refresh") { text(b.tvBalance) == "0.01" }
        signIn("1", "0.01", video = false)
        Ui.waitFor("header refresh") { text(b.tvBalance) == "0.02" }

        Ui.idle(Duration.ofSeconds(2))
        b.ivSignin.performClick()
        // A third attempt gets the no-count toast.
        Ui.waitFor("no count toast") { ShadowToast.getTextOfLatestToast() == home.getString(R.string.no_left_sign_in_count) }

        // the ordinary sign-in also works while a video sign-in remains
        val other = Ui.startMain("home-sign-both").get().page<HomeFragment>()
        Ui.idle(Duration.ofSeconds(2))
        other.binding!!.ivSignin.performClick()
        val dialog = Ui.shown<SignInDialog>(other).binding!!
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(dialog.flLingqu.visibility, dialog.flCommonSignin.visibility))
        dialog.tvCommonSignin.performClick()
        assertEquals("0.01", text(Ui.shown<GoldCoinGainsDialog>(other).binding!!.tvTitle))
    }

    @Test
    fun eachRedPacketClaimsItsPlaceStartsItsCountdownAndDoubleOpensCoins() {
        val session = "home-packets"
        val main = Ui.startMain(session).get()
        val home = main.page<HomeFragment>()
        val b = home.binding!!
        // Each packet is paired with the gold it pays: 50, 80 and 100.
        listOf(b.wfvOne to 50, b.wfvTwo to 80, b.wfvThree to 100).forEach { (packet, gold) ->
            val before = Ui.gold(session)
            packet.performClick()
            Ui.shown<RedWalletDialog>(home).binding!!.ivOpen.performClick()
            val gains = Ui.shown<GoldCoinGainsDialog>(home).binding!!
            // The gain is checked against the balance read just before the click.
            assertEquals(listOf("0.01", before + gold), listOf(text(gains.tvTitle), Ui.gold(session)))
            assertFalse(packet.isEnabled)
            // The packet is disabled, and its label becomes a countdown that reads 00:59.
            Ui.waitFor("countdown") { text(packet.findViewById(R.id.tv_desc)) == "00:59" }
            (if (gold < 100) gains.ivDissmis else gains.tvDoubleGet).performClick()
        }
        // Only the third packet's double button is clicked, and it switched the pager to the Coins
        // tab.
        assertEquals(MainActivity.INDEX_COINS, main.binding.vp2Main.currentItem)

        // a time of 0 ends a running countdown at once
        b.wfvOne.setLeftTime("领红包", 0, home)
        // A real sleep of more than a second gives the countdown's timer time to deliver the zero
        // before the looper is idled.
        Thread.sleep(1200)
        Ui.idle()
        assertEquals(listOf(true, "领红包"), listOf(b.wfvOne.isEnabled, text(b.wfvOne.findViewById(R.id.tv_desc))))
        // a titled packet shows its amount
        home.redWalletDialog.show(home.childFragmentManager, "0.50") {}
        assertEquals("0.50", text(Ui.shown<RedWalletDialog>(home).binding!!.tvMoney))
    }
}
