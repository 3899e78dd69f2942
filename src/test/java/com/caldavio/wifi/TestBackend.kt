package com.caldavio.wifi

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import java.net.URI

/**
 * The backend stand-in on the port of the app's "wifi.server" setting, started once for the run.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer(URI(System.getProperty("wifi.server")).port).start()
    }

    /** The visible texts of a view tree, in drawing order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
