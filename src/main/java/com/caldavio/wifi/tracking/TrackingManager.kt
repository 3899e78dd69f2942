/*
 * Turns an enum entry into a tracking record and sends it on the application-wide coroutine scope,
 * so callers return without waiting on the network. RequestFactory builds the request body and
 * NetManager posts it, and only the response text or exception message is logged.
 */
package com.caldavio.wifi.tracking

import android.text.TextUtils
import com.caldavio.common.utils.logD
import com.caldavio.wifi.App
import com.caldavio.wifi.model.net.NetManager
import com.caldavio.wifi.model.net.RequestFactory
import java.util.UUID
import kotlinx.coroutines.launch

object TrackingManager {
    const val TAG = "TrackingUploadManager"

    /*
    * extendData：附加的传参，随事件一起上报
    * */
    fun upload(
        trackingEnum:TrackingEnum,
        extendData:String =""
    ){
        if (TextUtils.isEmpty(extendData)){

        }
        // The UUID and epoch-millis timestamp are taken synchronously at call time, so createTime
        // marks when upload was called rather than when the request is sent.
        val bean = TrackingUploadBean(
            UUID.randomUUID().toString(),
            trackingEnum.id.toString(),
            trackingEnum.name,
            trackingEnum.cname,
            System.currentTimeMillis().toString(),
            extendData
        )
        App.applicationScope.launch {
            try {
                val body = RequestFactory.trackingUpLoad(bean)
                val trackingUpload = NetManager.instance.upload(body)
                logD("trackingUpload result=${trackingUpload.string()}","app_tag")
            }catch (e:Exception){
                logD("trackingUpload e=${e.message}","app_tag")
            }
        }
    }

}
