/*
 * Carries the WeChat Pay outcome, and flag is true only for ERR_OK.
 */
package com.caldavio.wifi.wxapi

data class WxPayResp(val flag: Boolean)
