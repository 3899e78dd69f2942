/*
 * Immutable value holding an id, a name, a logo string and two counts.
 */
package com.caldavio.wifi.model.bean

data class FragmentDataExchange(
    val haveCount: Int,
    val id: Int,
    val logo: String,
    val mustCount: Int,
    val name: String
)
