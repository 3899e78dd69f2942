/*
 * Runs a timed wifi scan screen: a six-row checklist whose rows are ticked one by one by a 6000 ms
 * integer animator, while two images spin in opposite directions. When that animator ends, the
 * spinners stop, a success panel fades in one second later, and a second panel appears four
 * seconds after the end. The animators and the item list are lazy fragment fields, created once
 * and pointed at the current view's binding in initData; onDestroyView tears them down.
 */
package com.caldavio.wifi.ui.fragment

import com.caldavio.wifi.base.BaseFragment
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.common.utils.logeTest
import com.caldavio.wifi.R
import com.caldavio.wifi.constants.BaseValueConstants.RADIUS_CORNER_COMMON
import com.caldavio.wifi.constants.BaseValueConstants.RADIUS_CORNER_COMMON_LARGE
import com.caldavio.wifi.databinding.FragmentWifiCheckBinding
import com.caldavio.wifi.manager.WifiManagerWrap
import com.caldavio.wifi.model.bean.WifiCheckItem
import com.caldavio.wifi.utils.resColorToColor
import com.caldavio.wifi.utils.roundBg
import com.caldavio.wifi.utils.setDartTheme
import com.caldavio.wifi.utils.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * wifi扫描页
 */
@AndroidEntryPoint(BaseFragment::class)
class WifiCheckFragment : Hilt_WifiCheckFragment<FragmentWifiCheckBinding>() {

    /**
     * Fades the success panel from transparent to opaque; the target captured here is replaced in
     * initData, so a recreated view animates its own panel.
     */
    val alphaAnimator by lazy {
        ObjectAnimator.ofFloat(binding?.llContainerSuccess, "alpha", 0f, 1f)
    }

