/*
 * Drives the home screen, which shows the Wi-Fi connection state, the user's balance, a sign-in
 * dialog and three red-packet float views that each have their own countdown. onResume and
 * onRefreshData call fetchData, which asks MineViewModel.center(). The view does not read that
 * result directly; it comes back through the datas LiveData observed in initData, which fills in
 * the balance and ends the refresh. All throttled clicks go to one onClick, which either navigates
 * to another page or starts the sign-in or red-packet flows. On success, each flow shows the gold
 * coin dialog, and postSignIn then calls fetchData again.
 */
package com.caldavio.wifi.ui.fragment

import com.caldavio.wifi.base.BaseFragment
import com.caldavio.wifi.databinding.FragmentHomeBinding
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.caldavio.common.utils.logTest
import com.caldavio.wifi.App
import com.caldavio.wifi.AppNavigator
import com.caldavio.wifi.R
import com.caldavio.wifi.constants.BaseValueConstants.RADIUS_CORNER_COMMON
import com.caldavio.wifi.constants.BaseValueConstants.RADIUS_CORNER_COMMON_LARGE
import com.caldavio.wifi.constants.PageType
import com.caldavio.wifi.manager.WifiManagerWrap
import com.caldavio.wifi.model.bean.BaseEntity
import com.caldavio.wifi.ui.dialog.GoldCoinGainsDialog
import com.caldavio.wifi.ui.dialog.RedWalletDialog
import com.caldavio.wifi.ui.dialog.SignInDialog
import com.caldavio.wifi.ui.view.WaveFloatView
import com.caldavio.wifi.utils.getBalancebyUserAmount
import com.caldavio.wifi.utils.getRMBbyGoldCount
import com.caldavio.wifi.utils.getSignInRMBbyGoldCount
import com.caldavio.wifi.utils.resColorToColor
import com.caldavio.wifi.utils.rewardClickF
import com.caldavio.wifi.utils.roundBg
import com.caldavio.wifi.utils.roundThemeColorBg
import com.caldavio.wifi.utils.setPaddingSmart
import com.caldavio.wifi.utils.throttleClick
import com.caldavio.wifi.utils.throttleClickF
import com.caldavio.wifi.utils.toast
import com.caldavio.wifi.viewmodel.MineViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>(), View.OnClickListener {

    /**
     * Scoped to the host activity, so other fragments in it share the same instance and its datas
     * LiveData.
     */
    val mineViewModel by activityViewModels<MineViewModel>()
    /**
     * Label passed to every WaveFloatView's setLeftTime, both at setup and after a red packet is
     * claimed.
     */
    val linghongbao by lazy {
        App.instance.getString(R.string.linghongbao)
    }

    // 签到
    val signInDialog by lazy {
        SignInDialog()
    }

    // 红包
    val redWalletDialog by lazy {
        RedWalletDialog()
    }

    // 金币收益弹窗
    val goldCoinGainsDialog by lazy {
        // Shared by postSignIn and receiveGoldReward. Its click callback dismisses it and then
        // navigates to the coins page.
        GoldCoinGainsDialog()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so the balance is current after returning from the withdraw,
        // coins or other pages.
        fetchData()
    }

    /**
     * Pull-to-refresh entry point. The refresh indicator is only finished once datas emits a
     * non-null bean.
     */
    override fun onRefreshData() {
        fetchData()
    }

    private fun fetchData() {
        lifecycleScope.launch {
            // The result is not used here; it arrives through mineViewModel.datas, which initData
            // observes.
            mineViewModel.center()
        }
    }

    /**
     * 获取签到数据
     */
    private fun fetchSignData() {
        // The dialog opens only when at least one ordinary or video sign-in remains; otherwise a
        // toast is shown. A failed response or null data does nothing at all.
        lifecycleScope.launch {
            val entity = mineViewModel.getWifiSignInData()
            if (entity.isSuccess) {
                entity.data?.apply {
                    // Example: with canSignCount 0 and vedioSignCount 2, the dialog opens with the
                    // ordinary sign-in block and left-count row hidden and the reward block
                    // visible.
                    if (canSignCount > 0 || vedioSignCount > 0) {
                        signInDialog.show(childFragmentManager) {
                            // 基础信息
                            it.tvNum.text = dayString
                            it.tvTotalMoney.text = amountString
                            it.tvSigninLeftCount.text = "$canSignCount"

                            // The day views are only filled when there are at least seven amounts.
                            // The first seven go to days one to seven in order, and any extra
                            // entries are ignored.
                            if (!amountLists.isNullOrEmpty() && amountLists.size >= 7) {
                                // 7天临界值
                                it.dayview1.dayMoney = getSignInRMBbyGoldCount(amountLists[0])
                                it.dayview2.dayMoney = getSignInRMBbyGoldCount(amountLists[1])
                                it.dayview3.dayMoney = getSignInRMBbyGoldCount(amountLists[2])
                                it.dayview4.dayMoney = getSignInRMBbyGoldCount(amountLists[3])
                                it.dayview5.dayMoney = getSignInRMBbyGoldCount(amountLists[4])
                                it.dayview6.dayMoney = getSignInRMBbyGoldCount(amountLists[5])
                                it.dayview7.dayMoney = getSignInRMBbyGoldCount(amountLists[6])
                            }

                            // Both reward buttons post type 1, and any non-zero type goes to the
                            // video sign-in endpoint. Each button dismisses the dialog before
                            // posting.
                            it.tvLingqu.rewardClickF {
                                signInDialog?.dismissAllowingStateLoss()
                                //领取
                                postSignIn(1)
                            }
                            it.tvZaiciLingqu.rewardClickF {
                                signInDialog?.dismissAllowingStateLoss()
                                //领取
                                postSignIn(1)
                            }

                            // The ordinary sign-in button posts type 0 whenever its block is shown.
                            it.tvCommonSignin.throttleClickF {
                                signInDialog?.dismissAllowingStateLoss()
                                //普通签到
                                postSignIn(0)
                            }
                            // With no video sign-ins left the reward button block is hidden.
                            if (vedioSignCount == 0) {
                                it.flLingqu.visibility = View.GONE
                            } else {
                                it.flLingqu.visibility = View.VISIBLE
                            }

                            // With no ordinary sign-ins left, both the remaining-count row and the
                            // ordinary button block are hidden.
                            if (canSignCount == 0) {
                                it.llLeftCount.visibility = View.GONE
                                it.flCommonSignin.visibility = View.GONE
                            } else {
                                it.llLeftCount.visibility = View.VISIBLE
                                it.flCommonSignin.visibility = View.VISIBLE
                            }

                            // This button also dismisses the dialog and posts an ordinary sign-in.
                            it.tvGiveup.throttleClickF {
                                signInDialog?.dismissAllowingStateLoss()
                                //普通签到
                                postSignIn(0)
                            }
                        }
                    } else {
                        toast(getString(R.string.no_left_sign_in_count))
                    }
                }
            }
        }
    }

    /**
     * 签到
     * @param type Int 0 普通签到  非0 高级签到
     */
    private fun postSignIn(type: Int = 0) {
        // Type 0 calls wifiSignIn and any other value calls wifiVedioSignIn. On success, data is
        // cast to Double and truncated to Int before getRMBbyGoldCount, so 35.9 becomes 35.
        lifecycleScope.launch {
            var entity: BaseEntity<*>? = null
            if (type != 0) {
                logTest("高级签到")
                entity = mineViewModel.wifiVedioSignIn()
            } else {
                logTest("普通签到")
                entity = mineViewModel.wifiSignIn()
            }
            // The gold dialog is skipped on failure or when data is null, but the refresh below
            // still runs.
            if (entity != null && entity.isSuccess) {
                entity.data?.let {
                    goldCoinGainsDialog.show(
                        childFragmentManager,
                        getRMBbyGoldCount((it as Double).toInt())) {
                        goldCoinGainsDialog?.dismissAllowingStateLoss()
                        AppNavigator.navigation(activity, PageType.COINS.redirectUrl)
                    }

                }
            }
            // Runs whatever the outcome, so the balance reflects the sign-in once center()
            // returns.
            fetchData()
        }
    }

    /**
     * 领取红包
     * @param postion Int 红包位置
     */
    private fun receiveGoldReward(postion: Int) {

        // The red wallet dialog opens at once. taskGet only runs from its onOpenVideo callback,
        // and nothing happens if the binding is gone by then.
        redWalletDialog.show(childFragmentManager, onOpenVideo = {
            binding?.let {
                var waveFloatView: WaveFloatView? = null
                var param: String = ""
                // Position 0, 1 or 2 selects both the float view whose countdown restarts and the
                // task key sent to taskGet.
                when (postion) {
                    0 -> {
                        waveFloatView = it.wfvOne
                        param = P_FLOAT1
                    }
                    1 -> {
                        waveFloatView = it.wfvTwo
                        param = P_FLOAT2
                    }
                    2 -> {
                        waveFloatView = it.wfvThree
                        param = P_FLOAT3
                    }
                }
                lifecycleScope.launch {
                    val entity = mineViewModel.taskGet(param)
                    // Only a successful response with non-null data restarts the countdown and
                    // shows the gold dialog.
                    if (entity.isSuccess) {
                        entity?.data?.let {
                            // Replaces the 0 countdown set in initData with COOL_DOWN_TIME on this
                            // float view only.
                            waveFloatView?.setLeftTime(linghongbao, COOL_DOWN_TIME, this@HomeFragment)
                            goldCoinGainsDialog.show(
                                childFragmentManager,
                                getRMBbyGoldCount(it.goldCount)) {
                                goldCoinGainsDialog?.dismissAllowingStateLoss()
                                AppNavigator.navigation(activity, PageType.COINS.redirectUrl)
                            }
                        }
                    }

                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // All setup needs the binding; if it is null, nothing is wired up or observed.
        binding?.let {
            it.srl.setEnableLoadMore(false)
            it.llTitleContainer.setPaddingSmart()
            it.flContainerNoWifi.roundBg(RADIUS_CORNER_COMMON_LARGE, resColorToColor(R.color.blue20))
            it.llContainerWithdraw.throttleClick(this)
            it.ivSignin.throttleClick(this)
            it.ivChangeWifi.throttleClick(this)
            it.viewBgWifiSpeedCheck.throttleClick(this)
            it.ivAnquancesu.throttleClick(this)

            it.ivChoushouji.throttleClick(this)
            it.ivChoudajiang.throttleClick(this)
            it.flContainerNoWifi.throttleClick(this)

            //红包
            it.wfvOne.setLeftTime(linghongbao, 0, this)
            it.wfvTwo.setLeftTime(linghongbao, 0, this)
            it.wfvThree.setLeftTime(linghongbao, 0, this)
            it.wfvOne.throttleClick(this)
            it.wfvTwo.throttleClick(this)
            it.wfvThree.throttleClick(this)

            it.viewBgWifiSpeedCheck.roundBg(RADIUS_CORNER_COMMON)

            it.tvMeasureNetSpeedImm.roundThemeColorBg(RADIUS_CORNER_COMMON_LARGE)
            it.clContainerBottom.roundBg(RADIUS_CORNER_COMMON)
            // The Wi-Fi name is refreshed on every emission, then isConnect swaps the name and
            // logo with the no-Wi-Fi panel. INVISIBLE keeps the name and logo's layout space.
            WifiManagerWrap.liveData.observeInView { result ->
                result?.apply {
                    it.tvWifiName.text = WifiManagerWrap.getWifiName()
                    if (isConnect) {
                        it.ivWifiLogo.visibility = View.VISIBLE
                        it.tvWifiName.visibility = View.VISIBLE
                        it.flContainerNoWifi.visibility = View.GONE
                    } else {
                        it.ivWifiLogo.visibility = View.INVISIBLE
                        it.tvWifiName.visibility = View.INVISIBLE
                        it.flContainerNoWifi.visibility = View.VISIBLE
                    }
                }
            }

            // Null beans are ignored, so a refresh that yields nothing leaves the indicator
            // running.
            mineViewModel.datas.observeInView { bean ->
                if (bean != null) {
                    this@HomeFragment.finishRefreshAndLoadMore()
                    // The withdraw container stays hidden until the first non-null bean arrives.
                    it.llContainerWithdraw.visibility = View.VISIBLE
                    it.tvBalance.text = getBalancebyUserAmount(bean.userAmount).toString()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Dispatches by view id for every view registered in initData; an unknown id does nothing.
        // Two pairs of ids share a destination.
        when (v?.id) {
            R.id.ll_container_withdraw -> {
                AppNavigator.navigation(activity, PageType.MINE.redirectUrl)
            }
            R.id.iv_signin -> {
                fetchSignData()
            }
            R.id.wfv_one -> {
                receiveGoldReward(0)
            }
            R.id.wfv_two -> {
                receiveGoldReward(1)
            }
            R.id.wfv_three -> {
                receiveGoldReward(2)
            }
            R.id.fl_container_no_wifi, R.id.iv_change_wifi -> {
                AppNavigator.navigation(activity, PageType.WifiList.redirectUrl)
            }
            R.id.iv_choushouji,
            R.id.iv_choudajiang -> {
                AppNavigator.navigation(activity, PageType.PHONE.redirectUrl)
            }
            R.id.view_bg_wifi_speed_check -> {
                //网络测速
                AppNavigator.navigation(activity, PageType.WifiSpeedCheck.redirectUrl)
            }
            R.id.iv_anquancesu -> {
                AppNavigator.navigation(activity, PageType.WifiCheck.redirectUrl)
            }
        }
    }

    companion object {
        // 红包1-3:定位类型
        const val P_FLOAT1 = "wifi_main_page_1"
        const val P_FLOAT2 = "wifi_main_page_2"
        const val P_FLOAT3 = "wifi_main_page_3"

        // 红包冷却时间
        const val COOL_DOWN_TIME = 60
    }
}
