/*
 * Delays, intervals and timeouts. Most are Long milliseconds, while the Int values below use the
 * unit their comments give.
 */
package com.caldavio.wifi.constants

object BaseTimeConstants {


    /**
     * 清理站时间 30 min
     */
    const val CLEAN_RESET_TIME = 1 * 60 * 30 * 1000L

    /**
     * 钱包打开再次计时时间 60s
     */
    const val WALLET_OPEN_RESET_TIME = 1 * 60 * 1000L


    const val LAUNCHER_TIME = 2 * 1000L
    const val MAIN_FINISH_TIME = 2 * 1000L
    /**
     * 10000 * 10 = 100000 ms, that is 100 seconds.
     */
    const val HOT_SHOW_INTERVAL_TIME = 10000L * 10
    const val INFO_AUTO_DISMISS_TIME = 2 * 1000L
    const val DELAY_SHOW_OUT_DIALOG = 15 * 1000L

    /**
     * 请求超时
     */
    const val NET_CONNECT_TIME_OUT = 30 * 1000L
    const val NET_READ_TIME_OUT = 30 * 1000L


    /**
     * 几秒自动关闭 page 页面
     */
    const val PAGE_AUTO_CLOSE_TIME = 3


    /**
     * 广告超时时间
     */
    const val AD_TIME_OUT = 3000

    /**
     * 几秒获取验证码
     */
    const val RESEND_CODE_TIME = 60

    /**
     * 快速点击防抖 间隔
     */
    const val THROTTLEFIRST_DEFAULT_TIME = 1000L

    /**
     * 快速点击防抖 间隔
     */
    const val THROTTLEFIRST_REWARD_TIME = 5000L

}
