/*
 * Shows a battery-status panel and a list of reward tasks, and lets the user trade battery value
 * for money and claim task rewards. The task list lives in `list`, which the adapter reads
 * directly; `fetchData` refills it from `MineViewModel.getWifiTaskList` on resume, on
 * pull-to-refresh and after a claim dialog closes. A tap on a task either starts a claim through
 * `GoldCoinGainsDialog` or navigates to the task's target. Battery figures come from
 * `BatteryManagerWrap.liveData`, and the exchange button lowers that value after a successful
 * exchange.
 */
package com.caldavio.wifi.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.wifi.AppNavigator
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.R
import com.caldavio.wifi.base.BaseFragment
import com.caldavio.wifi.constants.BaseValueConstants.RADIUS_CORNER_COMMON
import com.caldavio.wifi.constants.PageType
import com.caldavio.wifi.databinding.FragmentCoinsBinding
import com.caldavio.wifi.manager.BatteryManagerWrap
import com.caldavio.wifi.model.bean.TaskItemBean
import com.caldavio.wifi.ui.dialog.GoldCoinGainsDialog
import com.caldavio.wifi.utils.getRMBbyGoldCount
import com.caldavio.wifi.utils.loadUriImgInFragment
import com.caldavio.wifi.utils.resColorToColor
import com.caldavio.wifi.utils.roundBg
import com.caldavio.wifi.utils.throttleClickF
import com.caldavio.wifi.utils.toast
import com.caldavio.wifi.viewmodel.MineViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class CoinsFragment : Hilt_CoinsFragment<FragmentCoinsBinding>(), OnItemClickListener {

    /**
     * One dialog instance is reused for every claim, and its dismiss listener is replaced on each
     * successful claim.
     */
    val goldcoinsDialog: GoldCoinGainsDialog by lazy {
        GoldCoinGainsDialog()
    }
    val mineViewModel: MineViewModel by activityViewModels()
    /**
     * The adapter holds this same list object, so `fetchData` refills it in place and then
     * notifies the adapter rather than creating a new list.
     */
    val list: MutableList<TaskItemBean> by lazy {
        arrayListOf<TaskItemBean>()
    }

    val adapter: BaseQuickAdapter<TaskItemBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<TaskItemBean, BaseViewHolder>(R.layout.view_task_item, list) {
            override fun convert(holder: BaseViewHolder, item: TaskItemBean) {
                holder.getView<ImageView>(R.id.iv_task_icon)
                    .loadUriImgInFragment(this@CoinsFragment, item.logo)
                val tvStatus = holder.getView<TextView>(R.id.tv_status)
                // The title shows progress next to the name, e.g. a task with currentCount 1 and
                // mustCount 3 reads "name(1/3)".
                holder.setText(
                    R.id.tv_task_name, item.name + "(${item.currentCount}/${item.mustCount})"
                )
                // Status 0 shows the reward converted from gold count, status 1 is the state
                // `onItemClick` treats as claimable, and status 2 is the state `fetchData` counts
                // as completed.
                when (item.status) {
                    0 -> {
                        tvStatus.text = item.rewardGoldCount.getRMBbyGoldCount()
                        tvStatus.setBackgroundResource(R.mipmap.iv_bg_weiwancheng)
                    }

                    1 -> {
                        tvStatus.text = ""
                        tvStatus.setBackgroundResource(R.mipmap.iv_dailingqu)
                    }

                    2 -> {
                        tvStatus.text = ""
                        tvStatus.setBackgroundResource(R.mipmap.iv_yilingqu)
                    }
                }

            }

        }
    }

    override fun initData() {
        super.initData()


        binding?.run {
            initCommonTitle(includeHeader, getString(R.string.charging_get_money), true)
            includeHeader.ivCommonBack.visibility = View.GONE
            includeHeader.tvCommonTitle.setTextColor(Color.WHITE)

            llContainer1.roundBg(RADIUS_CORNER_COMMON, resColorToColor(R.color.blue17))
            llContainer2.roundBg(RADIUS_CORNER_COMMON, resColorToColor(R.color.blue17))
            // The fragment itself handles item taps through `onItemClick`.
            adapter.setOnItemClickListener(this@CoinsFragment)
            rvList.adapter = adapter

            tvExchange.throttleClickF {
                lifecycleScope.launch {

                    // Integer division rounds the battery value down to a multiple of 2000, e.g.
                    // 4999 becomes 4000 and 1999 becomes 0, which stops here with a toast.
                    val exchangeBattery = BatteryManagerWrap.getBatteryValue() / 2000 * 2000
                    if (exchangeBattery <= 0) {
                        toast(getString(R.string.battery_value_is_not_enough))
                        return@launch
                    }
                    // Only on success is the local battery value reduced by the exchanged amount;
                    // a failed result shows no message.
                    val res = mineViewModel.wifiExchangeamount(exchangeBattery.toString())
                    if (res.isSuccess) {
                        toast(getString(R.string.exchange_success))
                        BatteryManagerWrap.refreshForMinusValue(exchangeBattery)
                    }

                }
            }

            // Emissions of null are skipped, so the fields keep their last values.
            observe(BatteryManagerWrap.liveData) {
                it?.run {
                    tvStatus.text = String.format(
                        getString(R.string.battery_status_format),
                        if (isHealthGood) getString(R.string.battery_lianghao) else getString(R.string.battery_youwenti)
                    )
                    tvTemp.text = String.format(getString(R.string.battery_temp_format), temp)
                    tvDianya.text =
                        String.format(getString(R.string.battery_dianya_fomart), voltage)
                    tvType.text = String.format(getString(R.string.battery_type_format), technology)
                    tvDianliu.text = String.format(
                        getString(R.string.battery_dianliu_format),
                        if (isCharging) getString(R.string.battery_dianliu_charging) else getString(R.string.battery_dianliu_uncharging)
                    )
                    tvDaiji.text =
                        String.format(getString(R.string.battery_daiji_format), daijiTime)
                    tvSumChargingTime.text = sumChargingTimeFormat
                    tvBatteryValue.text = batteryValue.toString()
                }

            }
        }
    }

    /**
     * Pull-to-refresh reloads the task list the same way as resuming.
     */
    override fun onRefreshData() {
        fetchData()
    }

    fun fetchData() {
        lifecycleScope.launch {
            val res = mineViewModel.getWifiTaskList()
            // The refresh indicator is stopped before the result is checked, so it also stops when
            // the request fails.
            finishRefreshAndLoadMore()
            if (res.isSuccess) {
                val mData = res.data

                binding?.run {
                    // With null data the title and list keep their previous contents.
                    if (mData == null)
                        return@run
                    // Completed means status 2, so five tasks with two claimed give a title ending
                    // in "(2/5)".
                    val allCount = mData.questionLists.size
                    val completedCount = mData.questionLists.filter {
                        it.status == 2
                    }.size
                    tvTaskTitle.text = getString(R.string.happy_get_coins) + "($completedCount/$allCount)"
                    list.clear()
                    list.addAll(mData.questionLists)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 根据当前item id 领取金币
     */
    private fun clickItemGetGoldCoinById(item: TaskItemBean) {
        goldcoinsDialog.run {
            this@CoinsFragment.lifecycleScope.launch {
                // The dialog is shown only when the claim succeeds and returns non-null data; the
                // data itself is only checked for null.
                val res = mineViewModel.taskGetById(item.id.toString())
                if (res.isSuccess) {
                    // On dismissal the list is reloaded, and if `InitManager.isBindWxStatus` is
                    // false the login page is opened.
                    res.data?.let { data ->

                        dissmisListener = {
                            fetchData()
                            if (!InitManager.isBindWxStatus){
                                AppNavigator.navigation(this@CoinsFragment.activity , PageType.LOGIN.redirectUrl)
                            }

                        }
                        // The dialog gets the reward amount as text plus a callback that closes it
                        // without a state check and reloads the list.
                        this@run.show(
                            this@CoinsFragment.childFragmentManager,
                            item.rewardGoldCount.getRMBbyGoldCount()
                        ) {
                            goldcoinsDialog.dismissAllowingStateLoss()
                            fetchData()
                        }
                    }
                }
            }

        }

    }

    /**
     * The position indexes `list` directly, which matches the adapter because both share the same
     * list.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = list[position]
        if (bean.status == 1) {
            clickItemGetGoldCoinById(bean)
        } else {
            // For Href tasks the server is notified with the task id before navigation.
            if (PageType.Href.type == bean.type) {
                InitManager.notifySeverWhenOpenHerf(bean.id.toString())
            }
            AppNavigator.navigation(activity, bean.redirectUrl, bean.type, Bundle(),bean.name)
        }
    }

    /**
     * Reloading on every resume updates task progress after returning from a page opened by a task
     * tap.
     */
    override fun onResume() {
        super.onResume()
        fetchData()
    }
}
