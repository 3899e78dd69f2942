package com.caldavio.wifi.manager

/**
 *  wifi info bean
 */
data class WifiItemBean(
    val wifiName: String,
    val wifiNameFormat : String,
    val hz: String,
    val level: Int,
    val isSigalGood: Boolean,
    val isEncrypt: Boolean = true,
    var isConnected: Boolean = false
)
