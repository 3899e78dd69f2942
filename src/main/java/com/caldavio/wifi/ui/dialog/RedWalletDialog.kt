/*
 * Shows a screen-sized red packet dialog in one of two modes, chosen by title. With an empty title
 * only the open button is shown, and tapping it dismisses the dialog and calls onOpenVideo.
 * Otherwise title is shown as text, and after INFO_AUTO_DISMISS_TIME the dialog dismisses itself
 * and calls onOpenVideo. In both modes the close icon dismisses without calling onOpenVideo.
 */
package com.caldavio.wifi.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.wifi.base.BaseDialogFragment
import com.caldavio.wifi.constants.BaseTimeConstants
import com.caldavio.wifi.databinding.DialogRedWalletBinding
import com.caldavio.wifi.utils.throttleClickF
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 恭喜获得红包弹框
 */
class RedWalletDialog : BaseDialogFragment<DialogRedWalletBinding>() {
    /**
     * 显示弹框
     * title：为空时显示开启按钮，否则两秒后自动关闭
     * onOpenVideo：点击开启或自动关闭后回调
     */
    fun show(
        transaction: FragmentManager?,
        title: String = "",
        onOpenVideo: (binding: DialogRedWalletBinding) -> Unit
    ) {
        // Returns early while visible, so a second call cannot stack another dialog or callback.
        if (dialog?.isShowing == true) {
            return
        }
        showDialog(
            transaction,
            false,
            false,
            ScreenUtils.getAppScreenWidth(),
            ScreenUtils.getAppScreenHeight(),
        ) { binding ->
            if (title.isEmpty()) {
                // 标题为空：显示开启按钮，点击后关闭并回调
                binding.tvMoney.visibility = View.GONE
                binding.ivOpen.visibility = View.VISIBLE
                binding.ivOpen.throttleClickF {
                    // The dialog is asked to close first, then onOpenVideo receives the binding
                    // that showDialog supplied.
                    dismissAllowingStateLoss()
                    onOpenVideo(binding)
                }
            } else {
                // 标题不为空：显示金额，两秒后自动关闭并回调
                binding.tvMoney.visibility = View.VISIBLE
                binding.tvMoney.text = title
                binding.ivOpen.visibility = View.GONE
                // The wait runs in the fragment's lifecycleScope. If the fragment is destroyed
                // before the delay ends, the coroutine is cancelled and onOpenVideo is not called.
                lifecycleScope.launch {
                    delay(BaseTimeConstants.INFO_AUTO_DISMISS_TIME)
                    dismissAllowingStateLoss()
                    onOpenVideo(binding)
                }
            }
            // Wired in both modes. It only dismisses and never calls onOpenVideo.
            binding.ivDissmis.setOnClickListener {
                dismissAllowingStateLoss()
            }

        }
    }

    private fun initView(binding: DialogRedWalletBinding, title: String) {
    }
}
