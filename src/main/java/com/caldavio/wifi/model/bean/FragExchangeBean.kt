/*
 * Immutable value grouping FragmentDataExchange entries with two counts, an id, a name and two URL
 * strings.
 */
package com.caldavio.wifi.model.bean

data class FragExchangeBean(
    val fragmentDatas: List<FragmentDataExchange>,
    val haveFragmentCount: Int,
    val id: Int,
    val logoUrl: String,
    val mustFragmentTypeCount: Int,
    val name: String,
    val placardUrl: String
)
