/*
 * One advertisement entry whose ids are strings except appAdsenseId, with advertisingExtendData
 * kept as an unparsed string.
 */
package com.caldavio.wifi.model.bean

data class AdvertisingData(
    val adsenseId: String,
    val adsenseType: String,
    val advertisingExtendData: String,
    val advertisingId: String,
    val advertisingName: String,
    val advertisingType: String,
    val appAdsenseId: Int
)
