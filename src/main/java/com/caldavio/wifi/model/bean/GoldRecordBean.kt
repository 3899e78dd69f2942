/*
 * Holds one immutable record in which only amountType may be null.
 */
package com.caldavio.wifi.model.bean

data class GoldRecordBean(
    val createTime: String,
    val goldCount: Int,
    val questionName: String,
    val type: Int,
    val amountType: Int?
)
