package com.caldavio.wifi

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import java.net.URI
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in on the port of the app's "wifi.server" setting, started once for the run.
 */
object TestBackend {
    val server: BackendServer by lazy {
        // The port comes from the wifi.server property, so the app's requests reach this server.
        // Being lazy, it starts once per test JVM.
        BackendServer(URI(System.getProperty("wifi.server")).port).start()
    }

    /** The visible texts of a view tree, in drawing order. */
    fun texts(view: View): List<String> = when {
        // A hidden or gone view hides its whole subtree.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are dropped.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs the main looper, its clock moved on by [step] each time, until [cond] holds; the app's
     * requests answer on OkHttp threads.
     */
    fun waitFor(what: String = "a condition", step: Duration = Duration.ZERO, cond: () -> Boolean) {
        // At most 400 rounds with a 25 ms sleep each, about 10 s, before failing.
        repeat(400) {
            // With a zero step, only work already due runs.
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (cond()) return
            // The sleep gives replies on other threads time to arrive.
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }
}
