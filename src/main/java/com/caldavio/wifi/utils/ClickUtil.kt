package com.caldavio.wifi.utils

import android.os.SystemClock
import android.view.View
import com.caldavio.wifi.R
import com.caldavio.wifi.constants.BaseTimeConstants.THROTTLEFIRST_DEFAULT_TIME
import com.caldavio.wifi.constants.BaseTimeConstants.THROTTLEFIRST_REWARD_TIME

/**
 * 防抖点击：同一个 view 在 [THROTTLEFIRST_DEFAULT_TIME] 内只响应第一次点击
 */
fun View.throttleClick(listener: View.OnClickListener) {
    // The time is stored on each view, so separate views never throttle each other.
    setOnClickListener { v -> if (v.passThrottle(THROTTLEFIRST_DEFAULT_TIME)) listener.onClick(v) }
}

/**
 * 防抖点击，间隔 [THROTTLEFIRST_DEFAULT_TIME]
 */
fun View.throttleClickF(block: () -> Unit) {
    setOnClickListener { v -> if (v.passThrottle(THROTTLEFIRST_DEFAULT_TIME)) block() }
}

/**
 * 领奖按钮的防抖点击，间隔 [THROTTLEFIRST_REWARD_TIME]
 */
fun View.rewardClickF(block: () -> Unit) {
    setOnClickListener { v -> if (v.passThrottle(THROTTLEFIRST_REWARD_TIME)) block() }
}

/**
 * The last accepted click time is kept in a view tag, so the first click always passes and later
 * ones pass once interval ms have gone by.
 */
private fun View.passThrottle(interval: Long): Boolean {
    // elapsedRealtime ignores wall-clock changes, so setting the clock cannot block or free
    // clicks.
    val now = SystemClock.elapsedRealtime()
    val last = getTag(R.id.tag_last_click_time) as? Long
    // A click exactly interval ms later passes. Rejected clicks do not move the stored time.
    if (last != null && now - last < interval) {
        return false
    }
    setTag(R.id.tag_last_click_time, now)
    return true
}
