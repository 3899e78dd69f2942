/*
 * Fetches paged record lists from the backend: fragment records, gold coupon records and gold
 * records. Each method builds a JSON request with RequestFactory and posts it through NetManager's
 * apiService.fetchList. It then sets empty data to null and rebuilds non-empty data as typed
 * beans. Failures are passed to NetManager.proceedError and returned as a BaseEntity instead of
 * thrown. A failure is either a non-success reply with empty data or an exception inside the try.
 * Callers therefore read code, desc and data rather than catching.
 */
package com.caldavio.wifi.model.repository

import com.caldavio.wifi.model.bean.BaseEntity
import com.caldavio.wifi.model.bean.FragRecordBean
import com.caldavio.wifi.model.bean.GoldRecordBean
import com.caldavio.wifi.model.net.ApiException
import com.caldavio.wifi.model.net.NetManager
import com.caldavio.wifi.model.net.RequestFactory
import com.caldavio.wifi.model.net.ResponeThrowable
import com.caldavio.wifi.utils.GsonUtil
import javax.inject.Inject
import okhttp3.RequestBody.Companion.toRequestBody

//记录页面的接口请求仓库
class RecordTabRepository @Inject constructor() {
    /**
     * pageNo, pageSize and type go to RequestFactory unchanged. Building the JSON and getting the
     * NetManager happen before the try, so an exception there reaches the caller instead of
     * becoming a BaseEntity.
     */
    suspend fun getFragRecord(pageNo: String, pageSize: String, type: String): BaseEntity<List<FragRecordBean>> {
        val json = RequestFactory.getFragRecord(pageNo, pageSize, type)
        val instance = NetManager.getInstance()
        try {
            val body = json.toRequestBody(NetManager.JSON)
            // The cast is unchecked because of generic erasure, so at runtime the elements are not
            // guaranteed to be FragRecordBean; the else branch below rebuilds them.
            val dataAll: BaseEntity<List<FragRecordBean>> = instance.apiService.fetchList(body, "1") as BaseEntity<List<FragRecordBean>>
            // A string "[]" or "" in data counts as empty, the same as null. Example: a success
            // reply with data "" returns data null and reports nothing. A failed reply with null
            // data is reported through proceedError and also returns data null. So null data alone
            // does not mean failure; check isSuccess.
            if (dataAll.data == null || "[]" == (dataAll.data as Any?) || "" == (dataAll.data as Any?)) {
                if (!dataAll.isSuccess) {
                    instance.proceedError(ResponeThrowable(dataAll.code, dataAll.desc), null)
                }
                dataAll.data = null
            } else {
                // Serialising to JSON and parsing again turns whatever was deserialised under the
                // erased type into a list of FragRecordBean.
                val dataJson = instance.gson.toJson(dataAll.data)
                dataAll.data = GsonUtil.fromJsonArray(dataJson, FragRecordBean::class.java)
            }
            return dataAll
        } catch (e: Exception) {
            val responeThrowable = ApiException.getResponeThrowable(e)
            instance.proceedError(responeThrowable, null)
            // The exception path returns the converted code and desc with null data, the same
            // shape as a failed reply.
            return BaseEntity(responeThrowable.code, responeThrowable.desc, null)
        }
    }

    /**
     * Follows the same flow as getFragRecord, using the gold coupon request and GoldRecordBean
     * elements.
     */
    suspend fun getGoldCouponRecord(pageNo: String, pageSize: String, type: String): BaseEntity<List<GoldRecordBean>> {
        val json = RequestFactory.getGoldCouponRecord(pageNo, pageSize, type)
        val instance = NetManager.getInstance()
        try {
            val body = json.toRequestBody(NetManager.JSON)
            val dataAll: BaseEntity<List<GoldRecordBean>> = instance.apiService.fetchList(body, "1") as BaseEntity<List<GoldRecordBean>>
            if (dataAll.data == null || "[]" == (dataAll.data as Any?) || "" == (dataAll.data as Any?)) {
                if (!dataAll.isSuccess) {
                    instance.proceedError(ResponeThrowable(dataAll.code, dataAll.desc), null)
                }
                dataAll.data = null
            } else {
                val dataJson = instance.gson.toJson(dataAll.data)
                dataAll.data = GsonUtil.fromJsonArray(dataJson, GoldRecordBean::class.java)
            }
            return dataAll
        } catch (e: Exception) {
            val responeThrowable = ApiException.getResponeThrowable(e)
            instance.proceedError(responeThrowable, null)
            return BaseEntity(responeThrowable.code, responeThrowable.desc, null)
        }
    }

    /**
     * Only the request builder differs from getGoldCouponRecord; both methods parse into
     * GoldRecordBean.
     */
    suspend fun getGoldRecord(pageNo: String, pageSize: String, type: String): BaseEntity<List<GoldRecordBean>> {
        val json = RequestFactory.getGoldRecord(pageNo, pageSize, type)
        val instance = NetManager.getInstance()
        try {
            val body = json.toRequestBody(NetManager.JSON)
            val dataAll: BaseEntity<List<GoldRecordBean>> = instance.apiService.fetchList(body, "1") as BaseEntity<List<GoldRecordBean>>
            if (dataAll.data == null || "[]" == (dataAll.data as Any?) || "" == (dataAll.data as Any?)) {
                if (!dataAll.isSuccess) {
                    instance.proceedError(ResponeThrowable(dataAll.code, dataAll.desc), null)
                }
                dataAll.data = null
            } else {
                val dataJson = instance.gson.toJson(dataAll.data)
                dataAll.data = GsonUtil.fromJsonArray(dataJson, GoldRecordBean::class.java)
            }
            return dataAll
        } catch (e: Exception) {
            val responeThrowable = ApiException.getResponeThrowable(e)
            instance.proceedError(responeThrowable, null)
            return BaseEntity(responeThrowable.code, responeThrowable.desc, null)
        }
    }
}
