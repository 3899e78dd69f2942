/*
 * Wraps an optional payload of type T with a status code and description; isSuccess compares code
 * on every read.
 */
package com.caldavio.wifi.model.bean

import com.caldavio.wifi.constants.BaseCodeConstants

data class BaseEntity<T>(
    var code: Int,
    var desc: String,
    var data: T?
) {
    val isSuccess: Boolean
        get() = code == BaseCodeConstants.CODE_SUCCESS
}
