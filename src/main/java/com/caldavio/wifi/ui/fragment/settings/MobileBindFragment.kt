/*
 * Runs the phone-binding screen: checking the number, requesting an SMS code and binding with it.
 * A send first asks with no captcha. If the server wants an image captcha, a dialog shows the
 * decoded image, and each confirm repeats the request with the typed text until an SMS is sent or
 * another error comes back. A sent SMS stores msgId and the captcha used and starts the resend
 * countdown; those two values go with the typed code to bindMobile, which on success marks the
 * user bound and closes the activity.
 */
package com.caldavio.wifi.ui.fragment.settings

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.R
import com.caldavio.wifi.base.BaseFragment
import com.caldavio.wifi.constants.BaseCodeConstants
import com.caldavio.wifi.constants.BaseTimeConstants
import com.caldavio.wifi.databinding.FragmentMobileBindBinding
import com.caldavio.wifi.ui.dialog.MsgCodeVerifyDialogFragment
import com.caldavio.wifi.utils.CommonUtil
import com.caldavio.wifi.viewmodel.MobileBindViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class MobileBindFragment : Hilt_MobileBindFragment<FragmentMobileBindBinding>() {
    val mobileBindViewModel by viewModels<MobileBindViewModel>()

    /**
     * msgId of the last SMS sent and the image captcha it was sent with; both go back with
     * bindMobile.
     */
    private var msgId = ""
    /**
     * Both stay "" until an SMS is sent, so a bind before then sends empty values.
     */
    private var captchaCode = ""

    /**
     * The image captcha dialog while it is shown; a new one is made each time it opens.
     */
    private var imgCodeDialog: MsgCodeVerifyDialogFragment? = null
    /**
     * Kept so that a new countdown can cancel the running one.
     */
    private var countDownJob: Job? = null

    override fun initData() {
        super.initData()
        binding?.run {
            initCommonTitle(includeHeader, getString(R.string.bindmobile))
            tvSendVerifyCode.setOnClickListener {
                // Disabled while the resend countdown runs.
                if (!it.isEnabled) return@setOnClickListener
                val mobile = etPhoneNum.text.toString().trim()
                if (!CommonUtil.isMobileExact(mobile)) {
                    CommonUtil.showToast(getString(R.string.bind_mobile_invalid))
                    return@setOnClickListener
                }
                // The first try carries no captcha; one is added only after the server asks for
                // it.
                requestVerifyCode(mobile, "")
            }
            tvConfirm.setOnClickListener {
                val sms = etVerifyCode.text.toString().trim()
                if (sms.isEmpty()) {
                    CommonUtil.showToast(getString(R.string.bind_mobile_code_empty))
                    return@setOnClickListener
                }
                // The number is read again from the field here, not kept from when the code was
                // sent.
                bindMobile(etPhoneNum.text.toString().trim(), sms)
            }
        }
    }

    /**
     * Code CODE_SMS_SHOW_IMG means the server wants an image captcha first: its data carries the
     * image, shown in the captcha dialog, whose confirm asks again with the typed text.
     */
    private fun requestVerifyCode(mobile: String, captcha: String) {
        lifecycleScope.launch {
            val res = mobileBindViewModel.requestVerifyCode(mobile, captcha)
            val imgCode = res.data?.imgCode
            // A CODE_SMS_SHOW_IMG reply without an image falls through to the branches below.
            if (res.code == BaseCodeConstants.CODE_SMS_SHOW_IMG && !imgCode.isNullOrEmpty()) {
                // A wrong captcha gets a new image; the desc says why.
                if (captcha.isNotEmpty()) CommonUtil.showToast(res.desc)
                showImgCodeDialog(mobile, imgCode)
            } else if (res.isSuccess) {
                // The isAdded check skips a dialog the user has already closed.
                imgCodeDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
                imgCodeDialog = null
                msgId = res.data?.msgId ?: ""
                captchaCode = captcha
                CommonUtil.showToast(getString(R.string.bind_mobile_code_sent))
                startCountDown()
            } else {
                CommonUtil.showToast(res.desc)
            }
        }
    }

    private fun showImgCodeDialog(mobile: String, imgCode: String) {
        // A null bitmap, from an undecodable string, leaves the image view empty instead of
        // failing.
        val bitmap = decodeImgCode(imgCode)
        val shown = imgCodeDialog
        // Already open: only the image changes.
        if (shown != null && shown.isAdded) {
            shown.binding?.run {
                ivImageCode.setImageBitmap(bitmap)
                etImageCode.setText("")
            }
            return
        }
        val dialog = MsgCodeVerifyDialogFragment()
        imgCodeDialog = dialog
        // The dialog's confirm calls requestVerifyCode again, so later captcha rounds reach the
        // branch above and reuse this dialog.
        dialog.show(childFragmentManager) { dialogBinding ->
            dialogBinding.ivImageCode.setImageBitmap(bitmap)
            dialogBinding.tvImageCodeConfirm.setOnClickListener {
                val captcha = dialogBinding.etImageCode.text.toString().trim()
                if (captcha.isEmpty()) {
                    CommonUtil.showToast(getString(R.string.bind_mobile_img_code_empty))
                    return@setOnClickListener
                }
                requestVerifyCode(mobile, captcha)
            }
        }
    }

    /**
     * imgCode is a base64 PNG, possibly with a "data:image/png;base64," prefix.
     */
    private fun decodeImgCode(imgCode: String): Bitmap? = try {
        // substringAfter returns the whole string when the delimiter is absent, so
        // "data:image/png;base64,XYZ" and "XYZ" both decode "XYZ".
        val bytes = Base64.decode(imgCode.substringAfter("base64,"), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * The send button stays disabled for RESEND_CODE_TIME seconds, showing the seconds left.
     */
    private fun startCountDown() {
        // Cancelling first keeps two loops from writing the button text at the same time.
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch {
            // binding is read again at each step because the view may be gone by the time a delay
            // ends.
            binding?.tvSendVerifyCode?.isEnabled = false
            // With RESEND_CODE_TIME of n, the button shows n, n-1 and so on down to 1, one value
            // per second.
            for (left in BaseTimeConstants.RESEND_CODE_TIME downTo 1) {
                binding?.tvSendVerifyCode?.text = getString(R.string.bind_mobile_resend_format, left)
                delay(1000)
            }
            binding?.tvSendVerifyCode?.run {
                isEnabled = true
                text = getString(R.string.lay_send_verify_code)
            }
        }
    }

    private fun bindMobile(mobile: String, sms: String) {
        lifecycleScope.launch {
            val res = mobileBindViewModel.bindMobile(mobile, sms, captchaCode, msgId)
            if (res.isSuccess) {
                // Sets the in-memory bind flag before the host activity finishes.
                InitManager.isBindMobilephoneStatus = true
                CommonUtil.showToast(getString(R.string.bind_mobile_success))
                activity?.finish()
            } else {
                CommonUtil.showToast(res.desc)
            }
        }
    }
}
