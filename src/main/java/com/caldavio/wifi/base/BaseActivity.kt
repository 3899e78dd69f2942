/*
 * Base class for activities built on a generic ViewBinding. In onCreate it inflates the binding
 * from the type argument, sets it as the content view and, if useEventBus is true, registers with
 * the default EventBus. It then applies an immersive status bar with light font and calls initData
 * last, so subclasses can use binding there. onDestroy unregisters under the same check, so
 * useEventBus must return the same value for the whole life of the activity.
 */
package com.caldavio.wifi.base

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.caldavio.wifi.databinding.IncludeCommonTitleBinding
import com.caldavio.wifi.ui.dialog.LoadingDialog
import com.caldavio.wifi.utils.inflateBindingWithGeneric
import com.caldavio.wifi.utils.setPaddingSmart
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Reading this before onCreate assigns it throws.
     */
    lateinit var binding: VB

    /**
     * The dialog is created on first show or hide and reused after that.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog() }

    fun initCommonTitle(
        includeBinding: IncludeCommonTitleBinding,
        title: String,
        isHideLine: Boolean = false,
        @DrawableRes backRes: Int? = null
    ) {
        includeBinding.clCommonTitleContainer.setPaddingSmart()
        // The back button always finishes the activity. backRes only swaps its icon when it is
        // non-null.
        includeBinding.ivCommonBack.setOnClickListener {
            finish()
        }
        if (backRes != null) {
            includeBinding.ivCommonBack.setImageResource(backRes)
        }
        includeBinding.tvCommonTitle.text = title
        includeBinding.viewLineCommon.visibility = if (isHideLine) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBindingWithGeneric(this, layoutInflater)
        setContentView(binding.root)
        if (useEventBus()) EventBus.getDefault().register(this)
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            init()
        }
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (useEventBus()) EventBus.getDefault().unregister(this)
    }

    open fun useEventBus(): Boolean = false

    abstract fun initData()

    open fun showLoading() {
        loadingDialog?.show(supportFragmentManager)
    }

    open fun hideLoading() {
        loadingDialog?.hide()
    }
}
