/*
 * Mutable data holder with five fields, where every field except code may be null.
 */
package com.caldavio.wifi.model.bean

data class SmsBean(
    var msgId: String?,
    var code: Int,
    var msg: String?,
    var captchaCode: String?,
    var imgCode: String?
)
