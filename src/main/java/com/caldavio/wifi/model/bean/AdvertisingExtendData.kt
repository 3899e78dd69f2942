/*
 * Pairs one Base with two values of type Play, play and play2.
 */
package com.caldavio.wifi.model.bean

data class AdvertisingExtendData(
    val base: Base,
    val play: Play,
    val play2: Play
)
