/*
 * Sets up process-wide state when the app starts. Default pull-to-refresh header and footer
 * factories are set when the instance is constructed. onCreate then records timing, starts MMKV,
 * works out and stores a channel name, runs the InitManager setup, registers the wifi, battery and
 * WeChat helpers, and installs activity lifecycle logging. The companion object holds the shared
 * values other code reads, such as the instance, the timestamps, the channel name and a coroutine
 * scope.
 */
package com.caldavio.wifi

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.meituan.android.walle.WalleChannelReader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.caldavio.common.utils.logD
import com.caldavio.wifi.base.BaseApplication
import com.caldavio.wifi.manager.BatteryManagerWrap
import com.caldavio.wifi.manager.WifiManagerWrap
import com.caldavio.wifi.utils.KvUtil
import com.caldavio.wifi.utils.WxUtil

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import me.jessyan.autosize.utils.AutoSizeUtils

class App : BaseApplication() {

    companion object {
        const val TAG = "ActivityLifecycle"
        const val APP_TAG = "app_tag"
        val DEFAULT_CHANNEL = "wifitest"
        /**
         * Assigned in onCreate. Because it is lateinit, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
        /**
         * Set to the end-of-onCreate time. Nothing else in this file changes it.
         */
        var lastOnStopTimeMill: Long = 0L
        var appStartTimeMill = 0L
        /**
         * Holds the default only until onCreate resolves the real channel.
         */
        var channelName = DEFAULT_CHANNEL

        /**
         * The SupervisorJob keeps one failing child coroutine from cancelling the scope or its
         * siblings. Work runs on the main thread unless it switches dispatcher.
         */
        val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    /**
     * Refreshed on every activity stop from AppUtils.isAppForeground().
     */
    private var isRunInForeground = true
    private var lastHotRebootTimeMill = 0L

    /**
     * Runs at construction, before onCreate, so the default creators are in place before any
     * SmartRefreshLayout is built.
     */
    init {
        // With header translation off, the content stays in place while the Material spinner shows
        // above it.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setEnableHeaderTranslationContent(false)
            MaterialHeader(context).setColorSchemeResources(R.color.theme_color)
        }
        // The footer icon size is 10dp, converted to pixels through AutoSizeUtils.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context)
                .setDrawableSizePx(AutoSizeUtils.dp2px(context, 10f))
        }
        isRunInForeground = true
    }

    /**
     * Logs each lifecycle event with the activity's class name under TAG. The resumed event does
     * nothing.
     */
    private fun registerActivityLifecycleCallback() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                logD("onActivityCreated:${activity.javaClass.simpleName}", TAG)
            }

            override fun onActivityStarted(activity: Activity) {
                logD("onActivityStarted:${activity.javaClass.simpleName}", TAG)
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {
                logD("onActivityPaused:${activity.javaClass.simpleName}", TAG)
            }

            override fun onActivityStopped(activity: Activity) {
                logD("onActivityStopped:${activity.javaClass.simpleName}", TAG)
                // Called after an activity stops, to record whether any of the app's activities is
                // still in the foreground.
                isRunInForeground = AppUtils.isAppForeground()
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                logD("onActivitySaveInstanceState:${activity.javaClass.simpleName}", TAG)
            }

            override fun onActivityDestroyed(activity: Activity) {
                logD("onActivityDestroyed:${activity.javaClass.simpleName}", TAG)
            }

        })


    }

    override fun onCreate() {
        super.onCreate()
        // Captured first so that the initduration log at the end measures the whole of onCreate.
        appStartTimeMill = System.currentTimeMillis()
        logD("app currentProcessName=${ProcessUtils.getCurrentProcessName()}--packageName=$packageName" +
                " oncreate time mill=${System.currentTimeMillis()}", APP_TAG)
        instance = this
        // Must run before the KvUtil reads and writes below.
        MMKV.initialize(this)
        // Lookup order is the stored value, then the Walle channel in the APK, then
        // DEFAULT_CHANNEL. For example, with nothing stored and no Walle channel, channelName
        // becomes "wifitest" and is saved, so the next launch reads it straight from storage.
        channelName = KvUtil.decodeString("key_channel_name")
        if (TextUtils.isEmpty(channelName)) {
            channelName = WalleChannelReader.getChannel(applicationContext) ?: ""
            if (TextUtils.isEmpty(channelName)) {
                channelName = DEFAULT_CHANNEL
            }
            KvUtil.encodeString("key_channel_name", channelName)
        }
        // Falls back to an empty string when no oaid has been saved.
        InitManager.oaid = KvUtil.decodeString("key_oaid", "")
        InitManager.initGlobleBean()
        InitManager.initSessionId()
        WifiManagerWrap.register()
        BatteryManagerWrap.register()
        WxUtil.regToWx(this)
        registerActivityLifecycleCallback()
        // Replaces RxJava's default handling, which passes undeliverable errors to the thread's
        // uncaught exception handler. Here they are dropped silently.
        RxJavaPlugins.setErrorHandler {
            /** 忽略未处理的 RxJava 异常 **/
        }
        InitManager.initExceptionHandler()
        lastHotRebootTimeMill = System.currentTimeMillis()
        lastOnStopTimeMill = System.currentTimeMillis()
        logD("initduration=${System.currentTimeMillis() - appStartTimeMill}", APP_TAG)
    }
}
