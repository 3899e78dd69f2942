/*
 * Gates entry to the app on acceptance of the usage and privacy policy. initData reads the stored
 * acceptance flag, and every onResume either moves on to MainActivity or shows UsePolicyDialog
 * again. onPause dismisses the dialog, so it is shown afresh on the next resume. Agreeing persists
 * the flag under the same key that initData reads. Rejecting closes the activity, while the two
 * policy links open their pages through AppNavigator.
 */
package com.caldavio.wifi.ui.activity

import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.AppUtils
import com.caldavio.wifi.AppNavigator
import com.caldavio.wifi.R
import com.caldavio.wifi.base.BaseActivity
import com.caldavio.wifi.constants.BaseProtocolUrlConstants
import com.caldavio.wifi.constants.PageType
import com.caldavio.wifi.databinding.ActivitySplashBinding
import com.caldavio.wifi.ui.fragment.UsePolicyDialog
import com.caldavio.wifi.utils.KvUtil

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Loaded in initData and set on agreement, so that a later onResume skips the dialog.
     */
    var isAgreePolicy: Boolean = false

    val usePolicyDialog: UsePolicyDialog by lazy {
        UsePolicyDialog()
    }

    override fun initData() {
        isAgreePolicy = KvUtil.decodeBoolean("is_agree_use_privat_policy", false)
    }

    override fun onBackPressed() {
        //防止按返回键退出当前页面
    }

    private fun goToMainActivity() {
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Any pause closes the dialog. onResume shows it again for as long as the flag is false.
        if (usePolicyDialog != null && usePolicyDialog.dialog?.isShowing == true) {
            usePolicyDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isAgreePolicy) {
            goToMainActivity()
        } else {
            showUsePolicyDialog()
        }
    }

    private fun showUsePolicyDialog() {
        usePolicyDialog.show(supportFragmentManager) {
            it.tvTitlePolicy.text = String.format(getString(R.string.use_protocol_desc), AppUtils.getAppName())
            it.tvAgreePolicy.setOnClickListener {
                isAgreePolicy = true
                // Stored under the key that initData reads, so later launches go straight to
                // MainActivity.
                KvUtil.encodeBoolean("is_agree_use_privat_policy", true)
                usePolicyDialog?.dismiss()
                goToMainActivity()
            }
            it.tvRejectPolicy.setOnClickListener {
                finish()
            }
            it.tvUsePolicy.setOnClickListener {
                AppNavigator.navigation(
                    this@SplashActivity,
                    BaseProtocolUrlConstants.USE_POLICY, PageType.Href.type, Bundle(), getString(R.string.user_policy)
                )
            }
            it.tvPrivatePolicy.setOnClickListener {
                AppNavigator.navigation(
                    this@SplashActivity,
                    BaseProtocolUrlConstants.PRIVATE_POLICY, PageType.Href.type, Bundle(), getString(R.string.privacy_policy)
                )
            }
        }
    }
}
