package com.caldavio.wifi.model.bean

/**
 * One withdraw option of the center; canRepeater 0 marks a once-only (new-user) option and
 * showStatus 0 an option that can't be withdrawn now.
 */
data class WithdrawElementData(
    val id: Int,
    val name: String,
    val amount: String,
    val canRepeater: Int,
    val mustConditionValue: Int,
    val currentConditionValue: Int,
    val showStatus: Int
)
