/*
 * Holds an immutable value whose id becomes -1 when the caller leaves it out.
 */
package com.caldavio.wifi.model.bean

data class RocketDialogBean(
    val goldCount: Int,
    val doubleStatus: Int,
    val id: Int = -1
)
