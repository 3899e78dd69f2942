/*
 * Holds check-in progress: the completed day count, a list of gold values and today's status.
 */
package com.caldavio.wifi.model.bean

data class CheckInData(
    val currentCompleteDay: Int,
    val goldList: List<Int>,
    val todayCheckinStatus: Int
)
