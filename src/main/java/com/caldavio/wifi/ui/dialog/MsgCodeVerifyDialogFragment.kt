/*
 * Opens a dialog bound to DialogImgSmsCodeBinding, unless one is already showing. The binding goes
 * to func, which fills in the content and handlers. The class is open so subclasses can reuse
 * show().
 */
package com.caldavio.wifi.ui.dialog

import androidx.fragment.app.FragmentManager
import com.caldavio.wifi.base.BaseDialogFragment
import com.caldavio.wifi.databinding.DialogImgSmsCodeBinding

open class MsgCodeVerifyDialogFragment : BaseDialogFragment<DialogImgSmsCodeBinding>() {

    fun show(
        transaction: FragmentManager?,
        func: (binding: DialogImgSmsCodeBinding) -> Unit
    ) {
        if (dialog?.isShowing == true)
            return
        showDialog(
            transaction,
            true,
            true
        ) { binding ->
            func(binding)
        }
    }
}
