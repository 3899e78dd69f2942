/*
 * Sends two JSON requests through the shared network manager singleton and turns the untyped
 * response payload into a typed result. Each method builds a request body, fetches with the same
 * second argument "1", and converts a non-empty payload by writing it back to JSON and parsing it
 * as the target type. Unsuccessful responses and exceptions are passed to the manager's error
 * handler and come back as wrappers with null data.
 */
package com.caldavio.wifi.viewmodel

import androidx.lifecycle.ViewModel
import com.caldavio.wifi.model.bean.Account
import com.caldavio.wifi.model.bean.BaseEntity
import com.caldavio.wifi.model.net.ApiException
import com.caldavio.wifi.model.net.NetManager
import com.caldavio.wifi.model.net.RequestFactory
import com.caldavio.wifi.model.net.ResponeThrowable
import com.caldavio.wifi.model.repository.WxRelatedRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject

@HiltViewModel
class WxRelatedViewModel @Inject constructor(
    private val wxRelatedRepository: WxRelatedRepository
) : ViewModel() {


    @Suppress("UNCHECKED_CAST")
    suspend fun wxLogin(code : String, status : String, androidId: String): BaseEntity<Account> {
        // The request JSON is built from the login code, status and device id, then sent as a body
        // with NetManager.JSON as its media type.
        val json = RequestFactory.doRegister(code, status, androidId)
        val manager = NetManager.instance
        return try {
            val entity = manager.apiService.fetch(json.toRequestBody(NetManager.JSON), "1")
            // Only a payload that is neither null nor an empty string gets converted. That
            // response is then returned at once, without checking isSuccess.
            if (entity.data != null && "" != entity.data) {
                // round-trip through Gson to turn the raw payload into the typed bean
                val data = manager.gson.toJson(entity.data)
                entity.data = manager.gson.fromJson(data, Account::class.java)
                return entity as BaseEntity<Account>
            }
            // Reached only for null or empty payloads. A failed response is reported to the error
            // handler, while a successful one falls through and still returns null data.
            if (!entity.isSuccess) {
                manager.proceedError(ResponeThrowable(entity.code, entity.desc), null)
            }
            // Clears an empty-string payload so callers get null instead of a String in a slot
            // typed as Account.
            entity.data = null
            entity as BaseEntity<Account>
        } catch (e: Exception) {
            // Any exception from the request or from the Gson conversion is mapped to a code and
            // description, reported, and returned as a new wrapper with null data.
            val responeThrowable = ApiException.getResponeThrowable(e)
            manager.proceedError(responeThrowable, null)
            BaseEntity(responeThrowable.code, responeThrowable.desc, null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun shareToFriends(): BaseEntity<String> {
        val json = RequestFactory.shareToFriends()
        val manager = NetManager.instance
        return try {
            val entity = manager.apiService.fetch(json.toRequestBody(NetManager.JSON), "1")
            if (entity.data != null && "" != entity.data) {
                // round-trip through Gson to turn the raw payload into the typed value
                val data = manager.gson.toJson(entity.data)
                // Same conversion as in wxLogin, here targeting String. A payload that cannot be
                // read as a string makes fromJson throw, which the catch block handles.
                entity.data = manager.gson.fromJson(data, String::class.java)
                return entity as BaseEntity<String>
            }
            if (!entity.isSuccess) {
                manager.proceedError(ResponeThrowable(entity.code, entity.desc), null)
            }
            entity.data = null
            entity as BaseEntity<String>
        } catch (e: Exception) {
            val responeThrowable = ApiException.getResponeThrowable(e)
            manager.proceedError(responeThrowable, null)
            BaseEntity(responeThrowable.code, responeThrowable.desc, null)
        }
    }
}
