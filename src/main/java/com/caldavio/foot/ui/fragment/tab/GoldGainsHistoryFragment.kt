/*
 * Shows a paged list of gold coin records inside a pull-to-refresh layout, either gains or
 * withdrawals depending on a boolean argument. initData reads that argument, connects the refresh
 * layout to onFreshAndLoadMore and starts the first fetch once resumed. Each refresh or load-more
 * sets pageNo and calls fetchData, which replaces or extends the shared list backing the adapter.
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
import com.caldavio.wifi.model.bean.GoldRecordBean
import com.caldavio.wifi.utils.initRefresh
import com.caldavio.wifi.viewmodel.RecordTabViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class GoldGainsHistoryFragment : Hilt_GoldGainsHistoryFragment<ListRefreshBinding>() {
    var pageNo = BaseValueConstants.REQUEST_DEFAULT_PAGE_NO
    private val pageSize = BaseValueConstants.REQUEST_PAGE_SIZE_DEFAULT
    /**
     * This same instance is handed to the adapter, so it is changed in place and the adapter is
     * then notified.
     */
    val list: MutableList<GoldRecordBean> by lazy {
        arrayListOf<GoldRecordBean>()
    }
    var isGains = true//0收益1提现

    val recordTabViewModel: RecordTabViewModel by viewModels()
    val adapter: BaseQuickAdapter<GoldRecordBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<GoldRecordBean, BaseViewHolder>(R.layout.item_gains_history_record, list) {
            override fun convert(holder: BaseViewHolder, item: GoldRecordBean) {
                holder.setText(R.id.tv_name, item.questionName)
                holder.setText(R.id.tv_time, item.createTime)
                holder.setGone(R.id.tv_type,true)
                holder.setGone(R.id.tv_gold_gains_qty,false)
                // Gains get an explicit "+" before the amount, so a goldCount of 5 shows as "+5"
                // plus the coin text. Withdrawals print goldCount unchanged.
                if(isGains){
                    holder.setText(R.id.tv_gold_gains_qty,"+${item.goldCount}" + resources.getString(R.string.goldcoin))
                }else {
                    holder.setText(R.id.tv_gold_gains_qty,"${item.goldCount}" + resources.getString(R.string.goldcoin))
                }
            }
        }
    }


    private fun fetchData() {
        lifecycleScope.launch {
            // A null result changes nothing. Null entries inside a page are dropped before
            // appending.
            recordTabViewModel.getGoldRecord(pageNo.toString(), pageSize.toString(), if(isGains) "0" else "1")?.let {
                // The default page number marks a refresh, so old rows are cleared. Later pages
                // are appended, and an empty one shows a no-more-data toast.
                if (BaseValueConstants.REQUEST_DEFAULT_PAGE_NO == pageNo) {
                    binding?.srl?.finishRefresh()
                    list.clear()
                } else {
                    binding?.srl?.finishLoadMore()
                    if (it.size == 0) {
                        ToastUtils.showShort(getString(R.string.no_more_data))
                    }
                }
                list.addAll(it.filterNotNull())
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Ends the other gesture's animation before fetching. For example, a load-more from the
     * default page requests default plus one.
     */
    private fun onFreshAndLoadMore(isRefresh: Boolean, refreshLayout: RefreshLayout) {
        if (isRefresh) {
            pageNo = BaseValueConstants.REQUEST_DEFAULT_PAGE_NO;
            refreshLayout.finishLoadMore()
        } else {
            pageNo++;
            refreshLayout.finishRefresh()
        }
        fetchData()
    }

    override fun initData() {
        binding?.apply {
            // Missing arguments or a missing key fall back to gains.
            isGains=arguments?.getBoolean("key_boolean") ?:true
            srl.initRefresh(::onFreshAndLoadMore)
            rvList.adapter = adapter
            adapter.setEmptyView(R.layout.layout_empty_view)
            lifecycleScope.launchWhenResumed {
                fetchData()
            }
        }
    }
}
