/*
 * Immutable data record whose two Boolean flags sit beside three non-null strings.
 */
package com.caldavio.wifi.model.bean

data class UpgradeBean(
    val downloadUrl: String,
    val forceUpdate: Boolean,  // 是否强制更新
    val latestVersion: String,  // 最新的安装包版本号
    val updateDesc: String,
    val updateStatus: Boolean  // 是否有更新
)
