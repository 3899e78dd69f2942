/*
 * Hilt-injected fragment bound to FragmentVideoBinding that runs only the base initData and adds
 * no behaviour.
 */
package com.caldavio.wifi.ui.fragment

import com.caldavio.wifi.base.BaseFragment
import com.caldavio.wifi.databinding.FragmentVideoBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class VideoFragment : Hilt_VideoFragment<FragmentVideoBinding>() {

    override fun initData() {
        super.initData()

    }
}
