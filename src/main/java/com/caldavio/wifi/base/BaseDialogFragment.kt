/*
 * Shows a dialog whose content comes from the view binding named by the type argument. showDialog
 * stores the cancel options, window size and setup block in fields, then calls show. onViewCreated
 * later runs the block on the fresh binding, and onStart applies touch-outside cancelling and the
 * window size, so these settings take effect only through that sequence.
 */
package com.caldavio.wifi.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.caldavio.wifi.R
import com.caldavio.wifi.utils.inflateBindingWithGeneric

/**
 * Dialog base: showDialog keeps the options and the block, which runs with the binding (as
 * receiver and as parameter) once the view exists.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    var binding: VB? = null

    private var cancelableTouchOutside = true
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    private var block: (VB.(VB) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the dialog is built after onCreate, so the style has to be in place
        // first.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBindingWithGeneric(this, inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { block?.invoke(it, it) }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, not in showDialog, because the dialog and its window exist only once
        // the fragment has started.
        dialog?.setCanceledOnTouchOutside(cancelableTouchOutside)
        dialog?.window?.setLayout(width, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun showDialog(
        transaction: FragmentManager?,
        cancelable: Boolean,
        cancelableTouchOutside: Boolean,
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        block: VB.(VB) -> Unit
    ) {
        // A null manager or an already added fragment makes the call do nothing, so repeated calls
        // while it is shown do not add it twice.
        if (transaction == null || isAdded) return
        isCancelable = cancelable
        this.cancelableTouchOutside = cancelableTouchOutside
        this.width = width
        this.height = height
        this.block = block
        show(transaction, javaClass.simpleName)
    }
}
