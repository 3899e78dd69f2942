/*
 * Feeds a ViewPager2 from a map keyed by page position. The page count is the map size, so keys
 * must run from 0 to size-1.
 */
package com.caldavio.wifi.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * @description: main页面适配器
 * **********************************************************
 */
// fragments fragment的数据源
class MainAdapter(fragmentActivity: FragmentActivity,private val fragments: Map<Int,Fragment>): FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        // If a position has no entry, this throws IllegalStateException instead of returning a
        // blank page.
        return fragments[position]?:error("请确保fragments数据源和viewPager2的index匹配设置")
    }
    override fun getItemCount(): Int {
        return fragments.size
    }
}
