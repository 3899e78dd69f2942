/*
 * Lets the user share the app's download URL to WeChat, either to a chat or to moments, and reacts
 * to the share result. initData wires the cancel button and, once resumed, makes sure InitManager
 * holds a GlobleBean, fetching it over the network when it is missing, before initListener binds
 * the two share buttons to that bean. A WxShareResp arriving through EventBus with its flag set
 * triggers the view model's shareToFriends call, and the activity closes only if that succeeds.
 */
package com.caldavio.wifi.ui.activity

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.caldavio.wifi.InitManager
import com.caldavio.wifi.base.BaseActivity
import com.caldavio.wifi.databinding.ActivityShareBinding
import com.caldavio.wifi.model.bean.GlobleBean
import com.caldavio.wifi.model.net.NetManager
import com.caldavio.wifi.model.net.RequestFactory
import com.caldavio.wifi.viewmodel.WxRelatedViewModel
import com.caldavio.wifi.wxapi.WxShareResp
import com.caldavio.wifi.App
import com.caldavio.wifi.utils.WxUtil

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(BaseActivity::class)
class ShareActivity : Hilt_ShareActivity<ActivityShareBinding>() {

    /**
     * Opts in to EventBus so that shareResult can receive WxShareResp events.
     */
    override fun useEventBus(): Boolean {
        return true;
    }

    val wxRelatedViewModel: WxRelatedViewModel by viewModels()

    override fun initData() {
        binding?.apply {
            tvCancel.setOnClickListener {
                finish()
            }
            // launchWhenResumed suspends this block whenever the activity is not resumed, so the
            // fetch and the button setup run only in the foreground.
            lifecycleScope.launchWhenResumed {
                if (InitManager.globleBean != null) {
                    initListener()
                    return@launchWhenResumed
                }
                val result = NetManager.getInstance().fetch<GlobleBean>(
                    RequestFactory.getGlobleConfig(), "1"
                ).data
                if (result != null) {
                    InitManager.updateGlobleBean(result)
                }
                // If the fetch returned no data, this call binds nothing, because the global bean
                // is still null.
                initListener()
            }
        }
    }

    fun initListener() {
        InitManager.globleBean?.also { bean ->
            binding.ivShareWechat.setOnClickListener {
                // Without WeChat installed, a tap does nothing.
                if (WxUtil.isWeiXinAppInstall(App.instance)) {
                    WxUtil.shareText(bean.downloadUrl, false)
                }
            }
            binding.ivSharePyq.setOnClickListener {
                if (WxUtil.isWeiXinAppInstall(App.instance)) {
                    WxUtil.shareText(bean.downloadUrl, true)
                }
            }
        }
    }

    /**
     * Because the subscription is sticky, a result posted before this activity registered is still
     * delivered once it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun shareResult(shareResp: WxShareResp?) {
        if (shareResp != null && shareResp.flag) {
            lifecycleScope.launch {
                val result = wxRelatedViewModel.shareToFriends()
                if (result.isSuccess) {
                    finish()
                }
            }
        }
    }

}
