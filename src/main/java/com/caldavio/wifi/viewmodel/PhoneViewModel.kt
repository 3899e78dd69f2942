/*
 * Hilt-injected view model over PhoneRepository for the gift, sign-in, exchange and question-task
 * calls. Three methods unwrap the response and return only its data, dropping the status. The two
 * exchange methods return the whole BaseEntity so callers can inspect the full response.
 */
package com.caldavio.wifi.viewmodel

import androidx.lifecycle.ViewModel
import com.caldavio.wifi.model.bean.BaseEntity
import com.caldavio.wifi.model.bean.FragDialogBean
import com.caldavio.wifi.model.bean.FragExchangeBean
import com.caldavio.wifi.model.bean.GiftFragBean
import com.caldavio.wifi.model.bean.RocketDialogBean
import com.caldavio.wifi.model.repository.PhoneRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PhoneViewModel @Inject constructor(private val phoneRepository: PhoneRepository) :
    ViewModel() {

    // 微信手机登录，赠送签到弹窗
    suspend fun givePhoneGift(): GiftFragBean? {
        // The status is discarded here, so callers see null whenever the response carries no data.
        return phoneRepository.givePhoneGift().data
    }

    // 兑换确认
    suspend fun exchangeReward(
        exchangeId: String,
        username: String,
        mobile: String,
        address: String
    ): BaseEntity<FragExchangeBean>? {
        return phoneRepository.exchangeReward(exchangeId, username, mobile, address)
    }

    // 兑换详情
    suspend fun getExchangeRewardDetail(id: String): BaseEntity<FragExchangeBean>? {
        return phoneRepository.getExchangeRewardDetail(id)
    }

    // 手机签到
    suspend fun signIn(): RocketDialogBean? {
        return phoneRepository.signIn().data
    }

    // 手机领奖
    suspend fun doFragQuestionTask(): List<FragDialogBean>? {
        // Null means no data came back; an empty list is passed through as is.
        return phoneRepository.doFragQuestionTask().data
    }
}
