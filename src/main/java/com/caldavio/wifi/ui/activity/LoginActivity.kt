/*
 * Shows a login screen whose button starts a WeChat login, and whose background closes the screen
 * when tapped. The result comes back later as a sticky event on the main thread. Its code and
 * state, plus the device's Android id, go to the view model. On success the global bean and
 * account are updated before the screen closes with a toast.
 */
package com.caldavio.wifi.ui.activity

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.caldavio.wifi.App
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.R
import com.caldavio.wifi.base.BaseActivity
import com.caldavio.wifi.databinding.ActivityLoginBinding
import com.caldavio.wifi.tracking.TrackingEnum
import com.caldavio.wifi.tracking.TrackingManager
import com.caldavio.wifi.utils.CommonUtil
import com.caldavio.wifi.utils.WxUtil
import com.caldavio.wifi.utils.setDartTheme
import com.caldavio.wifi.utils.throttleClickF
import com.caldavio.wifi.viewmodel.WxRelatedViewModel
import com.caldavio.wifi.wxapi.WxLoginResp
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {
    val wxRelatedViewModel by viewModels<WxRelatedViewModel>()

    /**
     * refreshLogin relies on this opt-in to event delivery to get the login result.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {
        setDartTheme(false)
        binding.apply {
            initCommonTitle(includeHeader, getString(R.string.login))
            ivLogin.throttleClickF {
                TrackingManager.upload(TrackingEnum.WechatLogin)
                // Without WeChat installed, a tap is only tracked and nothing else happens.
                if (WxUtil.isWeiXinAppInstall(App.instance)){
                    WxUtil.login()
                }
            }
            ivBg.setOnClickListener {
                finish()
            }
        }
    }
    /**
     * Being sticky, a result posted before this screen subscribed is still delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun refreshLogin(wxLoginResp: WxLoginResp?) {
        if (wxLoginResp != null) {
            val code = wxLoginResp.code.orEmpty()
            val state = wxLoginResp?.state.orEmpty()
            // Runs in the activity's lifecycle scope, so it is cancelled if the screen is
            // destroyed first.
            lifecycleScope.launch {
                wxRelatedViewModel.wxLogin(code, state, CommonUtil.getAndroidId()).let {
                    if (it.isSuccess) {
                        // The bind flag is set and saved only once the server login succeeded.
                        InitManager.globleBean?.bindWxStatus = 1
                        InitManager.updateGlobleBean(InitManager.globleBean)
                        // The account is updated only when the response carries data; the flag,
                        // finish and toast still happen without it.
                        it.data?.let {
                            InitManager.updateAccount(it)
                        }
                        finish()
                        ToastUtils.showLong(getString(R.string.bindwx_success))
                    }
                }
            }
        }
    }

}
