/*
 * Describes an exchangeable item with fragment counts and image URLs; fragmentDatas is left
 * untyped as Any.
 */
package com.caldavio.wifi.model.bean

data class ExchangeRewardData(
    val fragmentDatas: Any,
    val haveFragmentCount: Int,
    val id: Int,
    val logoUrl: String,
    val mustFragmentTypeCount: Int,
    val name: String,
    val placardUrl: String
)
