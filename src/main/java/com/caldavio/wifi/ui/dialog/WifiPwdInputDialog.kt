/*
 * Full-screen dialog with no setup of its own. show() sizes it to the app screen's width and
 * height and leaves all view wiring to the caller's block, which receives the binding as its
 * receiver.
 */
package com.caldavio.wifi.ui.dialog

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.wifi.base.BaseDialogFragment
import com.caldavio.wifi.databinding.DialogWifiPwdInputBinding

class WifiPwdInputDialog : BaseDialogFragment<DialogWifiPwdInputBinding>() {

    fun show(transaction: FragmentManager?, block: DialogWifiPwdInputBinding.() -> Unit) {
        // Ignores the call while the dialog is already showing.
        if (dialog != null && dialog!!.isShowing) return

        super.showDialog(
            transaction,
            false,
            false,
            ScreenUtils.getAppScreenWidth(),
            ScreenUtils.getAppScreenHeight()
        ) {
            block(this)
        }
    }

}
