/*
 * Receives WeChat Pay results through WxUtil.api.handleIntent and reports them as a WxPayResp
 * event on the default EventBus. Only responses of type COMMAND_PAY_BY_WX are acted on: they post
 * the outcome and finish the activity. Other response types are ignored, and the activity stays
 * open.
 */
package com.caldavio.wifi.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.caldavio.wifi.utils.WxUtil
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A handling error is only printed, and no WxPayResp is posted for it.
            WxUtil.api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WxUtil.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as paid. Any other code, including a cancel, posts false.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(WxPayResp(true))
            } else {
                EventBus.getDefault().post(WxPayResp(false))
            }
            finish()
        }
    }
}
