package com.caldavio.wifi.ui

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.TestBackend
import com.caldavio.wifi.ui.activity.MainActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Shared steps of the main-screen tests. */
object Ui {
    /**
     * Polls every 20 ms.
     */
    fun waitFor(what: String, cond: () -> Boolean) = TestBackend.waitFor(what, Duration.ofMillis(20), cond)

    /**
     * With ZERO, only tasks already due run; looper time does not move.
     */
    fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    fun text(view: View?) = (view as TextView).text.toString()

    /** Starts the main screen as the splash does, for a user of its own. */
    fun startMain(session: String): ActivityController<MainActivity> {
        // Read for its side effect: the backend is in place before the activity's first request.
        TestBackend.server
        // Set before setup so the activity's first requests carry this session.
        InitManager.session_id = session
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Taps a bottom tab (its view has the menu item's id). */
    fun MainActivity.tab(itemId: Int) {
        findViewById<View>(itemId)!!.performClick()
        idle()
    }

    /**
     * single() fails when the screen holds none or several fragments of F.
     */
    inline fun <reified F : Fragment> MainActivity.page(): F = supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The dialog fragment of this type that [host] shows, once it is on screen. */
    inline fun <reified D : DialogFragment> shown(host: Fragment): D {
        var found: D? = null
        waitFor(D::class.java.simpleName) {
            // A dialog fragment is added before its dialog shows, so only one whose dialog is
            // showing counts.
            found = host.childFragmentManager.fragments.filterIsInstance<D>().firstOrNull { it.dialog?.isShowing == true }
            found != null
        }
        return found!!
    }

    /** The device's Wi-Fi, which WifiManagerWrap follows since App.onCreate. */
    fun wifiOfThisTest(): WifiManager =
        RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** Calls the backend stand-in directly, to set a user's state up or read it back. */
    fun call(session: String, method: String, param: Any = ""): JsonObject {
        // The backend takes the full method name and a list holding one parameter.
        val body = mapOf("methodName" to "apptools.clean.center.api.$method", "paramValues" to listOf(param))
        val conn = URL(TestBackend.server.baseUrl() + "api").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        // The session header picks the user whose state is read or changed.
        conn.setRequestProperty("sessionid", session)
        conn.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        return conn.inputStream.use { JsonParser.parseReader(it.reader()).asJsonObject }
    }

    fun center(session: String): JsonObject = call(session, "wifi.withdrawservice.getwithdrawcenterdata")["data"].asJsonObject

    fun gold(session: String) = center(session)["userAmount"].asInt

    /** Gold through the power exchange (10 power a gold). */
    fun giveGold(session: String, gold: Int) = call(session, "wifi.signinservice.exchangeamount", mapOf("powerCount" to "${gold * 10}"))
}
