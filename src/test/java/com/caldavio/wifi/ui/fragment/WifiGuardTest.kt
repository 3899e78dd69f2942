/*
 * Walks the home screen's Wi-Fi entries through their checks in this order: location permission,
 * Wi-Fi switched on, location service, then a connection. Each step changes one device condition,
 * taps an entry through tap(), and then reads the outcome, which is the started intent, a toast or
 * a dialog. Every tap first moves the looper clock 2 s and clears old toasts, so taps are 2 s
 * apart and each step sees only its own effect.
 */
package com.caldavio.wifi.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.R
import com.caldavio.wifi.TestBackend
import com.caldavio.wifi.base.CommonActivity
import com.caldavio.wifi.constants.BaseNameConstants
import com.caldavio.wifi.ui.activity.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

/** The home screen's Wi-Fi entries go through AppNavigator.intercept before their pages open. */
@RunWith(RobolectricTestRunner::class)
class WifiGuardTest {

    @Test
    fun wifiPagesAskForPermissionWifiLocationAndAConnectionBeforeOpening() {
        // Referenced only so the server is initialized before MainActivity is built.
        TestBackend.server
        InitManager.session_id = "wifi-guard-test"
        val app = RuntimeEnvironment.getApplication()
        // Location is not granted yet, so the first tap meets the permission check.
        val wifi = wifiDevice(grantLocation = false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding!!
        val shadowMain = shadowOf(main)
        // Returns the next activity the main screen started, or null when the tap started none.
        fun tap(view: View): Intent? {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            ShadowToast.reset()
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowMain.nextStartedActivity
        }
        // Fails unless the intent targets CommonActivity, then returns the fragment class carried
        // in KEY_CLASS.
        fun Intent?.page(): Class<*> {
            assertEquals(CommonActivity::class.java.name, this!!.component!!.className)
            return getSerializableExtra(BaseNameConstants.KEY_CLASS) as Class<*>
        }
        // The user turns down the request MainActivity makes at start; Android takes one at a time.
        shadowMain.receiveResult(shadowMain.nextStartedActivity, Activity.RESULT_CANCELED, Intent())

        // No location permission: it is asked for.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(home.flContainerNoWifi)!!.action)
        // This is the tap's own request, since the start-up request has already been answered, and
        // it includes fine location.
        assertTrue(shadowMain.lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))

        // Wi-Fi off: it is turned on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // With permission granted, switching Wi-Fi off makes Wi-Fi the next check.
        wifiManager.setWifiEnabled(false)
        // No page opens; instead the tap turns Wi-Fi back on, as the next line checks.
        assertNull(tap(home.flContainerNoWifi))
        assertTrue(wifiManager.isWifiEnabled)

        // Location off: the prompt leads to the location settings.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(false)
        // Permission and Wi-Fi are fine now, so the disabled location service stops the tap and a
        // dialog is shown.
        assertNull(tap(home.flContainerNoWifi))
        val prompt = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(TestBackend.texts(prompt.window!!.decorView).contains(main.getString(R.string.open_gps_title)))
        // The dialog's positive button opens the system location settings.
        prompt.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowMain.nextStartedActivity.action)

        // No connection: the check pages say so, the list opens.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val unconnected = main.getString(R.string.wifi_unconnect_desc)
        // Both check entries refuse to open without a connection and show the wifi_unconnect_desc
        // toast, while the list entry still opens the list.
        assertNull(tap(home.viewBgWifiSpeedCheck))
        assertEquals(unconnected, ShadowToast.getTextOfLatestToast())
        assertNull(tap(home.ivAnquancesu))
        assertEquals(unconnected, ShadowToast.getTextOfLatestToast())
        assertEquals(WifiListFragment::class.java, tap(home.flContainerNoWifi).page())

        // Connected: every page opens.
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance().apply { shadowOf(this).setSSID("Home") })
        // The broadcast lets the app read the new connection before the next taps.
        networkStateChanged()
        assertEquals(WifiSpeedCheckFragment::class.java, tap(home.viewBgWifiSpeedCheck).page())
        assertEquals(WifiCheckFragment::class.java, tap(home.ivAnquancesu).page())
        // The change-Wi-Fi entry also opens the list.
        assertEquals(WifiListFragment::class.java, tap(home.ivChangeWifi).page())
    }
}
