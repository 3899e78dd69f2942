package com.caldavio.wifi.model.bean

/**
 * withdrawStatus 0 means still cooling down, with withdrawCooldownSecond seconds left.
 */
data class WithdrawResultBean(
    val withdrawStatus: Int,
    val withdrawCooldownSecond: Long
)
