/*
 * Holds one settings row: stringRes must name a string resource, and only isOn can change after
 * construction.
 */
package com.caldavio.wifi.model.bean

import androidx.annotation.StringRes

data class SettingItemBean(
    @StringRes val stringRes: Int,
    val flag: Int,
    val isShowOffOn: Boolean = false,
    var isOn: Boolean = true
)
