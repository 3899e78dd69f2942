/*
 * Drives WifiListFragment against Robolectric's WifiManager. Three scan results, two of them the
 * same SSID on different channels, must give two rows with band, signal, lock and connection
 * marks. A pull-to-refresh reads a new scan. A locked row connects through WifiPwdInputDialog with
 * the typed password, and an open row connects without one. Each connection is announced by
 * networkStateChanged before the list is read again, and rows() idles the looper 100 ms before
 * every read.
 */
package com.caldavio.wifi.ui.fragment

import com.caldavio.wifi.TestBackend.waitFor
import android.net.wifi.WifiConfiguration
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caldavio.wifi.R
import com.caldavio.wifi.ui.dialog.WifiPwdInputDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiManager

@RunWith(RobolectricTestRunner::class)
class WifiListFragmentTest {

    /**
     * Idling first lets pending list updates bind before the children are read; only laid-out
     * children are returned.
     */
    private fun rows(fragment: WifiListFragment): List<View> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val rv = fragment.binding!!.rvList
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun View.shows(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /**
     * The signal level is static in ShadowWifiManager, so it would carry into later tests unless
     * reset.
     */
    @After
    fun fullSignal() = ShadowWifiManager.setSignalLevelInPercent(1f)

    @Test
    fun listsNetworksRescansOnPullAndConnectsWithThePasswordOrDirectly() {
        val wifi = wifiDevice()
        ShadowWifiManager.setSignalLevelInPercent(0.5f) // 2 of 4 bars
        // Both Home results end up in one row; 2437 and 2412 MHz are 2.4 GHz channels and 5180 MHz
        // is a 5 GHz channel.
        val nearby = listOf(
            scanResult("Cafe", "[ESS]", 5180, -70),
            scanResult("Home", "[WPA2-PSK-CCMP][ESS]", 2437, -50),
            scanResult("Home", "[WPA2-PSK-CCMP][ESS]", 2412, -80)
        )
        wifi.setScanResults(nearby)
        val (_, fragment) = openPage(WifiListFragment::class.java)
        var rows = rows(fragment)
        // Home at -50 dBm comes before Cafe at -70 dBm, and after the refresh Office at -60 dBm
        // sits between them, matching the order of signal level.
        assertEquals(listOf("Home", "Cafe"), rows.map { it.text(R.id.tv_wifi_name) })
        assertEquals(fragment.getString(R.string.wifi_channel_format, "2.4G"), rows[0].text(R.id.tv_channel))
        assertEquals(fragment.getString(R.string.wifi_channel_format, "5G"), rows[1].text(R.id.tv_channel))
        // The signal icon's alpha is checked at the half level set above.
        assertEquals(0.7f, rows[0].findViewById<ImageView>(R.id.iv_wifi_sigal)!!.alpha, 1e-3f)
        // A WPA2-PSK network shows the lock and a plain [ESS] network does not; nothing is
        // connected yet.
        assertTrue(rows[0].shows(R.id.iv_lock_status))
        assertFalse(rows[1].shows(R.id.iv_lock_status))
        assertFalse(rows.any { it.shows(R.id.ll_container_connected) })

        // Pull to refresh: a new scan brings a new network and ends the refresh.
        wifi.setScanResults(nearby + scanResult("Office", "[WPA2-EAP-CCMP][ESS]", 2462, -60))
        // The refresh rescans, and the third row appears once the new results are read.
        fragment.binding!!.srl.autoRefresh()
        waitFor { rows(fragment).size == 3 }
        assertEquals(listOf("Home", "Office", "Cafe"), rows(fragment).map { it.text(R.id.tv_wifi_name) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After 2 s of looper time, the refresh must have ended.
        assertFalse(fragment.binding!!.srl.isRefreshing)

        // A locked network asks for its password, then connects with it.
        rows(fragment)[0].performClick()
        // Row 0 is the locked Home network, so the tap shows the password dialog once the looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<WifiPwdInputDialog>().single()
        assertEquals("Home", dialog.binding!!.tvTitle.text.toString())
        dialog.binding!!.tvConfirm.performClick()
        // An empty password is refused with a toast, and the dialog stays open.
        assertEquals(fragment.getString(R.string.wifi_pwd_is_empty), ShadowToast.getTextOfLatestToast())
        dialog.binding!!.etPwd.setText("secret99")
        dialog.binding!!.tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.fragments.none { it is WifiPwdInputDialog })
        val homeId = wifi.lastEnabledNetwork.first
        // lastEnabledNetwork gives the id the connect enabled; the key is stored in quotes, the
        // form WifiConfiguration takes for a text passphrase.
        assertEquals("\"secret99\"", wifi.getWifiConfiguration(homeId).preSharedKey)
        assertEquals(fragment.getString(R.string.wifi_connecting_format, "Home"), ShadowToast.getTextOfLatestToast())
        // Until this broadcast, the list still shows Home as not connected.
        networkStateChanged()
        rows = rows(fragment)
        assertEquals("Home", rows[0].text(R.id.tv_wifi_name))
        assertTrue(rows[0].shows(R.id.ll_container_connected))
        // The connected row shows its connected block instead of the connect mark.
        assertFalse(rows[0].shows(R.id.iv_avaible_connect))

        // An open network connects at once; the list then shows it as the connected one.
        rows[2].performClick()
        // rows[2] is Cafe, the open network, and no dialog opens for it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.fragments.none { it is WifiPwdInputDialog })
        val cafe = wifi.getWifiConfiguration(wifi.lastEnabledNetwork.first)
        assertEquals("\"Cafe\"", cafe.SSID)
        // The SSID is quoted and key management is NONE, as an open network's configuration needs.
        assertTrue(cafe.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE))
        networkStateChanged()
        rows = rows(fragment)
        // The connected network moves to the top while the others keep their order, and Home is no
        // longer marked as connected.
        assertEquals(listOf("Cafe", "Home", "Office"), rows.map { it.text(R.id.tv_wifi_name) })
        assertTrue(rows[0].shows(R.id.ll_container_connected))
        assertFalse(rows[1].shows(R.id.ll_container_connected))
        assertTrue(rows[1].shows(R.id.iv_avaible_connect))
    }
}
