/*
 * Sends account-screen requests to the server and turns each reply into a typed result. Every
 * suspend method builds a JSON string with RequestFactory, wraps it as an OkHttp body using the
 * NetManager.JSON media type, and sends it through the apiService of the NetManager singleton with
 * the argument "1". The untyped data in the reply is turned into JSON again with the singleton's
 * Gson and parsed into the method's bean type, or set to null when it is missing. Server failure
 * codes and caught exceptions both go to proceedError, so callers get back a BaseEntity with a
 * code and description instead of an exception. The repository holds no state of its own and takes
 * NetManager.getInstance() again on each call.
 */
package com.caldavio.wifi.model.repository

import com.caldavio.wifi.model.bean.BaseEntity
import com.caldavio.wifi.model.bean.CenterBean
import com.caldavio.wifi.model.bean.RocketDialogBean
import com.caldavio.wifi.model.bean.TaskBean
import com.caldavio.wifi.model.bean.WifiSignInBean
import com.caldavio.wifi.model.bean.WithdrawItemDetailBean
import com.caldavio.wifi.model.bean.WithdrawResultBean
import com.caldavio.wifi.model.net.ApiException
import com.caldavio.wifi.model.net.NetManager
import com.caldavio.wifi.model.net.RequestFactory
import com.caldavio.wifi.model.net.ResponeThrowable
import com.caldavio.wifi.utils.GsonUtil
import javax.inject.Inject
import okhttp3.RequestBody.Companion.toRequestBody

class MineRepository @Inject constructor() {

    /**
     * Returns the center data as a CenterBean, or data set to null with the server's or the
     * exception's code and description.
     */
    suspend fun center(): BaseEntity<CenterBean?> {
        val requestJson = RequestFactory.getWifiCenterData()
        val netManager = NetManager.getInstance()
        try {
            val body = requestJson.toRequestBody(NetManager.JSON)
            // The cast only checks BaseEntity at run time, because the generic argument is erased,
            // so data still holds whatever fetch parsed until it is replaced below.
            val entity = netManager.apiService.fetch(body, "1")
                as BaseEntity<CenterBean?>
            // Re-serialize the raw payload and parse it into the expected bean type
            if (null != entity.data && !"".equals(entity.data)) {
                // Converting to JSON and back makes Gson rebuild the generic structure (maps,
                // lists, Double numbers) as real CenterBean fields, without writing a mapper by
                // hand.
                val json: String = netManager.gson.toJson(entity.data)
                entity.data = netManager.gson.fromJson<CenterBean>(json, CenterBean::class.java)
            } else {
                // A reply that succeeded but has no data is returned quietly, and only a failed
                // reply is reported to proceedError.
                if (!entity.isSuccess) {
                    netManager.proceedError(ResponeThrowable(entity.code, entity.desc), null)
                }
                // An empty string "" also ends up here and is replaced with null, so callers never
                // get a String where a bean is expected.
                entity.data = null
            }
            return entity
        } catch (e: Exception) {
            // The exception, for example a network or parse failure, is turned into a
            // ResponeThrowable so that the failure has the same code and description form as a
            // server error.
            val t = ApiException.getResponeThrowable(e)
            netManager.proceedError(t, null)
            // A new entity is built because there is no reply entity to return; its data is always
            // null.
            return BaseEntity(t.code, t.desc, null)
        }
    }

