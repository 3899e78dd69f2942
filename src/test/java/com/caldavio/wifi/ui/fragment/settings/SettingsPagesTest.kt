/*
 * Tests of the settings page and its sub-pages, each opened in CommonActivity from a fragment
 * class and an empty bundle through open(). The rows of SettingFragment are clicked one by one,
 * and the intents they start are checked and reopened. For the notification row, the stored switch
 * value is read back through KvUtil and through a new page. Mobile binding and feedback run
 * against TestBackend.server, which also supplies the captcha and SMS codes and keeps the feedback
 * that was sent. toast() reads a message from whichever place the toast keeps it.
 */
package com.caldavio.wifi.ui.fragment.settings

import com.caldavio.wifi.TestBackend.waitFor
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.R
import com.caldavio.wifi.TestBackend
import com.caldavio.wifi.base.CommonActivity
import com.caldavio.wifi.constants.BaseKeyAppIdConstants
import com.caldavio.wifi.constants.BaseNameConstants
import com.caldavio.wifi.ui.dialog.MsgCodeVerifyDialogFragment
import com.caldavio.wifi.ui.fragment.WebPolicyFragment
import com.caldavio.wifi.utils.KvUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings page, its sub-pages and the web pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {

    @Before
    fun setUp() {
        // Referenced only so the server is initialized before any page calls it.
        TestBackend.server
        // blankj's ToastUtils keeps the first test's Application; in the app there is only one.
        Utils.init(RuntimeEnvironment.getApplication())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    private fun open(clz: Class<out Fragment>) = open(Intent(RuntimeEnvironment.getApplication(), CommonActivity::class.java)
        .putExtra(BaseNameConstants.KEY_CLASS, clz).putExtra(BaseNameConstants.KEY_BUNDLE_FRAG, Bundle()))

    /**
     * Idles after setup so work posted during creation has run before the page is read; this form
     * also reopens intents captured from row clicks.
     */
    private fun open(intent: Intent): CommonActivity =
        Robolectric.buildActivity(CommonActivity::class.java, intent).setup().get().also { idle() }

    /**
     * single() fails unless exactly one fragment of the type is attached.
     */
    private inline fun <reified T : Fragment> CommonActivity.page() =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** The latest toast's text: the app's own toasts set it, blankj's ToastUtils puts it in the toast's view. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun settingRowsOpenTheirPagesAndTheSwitchIsStored() {
        val activity = open(SettingFragment::class.java)
        val list = activity.page<SettingFragment>().binding!!.rvList
        // Each of the first six rows is clicked in turn and the next started activity is recorded,
        // which is null when a row starts none.
        val opened = (0 until 6).map { row ->
            list.getChildAt(row)!!.performClick()
            shadowOf(activity).nextStartedActivity
        }
        // Row 2, the notification switch, opens nothing; rows 3 and 5 both open WebPolicyFragment,
        // with different bundles.
        val classes = opened.map { (it?.getSerializableExtra(BaseNameConstants.KEY_CLASS) as Class<*>?)?.simpleName }
        assertEquals(listOf("MobileBindFragment", "CustomerServiceFragment", null, "WebPolicyFragment",
            "UserFeedbackFragment", "WebPolicyFragment"), classes)
        val privacy = opened[5].getBundleExtra(BaseNameConstants.KEY_BUNDLE_FRAG)!!
        // Row 5's bundle gives its page the privacy_policy title.
        assertEquals(activity.getString(R.string.privacy_policy), privacy.getString("key_string_web_title"))

        val notification = list.getChildAt(2)!!
        // The switch may start in either state, so the test compares against its state before the
        // tap.
        val before = notification.findViewById<Switch>(R.id.switch_setting)!!.isChecked
        notification.findViewById<View>(R.id.tv_switch_helper)!!.performClick()
        idle()
        // The default passed in is the old value, so a key that was never written would read back
        // unchanged and fail.
        assertEquals(!before, KvUtil.decodeBoolean(BaseNameConstants.KEY_IS_NOTIFICATION_ON, before))
        assertEquals(!before, list.getChildAt(2)!!.findViewById<Switch>(R.id.switch_setting)!!.isChecked)
        // A new page reads the stored value, not the old view's state.
        val reopened = open(SettingFragment::class.java).page<SettingFragment>().binding!!.rvList
        assertEquals(!before, reopened.getChildAt(2)!!.findViewById<Switch>(R.id.switch_setting)!!.isChecked)

        // The user policy row's page: its title and URL, and back walks the web history first.
        val web = open(opened[3])
        val fragment = web.page<WebPolicyFragment>()
        assertEquals(web.getString(R.string.user_policy), fragment.binding!!.includeHeader.tvCommonTitle.text)
        // The WebView is found by searching the container, not by id.
        val webView = findWebView(fragment.binding!!.llContainerWeb)!!
        val url = opened[3].getBundleExtra(BaseNameConstants.KEY_BUNDLE_FRAG)!!.getString("key_string_web_url")
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // Two pushed entries give the WebView history to go back through, so the header's back
        // does not finish the activity, while the system back that follows does.
        shadowOf(webView).pushEntryToHistory(url)
        shadowOf(webView).pushEntryToHistory("$url#more")
        fragment.binding!!.includeHeader.ivCommonBack.performClick()
        assertFalse(web.isFinishing)
        web.onBackPressed()
        assertTrue(web.isFinishing)
    }

    /**
     * Searches depth-first, checking the view itself and then each child in order; returns null if
     * there is no WebView inside.
     */
    private fun findWebView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun customerServiceCopiesTheNumbersShown() {
        val page = open(CustomerServiceFragment::class.java).page<CustomerServiceFragment>().binding!!
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        page.tvCopyQq.performClick()
        idle()
        // The clipboard holds the number shown on the page, and a copy_success toast follows.
        assertEquals(page.tvQqNum.text.toString(), clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.copy_success), toast())
        page.tvCopyWx.performClick()
        // The second copy replaces the first as the primary clip.
        assertEquals(page.tvWxNum.text.toString(), clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun mobileBindAsksForTheImageCodeThenBindsTheNumber() {
        InitManager.session_id = "bind"
        // Starting unbound lets the last line show that the binding set the flag.
        InitManager.isBindMobilephoneStatus = false
        val mobile = "13912345678"
        val activity = open(MobileBindFragment::class.java)
        val fragment = activity.page<MobileBindFragment>()
        val page = fragment.binding!!
        val app = RuntimeEnvironment.getApplication()

        // Seven digits are refused with a toast before any server call or dialog.
        page.etPhoneNum.setText("1391234")
        page.tvSendVerifyCode.performClick()
        assertEquals(app.getString(R.string.bind_mobile_invalid), toast())

        page.etPhoneNum.setText(mobile)
        page.tvSendVerifyCode.performClick()
        // A valid number opens the captcha dialog only after a request, so its arrival is polled.
        waitFor { fragment.childFragmentManager.fragments.any { it is MsgCodeVerifyDialogFragment } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<MsgCodeVerifyDialogFragment>().single()
        assertNotNull(dialog.binding!!.ivImageCode.drawable)
        // A wrong captcha keeps the dialog open with a new image and says why.
        val first = TestBackend.server.lastCaptchaCode(mobile)
        // lastCaptchaCode is the code the server issued for this number, and a leading "x" makes
        // the entry wrong.
        dialog.binding!!.etImageCode.setText("x$first")
        dialog.binding!!.tvImageCodeConfirm.performClick()
        // After the wrong entry, the server issues a new captcha, so the code changes and the
        // error toast appears; the dialog must stay open.
        waitFor { TestBackend.server.lastCaptchaCode(mobile) != first && toast() == "图形验证码错误" }
        assertTrue(dialog.isAdded)
        // The current code closes the dialog, disables the send button and starts its text
        // counting down from 60.
        dialog.binding!!.etImageCode.setText(TestBackend.server.lastCaptchaCode(mobile))
        dialog.binding!!.tvImageCodeConfirm.performClick()
        waitFor { toast() == app.getString(R.string.bind_mobile_code_sent) }
        assertFalse(dialog.isAdded)
        assertFalse(page.tvSendVerifyCode.isEnabled)
        assertEquals(app.getString(R.string.bind_mobile_resend_format, 60), page.tvSendVerifyCode.text)
        // Sixty one-second steps of the looper clock run the countdown to its end, which enables
        // the button again.
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertTrue(page.tvSendVerifyCode.isEnabled)
        assertEquals(app.getString(R.string.lay_send_verify_code), page.tvSendVerifyCode.text)

        page.tvConfirm.performClick()
        // Confirming without an SMS code is refused first.
        assertEquals(app.getString(R.string.bind_mobile_code_empty), toast())
        // The SMS code the server sent to this number completes the binding, which finishes the
        // activity and sets the flag.
        page.etVerifyCode.setText(TestBackend.server.lastSmsCode(mobile))
        page.tvConfirm.performClick()
        waitFor { activity.isFinishing }
        assertEquals(app.getString(R.string.bind_mobile_success), toast())
        assertTrue(InitManager.isBindMobilephoneStatus)
    }

    @Test
    fun feedbackIsSentAndConfirmed() {
        InitManager.session_id = "feedback"
        val activity = open(UserFeedbackFragment::class.java)
        val page = activity.page<UserFeedbackFragment>().binding!!
        val app = RuntimeEnvironment.getApplication()
        // The version line shows XYSL_APP_VERSION through feedback_version_format.
        assertEquals(app.getString(R.string.feedback_version_format, BaseKeyAppIdConstants.XYSL_APP_VERSION), page.tvVersion.text)
        // Contact is checked before content, so an empty form names the contact first.
        page.tvSubmit.performClick()
        assertEquals(app.getString(R.string.feedback_contact_empty), toast())
        page.etContactChannel.setText("me@example.com")
        page.tvSubmit.performClick()
        assertEquals(app.getString(R.string.feedback_content_empty), toast())
        page.etDesQuestion.setText("测速很慢")
        page.tvSubmit.performClick()
        // Submitting finishes the page once the server has answered.
        waitFor { activity.isFinishing }
        assertEquals(app.getString(R.string.feedback_success), toast())
        // The server keeps feedback per session; single() fails unless exactly one was sent, and
        // its email and content fields hold the two typed texts.
        val sent = TestBackend.server.feedbacks("feedback").single()
        assertEquals("me@example.com", sent["email"].asString)
        assertEquals("测速很慢", sent["content"].asString)
    }
}
