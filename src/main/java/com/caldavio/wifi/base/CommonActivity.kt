/*
 * Hosts a Fragment chosen by the launching Intent. initData reads the class and its argument
 * Bundle from the extras, creates the fragment and places it in the container. A settable listener
 * can take over back presses.
 */
package com.caldavio.wifi.base

import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.caldavio.wifi.constants.BaseNameConstants
import com.caldavio.wifi.databinding.ActivityCommonBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * @desc   : 通用界面容器
 */
@AndroidEntryPoint(BaseActivity::class)
class CommonActivity : Hilt_CommonActivity<ActivityCommonBinding>() {
    override fun initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        binding?.let {
            val fragmentArgs = intent.getBundleExtra(BaseNameConstants.KEY_BUNDLE_FRAG)
            // The extra must be a Fragment class with a public no-argument constructor, or the
            // cast or newInstance throws.
            val clz = intent.getSerializableExtra(BaseNameConstants.KEY_CLASS) as Class<*>
            val fragment = clz.newInstance() as Fragment
            fragment.arguments = fragmentArgs

            supportFragmentManager.beginTransaction().replace(it.flCommonContainer.id, fragment).commit()
        }
    }

    private var onBackPressedListener: (() -> Unit)? = null
    override fun onBackPressed() {
        // A listener, once set, returns Unit, never null, so super is not called at all.
        onBackPressedListener?.invoke() ?: super.onBackPressed()
    }

    fun setOnBackPressedListener(block: () -> Unit) {
        onBackPressedListener = block
    }
}
