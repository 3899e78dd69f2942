/*
 * Shows the user's withdrawal history as a list. On setup the fragment sets the title, attaches an
 * adapter with an empty-state view, and loads records once it is resumed. A pull-to-refresh
 * reloads the same data. Each load asks MineViewModel for the records, stops the refresh and
 * load-more indicators, and on success replaces the shared list in place before telling the
 * adapter to redraw.
 */
package com.caldavio.wifi.ui.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.wifi.R
import com.caldavio.wifi.base.BaseFragment
import com.caldavio.wifi.constants.BaseValueConstants
import com.caldavio.wifi.databinding.FragmentWithdrawHistoryBinding
import com.caldavio.wifi.model.bean.WithdrawItemDetailBean
import com.caldavio.wifi.viewmodel.MineViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class WithdrawHistoryFragment :
    Hilt_WithdrawHistoryFragment<FragmentWithdrawHistoryBinding>() {
    val mineViewModel by viewModels<MineViewModel>()
    var pageNo = BaseValueConstants.REQUEST_DEFAULT_PAGE_NO
    /**
     * The adapter is built on this same list instance, so fetchData must change it in place rather
     * than assign a new list.
     */
    val list by lazy {
        mutableListOf<WithdrawItemDetailBean>()
    }
    val adapter by lazy {
        object : BaseQuickAdapter<WithdrawItemDetailBean, BaseViewHolder>(
            R.layout.item_withdraw_history,
            list
        ) {
            override fun convert(
                holder: BaseViewHolder,
                item: WithdrawItemDetailBean
            ) {
                holder.setText(
                    R.id.tv_withdraw_account,
                    String.format(getString(R.string.withdraw_desc_format), item.amount)
                )
                holder.setText(R.id.tv_date, item.withdrawTime)
                // Status 0, 1 and 2 map to in-progress, success and failure text; any other value
                // leaves the status text blank.
                holder.setText(
                    R.id.tv_status,
                    when (item.status) {
                        0 -> getString(R.string.withdraw_status_progress)
                        1 -> getString(R.string.withdraw_success)
                        2 -> getString(R.string.withdraw_status_fail)
                        else -> ""
                    }
                )

            }
        }
    }

    private fun fetchData() {
        lifecycleScope.launch {
            val response = mineViewModel.getWifiwithdrawdetail()
            // This runs before the success check, so the indicators stop even when the request
            // fails.
            finishRefreshAndLoadMore()
            if (response.isSuccess) {
                // Null data leaves the current rows on screen; otherwise the whole list is
                // replaced, not appended to.
                response.data?.let {
                    list.clear()
                    list.addAll(it.filterNotNull())
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        binding?.run {
            initCommonTitle(includeHeader, getString(R.string.withdraw_history))
            rvList.adapter = adapter
            adapter.setEmptyView(R.layout.layout_empty_view)
            // Holds the first fetch until the fragment reaches the resumed state.
            lifecycleScope.launchWhenResumed {
                fetchData()
            }
        }
    }

    override fun onRefreshData() {
        fetchData()
    }

}
