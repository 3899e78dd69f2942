/*
 * Turns a page key into a screen change. navigation first calls intercept. For the wifi list, wifi
 * check and speed check pages, intercept checks location permission, wifi state, location service
 * and, for the check pages, a live connection. It shows the first missing prerequisite and stops
 * the navigation. Otherwise navigation compares redirectUrl with the PageType values in order. Tab
 * pages switch MainActivity's tab, record pages open TabRecordActivity, and most other pages open
 * CommonActivity hosting a fragment. Anything whose type is Href opens the web fragment. A key
 * that matches nothing does nothing.
 */
package com.caldavio.wifi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.caldavio.common.utils.logeTest
import com.caldavio.wifi.base.CommonActivity
import com.caldavio.wifi.constants.BaseNameConstants.KEY_BUNDLE_FRAG
import com.caldavio.wifi.constants.BaseNameConstants.KEY_CLASS
import com.caldavio.wifi.constants.PageType
import com.caldavio.wifi.constants.PageType.*
import com.caldavio.wifi.manager.CacheResult
import com.caldavio.wifi.manager.WifiManagerWrap
import com.caldavio.wifi.ui.activity.LoginActivity
import com.caldavio.wifi.ui.activity.MainActivity
import com.caldavio.wifi.ui.activity.ShareActivity
import com.caldavio.wifi.ui.activity.TabRecordActivity
import com.caldavio.wifi.ui.fragment.FragExchangeFragment
import com.caldavio.wifi.ui.fragment.InviteFriendsFragment
import com.caldavio.wifi.ui.fragment.WebPolicyFragment
import com.caldavio.wifi.ui.fragment.WifiCheckFragment
import com.caldavio.wifi.ui.fragment.WifiListFragment
import com.caldavio.wifi.ui.fragment.WifiSpeedCheckFragment
import com.caldavio.wifi.ui.fragment.WithdrawHistoryFragment
import com.caldavio.wifi.ui.fragment.settings.CustomerServiceFragment
import com.caldavio.wifi.ui.fragment.settings.MobileBindFragment
import com.caldavio.wifi.ui.fragment.settings.SettingFragment
import com.caldavio.wifi.ui.fragment.settings.UserFeedbackFragment
import com.caldavio.wifi.utils.isLocationEnabled
import com.caldavio.wifi.utils.isLocationPerGranted
import com.caldavio.wifi.utils.requestForPermissions
import com.caldavio.wifi.utils.showOpenGpsSettings
import com.caldavio.wifi.utils.toast

object AppNavigator {
    /**
     * Only these three pages go through the prerequisite checks in intercept.
     */
    private val intercepList = listOf(WifiList.redirectUrl, WifiCheck.redirectUrl, WifiSpeedCheck.redirectUrl)

    /**
     * Returning true means a prompt was shown and the caller must not navigate. Returning false
     * means navigation continues. The checks run in a fixed order and only the first failing one
     * acts, so the user has to tap again after each fix. For example, with permission granted but
     * wifi off, wifi is switched on, true is returned and the page opens on a later tap. Any
     * exception is logged and gives false.
     */
    private fun intercept(activity: Activity?, redirectUrl: String): Boolean {
        try {
            // A null activity or an unlisted page skips every check. navigation then deals with
            // the null itself.
            if (activity !is FragmentActivity || !intercepList.contains(redirectUrl)) {
                return false
            }
            if (!isLocationPerGranted()) {
                requestForPermissions(activity)
                return true
            }
            if (!WifiManagerWrap.isWifiEnabled()) {
                WifiManagerWrap.setWifiEnabled(true)
                return true
            }
            if (!isLocationEnabled()) {
                showOpenGpsSettings(activity)
                return true
            }
            if (WifiSpeedCheck.redirectUrl.contains(redirectUrl)) {
                // If liveData holds null or something other than a CacheResult, the cast throws
                // and the catch makes intercept return false, so the page still opens.
                val cacheWrap = WifiManagerWrap.liveData.value as CacheResult
                if (!cacheWrap.isConnect) {
                    toast(activity.getString(R.string.wifi_unconnect_desc))
                    return true
                }
            }
            // The wifi check page also needs a connected network. The wifi list page does not.
            if (redirectUrl == WifiCheck.redirectUrl) {
                val cacheWrap = WifiManagerWrap.liveData.value as CacheResult
                if (!cacheWrap.isConnect) {
                    toast(activity.getString(R.string.wifi_unconnect_desc))
                    return true
                }
            }
        } catch (e: Exception) {
            logeTest("error msg=${e.message}")
        }
        return false
    }

