/*
 * Routes both pull-to-refresh and load-more into one callback, told apart by its first argument.
 */
package com.caldavio.wifi.utils

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 下拉刷新回调 block(true, layout)，上拉加载回调 block(false, layout)
 */
fun SmartRefreshLayout.initRefresh(block: (isRefresh: Boolean, layout: RefreshLayout) -> Unit) {
    setOnRefreshListener { block(true, it) }
    setOnLoadMoreListener { block(false, it) }
}
