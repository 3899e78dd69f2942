package com.caldavio.wifi.model.bean

/**
 * WIFI体检列表项数据模型,isChecked是否选中,itemdesc条目描述
 */
data class WifiCheckItem(var isChecked: Boolean, var itemdesc: String)