    /**
     * 页面跳转 type
     */
    fun navigation(appCompatActivity: Activity?, redirectUrl: String, type: String = "",
                   bundle: Bundle = Bundle(), webTitle: String = ""/*H5页所需参数*/) {
        // Runs before the null and type check below, so a null activity reaches intercept and gets
        // false there.
        if (intercept(appCompatActivity, redirectUrl)) {
            return
        }
        if (appCompatActivity == null || appCompatActivity !is AppCompatActivity) {
            return
        }
        // Branches are tried in order and the first match wins.
        if (redirectUrl == Main.redirectUrl) {
            appCompatActivity.startActivity(Intent(appCompatActivity, MainActivity::class.java))
        } else if (redirectUrl == Home.redirectUrl) {    //首页
            // Tab switches only happen when the caller is MainActivity. From any other activity
            // these keys do nothing.
            if (appCompatActivity is MainActivity) {
                appCompatActivity.changeTabPage(MainActivity.INDEX_HOME)
            }
        } else if (redirectUrl == COINS.redirectUrl) {//金币页
            if (appCompatActivity is MainActivity) {
                appCompatActivity.changeTabPage(MainActivity.INDEX_COINS)
            }
        } else if (redirectUrl == PHONE.redirectUrl) {
            if (appCompatActivity is MainActivity) {
                appCompatActivity.changeTabPage(MainActivity.INDEX_PHONE)
            }
        } else if (redirectUrl == MINE.redirectUrl) {//个人中心（我的）
            if (appCompatActivity is MainActivity) {
                appCompatActivity.changeTabPage(MainActivity.INDEX_MINE)
            }
        } else if (redirectUrl == WifiList.redirectUrl) {  //wifi列表
            // CommonActivity receives the fragment class under KEY_CLASS and its arguments under
            // KEY_BUNDLE_FRAG. Most routes pass a new empty Bundle, so the caller's bundle is
            // ignored.
            appCompatActivity.startActivity(Intent(appCompatActivity, CommonActivity::class.java).apply {
                putExtra(KEY_CLASS, WifiListFragment::class.java)
                putExtra(KEY_BUNDLE_FRAG, Bundle())
            })
        } else if (redirectUrl == WifiCheck.redirectUrl) {//wifi检测
            appCompatActivity.startActivity(Intent(appCompatActivity, CommonActivity::class.java).apply {
                putExtra(KEY_CLASS, WifiCheckFragment::class.java)
                putExtra(KEY_BUNDLE_FRAG, Bundle())
            })
        } else if (redirectUrl == WifiSpeedCheck.redirectUrl) {
            appCompatActivity.startActivity(Intent(appCompatActivity, CommonActivity::class.java).apply {
                putExtra(KEY_CLASS, WifiSpeedCheckFragment::class.java)
                putExtra(KEY_BUNDLE_FRAG, Bundle())
            })
        } else if (redirectUrl == Settings.redirectUrl) {  //设置
            appCompatActivity.startActivity(Intent(appCompatActivity, CommonActivity::class.java).apply {
                putExtra(KEY_CLASS, SettingFragment::class.java)
                // Unlike most routes, Settings forwards the caller's bundle to the fragment.
                putExtra(KEY_BUNDLE_FRAG, bundle)
            })
        } else if (redirectUrl == InviteFriends.redirectUrl) {//邀请好友
            appCompatActivity.startActivity(Intent(appCompatActivity, CommonActivity::class.java).apply {
                putExtra(KEY_CLASS, InviteFriendsFragment::class.java)
                putExtra(KEY_BUNDLE_FRAG, Bundle())
            })
        } else if (redirectUrl == LOGIN.redirectUrl) {//登录界面
            appCompatActivity.startActivity(Intent(appCompatActivity, LoginActivity::class.java))
        } else if (redirectUrl == SHARE.redirectUrl) {//分享界面
            appCompatActivity.startActivity(Intent(appCompatActivity, ShareActivity::class.java))
        } else if (redirectUrl == BindMoblilephone.redirectUrl) {  //绑定手机
            appCompatActivity.startActivity(Intent(appCompatActivity, CommonActivity::class.java).apply {
                putExtra(KEY_CLASS, MobileBindFragment::class.java)
                putExtra(KEY_BUNDLE_FRAG, Bundle())
            })
        } else if (redirectUrl == CustomerService.redirectUrl) {//客服
            appCompatActivity.startActivity(Intent(appCompatActivity, CommonActivity::class.java).apply {
                putExtra(KEY_CLASS, CustomerServiceFragment::class.java)
                putExtra(KEY_BUNDLE_FRAG, Bundle())
            })
        } else if (redirectUrl == UserFeedBack.redirectUrl) {//用户意见反馈界面
            appCompatActivity.startActivity(Intent(appCompatActivity, CommonActivity::class.java).apply {
                putExtra(KEY_CLASS, UserFeedbackFragment::class.java)
                putExtra(KEY_BUNDLE_FRAG, Bundle())
            })
        } else if (redirectUrl == FragmentExchangeReward.redirectUrl) {//碎片兑换
            appCompatActivity.startActivity(Intent(appCompatActivity, CommonActivity::class.java).apply {
                putExtra(KEY_CLASS, FragExchangeFragment::class.java)
                // Fragment exchange also forwards the caller's bundle.
                putExtra(KEY_BUNDLE_FRAG, bundle)
            })
        } else if (redirectUrl == FragRecord.redirectUrl) {//碎片明细
            appCompatActivity.startActivity(Intent(appCompatActivity, TabRecordActivity::class.java).apply {
                // TabRecordActivity gets true here for fragment records and false in the gold
                // branch below.
                putExtra("key_boolean", true)
            })
        } else if (redirectUrl == GoldRecord.redirectUrl) {
            appCompatActivity.startActivity(Intent(appCompatActivity, TabRecordActivity::class.java).apply {
                putExtra("key_boolean", false)
            })
        } else if (redirectUrl == PageType.WithdrawRecord.redirectUrl) { //提现明细
            appCompatActivity.startActivity(Intent(appCompatActivity, CommonActivity::class.java).apply {
                putExtra(KEY_CLASS, WithdrawHistoryFragment::class.java)
                putExtra(KEY_BUNDLE_FRAG, Bundle())
            })
        } else if (PageType.Href.type == type) { //H5页处理 webtitle webpage
            // Writes into the bundle passed in. A default argument is a new Bundle on each call,
            // but a caller's bundle comes back holding these two keys.
            bundle.putString("key_string_web_title", webTitle)
            bundle.putString("key_string_web_url", redirectUrl)
            appCompatActivity.startActivity(Intent(appCompatActivity, CommonActivity::class.java)
                .apply {
                    putExtra(KEY_CLASS, WebPolicyFragment::class.java)
                    putExtra(KEY_BUNDLE_FRAG, bundle)
                })
        }
    }
}
