/*
 * Holds log tag strings for splash, reward and express ad code.
 */
package com.caldavio.wifi.ad.bean

object AdLogTag {
    const val SPLASH_TAG = "splash_tag"
    const val REWARD_TAG = "reward_tag"
    const val EXPRESS_TAG = "express_tag"
}
