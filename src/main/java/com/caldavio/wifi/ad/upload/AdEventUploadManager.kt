/*
 * Sends ad events and free-form messages to the server without blocking the caller. Each public
 * method builds a request body through RequestFactory and launches a coroutine on
 * App.applicationScope, where NetManager uploads it and the response text or exception message is
 * logged under "app_tag". The shared instance holds no state, so calls may come in any order and
 * each runs on its own. Exceptions are caught and logged, never rethrown.
 */
package com.caldavio.wifi.ad.upload

import android.text.TextUtils
import com.caldavio.common.utils.logD
import com.caldavio.wifi.App
import com.caldavio.wifi.ad.bean.AdEventConstant
import com.caldavio.wifi.ad.bean.AdEventState
import com.caldavio.wifi.model.bean.AdvertisingData
import com.caldavio.wifi.model.net.NetManager
import com.caldavio.wifi.model.net.RequestFactory
import java.util.UUID
import kotlinx.coroutines.launch

// Reports ad events to the server
class AdEventUploadManager {

    companion object {
        const val TAG = "AdEventUploadManager"

        /**
         * The class has no fields, so sharing one instance carries nothing between calls.
         */
        val instance: AdEventUploadManager = AdEventUploadManager()
    }

    /**
     * Returns at once and passes msg and flag to the request unchanged; a failed request is only
     * logged.
     */
    fun tempUpload(msg: String, flag: String) {
        App.applicationScope.launch {
            try {
                val resultBody = RequestFactory.tempUpload(msg, flag)
                val uploadData = NetManager.instance.upload(resultBody)
                // The response body text goes only to the log.
                logD("tempUpload result=${uploadData.string()}", "app_tag")
            } catch (e: Exception) {
                logD("tempUpload e=${e.message}", "app_tag")
            }
        }
    }

    fun uploadAdEvent(
        aditem: AdvertisingData?,
        adEventConstant: AdEventConstant,
        adState: AdEventState,
        requestCount: String = "",
        responesCount: String = "",
        extendData: String? = ""
    ) {
        // The local copy shadows the parameter so that null and empty both become "", and the bean
        // never gets null extend data.
        var extendData = extendData
        if (!TextUtils.isEmpty(extendData)) {
            extendData = extendData!!
        } else {
            extendData = ""
        }
        // A null ad item drops the event silently, with no upload and no log.
        if (aditem != null) {
            // The UUID and timestamp are made here, before the coroutine starts, so the time is
            // when the call was made and not when the upload ran.
            val bean = AdEventUploadBean(
                UUID.randomUUID().toString(),
                adEventConstant.eventId,
                adEventConstant.eventType,
                adEventConstant.eventName,
                //上报状态
                adState.stateName,

                aditem.appAdsenseId.toString(),
                aditem.advertisingName,

                aditem.advertisingType,

                aditem.advertisingId,
                aditem.adsenseId,
                aditem.adsenseType,
                System.currentTimeMillis().toString(),
                requestCount,
                responesCount,
                extendData
            )
            App.applicationScope.launch {
                try {
                    val resultBody = RequestFactory.adEventUpLoad(bean)
                    val uploadData = NetManager.instance.upload(resultBody)
                    logD("adUpload result=${uploadData.string()}", "app_tag")
                } catch (e: Exception) {
                    logD("adUpload e=${e.message}", "app_tag")
                }
            }
        }
    }

}
