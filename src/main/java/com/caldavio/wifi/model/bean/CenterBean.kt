/*
 * Immutable holder of user profile fields and counts, plus a list of WithdrawElementData entries.
 */
package com.caldavio.wifi.model.bean

data class CenterBean(
    val activeDay: Int,
    val bindMobilephoneStatus: Int,
    val bindWxStatus: Int,
    val imageHead: String,
    val invitationCount: Int,
    val userAmount: Int,
    val username: String,
    val withdrawElementDataList: List<WithdrawElementData>
)
