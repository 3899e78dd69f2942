package com.caldavio.wifi.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.caldavio.wifi.App

/**
 * Every member reads through App.instance, so the app must be created first.
 */
object CommonUtil {
    /**
     * Standby minutes of a full battery, the base of getDaijiTime.
     */
    private const val FULL_STANDBY_MINUTES = 24 * 60

    /**
     * The device's ANDROID_ID, or null; getAndroidId gives "" instead of null.
     */
    @get:JvmName("androidIdOrNull")
    val androidId: String?
        get() = Settings.Secure.getString(App.instance.contentResolver, Settings.Secure.ANDROID_ID)

    fun getAndroidId(): String = androidId ?: ""

    /**
     * Null when the app lacks READ_PHONE_STATE, which it never asks for.
     */
    val imei: String?
        get() = try {
            (App.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
        } catch (e: SecurityException) {
            // Callers get null here, not an exception.
            null
        }

    /**
     * 预计待机时间, e.g. 50 gives "12小时0分钟".
     */
    fun getDaijiTime(percent: Int): String {
        // Integer math truncates: 1 gives 1440 / 100 = 14 minutes. Values over 100 give more than
        // 24 hours.
        val minutes = percent * FULL_STANDBY_MINUTES / 100
        // Minutes are not zero-padded, so 1 shows "0小时14分钟".
        return "${minutes / 60}小时${minutes % 60}分钟"
    }

    /**
     * 大陆手机号
     */
    fun isMobileExact(s: String): Boolean = Regex("^1[3-9]\\d{9}$").matches(s)

    fun showToast(msg: String) {
        toast(msg)
    }

    fun copy(text: String) {
        val cm = App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
