/*
 * Tests MainActivity's shell against the test backend's global and upgrade configs. The cases are
 * a coins tab closed by closeButtons, the double-back exit, and the upgrade dialog with and
 * without cancel. The upgrade config is copied when the class is constructed. restore() writes
 * each copied entry back, clears closeButtons and resets InitManager.isCloseCoinsTab, so one
 * test's changes do not reach the next.
 */
package com.caldavio.wifi.ui

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.actions.hasActionButton
import com.caldavio.wifi.App
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.R
import com.caldavio.wifi.TestBackend
import com.caldavio.wifi.TestBackend.server
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The main screen's shell (closed tabs, double-back exit, upgrade). */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    /**
     * deepCopy is used so that the edits in upgradeDialog change the live object and not this
     * saved copy.
     */
    private val upgrade = server.upgrade().deepCopy()

    @After
    fun restore() {
        upgrade.entrySet().forEach { server.upgrade().add(it.key, it.value) }
        server.global().addProperty("closeButtons", "")
        InitManager.isCloseCoinsTab = false
    }

    @Test
    fun aTabInCloseButtonsIsHidden() {
        server.global().addProperty("closeButtons", "coinstab")
        InitManager.session_id = "shell-close"
        Ui.waitFor("global config") { InitManager.isCloseCoinsTab } // asked for by App.onCreate
        val menu = Ui.startMain("shell-close").get().binding.bnvMain.menu
        assertFalse(menu.findItem(R.id.navigation_coins).isVisible)
        assertTrue(menu.findItem(R.id.navigation_home).isVisible && menu.findItem(R.id.navigation_mine).isVisible)
    }

    @Test
    fun backOnceWarnsAndTwiceWithinTwoSecondsExits() {
        val main = Ui.startMain("shell-back").get()
        // The first back press only toasts. The second comes right after it, well within two
        // seconds, and finishes the activity.
        main.onBackPressed()
        assertEquals(main.getString(R.string.back_exit_again), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /**
     * Turns on an update in the config, starts MainActivity under a session named after the flag,
     * checks the dialog's title and description, and returns the MaterialDialog.
     */
    private fun upgradeDialog(force: Boolean): MaterialDialog {
        server.upgrade().addProperty("updateStatus", true)
        server.upgrade().addProperty("forceUpdate", force)
        server.upgrade().addProperty("updateDesc", "修复若干问题")
        // The download URL asks the backend's speed-test endpoint for 4096 bytes, the length the
        // APK must reach.
        server.upgrade().addProperty("downloadUrl", server.baseUrl() + "speedtest/file?bytes=4096")
        Ui.startMain("shell-upgrade-$force")
        Ui.waitFor("upgrade dialog") { ShadowDialog.getLatestDialog() is MaterialDialog }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(listOf(App.instance.getString(R.string.find_new_version), "修复若干问题"), TestBackend.texts(dialog.view).take(2))
        return dialog
    }

    @Test
    fun upgradeDialogOffersCancelAndUpgradeDownloadsTheApk() {
        val dialog = upgradeDialog(force = false)
        assertTrue(dialog.hasActionButton(WhichButton.NEGATIVE))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // The APK goes to the external files directory, or to internal files when that is null,
        // and is named after the app.
        val apk = File(App.instance.getExternalFilesDir(null) ?: App.instance.filesDir, App.instance.getString(R.string.app_name) + ".apk")
        Ui.waitFor("the APK where download() writes it") { apk.length() == 4096L }
    }

    @Test
    fun aForcedUpgradeHasNoCancel() {
        val dialog = upgradeDialog(force = true)
        assertFalse(dialog.hasActionButton(WhichButton.NEGATIVE))
    }
}
