/*
 * Holds an icon string and a redirect string, neither of which may be null.
 */
package com.caldavio.wifi.model.bean

data class Base(
    val icon: String,
    val redirect: String
)
