/*
 * Holds one snapshot of battery readings plus the formatted daily charge-time counter, all
 * mutable.
 */
package com.caldavio.wifi.manager

data class BatteryBean(
    var temp: String,
    var power: String,
    var isCharging: Boolean,
    var isHealthGood: Boolean,
    var voltage: String,
    var technology: String,
    var daijiTime: String,

    var batteryValue: Int,
    var sumChargingTimeFormat: String
)
