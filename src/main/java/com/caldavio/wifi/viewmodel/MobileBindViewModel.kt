/*
 * Hilt-injected view model that passes phone-binding and verification-code requests straight to
 * MobileBindRepository and returns its results unchanged.
 */
package com.caldavio.wifi.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldavio.wifi.model.bean.SmsBean
import com.caldavio.wifi.model.repository.MobileBindRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MobileBindViewModel @Inject constructor(private val mobileBindRepository: MobileBindRepository) : ViewModel() {
    private val datas = MutableLiveData<SmsBean>()
    /**
     * All four values go to the repository in the same order as they are received here.
     */
    suspend fun bindMobile(mobilePhone: String,smsCode: String,captchaCode:String,msgId: String) = mobileBindRepository.bindMobile(mobilePhone,smsCode, captchaCode,msgId)
    /**
     * The captcha code is required here as well as when binding.
     */
    suspend fun requestVerifyCode(mobilePhone: String,captchaCode: String) = mobileBindRepository.requestVerifyCode(mobilePhone, captchaCode)
}
