/*
 * Suspending wrapper that fetches the upgrade configuration through the shared network manager.
 */
package com.caldavio.wifi.viewmodel

import androidx.lifecycle.ViewModel
import com.caldavio.wifi.model.bean.BaseEntity
import com.caldavio.wifi.model.bean.UpgradeBean
import com.caldavio.wifi.model.net.NetManager
import com.caldavio.wifi.model.net.RequestFactory

class MainViewModel : ViewModel() {

    // 主页 - 获取配置信息
    suspend fun getUpgradeConfig(): BaseEntity<UpgradeBean>? {
        // The request is built fresh on each call, and callers must handle a null result.
        return NetManager.instance.fetch(RequestFactory.getUpgradeConfig(), "1")
    }

}
