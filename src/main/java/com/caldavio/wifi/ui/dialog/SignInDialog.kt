/*
 * Full-screen sign-in dialog. show() opens it at the app screen's width and height. initView then
 * styles the two claim labels and sets click handlers before the caller's block receives the
 * binding. Tapping the common sign-in label moves the dialog to its second-claim state, and the
 * give-up label closes it.
 */
package com.caldavio.wifi.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.caldavio.wifi.R
import com.caldavio.wifi.base.BaseDialogFragment
import com.caldavio.wifi.constants.BaseValueConstants.RADIUS_CORNER_COMMON_LARGE
import com.caldavio.wifi.databinding.DialogSignInBinding
import com.caldavio.wifi.utils.resColorToColor
import com.caldavio.wifi.utils.roundBg
import com.caldavio.wifi.utils.throttleClickF

class SignInDialog :
    BaseDialogFragment<DialogSignInBinding>() {

    /**
     * The binding is nullable, so when it is null the whole setup is skipped and no handlers are
     * attached.
     */
    private fun initView(binding: DialogSignInBinding?) {

        binding?.apply {
            tvLingqu.roundBg(RADIUS_CORNER_COMMON_LARGE, R.color.red09.resColorToColor())
            tvZaiciLingqu.roundBg(RADIUS_CORNER_COMMON_LARGE, R.color.red09.resColorToColor())
            // Moves to the second state. INVISIBLE hides tvLingqu and this label but keeps their
            // space in the layout, while GONE removes llLeftCount from the layout entirely.
            tvCommonSignin.throttleClickF {
                tvLingqu.visibility = View.INVISIBLE
                tvZaiciLingqu.visibility = View.VISIBLE
                tvCommonSignin.visibility = View.INVISIBLE
                tvGiveup.visibility = View.VISIBLE
                llLeftCount.visibility = View.GONE
            }

            tvGiveup.throttleClickF {
                dismissAllowingStateLoss()
            }
        }
    }

    var dissmisListener: (() -> Unit)? = null

    fun show(transaction: FragmentManager?, block: (DialogSignInBinding) -> Unit) {
        // If the dialog already exists and is showing, a repeated call does nothing.
        if (dialog != null && dialog!!.isShowing) return

        super.showDialog(
            transaction,
            false,
            false,
            ScreenUtils.getAppScreenWidth(),
            ScreenUtils.getAppScreenHeight()
        ) {
            // initView runs before the caller's block, so the block can override the default
            // styling and handlers.
            initView(this)
            block(this)
        }
    }

}
