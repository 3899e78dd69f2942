/*
 * Two outcome states, each carrying a lowercase name string.
 */
package com.caldavio.wifi.ad.bean

enum class AdEventState(var stateName:String) {
    SUCCESS("success"),
    FAIL("fail")
}
