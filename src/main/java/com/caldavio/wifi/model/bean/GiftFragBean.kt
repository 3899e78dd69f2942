/*
 * Immutable value bundling CheckInData, FragmentData, ExchangeRewardData entries and tip strings.
 */
package com.caldavio.wifi.model.bean

data class GiftFragBean(
    val checkInData: CheckInData,
    val exchangeRewardDatas: List<ExchangeRewardData>,
    val exchangeRewardTips: List<String>,
    val fragmentData: FragmentData
)
