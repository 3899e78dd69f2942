/*
 * Location helpers for Wi-Fi scanning: checking the fine-location grant, asking for fine and
 * coarse location under one request code, testing whether the system location service is on, and
 * sending the user to its settings page. The permission check and the service check are
 * independent, so a granted permission says nothing about whether location is switched on.
 */
package com.caldavio.wifi.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.caldavio.wifi.App
import com.caldavio.wifi.R

/**
 * 定位权限请求码
 */
const val REQUEST_CODE_LOCATION = 1001

/**
 * 是否已有精确定位权限（扫描 Wi-Fi 需要）
 */
fun isLocationPerGranted(): Boolean =
    ContextCompat.checkSelfPermission(App.instance, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

/**
 * 申请定位权限
 */
fun requestForPermissions(activity: FragmentActivity) {
    // The answer comes back through the activity's permission result with REQUEST_CODE_LOCATION.
    // isLocationPerGranted checks fine location only, so a coarse-only grant still reads as not
    // granted.
    ActivityCompat.requestPermissions(
        activity,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        REQUEST_CODE_LOCATION
    )
}

/**
 * 申请定位权限
 */
@JvmName("requestForPermissionsExt")
fun FragmentActivity.requestForPermissions() {
    requestForPermissions(this)
}

/**
 * 系统定位服务（GPS 或网络定位）是否打开
 */
fun isLocationEnabled(): Boolean {
    // A missing location service is reported as disabled instead of throwing.
    val lm = App.instance.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    return LocationManagerCompat.isLocationEnabled(lm)
}

/**
 * 提示打开定位服务，确定后进入系统定位设置页
 */
fun showOpenGpsSettings(activity: FragmentActivity) {
    MaterialDialog(activity)
        .title(R.string.open_gps_title)
        .message(R.string.open_gps_desc)
        .positiveButton(R.string.open_gps_go) {
            // If no activity handles the location settings intent, the exception is dropped and
            // nothing opens.
            try {
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } catch (e: Exception) {
            }
        }
        .negativeButton(R.string.cancel)
        .show()
}
