/*
 * Holds the web page addresses the app opens. Each one is BASE_URL followed by a fixed path, and
 * the privacy and user agreement pages also add the app's display name from AppUtils as the
 * appname query parameter.
 */
package com.caldavio.wifi.constants

import com.blankj.utilcode.util.AppUtils

/**
 * Only BASE_URL is a compile-time constant. The other values are built once, when the object is
 * first used, so the app name is read at that moment.
 */
object BaseProtocolUrlConstants {
    /**
     * 基础域名
     */
    const val BASE_URL: String = "https://portal.example/wifi/"

    /**
     * 规则
     */
    val SEND_MOBILE_REGULAR: String = BASE_URL + "rules"

    /**
     * 隐私政策
     */
    val PRIVATE_POLICY: String = BASE_URL + "privacy-policy?appname=" + AppUtils.getAppName()

    /**
     * 用户协议
     */
    val USE_POLICY: String = BASE_URL + "user-agree?appname=" + AppUtils.getAppName()

    /**
     * 活动规则
     */
    val RULES_ACT: String = BASE_URL + "rules-act"

    val STRATEGY: String = BASE_URL + "strategy"

    val STRATEGY_TWO: String = BASE_URL + "strategy-two"

    val NEW_ACT_DESC: String = BASE_URL + "new-act-desc"

    val THIRTY_ACT_DESC: String = BASE_URL + "thirty-act-desc"

    /**
     * 积分规则
     */
    val INTEGRAL_RULES: String = BASE_URL + "integral-rules"

    val CUSTOMER: String = BASE_URL + "customer"

    val LAND: String = BASE_URL + "land"
}
