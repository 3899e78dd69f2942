package com.caldavio.wifi.manager

/**
 * 观察者封装类
 */
enum class WifiWrapState {
    /**
     * Success and fail are separate states, so observers must handle both outcomes of a scan.
     */
    WIFI_SCAN_SUCCESS,      // wifi扫描成功
    WIFI_SCAN_FAIL,         // wifi扫描失败
    WIFI_CONNECT,           // wifi连接状态广播
    WIFI_DISCONNECT         // wifi连接断开广播
}
