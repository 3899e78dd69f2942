/*
 * Hosts the app's main screen: five fragments in a ViewPager2 that a BottomNavigationView drives
 * through BnvMediator. initData attaches the pager adapter and the mediator, asks for permissions,
 * and then starts an upgrade check in lifecycleScope. The upgrade check waits for the view model's
 * config and, when an update is flagged, shows a dialog whose upgrade button passes the download
 * URL to DownloadManager. Back presses are measured against lastTimeMill, so the activity finishes
 * only on a second press within the time limit.
 */
package com.caldavio.wifi.ui.activity

import androidx.fragment.app.Fragment
import com.caldavio.wifi.base.BaseActivity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.manager.DownloadManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.caldavio.wifi.App
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.R
import com.caldavio.wifi.constants.BaseTimeConstants
import com.caldavio.wifi.databinding.ActivityMainBinding
import com.caldavio.wifi.ui.adapter.MainAdapter
import com.caldavio.wifi.ui.fragment.CoinsFragment
import com.caldavio.wifi.ui.fragment.HomeFragment
import com.caldavio.wifi.ui.fragment.MineFragment
import com.caldavio.wifi.ui.fragment.PhoneFragment
import com.caldavio.wifi.ui.fragment.VideoFragment
import com.caldavio.wifi.ui.view.BnvMediator
import com.caldavio.wifi.utils.requestForPermissions
import com.caldavio.wifi.utils.toast
import com.caldavio.wifi.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * @property mainViewModel [MainViewModel]
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    /**
     * These are pager positions for each fragment, and changeTabPage also uses them as menu
     * positions, so the menu order has to match.
     */
    companion object {
        const val INDEX_HOME = 0
        const val INDEX_COINS = 1
        const val INDEX_PHONE = 2
        const val INDEX_VIDEO = 3
        const val INDEX_MINE = 4
    }

    /**
     * Holds the time of the last back press that only showed the toast; starting at 0 means the
     * first press always falls outside the exit window.
     */
    private var lastTimeMill = 0L

    /**
     * Keyed by the INDEX constants; the map is built once per activity instance and passed whole
     * to MainAdapter.
     */
    private val fragments = mapOf<Int, Fragment>(
        INDEX_HOME to HomeFragment(),
        INDEX_COINS to CoinsFragment(),
        INDEX_PHONE to PhoneFragment(),
        INDEX_VIDEO to VideoFragment(),
        INDEX_MINE to MineFragment()
    )

    private val mainViewModel by viewModels<MainViewModel>()

    /**
     * 底部切换tab
     * @param index Int
     */
    fun changeTabPage(index: Int) {
        // Does nothing when the binding is null; Menu.getItem counts hidden items too, so index is
        // a raw menu position and must lie within the menu's size.
        binding?.run {
            bnvMain.selectedItemId = bnvMain.menu.getItem(index).itemId
        }
    }

    override fun initData() {
        binding?.run {
            vp2Main.adapter = MainAdapter(this@MainActivity, fragments)
            //BottomNavigationView和ViewPager2联动
            BnvMediator(bnvMain, vp2Main, lifecycle) { bnv, vp2 ->
                initBottomTab(bnv, vp2)
            }.attach { position ->
                when (position) {
                    INDEX_HOME -> {}
                    INDEX_COINS -> {}
                    INDEX_PHONE -> {}
                    INDEX_VIDEO -> {}
                }
            }
            requestForPermissions()
            initUpgrade()
        }
    }

    /**
     * init底部Tab
     * @param bnvMain BottomNavigationView
     * @param vp2Main ViewPager2
     */
    private fun initBottomTab(bnvMain: BottomNavigationView, vp2Main: ViewPager2) {
        // A null tint list keeps each icon's own colours.
        bnvMain.itemIconTintList = null
        vp2Main.isUserInputEnabled = false//禁止滑动
        // A limit equal to the fragment count, 5, keeps every page alive once it has been created.
        vp2Main.offscreenPageLimit = fragments.size//缓存数量
        //关闭tab
        if (InitManager.isCloseHomeTab) {
            bnvMain.menu.findItem(R.id.navigation_home).isVisible = false
        }
        if (InitManager.isCloseCoinsTab) {
            bnvMain.menu.findItem(R.id.navigation_coins).isVisible = false
        }
        if (InitManager.isClosePhoneTab) {
            bnvMain.menu.findItem(R.id.navigation_phone).isVisible = false
        }
        if (InitManager.isCloseVideoTab) {
            bnvMain.menu.findItem(R.id.navigation_video).isVisible = false
        }
        bnvMain.menu.findItem(R.id.navigation_video).isVisible = false
        if (InitManager.isCloseMineTab) {
            bnvMain.menu.findItem(R.id.navigation_mine).isVisible = false
        }
    }

    /**
     * 检测升级
     */
    private fun initUpgrade() {
        // The coroutine is cancelled with the activity's lifecycle, so the dialog is never shown
        // after the activity is destroyed.
        lifecycleScope.launch {
            val result = mainViewModel.getUpgradeConfig()
            // A null result or a failed one ends the check without any message to the user.
            if (result?.isSuccess == true) {
                val upgradeBean = result.data
                if (upgradeBean?.updateStatus == true) {
                    // Neither the back key nor a tap outside dismisses the dialog; only its
                    // buttons do.
                    MaterialDialog(this@MainActivity).cancelable(false).cancelOnTouchOutside(false).run {
                        title(R.string.find_new_version)
                        message(text = upgradeBean.updateDesc)
                        positiveButton(R.string.upgrade) {
                            DownloadManager.getInstance(App.instance)
                                    .setApkName(getString(R.string.app_name) + ".apk")
                                    .setApkUrl(upgradeBean.downloadUrl)
                                    .setSmallIcon(R.mipmap.icon_app)
                                    .setConfiguration(UpdateConfiguration()
                                            .setEnableLog(true)
                                            .setJumpInstallPage(true)
                                            .setShowNotification(true)
                                            .setShowBgdToast(true))
                                    .download()
                        }
                        // For a forced update, the upgrade button is the only way out of the
                        // dialog.
                        if (!upgradeBean.forceUpdate) {
                            //非强制升级 才添加取消
                            negativeButton(R.string.cancel)
                        }
                        show()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        val currentTimeMill = System.currentTimeMillis()
        // With a window of, say, 2000 ms, presses at t and t+1500 finish the activity, while a
        // press at t+2500 shows the toast again and restarts the window.
        if (currentTimeMill - lastTimeMill < BaseTimeConstants.MAIN_FINISH_TIME) {
            finish()
        } else {
            toast(getString(R.string.back_exit_again))
            lastTimeMill = currentTimeMill
        }
    }
}
