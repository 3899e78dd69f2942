/*
 * Pairs an icon string with a redirect string in one immutable value.
 */
package com.caldavio.wifi.model.bean

data class Play(
    val icon: String,
    val redirect: String
)
