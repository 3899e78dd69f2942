/*
 * Wraps five backend calls that share one pattern. RequestFactory builds a JSON string, which is
 * posted through NetManager's apiService. The untyped data field of the reply is turned back into
 * JSON with Gson and parsed into the bean the caller expects, and the entity is then cast to that
 * typed BaseEntity. Server failures without data and thrown exceptions both go to proceedError,
 * and an exception yields a BaseEntity with the throwable's code and desc and null data.
 */
package com.caldavio.wifi.model.repository

import com.caldavio.wifi.model.bean.BaseEntity
import com.caldavio.wifi.model.bean.FragDialogBean
import com.caldavio.wifi.model.bean.FragExchangeBean
import com.caldavio.wifi.model.bean.GiftFragBean
import com.caldavio.wifi.model.bean.RocketDialogBean
import com.caldavio.wifi.model.net.ApiException
import com.caldavio.wifi.model.net.NetManager
import com.caldavio.wifi.model.net.RequestFactory
import com.caldavio.wifi.model.net.ResponeThrowable
import com.caldavio.wifi.utils.GsonUtil
import javax.inject.Inject
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no state; each call fetches NetManager.instance afresh.
 */
class PhoneRepository @Inject constructor() {

    @Suppress("UNCHECKED_CAST")
    suspend fun doFragQuestionTask(): BaseEntity<List<FragDialogBean>> {
        val query = RequestFactory.doFragQuestionTask()
        val manager = NetManager.instance
        return try {
            // Built inside try, so a failure while creating the body is reported like a network
            // error.
            val body = query.toRequestBody(NetManager.JSON)
            val entity = manager.apiService.fetchList(body, "1")
            // Null, an empty string and the literal "[]" all count as no data here.
            if (entity.data != null && entity.data != "[]" && entity.data != "") {
                // data arrives loosely typed, so it is serialized back to JSON text and parsed
                // with FragDialogBean as the element type.
                entity.data = GsonUtil.fromJsonArray(manager.gson.toJson(entity.data), FragDialogBean::class.java)
            } else {
                // Only a non-success reply is reported; a successful reply with no data just
                // returns null data.
                if (!entity.isSuccess) {
                    manager.proceedError(ResponeThrowable(entity.code, entity.desc), null)
                }
                entity.data = null
            }
            // Generics are erased, so this cast cannot fail at runtime; the typing holds only
            // because data was replaced or nulled above.
            entity as BaseEntity<List<FragDialogBean>>
        } catch (e: Exception) {
            // ApiException turns any exception into a ResponeThrowable carrying a code and desc
            // for the error handler and the returned entity.
            val throwable = ApiException.getResponeThrowable(e)
            manager.proceedError(throwable, null)
            // Callers get a failure entity with null data instead of the exception.
            BaseEntity(throwable.code, throwable.desc, null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun exchangeReward(exchangeId: String, username: String, mobile: String, address: String): BaseEntity<FragExchangeBean> {
        val query = RequestFactory.exchangeReward(exchangeId, username, mobile, address)
        val manager = NetManager.instance
        return try {
            val body = query.toRequestBody(NetManager.JSON)
            val entity = manager.apiService.fetch(body, "1")
            // Unlike the list call, "[]" is not treated as empty here; only null and an empty
            // string are.
            if (entity.data != null && entity.data != "") {
                entity.data = manager.gson.fromJson(manager.gson.toJson(entity.data), FragExchangeBean::class.java)
            } else {
                if (!entity.isSuccess) {
                    manager.proceedError(ResponeThrowable(entity.code, entity.desc), null)
                }
                entity.data = null
            }
            entity as BaseEntity<FragExchangeBean>
        } catch (e: Exception) {
            val throwable = ApiException.getResponeThrowable(e)
            manager.proceedError(throwable, null)
            BaseEntity(throwable.code, throwable.desc, null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getExchangeRewardDetail(id: String): BaseEntity<FragExchangeBean> {
        val query = RequestFactory.fragExchangeRewardDetail(id)
        val manager = NetManager.instance
        return try {
            val body = query.toRequestBody(NetManager.JSON)
            val entity = manager.apiService.fetch(body, "1")
            if (entity.data != null && entity.data != "") {
                entity.data = manager.gson.fromJson(manager.gson.toJson(entity.data), FragExchangeBean::class.java)
            } else {
                if (!entity.isSuccess) {
                    manager.proceedError(ResponeThrowable(entity.code, entity.desc), null)
                }
                entity.data = null
            }
            // As above, the type rests on data having been parsed into FragExchangeBean or set to
            // null.
            entity as BaseEntity<FragExchangeBean>
        } catch (e: Exception) {
            val throwable = ApiException.getResponeThrowable(e)
            manager.proceedError(throwable, null)
            BaseEntity(throwable.code, throwable.desc, null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun givePhoneGift(): BaseEntity<GiftFragBean> {
        val query = RequestFactory.givePhoneGift()
        val manager = NetManager.instance
        return try {
            val body = query.toRequestBody(NetManager.JSON)
            val entity = manager.apiService.fetch(body, "1")
            if (entity.data != null && entity.data != "") {
                entity.data = manager.gson.fromJson(manager.gson.toJson(entity.data), GiftFragBean::class.java)
            } else {
                if (!entity.isSuccess) {
                    manager.proceedError(ResponeThrowable(entity.code, entity.desc), null)
                }
                // Cleared so a non-object value never reaches the caller under the typed entity.
                entity.data = null
            }
            entity as BaseEntity<GiftFragBean>
        } catch (e: Exception) {
            val throwable = ApiException.getResponeThrowable(e)
            manager.proceedError(throwable, null)
            BaseEntity(throwable.code, throwable.desc, null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun signIn(): BaseEntity<RocketDialogBean> {
        val query = RequestFactory.signIn()
        val manager = NetManager.instance
        return try {
            val body = query.toRequestBody(NetManager.JSON)
            val entity = manager.apiService.fetch(body, "1")
            if (entity.data != null && entity.data != "") {
                entity.data = manager.gson.fromJson(manager.gson.toJson(entity.data), RocketDialogBean::class.java)
            } else {
                if (!entity.isSuccess) {
                    manager.proceedError(ResponeThrowable(entity.code, entity.desc), null)
                }
                entity.data = null
            }
            entity as BaseEntity<RocketDialogBean>
        } catch (e: Exception) {
            val throwable = ApiException.getResponeThrowable(e)
            manager.proceedError(throwable, null)
            // Same failure result as the other calls, so callers can treat every method alike.
            BaseEntity(throwable.code, throwable.desc, null)
        }
    }
}
