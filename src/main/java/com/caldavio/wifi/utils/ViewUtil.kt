/*
 * View helpers for rounded solid backgrounds sized in dp, colour lookup through the application
 * context, status-bar padding, status-bar font colour, and loading a bitmap from a url off the
 * main thread. View tags hold the per-view state, so setPaddingSmart changes a view at most once
 * and an ImageView only shows the image it last asked for.
 */
package com.caldavio.wifi.utils

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.caldavio.wifi.App
import com.caldavio.wifi.R
import com.caldavio.wifi.constants.BaseTimeConstants
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * 圆角纯色背景，radiusDp 为 dp，默认白色
 */
fun View.roundBg(radiusDp: Float, @ColorInt color: Int = Color.WHITE) {
    background = GradientDrawable().apply {
        // cornerRadius takes pixels, so the dp value is scaled by density; for example, 8 dp at
        // density 3 gives 24 px.
        cornerRadius = radiusDp * resources.displayMetrics.density
        setColor(color)
    }
}

/**
 * 主题色圆角背景
 */
fun View.roundThemeColorBg(radius: Float) {
    roundBg(radius, resColorToColor(R.color.theme_color))
}

/**
 * 颜色资源 id 转颜色值，写作 R.color.x.resColorToColor()
 */
@JvmName("resColorToColorExt")
fun Int.resColorToColor(): Int = resColorToColor(this)

/**
 * 颜色资源 id 转颜色值
 */
fun resColorToColor(@ColorRes res: Int): Int = ContextCompat.getColor(App.instance, res)

/**
 * 顶部留出状态栏高度；只加一次，固定高度的 view 同时增高，内容不被压缩
 */
fun View.setPaddingSmart() {
    if (getTag(R.id.tag_padding_smart) == true) {
        return
    }
    setTag(R.id.tag_padding_smart, true)
    val statusBarHeight = BarUtils.getStatusBarHeight()
    layoutParams?.let {
        // Only a fixed height grows, because MATCH_PARENT and WRAP_CONTENT are negative. For
        // example, a 56 px bar under a 24 px status bar becomes 80 px and keeps 56 px for its
        // content.
        if (it.height > 0) {
            it.height += statusBarHeight
            // Assigning layoutParams again requests a layout, so the new height takes effect.
            layoutParams = it
        }
    }
    setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)
}

/**
 * 状态栏字体颜色，dark 为 true 时深色字体
 */
fun Activity.setDartTheme(dark: Boolean) {
    ImmersionBar.with(this).statusBarDarkFont(dark).init()
}

/**
 * 状态栏字体颜色，dark 为 true 时深色字体
 */
@JvmName("setDartThemeExt")
fun Fragment.setDartTheme(dark: Boolean) {
    ImmersionBar.with(this).statusBarDarkFont(dark).init()
}

/**
 * 状态栏字体颜色，dark 为 true 时深色字体
 */
fun setDartTheme(f: Fragment, dark: Boolean) {
    f.setDartTheme(dark)
}

/**
 * 在 fragment 的生命周期内从 url 加载图片；失败时保持原图。
 * The url is kept in a tag so a recycled view only shows the image it asked for last.
 */
fun ImageView.loadUriImgInFragment(fragment: Fragment, url: String) {
    setTag(R.id.tag_img_url, url)
    if (url.isBlank()) {
        return
    }
    // viewLifecycleOwner throws when the fragment has no view, so the fragment itself is the owner
    // then. With a view, the load is cancelled when the view is destroyed.
    val owner: LifecycleOwner = if (fragment.view != null) fragment.viewLifecycleOwner else fragment
    owner.lifecycleScope.launch {
        val bitmap = withContext(Dispatchers.IO) {
            try {
                // Any failure here, or a body that decodes to a null bitmap, yields null and
                // leaves the current image.
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.connectTimeout = BaseTimeConstants.NET_CONNECT_TIME_OUT.toInt()
                conn.readTimeout = BaseTimeConstants.NET_READ_TIME_OUT.toInt()
                try {
                    conn.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    // Disconnects even when reading or decoding throws.
                    conn.disconnect()
                }
            } catch (e: Exception) {
                null
            }
        }
        // If another url was set on this view during the load, the tag no longer matches and this
        // bitmap is dropped. A blank url also replaces the tag, so an earlier pending load is not
        // shown.
        if (bitmap != null && getTag(R.id.tag_img_url) == url) {
            setImageBitmap(bitmap)
        }
    }
}
