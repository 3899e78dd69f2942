/*
 * Carries a share result, and WXEntryActivity posts it only with flag set to true.
 */
package com.caldavio.wifi.wxapi

data class WxShareResp(val flag: Boolean)
