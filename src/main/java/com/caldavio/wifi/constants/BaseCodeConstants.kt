/*
 * Numeric result codes for network request responses, as their comments describe.
 */
package com.caldavio.wifi.constants

object BaseCodeConstants {
    /**
     * 接口请求的成功code
     */
    const val CODE_SUCCESS = 0
    /**
     * 当前token失效了
     */
    const val CODE_TOKEN_EXPIRE = -8
    /**
     * 请求时显示短信验证码图片
     */
    const val CODE_SMS_SHOW_IMG = -69
}
