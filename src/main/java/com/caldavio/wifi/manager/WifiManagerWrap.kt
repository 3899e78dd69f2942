package com.caldavio.wifi.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.caldavio.wifi.App

/**
 * Wi-Fi 状态封装：开关、连接变化和扫描结果都以一个新的 [CacheResult] 发布到 [liveData]。
 * register() publishes the current state at once, so liveData.value is set from then on.
 */
@Suppress("DEPRECATION")
object WifiManagerWrap {
    /**
     * Looked up on each access, always from the application context.
     */
    private val wifiManager: WifiManager
        get() = App.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val liveData: MutableLiveData<CacheResult> = MutableLiveData()

    /**
     * 信号格数 0..4，达到此值算信号好
     */
    private const val GOOD_SIGNAL_LEVEL = 3

    /**
     * Called once per process, from App.onCreate.
     */
    fun register() {
        // Every action rebuilds the whole state from WifiManager, so only the latest broadcast
        // decides what observers see.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
                    // Before API 23 there is no extra, so a delivered result counts as success.
                    val updated = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, true)
                    publish(if (updated) WifiWrapState.WIFI_SCAN_SUCCESS else WifiWrapState.WIFI_SCAN_FAIL)
                } else {
                    publish()
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }
        ContextCompat.registerReceiver(App.instance, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
        // Publishes right away so observers have a value before any broadcast arrives.
        publish()
    }

    fun isWifiEnabled(): Boolean = wifiManager.isWifiEnabled

    /**
     * 开关 Wi-Fi（Android 10 起系统不再允许应用直接开关，调用无效果）
     */
    fun setWifiEnabled(enable: Boolean) {
        // The switch is asynchronous: this publish may still show the old state, and
        // WIFI_STATE_CHANGED_ACTION publishes again when it flips.
        wifiManager.setWifiEnabled(enable)
        publish()
    }

    /**
     * 当前连接的 Wi-Fi 名称（去掉引号），未连接时为 ""
     */
    fun getWifiName(): String {
        // With Wi-Fi off the name is always "" and the connection is not queried.
        if (!isWifiEnabled()) {
            return ""
        }
        return nameOf(connectionInfo())
    }

    /**
     * 开始扫描；结果经 SCAN_RESULTS_AVAILABLE_ACTION 发布，扫描未能启动时立即发布 WIFI_SCAN_FAIL
     */
    fun startScan() {
        // Any exception counts as a scan that did not start.
        val started = try {
            wifiManager.startScan()
        } catch (e: Exception) {
            false
        }
        if (!started) {
            publish(WifiWrapState.WIFI_SCAN_FAIL)
        }
    }

    /**
     * 连接指定 Wi-Fi；password 为空时按开放网络连接。返回是否已发起连接
     */
    fun connect(ssid: String, password: String? = null): Boolean {
        return try {
            val config = WifiConfiguration().apply {
                // WifiConfiguration wants SSID and key in double quotes; an unquoted SSID is read
                // as hex digits.
                SSID = "\"$ssid\""
                if (password.isNullOrEmpty()) {
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                } else {
                    preSharedKey = "\"$password\""
                }
            }
            var networkId = wifiManager.addNetwork(config)
            if (networkId == -1) {
                // Already saved by the system: reuse the saved entry.
                networkId = wifiManager.configuredNetworks
                    ?.firstOrNull { it.SSID == config.SSID }?.networkId ?: -1
            }
            // enableNetwork(id, true) also disables the other saved networks so this one is tried;
            // reconnect runs only after it succeeds.
            val enabled = networkId != -1 && wifiManager.enableNetwork(networkId, true)
            if (enabled) {
                wifiManager.reconnect()
            }
            enabled
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Builds a fresh CacheResult; without an explicit state it is WIFI_CONNECT or WIFI_DISCONNECT.
     */
    private fun publish(state: WifiWrapState? = null) {
        val enabled = isWifiEnabled()
        // With Wi-Fi off, info stays null, so the name is "" and the state WIFI_DISCONNECT.
        val info = if (enabled) connectionInfo() else null
        val name = nameOf(info)
        val isConnect = name.isNotEmpty()
        val result = CacheResult(
            state ?: if (isConnect) WifiWrapState.WIFI_CONNECT else WifiWrapState.WIFI_DISCONNECT,
            if (enabled) scanList(name) else mutableListOf(),
            info,
            name,
            isConnect
        )
        // setValue must run on the main thread; elsewhere postValue delivers later and keeps only
        // the last of several posts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = result
        } else {
            liveData.postValue(result)
        }
    }

    private fun connectionInfo(): WifiInfo? = try {
        wifiManager.connectionInfo
    } catch (e: Exception) {
        null
    }

    /**
     * SSID without quotes; "<unknown ssid>" (no connection or no location permission) and hidden
     * "0x" names give "".
     */
    private fun nameOf(info: WifiInfo?): String {
        val name = info?.ssid?.removeSurrounding("\"") ?: return ""
        return if (name == "<unknown ssid>" || name == "0x") "" else name
    }

    /**
     * One item per SSID (the strongest), connected network first, then by signal; hidden networks
     * are left out. wifiNameFormat is the name to show, which is the SSID itself.
     */
    private fun scanList(connectedName: String): MutableList<WifiItemBean> {
        val results: List<ScanResult> = try {
            wifiManager.scanResults ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        // Sort then distinctBy keeps the strongest: "Home" at -50 and -70 dBm leaves only -50. The
        // last sort is stable, so the connected item leads and the rest stay in signal order.
        return results
            .filter { !it.SSID.isNullOrEmpty() }
            .sortedByDescending { it.level }
            .distinctBy { it.SSID }
            .map {
                // Five levels give 0..4; -50 dBm gives 4.
                val level = WifiManager.calculateSignalLevel(it.level, 5)
                // Null capabilities count as an open network.
                val caps = it.capabilities ?: ""
                // Above 4900 MHz counts as 5G: 2437 gives "2.4G", 5180 gives "5G".
                WifiItemBean(
                    wifiName = it.SSID,
                    wifiNameFormat = it.SSID,
                    hz = if (it.frequency > 4900) "5G" else "2.4G",
                    level = level,
                    isSigalGood = level >= GOOD_SIGNAL_LEVEL,
                    isEncrypt = listOf("WEP", "PSK", "EAP", "SAE").any { key -> caps.contains(key) },
                    isConnected = it.SSID == connectedName
                )
            }
            .sortedByDescending { it.isConnected }
            .toMutableList()
    }
}
