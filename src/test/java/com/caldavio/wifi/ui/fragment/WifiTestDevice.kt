/*
 * Helpers for the Wi-Fi page tests. wifiDevice returns the shadow of the app's WifiManager,
 * granting location first unless told not to. scanResult builds scan entries to feed it, and
 * networkStateChanged announces a connection change and lets receivers run. openPage starts
 * CommonActivity with a fragment class and an empty bundle, then returns the activity together
 * with that fragment. The helpers that touch the UI idle the main looper before returning, so
 * callers see settled views.
 */
package com.caldavio.wifi.ui.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.caldavio.wifi.base.CommonActivity
import com.caldavio.wifi.constants.BaseNameConstants
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiManager

/**
 * The test's device: Robolectric's Wi-Fi, which WifiManagerWrap follows since App.onCreate.
 */
fun wifiDevice(grantLocation: Boolean = true): ShadowWifiManager {
    val app = RuntimeEnvironment.getApplication()
    if (grantLocation) {
        // Grants both fine and coarse location; WifiGuardTest passes false so that it starts
        // without them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
    return shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager)
}

fun scanResult(ssid: String, capabilities: String, frequency: Int, rssi: Int) = ScanResult().apply {
    SSID = ssid
    this.capabilities = capabilities
    this.frequency = frequency
    // level holds the signal in dBm, so -50 is stronger than -80.
    level = rssi
}

/** What the system sends when the connection changes. */
fun networkStateChanged() {
    RuntimeEnvironment.getApplication().sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens [fragment] in CommonActivity the way AppNavigator starts the Wi-Fi pages. */
fun <F : Fragment> openPage(fragment: Class<F>): Pair<AppCompatActivity, F> {
    val intent = Intent(RuntimeEnvironment.getApplication(), CommonActivity::class.java)
        .putExtra(BaseNameConstants.KEY_CLASS, fragment)
        .putExtra(BaseNameConstants.KEY_BUNDLE_FRAG, Bundle())
    val activity = Robolectric.buildActivity(CommonActivity::class.java, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    // single() fails unless exactly one fragment of that class is attached.
    return activity to activity.supportFragmentManager.fragments.filterIsInstance(fragment).single()
}

