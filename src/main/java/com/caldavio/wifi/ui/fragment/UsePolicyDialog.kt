/*
 * Wraps BaseDialogFragment.showDialog so that a call made while the dialog is already showing is
 * ignored; otherwise the caller's block receives the binding.
 */
package com.caldavio.wifi.ui.fragment

import androidx.fragment.app.FragmentManager
import com.caldavio.wifi.base.BaseDialogFragment
import com.caldavio.wifi.databinding.DialogUsePolicyBinding

class UsePolicyDialog : BaseDialogFragment<DialogUsePolicyBinding>() {

    fun show(transaction: FragmentManager?, block: (DialogUsePolicyBinding) -> Unit) {
        if (this.dialog != null && this.dialog!!.isShowing) {
            return
        }
        showDialog(transaction, false, false) { block(it) }
    }

}
