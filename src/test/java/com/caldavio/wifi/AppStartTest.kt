/*
 * A Robolectric test that starts the splash screen against the TestBackend server, checks that the
 * usage-policy dialog names the app, taps agree and follows the started intent into the main
 * screen. There it checks for the balance label and that the four tab titles are the last visible
 * texts, then draws the window into target/screen.png.
 */
package com.caldavio.wifi

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.caldavio.wifi.ui.activity.MainActivity
import com.caldavio.wifi.ui.activity.SplashActivity
import com.caldavio.wifi.ui.fragment.UsePolicyDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start, as Android runs it: App, then the launcher activity. Also the start command
 * (README): it writes target/screen.png and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstLaunchShowsThePolicyAndAgreeingOpensTheMainScreen() {
        // Reading server starts it lazily, before any activity sends a request.
        TestBackend.server
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the queued main-looper work, such as showing the dialog, before the fragments are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<UsePolicyDialog>().single()
        val policyTexts = TestBackend.texts(dialog.dialog!!.window!!.decorView)
        println("Policy dialog: $policyTexts")
        assertTrue(policyTexts.any { it.contains(splash.getString(R.string.app_name)) })

        dialog.binding!!.tvAgreePolicy.performClick()
        // Robolectric records started intents instead of launching them, so the next activity is
        // built from that recorded intent.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = main.window.decorView
        val texts = TestBackend.texts(root)
        println("Main screen: $texts")
        assertTrue(texts.contains(main.getString(R.string.home_balance)))
        val tabs = listOf(R.string.tab_home, R.string.tab_coins, R.string.tab_phone, R.string.tab_mine).map { main.getString(it) }
        // The tab titles come last because texts walks children in drawing order and the bottom
        // bar is drawn after the page content.
        assertEquals(tabs, texts.takeLast(tabs.size))
        // coerceAtLeast(1) keeps createBitmap from failing when the root has zero size.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
