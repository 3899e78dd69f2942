/*
 * Shows a small loading box sized from 160 and 140 dp, with an image that spins without end. The
 * rotation is built lazily once per instance and started when showDialog hands over the binding.
 * It is cancelled in onDestroyView. show() and hide() both check whether the dialog is showing, so
 * repeated calls do nothing.
 */
package com.caldavio.wifi.ui.dialog

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.fragment.app.FragmentManager
import com.caldavio.wifi.App
import com.caldavio.wifi.base.BaseDialogFragment
import com.caldavio.wifi.databinding.DialogLoadingBinding
import me.jessyan.autosize.utils.AutoSizeUtils

class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>() {
    private val rotateAnimation: RotateAnimation by lazy {
        // Turns from 0 to 359 degrees around the image centre, 0.5 of its own width and height.
        // Each turn takes 1000 ms and repeats forever at even speed.
        RotateAnimation(
            0f, 359f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 1000
            repeatCount = Animation.INFINITE
        }
    }

    private fun initView(binding: DialogLoadingBinding?) {
        binding?.apply {
            // Alpha 1 keeps the box opaque and dimAmount 0 leaves the screen behind undimmed.
            // Reassigning attributes pushes the changed values back to the window.
            dialog?.window?.apply {
                attributes.alpha = 1f
                attributes.dimAmount = 0f
                attributes = attributes
            }
            imgLoading.startAnimation(rotateAnimation)
        }
    }

    public fun hide() {
        if (dialog?.isShowing == true) {
            // dismissAllowingStateLoss lets hide() be called even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops the endless animation once its view is gone.
        rotateAnimation.cancel()
    }

    /**
     * 显示缓冲动画
     */
    public fun show(
        transaction: FragmentManager?
    ) {
        if (dialog?.isShowing == true) {
            return
        }
        showDialog(
            transaction,
            true,
            true,
            AutoSizeUtils.dp2px(App.instance, 160f),
            AutoSizeUtils.dp2px(App.instance, 140f)
        ) { binding ->
            initView(binding)
        }
    }
}
