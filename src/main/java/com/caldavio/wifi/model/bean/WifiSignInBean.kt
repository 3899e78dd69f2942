/*
 * Immutable sign-in data record whose six fields are all non-null, with amountLists holding plain
 * integers.
 */
package com.caldavio.wifi.model.bean

data class WifiSignInBean(
    val amountLists: List<Int>,
    val amountString: String,
    val canSignCount: Int,  // 可签到的格子
    val currentIndex: Int,  // 上次签到的格子
    val dayString: String,
    val vedioSignCount: Int  // 可通过看视频签到的次数
)
