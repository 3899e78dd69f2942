package com.caldavio.wifi.model.bean

/**
 * One withdraw record; status is 0 in progress, 1 success, 2 failed.
 */
data class WithdrawItemDetailBean(
    val amount: String,
    val withdrawTime: String,
    val status: Int
)
