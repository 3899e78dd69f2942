package com.caldavio.wifi.ui.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * BottomNavigationView 与 ViewPager2 联动：菜单第 i 项对应第 i 页（隐藏的项也占位）。
 * The page callback is unregistered when lifecycle reaches ON_DESTROY.
 */
class BnvMediator(
    private val bnv: BottomNavigationView,
    private val vp2: ViewPager2,
    private val lifecycle: Lifecycle,
    private val config: (BottomNavigationView, ViewPager2) -> Unit
) {

    /**
     * 先调用 config，再绑定两边；onPageSelected 在每次切页后回调
     */
    fun attach(onPageSelected: (position: Int) -> Unit) {
        // config runs before either listener is set, so changes it makes to the menu or pager
        // trigger neither side.
        config(bnv, vp2)
        bnv.setOnItemSelectedListener { item ->
            for (i in 0 until bnv.menu.size()) {
                if (bnv.menu.getItem(i).itemId == item.itemId) {
                    // No smooth scroll; the pager jumps straight to the page.
                    vp2.setCurrentItem(i, false)
                    break
                }
            }
            // Returning true lets the tapped item show as selected.
            true
        }
        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A page with no menu item at its index only reaches onPageSelected.
                if (position < bnv.menu.size()) {
                    val itemId = bnv.menu.getItem(position).itemId
                    // Setting the id that is already selected would only dispatch the same page.
                    if (bnv.selectedItemId != itemId) {
                        bnv.selectedItemId = itemId
                    }
                }
                // invoke on the parameter, not this callback's own onPageSelected
                onPageSelected.invoke(position)
            }
        }
        vp2.registerOnPageChangeCallback(pageCallback)
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes its own callback and then itself, so nothing stays
                    // registered after the owner is destroyed.
                    vp2.unregisterOnPageChangeCallback(pageCallback)
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
}
