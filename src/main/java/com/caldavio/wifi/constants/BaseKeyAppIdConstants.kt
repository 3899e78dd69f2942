/*
 * App identity values (id, version name and version number) and third-party SDK app keys, all held
 * as plain vals rather than compile-time constants.
 */
package com.caldavio.wifi.constants

object BaseKeyAppIdConstants {
    val XYSL_ID = "2001"

    val XYSL_APP_VERSION = "1.00"

    val XYSL_APP_VERSION_CODE = 1

    /**
     * 友盟key
     */
    val KEY_UMENG = "YOUR_UMENG_APP_KEY"


    /**
     * 微信AppId
     */
    val WX_APP_ID = "YOUR_WX_APP_ID"


    /**
     * 穿山甲广告
     */
    val AD_APP_ID_CSJ = "YOUR_CSJ_APP_ID"

    /**
     * 广点通广告
     */
    val AD_APP_ID_GDT = "YOUR_GDT_APP_ID"

    /**
     * 快手广告
     */
    val AD_APP_ID_KS = "YOUR_KS_APP_ID"

}
