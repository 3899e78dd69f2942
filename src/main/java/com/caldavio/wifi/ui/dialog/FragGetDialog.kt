/*
 * Shows up to three received item names in a full-screen dialog that back presses and outside
 * touches cannot close. show copies the caller's names into list inside the showDialog callback
 * and then runs block. onStart uses list to show one row per name and hide the rows it does not
 * need. Only the close icon dismisses the dialog.
 */
package com.caldavio.wifi.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.wifi.base.BaseDialogFragment
import com.caldavio.wifi.databinding.DialogFragGetBinding

/**
 * @description: 领取结果对话框
 * **********************************************************
 */

class FragGetDialog:BaseDialogFragment<DialogFragGetBinding>() {
    /**
     * The list is kept between shows and is refilled by each accepted show call.
     */
    private val list: MutableList<String> by lazy { mutableListOf() }

    override fun onStart() {
        super.onStart()
        binding?.let {
            // Since cancelable is false, this close icon is the only way to dismiss the dialog.
            it.ivDissmis.setOnClickListener { dismiss() }
            // For example, ["a","b"] shows rows 1 and 2 and hides row 3. Five names show only the
            // first three.
            when (list.size) {
                0->{
                    it.llContainer1.visibility = View.GONE
                    it.llContainer2.visibility = View.GONE
                    it.llContainer3.visibility = View.GONE
                }
                1->{
                    it.llContainer1.visibility = View.VISIBLE
                    it.tvName1.text=list[0]
                    it.llContainer2.visibility = View.GONE
                    it.llContainer3.visibility = View.GONE
                }
                2->{
                    it.llContainer1.visibility = View.VISIBLE
                    it.tvName1.text=list[0]
                    it.llContainer2.visibility = View.VISIBLE
                    it.tvName2.text=list[1]
                    it.llContainer3.visibility = View.GONE
                }
                else->{
                    it.llContainer1.visibility = View.VISIBLE
                    it.tvName1.text=list[0]
                    it.llContainer2.visibility = View.VISIBLE
                    it.tvName2.text=list[1]
                    it.llContainer3.visibility = View.VISIBLE
                    it.tvName3.text=list[2]
                }
            }
        }
    }

    fun show(
        list: List<String>,
        transaction: FragmentManager?,
        block: (DialogFragGetBinding) -> Unit
    ) {
        // If the dialog is already visible, the call returns without touching list or running
        // block.
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        showDialog(
            transaction = transaction,
            cancelable = false,
            cancelableTouchOutside = false,
            width = ScreenUtils.getAppScreenWidth(),
            height = ScreenUtils.getAppScreenHeight()
        ) {
            list?.let {
                // Clearing first means the names replace any from an earlier show instead of
                // adding to them.
                this@FragGetDialog.list.clear()
                this@FragGetDialog.list.addAll(it)
            }
            block(it)
        }
    }
}
