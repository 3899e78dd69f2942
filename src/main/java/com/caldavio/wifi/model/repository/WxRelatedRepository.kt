/*
 * Wraps two WeChat-related backend calls, sharing and login/registration, in one
 * request-and-normalise flow. The flow builds JSON with RequestFactory and posts it via
 * apiService.fetch. Empty data is set to null, and non-empty data is rebuilt as the target type.
 * Errors go to NetManager.proceedError and come back as a BaseEntity with null data.
 */
package com.caldavio.wifi.model.repository

import com.caldavio.wifi.model.bean.Account
import com.caldavio.wifi.model.bean.BaseEntity
import com.caldavio.wifi.model.net.ApiException
import com.caldavio.wifi.model.net.NetManager
import com.caldavio.wifi.model.net.RequestFactory
import com.caldavio.wifi.model.net.ResponeThrowable
import javax.inject.Inject
import okhttp3.RequestBody.Companion.toRequestBody

//微信授权、分享等相关
class WxRelatedRepository @Inject constructor() {

    /**
     * Takes no input; the request content comes entirely from RequestFactory.shareToFriends. data
     * is returned as a String, or null when it is empty.
     */
    suspend fun shareToFriends(): BaseEntity<String> {
        val json = RequestFactory.shareToFriends()
        val instance = NetManager.getInstance()
        try {
            val body = json.toRequestBody(NetManager.JSON)
            val dataAll: BaseEntity<String> = instance.apiService.fetch(body, "1") as BaseEntity<String>
            if (dataAll.data == null || "" == dataAll.data) {
                if (!dataAll.isSuccess) {
                    instance.proceedError(ResponeThrowable(dataAll.code, dataAll.desc), null)
                }
                dataAll.data = null
            } else {
                val dataJson = instance.gson.toJson(dataAll.data)
                // The JSON round trip reads the value back as a String whatever form the erased
                // cast left it in.
                dataAll.data = instance.gson.fromJson(dataJson, String::class.java)
            }
            return dataAll
        } catch (e: Exception) {
            val responeThrowable = ApiException.getResponeThrowable(e)
            instance.proceedError(responeThrowable, null)
            return BaseEntity(responeThrowable.code, responeThrowable.desc, null)
        }
    }

    /**
     * code, status and androidId go to RequestFactory.doRegister, so login and registration share
     * one request. The Account is rebuilt from JSON. On empty or failed replies data is null.
     */
    suspend fun wxLogin(code: String, status: String, androidId: String): BaseEntity<Account> {
        val json = RequestFactory.doRegister(code, status, androidId)
        val instance = NetManager.getInstance()
        try {
            val body = json.toRequestBody(NetManager.JSON)
            val dataAll: BaseEntity<Account> = instance.apiService.fetch(body, "1") as BaseEntity<Account>
            // The Any? cast lets data, typed as Account, be compared with a string, so an
            // empty-string reply is treated like null.
            if (dataAll.data == null || "" == (dataAll.data as Any?)) {
                if (!dataAll.isSuccess) {
                    instance.proceedError(ResponeThrowable(dataAll.code, dataAll.desc), null)
                }
                dataAll.data = null
            } else {
                val dataJson = instance.gson.toJson(dataAll.data)
                dataAll.data = instance.gson.fromJson(dataJson, Account::class.java)
            }
            return dataAll
        } catch (e: Exception) {
            val responeThrowable = ApiException.getResponeThrowable(e)
            instance.proceedError(responeThrowable, null)
            return BaseEntity(responeThrowable.code, responeThrowable.desc, null)
        }
    }
}
