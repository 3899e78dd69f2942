/*
 * Groups a list of AdvertisingData entries under one appAdsenseId and pool type.
 */
package com.caldavio.wifi.model.bean

class AdPositonConfigBean(
    val advertisingDataList: List<AdvertisingData>,
    val appAdsenseId: Int,
    val poolType: String
)
