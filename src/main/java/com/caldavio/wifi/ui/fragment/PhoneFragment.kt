/*
 * Shows reward progress loaded through PhoneViewModel. On every resume it fetches a GiftFragBean,
 * fills up to three prize cards with collected and required fragment counts, and fills a
 * seven-column grid with one value per day. The `entity` field holds the last loaded bean, and the
 * prize click handlers read it to get the id they pass to the exchange page, so prize taps do
 * nothing until a load has finished. The free-fragment button runs a view-model task and shows its
 * results in a dialog. initData attaches the adapter and layout manager that updateUi later
 * refreshes.
 */
package com.caldavio.wifi.ui.fragment

import com.caldavio.wifi.base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.wifi.AppNavigator
import com.caldavio.wifi.R
import com.caldavio.wifi.constants.BaseProtocolUrlConstants
import com.caldavio.wifi.constants.PageType
import com.caldavio.wifi.databinding.FragmentPhoneBinding
import com.caldavio.wifi.model.bean.ExchangeRewardData
import com.caldavio.wifi.model.bean.GiftFragBean
import com.caldavio.wifi.ui.dialog.FragGetDialog
import com.caldavio.wifi.utils.loadUriImgInFragment
import com.caldavio.wifi.utils.rewardClickF
import com.caldavio.wifi.utils.setPaddingSmart
import com.caldavio.wifi.viewmodel.PhoneViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class PhoneFragment : Hilt_PhoneFragment<FragmentPhoneBinding>(),
    View.OnClickListener {
    val phoneViewModel: PhoneViewModel by viewModels()
    /**
     * Stays null until the first fetchData completes, and is replaced on each resume.
     */
    var entity: GiftFragBean? = null

    override fun initData() {
        super.initData()
        binding?.run {
            // Pull-to-refresh is off because onResume reloads the data instead.
            srl.setEnableRefresh(false)
            clContainerGift.setPaddingSmart()
            // INVISIBLE hides the back icon but keeps the space it takes in the layout.
            ivBackGift.visibility = View.INVISIBLE
            llContainerRegular.setOnClickListener(this@PhoneFragment)
            llHistoryRecord.setOnClickListener(this@PhoneFragment)
            llContainerPrize1.setOnClickListener(this@PhoneFragment)
            llContainerPrize2.setOnClickListener(this@PhoneFragment)
            llContainerPrize3.setOnClickListener(this@PhoneFragment)
            // The red marker is hidden before the task starts, whatever the task returns.
            tvGetFragFree.rewardClickF {
                viewRed.visibility = View.GONE
                doFragTask()
            }
            rvList.layoutManager = layoutManger
            rvList.adapter = adapter
        }
    }

    private fun bindRewardsData(exchangeRewardDatas: List<ExchangeRewardData>) {
        // With fewer than two entries, all three cards keep their previous content. The first two
        // entries are indexed directly, and the third is read with getOrNull, so a two-entry list
        // leaves card three as it was. For example, haveFragmentCount 3 and mustFragmentTypeCount
        // 10 give a bar at 3 of max 10 and the text "3/10".
        if (exchangeRewardDatas.size < 2) return
        binding?.run {
            exchangeRewardDatas?.also {
                it[0]?.also {
                    ivPrize1.loadUriImgInFragment(this@PhoneFragment, it.logoUrl)
                    tvPrize1.text = it.name
                    pbPrize1.max = it.mustFragmentTypeCount
                    pbPrize1.progress = it.haveFragmentCount
                    tvPrize1Num.text = "${it.haveFragmentCount}/${it.mustFragmentTypeCount}"
                }
                it[1]?.also {
                    ivPrize2.loadUriImgInFragment(this@PhoneFragment, it.logoUrl)
                    tvPrize2.text = it.name
                    pbPrize2.max = it.mustFragmentTypeCount
                    pbPrize2.progress = it.haveFragmentCount
                    tvPrize2Num.text = "${it.haveFragmentCount}/${it.mustFragmentTypeCount}"
                }
                it.getOrNull(2)?.also {
                    ivPrize3.loadUriImgInFragment(this@PhoneFragment, it.logoUrl)
                    tvPrize3.text = it.name
                    pbPrize3.max = it.mustFragmentTypeCount
                    pbPrize3.progress = it.haveFragmentCount
                    tvPrize3Num.text = "${it.haveFragmentCount}/${it.mustFragmentTypeCount}"
                }
            }
        }
    }

    /**
     * One Bundle is shared by every prize tap, and "key_int" is overwritten with the tapped
     * prize's id before each navigation.
     */
    val bundle by lazy {
        Bundle()
    }

    /**
     * A single dialog instance is reused for every show.
     */
    val fragDialog by lazy {
        FragGetDialog()
    }

    private fun doFragTask() {
        lifecycleScope.launch {
            // When the task returns null, no dialog appears. Each result becomes the count, two
            // spaces and then the name, so count 5 gives "5  " followed by the name.
            phoneViewModel.doFragQuestionTask()
                ?.map { "${it.haveCount}  ${it.name}" }
                ?.toMutableList()
                ?.apply {
                    fragDialog.show(this, childFragmentManager) {

                    }
                }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_container_regular -> {
                AppNavigator.navigation(
                    activity,
                    BaseProtocolUrlConstants.SEND_MOBILE_REGULAR, PageType.Href.type,
                    Bundle(),
                    getString(R.string.regular)
                )
            }
            R.id.ll_history_record -> {
                AppNavigator.navigation(activity, PageType.FragRecord.redirectUrl)
            }
            // Each prize branch checks the list size before indexing, so prize n opens only when
            // the list holds at least n entries.
            R.id.ll_container_prize1 -> {
                entity?.apply {
                    exchangeRewardDatas.apply {
                        if (size > 0)
                            exchangeRewardDatas[0].apply {
                                bundle.putInt("key_int", id)
                                AppNavigator.navigation(
                                    activity,
                                    PageType.FragmentExchangeReward.redirectUrl,
                                    PageType.FragmentExchangeReward.type,
                                    bundle
                                )
                            }
                    }
                }
            }
            R.id.ll_container_prize2 -> {
                entity?.apply {
                    exchangeRewardDatas.apply {
                        if (size > 1)
                            exchangeRewardDatas[1].apply {
                                bundle.putInt("key_int", id)
                                AppNavigator.navigation(
                                    activity,
                                    PageType.FragmentExchangeReward.redirectUrl,
                                    PageType.FragmentExchangeReward.type,
                                    bundle
                                )

                            }
                    }
                }
            }
            R.id.ll_container_prize3 -> {
                entity?.apply {
                    exchangeRewardDatas.apply {
                        if (size > 2)
                            exchangeRewardDatas[2].apply {
                                bundle.putInt("key_int", id)
                                AppNavigator.navigation(
                                    activity,
                                    PageType.FragmentExchangeReward.redirectUrl,
                                    PageType.FragmentExchangeReward.type,
                                    bundle
                                )
                            }
                    }
                }
            }
            R.id.iv_back_gift -> {
                activity?.finish()
            }
            else -> {}

        }
    }

    /**
     * Refetching on every resume keeps the counts current after returning from another page.
     */
    override fun onResume() {
        super.onResume()
        fetchData()
    }

    private fun fetchData() {
        // The coroutine is tied to the fragment's lifecycleScope. entity is assigned before
        // updateUi reads it.
        lifecycleScope.launch {
            entity = phoneViewModel.givePhoneGift()
            updateUi()
        }
    }

    private fun updateUi() {
        entity?.run {
            bindRewardsData(exchangeRewardDatas)
            // list is the same instance the adapter was built with, so it is refilled in place and
            // then redrawn through notifyDataSetChanged.
            list.clear()
            list.addAll(fragmentData.goldList)
            adapter.notifyDataSetChanged()
        }
    }

    val layoutManger by lazy {
        // The grid has seven columns, so the day cells wrap after every seventh item.
        GridLayoutManager(context, 7)
    }

    /**
     * This lazy instance is handed to the adapter, and updateUi mutates it.
     */
    val list by lazy {
        mutableListOf<Int>()
    }

    val adapter: BaseQuickAdapter<Int, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_dayday_give_frag, list) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                holder.apply {
                    // The label is the position plus one, so position 0 shows "1天". An item of 0
                    // hides the icon and the quantity. Any other value shows both, with the
                    // quantity as the number itself.
                    setText(R.id.tv_day_num, "${adapterPosition + 1}天")
                    if (item == 0) {
                        setGone(R.id.iv_frag_show, true)
                        setGone(R.id.tv_frag_show_qty, true)
                    } else {
                        setGone(R.id.iv_frag_show, false)
                        setGone(R.id.tv_frag_show_qty, false)
                        setText(R.id.tv_frag_show_qty, item.toString())
                    }
                }
            }
        }
    }
}
