/*
 * Sends user feedback (an email and content) to the backend and returns the reply as a BaseEntity.
 * Failures are reported through NetManager.proceedError and returned, not thrown.
 */
package com.caldavio.wifi.model.repository

import com.caldavio.wifi.model.bean.BaseEntity
import com.caldavio.wifi.model.net.ApiException
import com.caldavio.wifi.model.net.NetManager
import com.caldavio.wifi.model.net.RequestFactory
import com.caldavio.wifi.model.net.ResponeThrowable
import javax.inject.Inject
import okhttp3.RequestBody.Companion.toRequestBody

//用户反馈相关接口请求
class UserFeedbackRepository @Inject constructor() {
    suspend fun feedBack(email: String, content: String): BaseEntity<Any> {
        val json = RequestFactory.userFeedBack(email, content)
        val instance = NetManager.getInstance()
        try {
            val body = json.toRequestBody(NetManager.JSON)
            val dataAll: BaseEntity<Any> = instance.apiService.fetch(body, "1") as BaseEntity<Any>
            // Only null or an empty string counts as no data here, not "[]". A non-success reply
            // with such data is reported. A success reply with such data just yields data null.
            if (dataAll.data == null || "" == dataAll.data) {
                if (!dataAll.isSuccess) {
                    instance.proceedError(ResponeThrowable(dataAll.code, dataAll.desc), null)
                }
                dataAll.data = null
            } else {
                val dataJson = instance.gson.toJson(dataAll.data)
                // Parsing into Any produces no typed bean, so callers get the data in the generic
                // form Gson builds for it.
                dataAll.data = instance.gson.fromJson(dataJson, Any::class.java)
            }
            return dataAll
        } catch (e: Exception) {
            val responeThrowable = ApiException.getResponeThrowable(e)
            instance.proceedError(responeThrowable, null)
            return BaseEntity(responeThrowable.code, responeThrowable.desc, null)
        }
    }
}
