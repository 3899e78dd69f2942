package com.caldavio.wifi.utils

import com.caldavio.wifi.App
import com.caldavio.wifi.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 金币与人民币的兑换比例，与后台约定：10000 金币 = 1 元
 */
const val GOLD_COUNT_PER_YUAN = 10000

/**
 * 金币数转元，两位小数，如 500 -> "0.05"
 */
@JvmName("getRMBbyGoldCountExt")
fun Int.getRMBbyGoldCount(): String = getRMBbyGoldCount(this)

/**
 * 金币数转元，两位小数，如 500 -> "0.05"；奖励四舍五入，50 金币显示 "0.01"
 */
fun getRMBbyGoldCount(gold: Int): String = goldToYuan(gold, RoundingMode.HALF_UP)

/**
 * 签到格子上的金额，带单位，如 500 -> "0.05元"
 */
fun getSignInRMBbyGoldCount(gold: Int): String =
    getRMBbyGoldCount(gold) + App.instance.getString(R.string.yuan)

/**
 * 用户余额（金币数）转元，两位小数，不带单位（布局里已有“元”）。
 * Rounds down, so the balance shown never exceeds what can be withdrawn.
 */
fun getBalancebyUserAmount(amount: Int): String = goldToYuan(amount, RoundingMode.DOWN)

/**
 * BigDecimal keeps the division exact. HALF_UP turns 50 gold (0.005) into "0.01"; DOWN turns 99
 * gold (0.0099) into "0.00". toPlainString never gives exponent form.
 */
private fun goldToYuan(gold: Int, mode: RoundingMode): String =
    BigDecimal(gold).divide(BigDecimal(GOLD_COUNT_PER_YUAN), 2, mode).toPlainString()
