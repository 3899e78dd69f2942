/*
 * Bundles a Wi-Fi state, scanned items and current connection details into one record.
 */
package com.caldavio.wifi.manager

import android.net.wifi.WifiInfo

data class CacheResult(
    var wifiWrapState: WifiWrapState,
    val scanResult: MutableList<WifiItemBean>,
    var wifiInfo: WifiInfo?,
    var connectedWifiName: String,
    var isConnect: Boolean
)
