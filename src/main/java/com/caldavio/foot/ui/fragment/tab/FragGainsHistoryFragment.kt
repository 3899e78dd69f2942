/*
 * Shows a paged, pull-to-refresh list of fragment records in either gains or consumption mode,
 * chosen by a fragment argument. initData reads the mode, wires the refresh layout and adapter,
 * and starts the first fetch once the fragment is resumed. Refresh and load-more callbacks set
 * pageNo and call fetchData, which queries the view model in a coroutine. The result either
 * replaces or extends the shared list behind the adapter. isGains drives both the request type and
 * the sign shown in each row.
 */
package com.caldavio.foot.ui.fragment.tab

import com.caldavio.wifi.base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.caldavio.wifi.R
import com.caldavio.wifi.constants.BaseValueConstants
import com.caldavio.wifi.databinding.ListRefreshBinding
import com.caldavio.wifi.model.bean.FragRecordBean
import com.caldavio.wifi.utils.initRefresh
import com.caldavio.wifi.viewmodel.RecordTabViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 描述:碎片变化的历史记录
 */
@AndroidEntryPoint(BaseFragment::class)
class FragGainsHistoryFragment :
    Hilt_FragGainsHistoryFragment<ListRefreshBinding>() {
    /**
     * Refresh resets this and load-more increments it, and fetchData compares it with the default
     * to decide whether to replace or append.
     */
    var pageNo = BaseValueConstants.REQUEST_DEFAULT_PAGE_NO  //页数
    /**
     * The adapter holds this same instance, so it is changed in place and the adapter is then
     * notified.
     */
    val list by lazy { mutableListOf<FragRecordBean>() }  // 数据
    var isGains = true // 获取 + 还是 -
    val recordTabViewModel by viewModels<RecordTabViewModel>()
    val adapter: BaseQuickAdapter<FragRecordBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<FragRecordBean, BaseViewHolder>(
            R.layout.item_gains_history_record,
            list
        ) {
            override fun convert(holder: BaseViewHolder, item: FragRecordBean) {
                // For example, name "A" with count 3 shows "A+3" in gains mode and "A-3"
                // otherwise.
                if (isGains) {
                    holder.setText(R.id.tv_name, item.fragmentName + "+" + item.fragmentCount)
                } else {
                    holder.setText(R.id.tv_name, item.fragmentName + "-" + item.fragmentCount)
                }
                holder.setText(R.id.tv_time, item.createTime)
                holder.setText(R.id.tv_type, item.questionName)
            }
        }
    }

    fun fetchData() {
        lifecycleScope.launch {
            val data = recordTabViewModel.getFragRecord(
                pageNo.toString(),
                BaseValueConstants.REQUEST_PAGE_SIZE_DEFAULT.toString(),
                if (isGains) "0" else "1"
            )  // "0": 领取记录, "1": 消耗记录
            // A null result leaves the list unchanged and leaves the refresh or load-more
            // indicator open.
            data?.let {
                if (pageNo == BaseValueConstants.REQUEST_DEFAULT_PAGE_NO) {
                    binding?.srl?.finishRefresh()
                    list.clear()
                } else {
                    binding?.srl?.finishLoadMore()
                    // An empty later page only shows a toast, and the earlier items stay.
                    if (data.isEmpty()) ToastUtils.showShort(getString(R.string.no_more_data))
                }
                // Null entries are dropped before appending.
                list.addAll(data.filterNotNull())
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 下拉刷新或者上拉加载数据
     * @param isRefresh 当前回调是否为下拉刷新
     * @param refreshLayout 刷新视图对象,用于关闭刷新状态
     */
    private fun onFreshAndLoadMore(isRefresh: Boolean, refreshLayout: RefreshLayout) {
        if (isRefresh) {
            pageNo = BaseValueConstants.REQUEST_DEFAULT_PAGE_NO
            // The other indicator is closed here, and the matching one is closed in fetchData once
            // data arrives.
            refreshLayout.finishLoadMore()
        } else {
            // Load-more advances exactly one page before fetching.
            pageNo++
            refreshLayout.finishRefresh()
        }
        // 获取数据
        fetchData()
    }


    override fun initData() {
        binding?.let { binding ->
            // 获取 + 还是 - 
            isGains = arguments?.getBoolean("key_boolean") ?: true
            binding.srl.initRefresh(::onFreshAndLoadMore)
            binding.rvList.adapter = adapter
            adapter.setEmptyView(R.layout.layout_empty_view)
            // The first load waits until the fragment is resumed.
            lifecycleScope.launchWhenResumed {
                fetchData()
            }
        }
    }
}
