/*
 * Tests of MineFragment in MainActivity's Mine tab, each with its own backend session. They cover
 * the user details, the withdraw flow with its empty-field checks, the cooldown between
 * withdrawals, option progress after a resume, and the links to settings, login, invites and
 * history. withdraw() clicks an option row, fills WithDrawDialog and confirms. Gold and
 * invitations are set up on the backend with Ui.giveGold and Ui.call before the page is opened.
 */
package com.caldavio.wifi.ui

import android.view.View
import android.widget.ProgressBar
import com.caldavio.wifi.App
import com.caldavio.wifi.R
import com.caldavio.wifi.TestBackend.server
import com.caldavio.wifi.constants.BaseNameConstants.KEY_CLASS
import com.caldavio.wifi.ui.Ui.page
import com.caldavio.wifi.ui.Ui.tab
import com.caldavio.wifi.ui.Ui.text
import com.caldavio.wifi.ui.activity.LoginActivity
import com.caldavio.wifi.ui.activity.MainActivity
import com.caldavio.wifi.ui.dialog.WithDrawDialog
import com.caldavio.wifi.ui.dialog.WithDrawResultDialog
import com.caldavio.wifi.ui.fragment.InviteFriendsFragment
import com.caldavio.wifi.ui.fragment.MineFragment
import com.caldavio.wifi.ui.fragment.WithdrawHistoryFragment
import com.caldavio.wifi.ui.fragment.settings.SettingFragment
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The Mine page, the withdraw dialog and the page's links. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp") // a phone's height: the four options fit below the wallet
class MineFragmentTest {

    private fun string(id: Int) = App.instance.getString(id)

    /** The option's row as shown, without scrolling. */
    private fun item(mine: MineFragment, index: Int): View {
        // Rows are read where they lie; the phone-height config keeps the four options laid out
        // without scrolling.
        Ui.waitFor("option $index") { mine.binding!!.rvList.findViewHolderForAdapterPosition(index) != null }
        return mine.binding!!.rvList.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun withdraw(mine: MineFragment, index: Int, name: String, account: String) {
        item(mine, index).performClick()
        val dialog = Ui.shown<WithDrawDialog>(mine).binding!!
        dialog.etName.setText(name)
        dialog.etAcount.setText(account)
        dialog.tvConfirm.performClick()
    }

    @Test
    fun pageShowsTheUserAndAValidWithdrawShowsTheResultAfterTheEmptyFieldChecks() {
        val session = "mine-withdraw"
        Ui.giveGold(session, 3000)
        val main = Ui.startMain(session).get()
        main.tab(R.id.navigation_mine)
        val mine = main.page<MineFragment>()
        val b = mine.binding!!
        val first = item(mine, 0)
        // 3000 gold reads as 0.30, and a new session shows one login day.
        assertEquals(listOf(Ui.center(session)["username"].asString, "已累计登录1天", "0.30"), listOf(b.tvUserName, b.tvLoginNo, b.tvBalance).map(Ui::text))
        assertEquals(server.rules()["guestAvatar"].asString, b.ivUserIcon.getTag(R.id.tag_img_url))
        assertEquals(listOf("新人专享", "0.3元"), listOf(R.id.tv_item_name, R.id.tv_item_reward).map { text(first.findViewById(it)) })
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.iv_new_user)!!.visibility)

        // With both fields empty the name check toasts first, and the dialog stays open for the
        // next tries.
        withdraw(mine, 0, "", "")
        assertEquals(string(R.string.name_is_empty), ShadowToast.getTextOfLatestToast())
        val dialog = Ui.shown<WithDrawDialog>(mine).binding!!
        dialog.etName.setText("张三")
        dialog.tvConfirm.performClick()
        assertEquals(string(R.string.account_is_empty), ShadowToast.getTextOfLatestToast())
        dialog.etAcount.setText("zhangsan@example.com")
        dialog.tvConfirm.performClick()

        val result = Ui.shown<WithDrawResultDialog>(mine).binding!!
        assertEquals(string(R.string.withdraw_success), text(result.tvTitle))
        // The 0.3 new-user option pays out the whole 0.30, so the refreshed balance is 0.00.
        Ui.waitFor("page refresh") { text(b.tvBalance) == "0.00" }
        result.tvGetMoreRedWallet.performClick()
        // The result dialog's button switches the pager to the Coins tab.
        assertEquals(MainActivity.INDEX_COINS, main.binding.vp2Main.currentItem)
    }

    @Test
    fun aWithdrawInTheCooldownToastsTheSecondsLeft() {
        val session = "mine-cooldown"
        val clock = server.clock
        // A fixed clock means no time passes between the first withdrawal and the second.
        server.clock = Clock.fixed(Instant.now(), ZoneId.systemDefault())
        // The finally block restores the clock even if the toast never comes.
        try {
            // Two invitations meet option 2's goal of inviting two friends.
            repeat(2) { Ui.call(session, "usercenterservice.userinviting") }
            // 53000 gold covers the 0.3 withdrawal of option 1, which costs 3000, and leaves
            // 50000, the 5 yuan of option 2.
            Ui.giveGold(session, 53000)
            // This withdrawal starts the cooldown. With the clock fixed, the toast shows all 3600
            // seconds of it.
            Ui.call(session, "wifi.withdrawservice.withdrawbyid", mapOf("id" to "1", "username" to "张三", "account" to "a"))
            val main = Ui.startMain(session).get()
            main.tab(R.id.navigation_mine)
            withdraw(main.page(), 2, "张三", "zhangsan@example.com") // 邀请2位好友, 5 yuan
            Ui.waitFor("cooldown toast") { ShadowToast.getTextOfLatestToast() == String.format(string(R.string.cool_time_desc), 3600) }
        } finally {
            server.clock = clock
        }
    }

    @Test
    fun backOnThePageTheOptionsShowTheirNewProgress() {
        val session = "mine-progress"
        val controller = Ui.startMain(session)
        controller.get().tab(R.id.navigation_mine)
        val mine = controller.get().page<MineFragment>()
        // Option 2's progress bar as [max, progress].
        val invites = { item(mine, 2).findViewById<ProgressBar>(R.id.pb)!!.let { listOf(it.max, it.progress) } }
        assertEquals(listOf(2, 0), invites())
        Ui.call(session, "usercenterservice.userinviting")
        // The resume reloads the options and takes in the invitation made on the backend.
        controller.pause().resume()
        Ui.waitFor("the new progress") { invites() == listOf(2, 1) }
    }

    @Test
    fun settingsLoginInviteAndHistoryLinksOpenTheirPages() {
        val main = Ui.startMain("mine-links").get()
        main.tab(R.id.navigation_mine)
        val b = main.page<MineFragment>().binding!!
        // Each link either starts CommonActivity with a fragment class in KEY_CLASS or starts an
        // activity directly. The name of whichever one is used is collected.
        val opened = listOf(b.ivSetting, b.ivWechatLogin, b.tvInviteFriends, b.tvWithdrawHistory).map {
            it.performClick()
            val next = shadowOf(main).nextStartedActivity
            (next.getSerializableExtra(KEY_CLASS) as Class<*>?)?.name ?: next.component!!.className
        }
        assertEquals(listOf(SettingFragment::class.java, LoginActivity::class.java, InviteFriendsFragment::class.java,
            WithdrawHistoryFragment::class.java).map { it.name }, opened)
    }
}
