/*
 * Immutable holder of an id, name, logo string and owned count.
 */
package com.caldavio.wifi.model.bean

data class FragDialogBean(
    val haveCount: Int,
    val id: Int,
    val logo: String,
    val name: String
)
