/*
 * Shows the user's account page: balance, active days, name, avatar, WeChat binding state and a
 * list of withdrawal options with progress toward each. Data flows one way. fetchData asks the
 * activity-scoped view model to load, and the observer registered in initData fills the views and
 * refills the list whenever mineViewModel.datas emits. Tapping an eligible option opens a dialog
 * that collects a name and an account. postWithDraw then submits them and reloads. The binding
 * flag lives in InitManager, so the observer and the click handler read the same value.
 */
package com.caldavio.wifi.ui.fragment

import com.caldavio.wifi.base.BaseFragment
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.wifi.AppNavigator
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.R
import com.caldavio.wifi.constants.PageType
import com.caldavio.wifi.databinding.FragmentMineBinding
import com.caldavio.wifi.model.bean.CenterBean
import com.caldavio.wifi.model.bean.WithdrawElementData
import com.caldavio.wifi.model.bean.WithdrawResultBean
import com.caldavio.wifi.ui.dialog.WithDrawDialog
import com.caldavio.wifi.ui.dialog.WithDrawResultDialog
import com.caldavio.wifi.utils.getBalancebyUserAmount
import com.caldavio.wifi.utils.loadUriImgInFragment
import com.caldavio.wifi.utils.setPaddingSmart
import com.caldavio.wifi.utils.toast
import com.caldavio.wifi.viewmodel.MineViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class MineFragment : Hilt_MineFragment<FragmentMineBinding>(), OnItemClickListener,
    View.OnClickListener {

    /**
     * Handles taps from the four views wired in setViewClick; any other id falls through with no
     * action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_setting -> {
                AppNavigator.navigation(activity, PageType.Settings.redirectUrl)
            }

            R.id.iv_wechat_login -> {
                // The login page opens only while the shared flag says WeChat is unbound; the
                // observer keeps that flag in step with the server data.
                if (!InitManager.isBindWxStatus) {
                    AppNavigator.navigation(activity, PageType.LOGIN.redirectUrl)
                }
            }

            R.id.tv_invite_friends -> {
                AppNavigator.navigation(activity,PageType.InviteFriends.redirectUrl)
            }

            R.id.tv_withdraw_history -> {
                AppNavigator.navigation(
                    activity, PageType.WithdrawRecord.redirectUrl
                )
            }
        }
    }

    /**
     * activityViewModels scopes this view model to the host activity rather than to this fragment.
     */
    val mineViewModel: MineViewModel by activityViewModels()
    val withDrawDialog: WithDrawDialog by lazy { WithDrawDialog() }
    /**
     * Backing list handed to the adapter; the observer clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    val list by lazy { mutableListOf<WithdrawElementData>() }
    val withDrawResultDialog: WithDrawResultDialog by lazy { WithDrawResultDialog() }
    val adapter: BaseQuickAdapter<WithdrawElementData, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<WithdrawElementData, BaseViewHolder>(R.layout.view_mine_item, list) {
            override fun convert(helper: BaseViewHolder, data: WithdrawElementData) {
                // canRepeater 0 shows the new-user badge on the row; any other value hides it.
                if (data.canRepeater == 0) {
                    helper.setVisible(R.id.iv_new_user, true)
                } else {
                    helper.setVisible(R.id.iv_new_user, false)
                }
                helper.setText(R.id.tv_item_name, data.name)
                helper.setText(R.id.tv_item_reward, "${data.amount}${getString(R.string.yuan)}")
                helper.getView<ProgressBar>(R.id.pb).apply {
                    // The bar's max is the required condition value and its progress the current
                    // one, so for example 3 of 5 fills three fifths.
                    max = data.mustConditionValue
                    progress = data.currentConditionValue
                }
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the request is cancelled if the fragment's lifecycle is destroyed
     * first.
     */
    private fun postWithDraw(id: Int, name: String, account: String) {
        lifecycleScope.launch {
            val base = mineViewModel.wifiWithdraw(id.toString(), name, account)
            if (base.isSuccess) {
                val data: WithdrawResultBean? = base.data
                if (data != null) {
                    // Status 0 is the cooldown case: the cooldown seconds are formatted into the
                    // message. Any other status shows the success dialog.
                    if (data.withdrawStatus == 0) {
                        //冷却时间
                        toast(
                            String.format(
                                getString(R.string.cool_time_desc),
                                data.withdrawCooldownSecond
                            )
                        )
                    } else {
                        //成功
                        withDrawResultDialog.show(childFragmentManager) {
                            tvTitle.text = getString(R.string.withdraw_success)
                        }
                    }
                }
            }
            // Reloads after every attempt, including unsuccessful responses and null data, so the
            // balance and progress reflect the server.
            fetchData()
        }
    }


    private fun setViewClick(fragmentMineBinding: FragmentMineBinding?) {
        fragmentMineBinding?.run {
            ivSetting.setOnClickListener(this@MineFragment)
            ivWechatLogin.setOnClickListener(this@MineFragment)
            tvInviteFriends.setOnClickListener(this@MineFragment)
            tvWithdrawHistory.setOnClickListener(this@MineFragment)

            // INVISIBLE rather than GONE keeps the icon's layout space, so the header does not
            // shift when the binding state changes.
            if (InitManager.isBindWxStatus) {
                ivWechatLogin.visibility = View.INVISIBLE
            } else ivWechatLogin.visibility = View.VISIBLE
        }
    }


    /**
     * Pull-to-refresh reuses the same fetch; the observer ends the refresh state only when it
     * receives non-null data.
     */
    override fun onRefreshData() {
        fetchData()
    }

    override fun initData() {
        super.initData()
        binding?.run {
            clContainerTitle.setPaddingSmart()
            adapter.setOnItemClickListener(this@MineFragment)
            rvList.adapter = adapter
            setViewClick(this)
            // This observer is the only place the page views are filled from center data. Null
            // emissions are ignored entirely, including the refresh stop.
            observe(mineViewModel.datas) { data: CenterBean? ->
                data?.run {
                    finishRefreshAndLoadMore()
                    tvBalance.text = getBalancebyUserAmount(data.userAmount).toString()
                    tvLoginNo.visibility = View.VISIBLE
                    tvLoginNo.text =
                        String.format(
                            getString(R.string.login_sum_format),
                            data.activeDay
                        )
                    tvUserName.text = data.username
                    ivUserIcon.loadUriImgInFragment(this@MineFragment, data.imageHead)
                    InitManager.globleBean?.run {
                        // The global bean is written back only when the binding status actually
                        // differs from the stored one.
                        if (this.bindWxStatus != data.bindWxStatus) {
                            this.bindWxStatus = data.bindWxStatus
                            InitManager.updateGlobleBean(this)
                        }
                    }
                    // Only 1 counts as bound; any other value clears the flag and shows the login
                    // icon again.
                    if (data.bindWxStatus == 1) {
                        InitManager.isBindWxStatus = true
                        ivWechatLogin.visibility = View.INVISIBLE
                    } else {
                        InitManager.isBindWxStatus = false
                        ivWechatLogin.visibility = View.VISIBLE
                    }
                    list.run {
                        clear()
                        addAll(data.withdrawElementDataList)
                    }
                    // A full notify is used because the whole list has been replaced.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, such as after returning from the login or
        // settings page.
        fetchData()
    }

    private fun fetchData() {
        lifecycleScope.launch {
            mineViewModel.center()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Indexing list directly by position works because the adapter is backed by this same
        // list.
        val item = list[position]
        // Rows with showStatus 0 ignore taps.
        if (item.showStatus == 0) return
        // The lazy dialog instance is reused. Listeners are reassigned and both fields cleared on
        // each show, so earlier input does not carry over. The confirm handler captures this tap's
        // item.
        withDrawDialog.show(childFragmentManager) {
            tvCancel.setOnClickListener {
                withDrawDialog.dismissAllowingStateLoss()
            }
            tvConfirm.setOnClickListener {
                val name = etName.text.toString().trim()
                val account = etAcount.text.toString().trim()
                if (name.isEmpty()) {
                    toast(getString(R.string.name_is_empty))
                    return@setOnClickListener
                }
                if (account.isEmpty()) {
                    toast(getString(R.string.account_is_empty))
                    return@setOnClickListener
                }
                // The dialog closes before the request. The outcome is reported afterwards by
                // toast or by the result dialog.
                withDrawDialog.dismissAllowingStateLoss()
                postWithDraw(item.id, name, account)
            }
            etName.setText("")
            etAcount.setText("")
        }
    }
}
