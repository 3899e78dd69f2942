/*
 * Receives results that the WeChat SDK sends back and relays them over the default EventBus as
 * WxShareResp or WxLoginResp events. Each intent, on creation or on reuse, goes to
 * WxUtil.api.handleIntent, which calls onResp. onResp then shows a toast for most outcomes and
 * finishes the activity.
 */
package com.caldavio.wifi.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.caldavio.wifi.R
import com.caldavio.wifi.utils.WxUtil
import com.caldavio.wifi.utils.toast
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // An exception from handling the launch intent is printed and swallowed, so no event
            // is posted for it.
            WxUtil.api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent runs first so that getIntent returns this newer intent from now on.
        setIntent(intent)
        WxUtil.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        val result: Int
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // A successful share posts WxShareResp(true) and returns early, so it skips the
                // toast.
                if (resp is SendMessageToWX.Resp) {
                    EventBus.getDefault().post(WxShareResp(true))
                    finish()
                    return
                } else {
                    // Any other successful response is handled as a login, and its auth code and
                    // state are posted together in one WxLoginResp.
                    val code = (resp as SendAuth.Resp).code
                    val state = resp.state
                    EventBus.getDefault().post(WxLoginResp(code, state))
                    result = R.string.errcode_success
                }
            }
            // Cancel, denial, unsupported and unknown codes post no event and only pick the toast
            // text.
            BaseResp.ErrCode.ERR_USER_CANCEL -> result = R.string.errcode_cancel
            BaseResp.ErrCode.ERR_AUTH_DENIED -> result = R.string.errcode_deny
            BaseResp.ErrCode.ERR_UNSUPPORT -> result = R.string.errcode_unsupported
            else -> result = R.string.errcode_unknown
        }
        toast(getString(result))
        finish()
    }
}
