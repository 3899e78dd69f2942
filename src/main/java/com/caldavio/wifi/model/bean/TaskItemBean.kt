/*
 * Immutable data record with ten fields, where only lableName has a default, so callers may omit
 * it.
 */
package com.caldavio.wifi.model.bean

data class TaskItemBean(
    val currentCount: Int,
    val id: Int,
    val logo: String,
    val mustCount: Int,
    val name: String,
    val redirectUrl: String,
    val rewardGoldCount: Int,
    val status: Int,
    val type: String,
    val lableName: String = ""
)
