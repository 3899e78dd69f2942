/*
 * Robolectric checks on layouts. Every Binding class found next to ActivityMainBinding is inflated
 * through its three-argument inflate, and every failure is gathered into one assertion. Two custom
 * views are also built from attribute sets to check that they read their attributes. A themed
 * AppCompatActivity supplies the inflater.
 */
package com.caldavio.wifi.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.caldavio.wifi.R
import com.caldavio.wifi.ui.view.DayView
import com.caldavio.wifi.ui.view.WaveFloatView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }

    /** Every binding of the package inflates its layout; bind() throws when a view it names is missing. */
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // The binding classes are listed from the folder that holds ActivityMainBinding's class
        // resource, so this needs classes on disk rather than inside a jar.
        val dir = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // The lower bound makes the test fail when the scan finds too few classes, instead of
        // passing on a short or empty list.
        assertTrue(names.size >= 47)
        val failures = names.mapNotNull { name ->
            runCatching {
                val inflate = Class.forName("com.caldavio.wifi.databinding.$name").getMethod("inflate",
                    LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                // The parent is a fresh FrameLayout and attach is false, so layout params resolve
                // without adding the view anywhere.
                inflate.invoke(null, activity.layoutInflater, FrameLayout(activity), false) as ViewBinding
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun dayViewAndWaveFloatViewReadTheirAttributes() {
        val day = DayView(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.type, "3").addAttribute(R.attr.money, "0.03元").build())
        // A type of 3 selects ic_day3 as the background; createdFromResId shows which resource
        // built the drawable.
        assertEquals(R.mipmap.ic_day3, shadowOf(day.findViewById<ImageView>(R.id.iv_bg)!!.drawable).createdFromResId)
        assertEquals("0.03元", day.findViewById<TextView>(R.id.tv_money)!!.text.toString())

        val wave = WaveFloatView(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bgDrawable, "@mipmap/ic_day1").addAttribute(R.attr.disableBgDrawable, "@mipmap/ic_day2").build())
        val image = wave.findViewById<ImageView>(R.id.iv_bg)!!
        assertEquals(R.mipmap.ic_day1, shadowOf(image.drawable).createdFromResId)
        // After setLeftTime with 5, the view is disabled and shows disableBgDrawable in place of
        // bgDrawable.
        wave.setLeftTime("领取", 5, activity)
        assertFalse(wave.isEnabled)
        assertEquals(R.mipmap.ic_day2, shadowOf(image.drawable).createdFromResId)
        // Disposing mDisposable ends the work that setLeftTime started, so it does not outlive the
        // test.
        wave.mDisposable!!.dispose()
    }
}
