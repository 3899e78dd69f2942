package com.caldavio.wifi.ui.fragment

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.wifi.R
import com.caldavio.wifi.base.BaseFragment
import com.caldavio.wifi.databinding.FragmentWifiListBinding
import com.caldavio.wifi.manager.WifiItemBean
import com.caldavio.wifi.manager.WifiManagerWrap
import com.caldavio.wifi.ui.dialog.WifiPwdInputDialog
import com.caldavio.wifi.utils.CommonUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class WifiListFragment : Hilt_WifiListFragment<FragmentWifiListBinding>(), OnItemClickListener {
    companion object {
        /**
         * The system may throttle scans and send no results; the refresh stops after this anyway.
         */
        const val SCAN_WAIT_TIME = 5000L
    }

    /**
     * The adapter holds this same list, so it is only cleared and refilled in place.
     */
    val list by lazy {
        mutableListOf<WifiItemBean>()
    }
    private var refreshJob: Job? = null

    val adapter by lazy {
        object : BaseQuickAdapter<WifiItemBean, BaseViewHolder>(R.layout.item_wifi, list) {
            override fun convert(holder: BaseViewHolder, item: WifiItemBean) {
                holder.setText(R.id.tv_wifi_name, item.wifiNameFormat)
                holder.setText(R.id.tv_channel, getString(R.string.wifi_channel_format, item.hz))
                // level is 0..4 bars; the icon gets fainter as the signal drops.
                val bars = item.level.coerceIn(0, 4)
                holder.getView<ImageView>(R.id.iv_wifi_sigal).run {
                    setImageLevel(bars)
                    // 0 bars give alpha 0.4, 4 bars give 1.0.
                    alpha = 0.4f + 0.15f * bars
                }
                holder.setGone(R.id.iv_lock_status, !item.isEncrypt)
                // Every view is set in both cases because holders are recycled.
                holder.setGone(R.id.iv_avaible_connect, item.isConnected)
                holder.setGone(R.id.ll_container_connected, !item.isConnected)
            }
        }
    }

    override fun initData() {
        super.initData()
        binding?.run {
            initCommonTitle(includeHeader, getString(R.string.wifi_list_title))
            adapter.setOnItemClickListener(this@WifiListFragment)
            rvList.adapter = adapter
            adapter.setEmptyView(R.layout.layout_empty_view)
        }
        // Shows the cached scan at once, then every new scan or connection change.
        observe(WifiManagerWrap.liveData) { result ->
            if (result == null) return@observe
            // Any result, from a scan or a connection change, ends the pending refresh timeout.
            refreshJob?.cancel()
            finishRefreshAndLoadMore()
            list.clear()
            list.addAll(result.scanResult)
            adapter.notifyDataSetChanged()
        }
        // Until the new scan lands, the cached list stays on screen.
        WifiManagerWrap.startScan()
    }

    override fun onRefreshData() {
        refreshJob?.cancel()
        // Cancelling first keeps one timer for repeated pulls; after SCAN_WAIT_TIME (5 s) the
        // refresh stops even without results.
        refreshJob = lifecycleScope.launch {
            delay(SCAN_WAIT_TIME)
            finishRefreshAndLoadMore()
        }
        // A scan that cannot start publishes WIFI_SCAN_FAIL at once, which ends the refresh.
        WifiManagerWrap.startScan()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = list[position]
        if (item.isConnected) return
        // Open networks connect at once; secured ones ask for the password first.
        if (!item.isEncrypt) {
            connect(item, null)
            return
        }
        val dialog = WifiPwdInputDialog()
        dialog.show(childFragmentManager) {
            tvTitle.text = item.wifiNameFormat
            tvCancel.setOnClickListener {
                dialog.dismissAllowingStateLoss()
            }
            tvConfirm.setOnClickListener {
                // Not trimmed, as spaces can be part of a Wi-Fi password.
                val pwd = etPwd.text.toString()
                if (pwd.isEmpty()) {
                    CommonUtil.showToast(getString(R.string.wifi_pwd_is_empty))
                    return@setOnClickListener
                }
                dialog.dismissAllowingStateLoss()
                connect(item, pwd)
            }
        }
    }

    /**
     * Once started, the connection shows up through WifiManagerWrap.liveData, which redraws the list.
     */
    private fun connect(item: WifiItemBean, password: String?) {
        // True only means the connection was started, not that it succeeded.
        if (WifiManagerWrap.connect(item.wifiName, password)) {
            CommonUtil.showToast(getString(R.string.wifi_connecting_format, item.wifiNameFormat))
        } else {
            CommonUtil.showToast(getString(R.string.wifi_connect_fail))
        }
    }
}
