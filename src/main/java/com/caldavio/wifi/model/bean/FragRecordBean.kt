/*
 * Immutable value holding two names, a count, an integer type and a time string.
 */
package com.caldavio.wifi.model.bean

data class FragRecordBean(
    val createTime: String,
    val fragmentCount: Int,
    val fragmentName: String,
    val questionName: String,
    val type: Int
)
