/*
 * Collects a contact and a question from two text fields and sends them through the view model
 * once both pass the checks. On success it shows a toast and closes the host activity; on failure
 * it shows the description returned with the result.
 */
package com.caldavio.wifi.ui.fragment.settings

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.caldavio.wifi.R
import com.caldavio.wifi.base.BaseFragment
import com.caldavio.wifi.databinding.FragmentUserFeedbackBinding
import com.caldavio.wifi.utils.CommonUtil
import com.caldavio.wifi.viewmodel.UserFeedbackViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class UserFeedbackFragment : Hilt_UserFeedbackFragment<FragmentUserFeedbackBinding>() {
    val userFeedbackViewModel by viewModels<UserFeedbackViewModel>()

    override fun initData() {
        super.initData()
        // When binding is null, no title, version text or submit listener is set.
        binding?.run {
            initCommonTitle(includeHeader, getString(R.string.user_feedback))
            tvVersion.text = getString(R.string.feedback_version_format, AppUtils.getAppVersionName())
            tvSubmit.setOnClickListener {
                // Both inputs are trimmed, so a field holding only spaces counts as empty. The
                // contact is checked before the question, so only one toast shows per tap.
                val email = etContactChannel.text.toString().trim()
                val content = etDesQuestion.text.toString().trim()
                if (email.isEmpty()) {
                    CommonUtil.showToast(getString(R.string.feedback_contact_empty))
                    return@setOnClickListener
                }
                if (content.isEmpty()) {
                    CommonUtil.showToast(getString(R.string.feedback_content_empty))
                    return@setOnClickListener
                }
                submit(email, content)
            }
        }
    }

    private fun submit(email: String, content: String) {
        // The request runs in the fragment's lifecycle scope, so it is cancelled if the fragment
        // is destroyed before the answer arrives.
        lifecycleScope.launch {
            val res = userFeedbackViewModel.feedBack(email, content)
            if (res.isSuccess) {
                CommonUtil.showToast(getString(R.string.feedback_success))
                // activity is null once the fragment is detached, and then nothing is closed.
                activity?.finish()
            } else {
                CommonUtil.showToast(res.desc)
            }
        }
    }
}