    /**
     * Loads the sign-in state the same way as center, parsing the data into a WifiSignInBean.
     */
    suspend fun getWifiSignInData(): BaseEntity<WifiSignInBean?> {
        val requestJson = RequestFactory.getWifiSignInData()
        val netManager = NetManager.getInstance()
        try {
            val body = requestJson.toRequestBody(NetManager.JSON)
            val entity = netManager.apiService.fetch(body, "1")
                as BaseEntity<WifiSignInBean?>
            if (null != entity.data && !"".equals(entity.data)) {
                val json = netManager.gson.toJson(entity.data)
                entity.data = netManager.gson.fromJson<WifiSignInBean>(json, WifiSignInBean::class.java)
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

    /**
     * Loads the task list, whose data is parsed into one TaskBean object rather than a JSON array.
     */
    suspend fun getWifiTaskList(): BaseEntity<TaskBean?> {
        val requestJson: String = RequestFactory.getWifiTaskList()
        val netManager = NetManager.getInstance()
        try {
            val body = requestJson.toRequestBody(NetManager.JSON)
            val entity = netManager.apiService.fetch(body, "1")
                as BaseEntity<TaskBean?>
            if (null != entity.data && !"".equals(entity.data)) {
                val json: String = netManager.gson.toJson(entity.data)
                entity.data = netManager.gson.fromJson<TaskBean>(json, TaskBean::class.java)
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

    /**
     * Loads the withdrawal detail records. It uses fetchList instead of fetch, so the reply data
     * is expected to be an array.
     */
    suspend fun getWifiwithdrawdetail(): BaseEntity<List<WithdrawItemDetailBean?>?> {
        val requestJson = RequestFactory.getWifiwithdrawdetail()
        val netManager = NetManager.getInstance()
        try {
            val body = requestJson.toRequestBody(NetManager.JSON)
            val entity = netManager.apiService.fetchList(body, "1")
                as BaseEntity<List<WithdrawItemDetailBean?>?>
            // The "[]" check matches only when data is that exact string; a parsed empty list is
            // not a String, so it goes on to the parsing branch.
            if (null != entity.data && !"[]".equals(entity.data) && !"".equals(entity.data)) {
                val json = netManager.gson.toJson(entity.data)
                // GsonUtil.fromJsonArray takes the element class, since
                // WithdrawItemDetailBean::class.java alone cannot describe a List of that type to
                // Gson.
                entity.data = GsonUtil.fromJsonArray(json, WithdrawItemDetailBean::class.java)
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

    /**
     * Sends the given type to RequestFactory.taskGet and parses the reply into a RocketDialogBean;
     * a null or empty reply gives null data.
     */
    suspend fun taskGet(type: String): BaseEntity<RocketDialogBean?> {
        val requestJson = RequestFactory.taskGet(type)
        val netManager = NetManager.getInstance()
        try {
            val body = requestJson.toRequestBody(NetManager.JSON)
            val entity = netManager.apiService.fetch(body, "1")
                as BaseEntity<RocketDialogBean?>
            if (null != entity.data && !"".equals(entity.data)) {
                // The json local is declared as nullable only to match the fromJson overload.
                // toJson on non-null data gives a non-null string here.
                val json: String? = netManager.gson.toJson(entity.data)
                entity.data = netManager.gson.fromJson(json, RocketDialogBean::class.java)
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

    /**
     * Same as taskGet, but the request is keyed by questionId instead of a type.
     */
    suspend fun taskGetById(questionId: String): BaseEntity<RocketDialogBean?> {
        val requestJson = RequestFactory.taskGetById(questionId)
        val netManager = NetManager.getInstance()
        try {
            val body = requestJson.toRequestBody(NetManager.JSON)
            val entity = netManager.apiService.fetch(body, "1")
                as BaseEntity<RocketDialogBean?>
            if (null != entity.data && !"".equals(entity.data)) {
                val json: String? = netManager.gson.toJson(entity.data)
                entity.data = netManager.gson.fromJson(json, RocketDialogBean::class.java)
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

    /**
     * Submits powerCount for exchange and keeps the result untyped, so there is no cast on the
     * fetch result.
     */
    suspend fun wifiExchangeamount(powerCount: String): BaseEntity<Any?> {
        val requestJson: String = RequestFactory.wifiExchangeamount(powerCount)
        val netManager = NetManager.getInstance()
        try {
            val body = requestJson.toRequestBody(NetManager.JSON)
            val entity = netManager.apiService.fetch(body, "1")
            // The != operator calls equals, so this is the same "" check the other methods write
            // with equals.
            if (null != entity.data && "" != entity.data) {
                val json: String = netManager.gson.toJson(entity.data)
                // Parsing into Any makes Gson choose generic types: JSON objects become maps,
                // arrays become lists and numbers become Double. Callers must inspect data at run
                // time.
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
            return BaseEntity(t.code, t.desc, null)
        }
    }

    /**
     * Performs the sign-in action. Callers are expected to look at the code and success state
     * rather than the untyped data.
     */
    suspend fun wifiSignIn(): BaseEntity<Any?> {
        val requestJson = RequestFactory.wifiSignIn()
        val netManager = NetManager.getInstance()
        try {
            val body = requestJson.toRequestBody(NetManager.JSON)
            val entity = netManager.apiService.fetch(body, "1")
            if (null != entity.data && "" != entity.data) {
                val json: String? = netManager.gson.toJson(entity.data)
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
            return BaseEntity(t.code, t.desc, null)
        }
    }

    /**
     * The video sign-in follows the wifiSignIn path exactly, with only the request built by
     * RequestFactory.wifiVedioSignIn being different.
     */
    suspend fun wifiVedioSignIn(): BaseEntity<Any?> {
        val requestJson = RequestFactory.wifiVedioSignIn()
        val netManager = NetManager.getInstance()
        try {
            val body = requestJson.toRequestBody(NetManager.JSON)
            val entity = netManager.apiService.fetch(body, "1")
            if (null != entity.data && "" != entity.data) {
                val json: String? = netManager.gson.toJson(entity.data)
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
            return BaseEntity(t.code, t.desc, null)
        }
    }

    /**
     * Submits a withdrawal with id, username and account, all passed unchanged to RequestFactory.
     * Parsing a WithdrawResultBean happens only when data is present and not the empty string.
     */
    suspend fun wifiWithdraw(id: String, username: String, account: String): BaseEntity<WithdrawResultBean?> {
        val requestJson: String = RequestFactory.wifiWithdraw(id, username, account)
        val netManager = NetManager.getInstance()
        try {
            val body = requestJson.toRequestBody(NetManager.JSON)
            val entity = netManager.apiService.fetch(body, "1")
                as BaseEntity<WithdrawResultBean?>
            if (null != entity.data && !"".equals(entity.data)) {
                val json = netManager.gson.toJson(entity.data)
                entity.data = netManager.gson.fromJson(json, WithdrawResultBean::class.java)
            } else {
                // A failed withdrawal with no data is reported here before null data is returned,
                // so callers should not report the same error again from the code.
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
