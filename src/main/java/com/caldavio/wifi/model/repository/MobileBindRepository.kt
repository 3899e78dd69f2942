/*
 * Sends the two phone-binding requests through NetManager's apiService and never throws to its
 * caller. A network or parse failure is mapped by ApiException and comes back as a BaseEntity with
 * that code, its description and null data. A server reply whose data is missing or an empty
 * string also ends with null data, and the error is logged when that reply is not a success.
 */
package com.caldavio.wifi.model.repository

import com.caldavio.wifi.model.bean.BaseEntity
import com.caldavio.wifi.model.bean.SmsBean
import com.caldavio.wifi.model.net.ApiException
import com.caldavio.wifi.model.net.NetManager
import com.caldavio.wifi.model.net.RequestFactory
import com.caldavio.wifi.model.net.ResponeThrowable
import javax.inject.Inject
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Mobile binding requests, with the same steps as MineRepository: post, re-parse `data`, and
 * return failures as an entity.
 */
class MobileBindRepository @Inject constructor() {

    suspend fun bindMobile(mobilePhone: String, smsCode: String, captchaCode: String, msgId: String): BaseEntity<Any?> {
        val requestJson = RequestFactory.bindMobile(mobilePhone, smsCode, captchaCode, msgId)
        val netManager = NetManager.getInstance()
        try {
            val body = requestJson.toRequestBody(NetManager.JSON)
            // The "1" is sent as the type header of the shared api route.
            val entity = netManager.apiService.fetch(body, "1")
            if (null != entity.data && "" != entity.data) {
                val json: String = netManager.gson.toJson(entity.data)
                // Parsing into Any gives back the same untyped Gson maps, lists and primitives, so
                // callers still read data without a concrete type.
                entity.data = netManager.gson.fromJson(json, Any::class.java)
            } else {
                if (!entity.isSuccess) {
                    netManager.proceedError(ResponeThrowable(entity.code, entity.desc), null)
                }
                entity.data = null
            }
            return entity
        } catch (e: Exception) {
            val t = ApiException.getResponeThrowable(e)
            netManager.proceedError(t, null)
            // For example, a socket timeout becomes code NETWORK_ERROR with its description and
            // data null.
            return BaseEntity(t.code, t.desc, null)
        }
    }

    /**
     * A code of CODE_SMS_SHOW_IMG comes with data too (the captcha image), so `data` is parsed
     * whatever the code and the caller checks both.
     */
    suspend fun requestVerifyCode(mobilePhone: String, captchaCode: String): BaseEntity<SmsBean?> {
        val requestJson = RequestFactory.requestVerifyCode(mobilePhone, captchaCode)
        val netManager = NetManager.getInstance()
        try {
            val body = requestJson.toRequestBody(NetManager.JSON)
            // The cast checks nothing at run time; until the lines below run, data still holds
            // Gson's untyped map rather than an SmsBean.
            val entity = netManager.apiService.fetch(body, "1")
                as BaseEntity<SmsBean?>
            if (null != entity.data && !"".equals(entity.data)) {
                val json: String = netManager.gson.toJson(entity.data)
                entity.data = netManager.gson.fromJson(json, SmsBean::class.java)
            } else {
                if (!entity.isSuccess) {
                    netManager.proceedError(ResponeThrowable(entity.code, entity.desc), null)
                }
                entity.data = null
            }
            return entity
        } catch (e: Exception) {
            val t = ApiException.getResponeThrowable(e)
            netManager.proceedError(t, null)
            return BaseEntity(t.code, t.desc, null)
        }
    }
}
