/*
 * Wraps the WeChat open SDK. It creates one IWXAPI registered with the app id, checks whether
 * WeChat is installed by package name, and sends an auth request or a text share. login and
 * shareText both use api, so regToWx must run first or the lateinit access throws.
 */
package com.caldavio.wifi.utils

import android.content.Context
import android.content.pm.PackageManager
import com.caldavio.wifi.constants.BaseKeyAppIdConstants
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信 SDK 封装：注册、登录授权、文本分享。结果由 wxapi.WXEntryActivity 接收。
 */
object WxUtil {
    /**
     * 微信包名
     */
    private const val WX_PACKAGE_NAME = "com.tencent.mm"

    /**
     * Set by regToWx, which App.onCreate calls before any screen can use it.
     */
    lateinit var api: IWXAPI

    /**
     * 注册到微信
     */
    fun regToWx(ctx: Context) {
        api = WXAPIFactory.createWXAPI(ctx, BaseKeyAppIdConstants.WX_APP_ID, true)
        api.registerApp(BaseKeyAppIdConstants.WX_APP_ID)
    }

    /**
     * 是否安装了微信（按包名查询，需要 manifest 中的 queries 声明）
     */
    fun isWeiXinAppInstall(ctx: Context): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent or not
            // visible to this app, and that reads as not installed.
            ctx.packageManager.getPackageInfo(WX_PACKAGE_NAME, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 发起微信登录授权，code 和 state 在 WXEntryActivity 中返回
     */
    fun login() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The current time in the state gives each login request a distinct value.
        req.state = "wifi_login_${System.currentTimeMillis()}"
        api.sendReq(req)
    }

    /**
     * 分享文本，toTimeline 为 true 时分享到朋友圈，否则分享给好友
     */
    fun shareText(text: String, toTimeline: Boolean) {
        val msg = WXMediaMessage(WXTextObject(text))
        msg.description = text
        val req = SendMessageToWX.Req()
        // The timestamp gives each share request a distinct transaction id.
        req.transaction = "text${System.currentTimeMillis()}"
        req.message = msg
        req.scene = if (toTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }
}
