/*
 * Shows a full-screen dialog that back presses and outside touches cannot close. The caller fills
 * its views through the binding passed to func.
 */
package com.caldavio.wifi.ui.dialog

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.wifi.base.BaseDialogFragment
import com.caldavio.wifi.databinding.DialogExchangeContactBinding

class ExchangeContactDialog:BaseDialogFragment<DialogExchangeContactBinding>() {

    fun show(
        transaction: FragmentManager?,
        func: (DialogExchangeContactBinding) -> Unit
    ) {
        // A second call while the dialog is visible is ignored, so func does not run again on the
        // open dialog.
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        // Width and height take the app screen size, so the dialog covers the screen.
        showDialog(
            transaction = transaction,
            cancelable = false,
            cancelableTouchOutside = false,
            width = ScreenUtils.getAppScreenWidth(),
            height = ScreenUtils.getAppScreenHeight()
        ) {
            func(it)
        }
    }
}
