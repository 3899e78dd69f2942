/*
 * Holds thirteen mutable values in one data class, so equality and copy cover them all. Every
 * argument except newsUrl, which has a default, must be passed.
 */
package com.caldavio.wifi.model.bean

data class GlobleBean(
    var downloadUrl: String,//地址
    var bindWxStatus: Int,
    var bindMobilephoneStatus: Int,
    var outsideFloatingWindow: Int,
    var advFlag: Int,
    var closeButtons: String,
    var newsUrl: String = "",//地址
    var coronaUrl: String,
    var insideDialogIntevalSecond: Long,
    var hotOpenAppIntevalSecond: Long,
    var outsideDialogIntevalSecond: Long,
    var clockInGiveGold: Int,
    var drinkWaterGiveGold: Int,
)
