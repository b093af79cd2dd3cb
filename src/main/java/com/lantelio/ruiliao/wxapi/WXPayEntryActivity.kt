/*
 * Receives WeChat payment results through its own IWXAPI and rebroadcasts them: a pay response
 * becomes a "WXPayBroadcast" intent carrying errCode under "respondCode", and then the activity
 * closes. Other response types are dropped and leave it open.
 */
package com.lantelio.ruiliao.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付回调
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current, and api is already set because onCreate runs before
        // any onNewIntent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        //将微信支付结果以广播转发
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val localIntent = Intent("WXPayBroadcast")
            localIntent.putExtra("respondCode", resp.errCode)
            // Receivers registered for this action get the raw errCode and must interpret it
            // themselves.
            sendBroadcast(localIntent)
            finish()
        }
    }
}
