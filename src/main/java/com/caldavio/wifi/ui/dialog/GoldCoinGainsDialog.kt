/*
 * Shows a screen-sized coin reward prompt with a title, an optional button label and a close icon.
 * show() stores the texts and button callback, then opens the dialog. initView runs on every
 * onStart to copy the stored texts into the binding and wire both buttons. updateView lets a
 * caller change the texts of a dialog that is already open.
 */
package com.caldavio.wifi.ui.dialog

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.wifi.base.BaseDialogFragment
import com.caldavio.wifi.databinding.DialogGoldCoinGainsBinding

/**
 * 金币收益提示框
 */
class GoldCoinGainsDialog : BaseDialogFragment<DialogGoldCoinGainsBinding>() {
    /**
     * 标题
     */
    private var title = ""

    /**
     * 按钮文字
     */
    private var btText = ""

    /**
     * 点击事件
     */
    private var btClick: ((binding: DialogGoldCoinGainsBinding) -> Unit)? = null

    /**
     * 关闭点击事件
     */
    var dissmisListener: (() -> Unit)? = null

    /**
     * 视图
     */
    private fun initView() {
        binding?.apply {
            tvTitle.text = title
            // An empty btText leaves the layout's own button label in place, so show()'s default
            // of "" keeps that label.
            if (!TextUtils.isEmpty(btText)) {
                tvDoubleGet.text = btText
            }

            tvDoubleGet.setOnClickListener {
                // dismiss() is requested first, so btClick then runs with this binding while the
                // dialog is already closing.
                dismiss()
                btClick?.invoke(this)
            }
            /**点击关闭*/
            ivDissmis.setOnClickListener {
                // The close icon calls dissmisListener before dismissing, while the main button
                // never calls it.
                dissmisListener?.invoke()
                dismiss()
            }
        }
    }


    private fun setParams(
        title: String,
        btText: String,
        isUserGoldCoinTitle: Boolean,
    ) {
        this.title = title
        this.btText = btText
    }

    override fun onStart() {
        super.onStart()
        initView()
    }

    /**
     * 显示弹框
     * @param title
     * @param btClick
     */
    fun show(
        transaction: FragmentManager?,
        title: String,
        btText: String = "",
        isUserGoldCoinTitle: Boolean = true,
        btClick: ((binding: DialogGoldCoinGainsBinding) -> Unit),
    ) {
        // A second show() while the dialog is visible returns here, so the earlier title and
        // callback stay in effect.
        if (dialog?.isShowing == true) {
            return
        }
        setParams(title, btText, isUserGoldCoinTitle)
        this.btClick = btClick
        showDialog(
            transaction,
            false,
            false,
            ScreenUtils.getAppScreenWidth(),
            ScreenUtils.getAppScreenHeight(),
        ) {

        }
    }

    /**
     * Reuses setParams and initView. Because initView reads binding through a null-safe call,
     * calling this before the view exists only stores the texts for the next onStart.
     */
    fun updateView(
        title: String,
        btText: String,
        isUserGoldCoinTitle: Boolean,
    ) {
        setParams(title, btText, isUserGoldCoinTitle)
        initView()
    }


}
