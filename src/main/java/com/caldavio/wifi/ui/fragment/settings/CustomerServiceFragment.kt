/*
 * Sets the customer service screen title and wires two copy buttons: each one puts the text shown
 * in tvQqNum or tvWxNum on the clipboard and shows a copy-success toast.
 */
package com.caldavio.wifi.ui.fragment.settings

import com.blankj.utilcode.util.ToastUtils
import com.caldavio.wifi.R
import com.caldavio.wifi.base.BaseFragment
import com.caldavio.wifi.databinding.FragmentCustomerServiceBinding
import com.caldavio.wifi.utils.CommonUtil

class CustomerServiceFragment : BaseFragment<FragmentCustomerServiceBinding>() {
    override fun initData() {
        super.initData()
        binding?.run {
            initCommonTitle(includeHeader, getString(R.string.serviceinfo))
            tvCopyQq.setOnClickListener {
                val qq = tvQqNum.text.toString()
                // Surrounding whitespace is trimmed so only the number text is copied. The
                // tvCopyWx listener below repeats the same steps.
                CommonUtil.copy(qq.trim())
                ToastUtils.showShort(getString(R.string.copy_success))
            }
            tvCopyWx.setOnClickListener {
                val wx = tvWxNum.text.toString()
                CommonUtil.copy(wx.trim())
                ToastUtils.showShort(getString(R.string.copy_success))
            }
        }
    }
}