    /**
     * Six rows, all unchecked when created; because this list lives as long as the fragment, rows
     * ticked by an earlier scan stay ticked if the view is recreated.
     */
    val datas: MutableList<WifiCheckItem> by lazy {
        arrayOf(
            WifiCheckItem(false, getString(R.string.wifi_check1)),
            WifiCheckItem(false, getString(R.string.wifi_check2)),
            WifiCheckItem(false, getString(R.string.wifi_check3)),
            WifiCheckItem(false, getString(R.string.wifi_check4)),
            WifiCheckItem(false, getString(R.string.wifi_check5)),
            WifiCheckItem(false, getString(R.string.wifi_check6))
        ).toMutableList()
    }
    /**
     * Shares the WifiCheckItem objects held in datas, so the update listener only flips isChecked
     * and calls notifyDataSetChanged to redraw a row.
     */
    val adapter: BaseQuickAdapter<WifiCheckItem, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<WifiCheckItem, BaseViewHolder>(R.layout.item_wifi_check, datas) {
            override fun convert(holder: BaseViewHolder, item: WifiCheckItem) {
                // Both branches set both views, so a recycled holder never keeps the icon or
                // progress state of the row it showed before.
                if (item.isChecked) {
                    holder.setVisible(R.id.iv_check_ok, true)
                    holder.setVisible(R.id.pb_checking, false)
                } else {
                    holder.setVisible(R.id.iv_check_ok, false)
                    holder.setVisible(R.id.pb_checking, true)
                }
                holder.setText(R.id.tv_item_title, item.itemdesc)
            }
        }
    }

    /**
     * Three full turns per 3000 ms cycle; rotateAnim2 makes three turns the other way in 2000 ms,
     * so the two images counter-rotate at different speeds.
     */
    val rotateAnim1 by lazy {
        ObjectAnimator.ofFloat(binding?.ivAnim1, "rotation", 0f, 1080f)
    }

    val rotateAnim2 by lazy {
        ObjectAnimator.ofFloat(binding?.ivAnim2, "rotation", 0f, -1080f)
    }

    /**
     * Counts from 0 to datas.size - 1, here 0 to 5. The int evaluator truncates, so with linear
     * timing over 6000 ms each index from 0 to 4 holds about 1200 ms (at 3000 ms the fraction 0.5
     * gives 2.5, hence 2), and 5 appears only on the final frame.
     */
    val scanAnimator by lazy {
        ValueAnimator.ofInt(0, datas.size - 1)
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            setDartTheme(false)
            initCommonTitle(
                includeHeader,
                getString(R.string.wifi_check),
                true,
                R.mipmap.arrow_left_white
            )
            includeHeader.tvCommonTitle.setTextColor(Color.WHITE)
            viewListBg.roundBg(RADIUS_CORNER_COMMON)
            tvEnterVideoDesc.roundBg(RADIUS_CORNER_COMMON, resColorToColor(R.color.commom_transparent))
            llWifiContainerBg.roundBg(RADIUS_CORNER_COMMON_LARGE, resColorToColor(R.color.blue17))
            //初始隐藏视频入口提示
            tvEnterVideoDesc.visibility = View.INVISIBLE
            //填充扫描列表
            rvList.adapter = adapter
            // Points the lazily created animators at this binding's views, since the lazy values
            // may have been built against an earlier binding.
            alphaAnimator?.apply {
                this.target = llContainerSuccess
                duration = 200
            }
            rotateAnim1?.apply {
                target = ivAnim1
                duration = 3000
                // Infinite repeats keep the spinner going until the scan's onAnimationEnd cancels
                // it.
                repeatCount = ValueAnimator.INFINITE
            }
            rotateAnim2?.apply {
                target = ivAnim2
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
            }
            scanAnimator?.apply {
                duration = 6000
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        logeTest("onStart")
                        rotateAnim1?.start()
                        rotateAnim2?.start()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        logeTest("onEnd")
                        rotateAnim1?.cancel()
                        rotateAnim2?.cancel()
                        //扫描结束，显示提示
                        tvEnterVideoDesc.visibility = View.VISIBLE
                        // The delays run in the fragment's lifecycleScope, so they don't block the
                        // main thread, and the job is cancelled when that lifecycle is destroyed.
                        lifecycleScope.launch {
                            //一秒后显示扫描成功
                            delay(1000)
                            llContainerSuccess.visibility = View.VISIBLE
                            alphaAnimator?.start()
                            delay(1000)
                            logeTest("进入激励视频")
                            delay(2000)
                            // This is reached 4000 ms after the scan ends: 1000 ms before the
                            // fade, then 1000 ms and 2000 ms more.
                            llContainerAfterVideoShow.visibility = View.VISIBLE
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                //这是-个在整个动画过程中均匀执行的插值器。
                interpolator = LinearInterpolator()
                // Holds the last index handled; starting at -1 lets the first value 0 through. A
                // fresh counter is captured on each initData call.
                var current = -1
                //改变的时候触发
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        try {
                            val num = animation.animatedValue as Int
                            // Many frames report the same truncated value; only the first frame of
                            // each new index ticks a row.
                            if (current != num) {
                                logeTest("num=$num")
                                //防止事件重复消费
                                current = num
                                datas[num].isChecked = true
                                adapter.notifyDataSetChanged()
                                // Index 3 arrives at roughly 3600 ms (fraction 0.6 times 5), so
                                // the hint shows before the scan ends; onAnimationEnd sets it
                                // visible again either way.
                                if (num == 3) {
                                    //扫到第四个（索引3）时，显示提示
                                    tvEnterVideoDesc.visibility = View.VISIBLE
                                }
                            }
                        } catch (e: Exception) {
                            // An exception from the cast, the index or the refresh is shown as a
                            // toast instead of propagating out of the frame callback.
                            toast(e.message ?: "")
                        }
                    }
                })
                // Starting fires onAnimationStart, which launches both spinners.
                start()
            }
            // Shows the name only when the live data emits a non-null result; the name itself is
            // read from WifiManagerWrap.getWifiName().
            observe(WifiManagerWrap.liveData) { result ->
                if (result != null) {
                    tvWifiName.text = WifiManagerWrap.getWifiName()
                }
            }
        }
    }


    /**
     * Cancels every animator so that no listener touches binding views after the view is gone;
     * scanAnimator's listeners go first, so its cancel runs no end listener and the next view adds
     * its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rotateAnim1?.cancel()
        rotateAnim2?.cancel()
        alphaAnimator?.cancel()
        scanAnimator?.removeAllListeners()
        scanAnimator?.removeAllUpdateListeners()
        scanAnimator?.cancel()
    }
}
