/*
 * Immutable value holding a day count, an integer list and an integer status.
 */
package com.caldavio.wifi.model.bean

data class FragmentData(
    val currentCompleteDay: Int,
    val goldList: List<Int>,
    val todayCheckinStatus: Int
)
