/*
 * Robolectric tests that drive the app's WeChat login, invite-share and pay flows against
 * TestBackend's server, with no real WeChat present. installWeChat registers a package that the
 * SDK accepts as WeChat. Each action then shows up as an intent that Robolectric records instead
 * of starting, and the tests check its extras. answer() plays back WeChat's reply by launching the
 * app's entry activity with the response bundle and the SDK's message keys. Tests share state
 * through InitManager's session id and globleBean, KvUtil storage, EventBus and the server's
 * recorded uploads. The login and share tests set session_id first, so that server data can be
 * looked up under it.
 */
package com.caldavio.wifi.wxapi

import com.caldavio.wifi.TestBackend.waitFor
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.R
import com.caldavio.wifi.TestBackend
import com.caldavio.wifi.base.CommonActivity
import com.caldavio.wifi.constants.BaseNameConstants
import com.caldavio.wifi.model.bean.GlobleBean
import com.caldavio.wifi.ui.activity.LoginActivity
import com.caldavio.wifi.ui.activity.ShareActivity
import com.caldavio.wifi.ui.fragment.InviteFriendsFragment
import com.caldavio.wifi.utils.KvUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** WeChat login, share and pay, with WeChat's answers delivered as WeChat does. */
@RunWith(RobolectricTestRunner::class)
class WeChatTest {
    /**
     * A getter rather than a stored value, so each access reads the Application of the test that
     * is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.server
        // blankj's ToastUtils keeps the first test's Application; in the app there is only one.
        Utils.init(app)
    }

    /**
     * Runs every task queued on the main looper, so posted work such as toasts and finish() calls
     * has happened before a test asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /**
     * Reads the message TextView of the latest toast's view, falls back to Robolectric's recorded
     * toast text when there is no such view, and gives null when no toast has been shown.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /** WeChat installed, signed with the certificate the SDK checks (read from the SDK, where it is a plain constant). */
    private fun installWeChat() {
        // ISO-8859-1 maps each byte to exactly one char, so the binary class file becomes a string
        // the regex can search without garbling it; the !! makes the test fail at once if the
        // resource or the match is absent.
        val sig = Regex("308202eb[0-9a-f]+").find(String(javaClass.classLoader!!
            .getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class").readBytes(), Charsets.ISO_8859_1))!!.value
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(sig))
        })
    }

    /** WeChat's answer as WeChat sends it to the app's entry activity: the response bundle plus the SDK's message keys. */
    private fun <T : Activity> answer(target: Class<T>, resp: BaseResp): T {
        // The same value goes into the version extra and into the checksum argument, so the two
        // extras agree.
        val version = 638067200
        val extras = Bundle().also { resp.toBundle(it) }
        val intent = Intent(app, target).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", version)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(null, version, "com.tencent.mm"))
        // setup() takes the activity through create, start and resume, and idle() then flushes its
        // posted work, so callers can check isFinishing and toasts straight away.
        return Robolectric.buildActivity(target, intent).setup().get().also { idle() }
    }

    @Test
    fun loginSendsTheAuthRequestAndRegistersWeChatsCode() {
        // A recognisable session id, so the login request can be found among the server's uploads,
        // and so the test can check later that login replaced it.
        InitManager.session_id = "wxlogin"
        installWeChat()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller.get()
        login.binding.ivLogin.performClick()
        // Robolectric records the intent the SDK sends towards WeChat instead of starting it, so
        // its target package and auth scope can be checked.
        val sent = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        assertEquals("snsapi_userinfo", sent.getStringExtra("_wxapi_sendauth_req_scope"))
        // Waits until the server has recorded this session's WechatLogin upload before WeChat
        // answers.
        waitFor { TestBackend.server.uploads("wxlogin").any { it.toString().contains("WechatLogin") } }
        InitManager.updateGlobleBean(GlobleBean("", 0, 0, 0, 1, "", "", "", 0, 0, 0, 0, 0)) // a stored config, not bound yet

        val entry = answer(WXEntryActivity::class.java, SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK; code = "wxcode"; state = "s"
        })
        assertTrue(entry.isFinishing)
        // The login activity finishes only after the server replies, and that happens
        // asynchronously, so the test polls instead of asserting at once.
        waitFor { login.isFinishing }
        // The server may answer before WeChat's own answer toasts, so the login's toast need not be the latest.
        val shown = shadowOf(app).shownToasts.map { it.view?.findViewById<TextView>(android.R.id.message)?.text.toString() }
        assertTrue(app.getString(R.string.bindwx_success) in shown)
        assertEquals(InitManager.session_id, KvUtil.decodeString("sessionid"))
        assertTrue(InitManager.session_id != "wxlogin")
        assertTrue(KvUtil.decodeString("account_info").contains(InitManager.session_id))
        assertEquals(1, InitManager.globleBean!!.bindWxStatus)
        controller.destroy()

        // Second half: binding is reset and a new login screen receives a WxLoginResp posted
        // straight on EventBus, with no WeChat round trip; the status must stay 0.
        InitManager.globleBean!!.bindWxStatus = 0
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup()
        EventBus.getDefault().post(WxLoginResp("", "s")) // a code the server refuses
        assertEquals(0, InitManager.globleBean!!.bindWxStatus)
        again.destroy()
    }

    @Test
    fun failedAnswersShowTheirTexts() {
        // Each failure code is paired with the text expected for it; each answer starts a fresh
        // entry activity, whose latest toast must be that text before it finishes.
        mapOf(BaseResp.ErrCode.ERR_USER_CANCEL to R.string.errcode_cancel, BaseResp.ErrCode.ERR_AUTH_DENIED to R.string.errcode_deny,
            BaseResp.ErrCode.ERR_UNSUPPORT to R.string.errcode_unsupported, BaseResp.ErrCode.ERR_COMM to R.string.errcode_unknown
        ).forEach { (code, text) ->
            val entry = answer(WXEntryActivity::class.java, SendAuth.Resp().apply { errCode = code })
            assertEquals(app.getString(text), toast())
            assertTrue(entry.isFinishing)
        }
    }

    @Test
    fun inviteSharesTheDownloadLinkAndWeChatsAnswerReportsIt() {
        InitManager.session_id = "share"
        installWeChat()
        // Hosts InviteFriendsFragment in CommonActivity; the extras give the fragment class and
        // its arguments.
        val host = Robolectric.buildActivity(CommonActivity::class.java, Intent(app, CommonActivity::class.java)
            .putExtra(BaseNameConstants.KEY_CLASS, InviteFriendsFragment::class.java)
            .putExtra(BaseNameConstants.KEY_BUNDLE_FRAG, Bundle())).setup()
        val page = host.get().supportFragmentManager.fragments.filterIsInstance<InviteFriendsFragment>().single().binding!!
        // The count starts at 0 from the server, which shows that the page has loaded before the
        // invite button is clicked.
        waitFor { page.tvInviteFriendsCount.text == app.getString(R.string.invite_friends_count, 0) }
        page.tvInviteFriends.performClick()
        val shareIntent = shadowOf(host.get()).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, shareIntent.component!!.className)

        // Cancel is tried first: it only finishes the share screen and sends nothing.
        val share = Robolectric.buildActivity(ShareActivity::class.java, shareIntent).setup()
        share.get().binding.tvCancel.performClick()
        assertTrue(share.get().isFinishing)
        share.destroy()
        // false taps the chat button and expects scene 0; true taps the moments button and expects
        // scene 1; both must share the server's downloadUrl as text.
        for (moments in listOf(false, true)) {
            val controller = Robolectric.buildActivity(ShareActivity::class.java, shareIntent).setup()
            val again = controller.get()
            // The share buttons get their listeners asynchronously, so the test clicks only once
            // they are attached.
            waitFor { again.binding.ivSharePyq.hasOnClickListeners() }
            (if (moments) again.binding.ivSharePyq else again.binding.ivShareWechat).performClick()
            val req = shadowOf(app).nextStartedActivity
            assertEquals(TestBackend.server.global()["downloadUrl"].asString, req.getStringExtra("_wxtextobject_text"))
            assertEquals(if (moments) 1 else 0, req.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1))
            answer(WXEntryActivity::class.java, SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
            waitFor { again.isFinishing }
            controller.destroy()
        }
        // After the two shares, the server reports the count as 2; pausing and resuming the host
        // gives the page the chance to show it.
        host.pause().resume()
        waitFor { page.tvInviteFriendsCount.text == app.getString(R.string.invite_friends_count, 2) }
    }

    @Test
    fun payAnswersArePostedAsWxPayResp() {
        // Collects each WxPayResp flag in arrival order, so the final check covers both the values
        // and their order.
        val posted = mutableListOf<Boolean>()
        val subscriber = object {
            @Subscribe fun on(resp: WxPayResp) { posted += resp.flag }
        }
        EventBus.getDefault().register(subscriber)
        try {
            for (code in listOf(BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL)) {
                // ERR_OK must post true and ERR_USER_CANCEL false, and each entry activity must
                // finish.
                assertTrue(answer(WXPayEntryActivity::class.java, PayResp().apply { errCode = code }).isFinishing)
            }
        } finally {
            // Unregisters in finally, so a failed assertion cannot leave the subscriber on the
            // shared default EventBus for other tests.
            EventBus.getDefault().unregister(subscriber)
        }
        assertEquals(listOf(true, false), posted)
    }
}
