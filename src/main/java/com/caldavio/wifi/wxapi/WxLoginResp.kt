/*
 * Carries the WeChat login auth code and state, and either may be null.
 */
package com.caldavio.wifi.wxapi

data class WxLoginResp(val code: String?, val state: String?)
