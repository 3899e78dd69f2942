package com.caldavio.wifi.ad.upload

/**
 * Every field is a String that defaults to "", so an unset field is an empty string rather than
 * null; counts and times are strings too.
 */
data class AdEventUploadBean (
    var uuid:String = "",
    var eventId:String = "",//事件标识
    var eventType:String = "",//事件类型
    var eventName:String = "",//事件名称
    var eventResult:String = "",//事件结果
    var appAdsenseId:String = "",//APP配置广告组ID
    var advertisingName:String = "",//广告名称
    var advertisingType:String = "",//广告类型
    var advertisingId:String = "",//运营平台广告表ID
    var adsenseId:String = "",//广告平台广告表ID
    var adsenseType:String = "",//广告位类型
    var createTime:String = "",//创建时间
    var requestCount:String = "",//请求次数
    var responesCount:String = "",//响应次数
    var extendData:String = ""//扩展字段
)
