/*
 * Full-screen dialog for the result of a withdrawal. show() opens it at the app screen size, and
 * initView rounds the container and the action button and wires two exits before the caller's
 * block runs. One exit closes the dialog and opens the COINS page; the other only closes it.
 */
package com.caldavio.wifi.ui.dialog

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.wifi.AppNavigator
import com.caldavio.wifi.base.BaseDialogFragment
import com.caldavio.wifi.constants.BaseValueConstants.RADIUS_CORNER_COMMON
import com.caldavio.wifi.constants.BaseValueConstants.RADIUS_CORNER_COMMON_LARGE
import com.caldavio.wifi.constants.PageType
import com.caldavio.wifi.databinding.DialogWithdrawResultBinding
import com.caldavio.wifi.utils.roundBg
import com.caldavio.wifi.utils.roundThemeColorBg
import com.caldavio.wifi.utils.throttleClickF

class WithDrawResultDialog : BaseDialogFragment<DialogWithdrawResultBinding>() {

    private fun initView(binding: DialogWithdrawResultBinding?) {

        // Every step uses safe calls, so a null binding leaves the dialog unstyled and without
        // handlers.
        binding?.llContainer?.roundBg(RADIUS_CORNER_COMMON)
        binding?.tvGetMoreRedWallet?.roundThemeColorBg(RADIUS_CORNER_COMMON_LARGE)

        // Dismisses first and then navigates, passing the fragment's activity and the COINS page's
        // redirectUrl to AppNavigator.
        binding?.tvGetMoreRedWallet?.throttleClickF {
            dismissAllowingStateLoss()

            AppNavigator.navigation(
                activity,
                PageType.COINS.redirectUrl
            )
        }

        // The close icon only dismisses. It uses a plain click listener, unlike the button above.
        binding?.ivDissmis?.setOnClickListener {
            dismissAllowingStateLoss()
        }


    }

    fun show(transaction: FragmentManager?, block: DialogWithdrawResultBinding.() -> Unit) {
        // Does nothing if the dialog is already showing.
        if (dialog != null && dialog!!.isShowing) return

        super.showDialog(
            transaction,
            false,
            false,
            ScreenUtils.getAppScreenWidth(),
            ScreenUtils.getAppScreenHeight()
        ) {
            // Default setup comes first, so the caller's block can override it.
            initView(this)
            block(this)
        }
    }

}
