/*
 * Holds the one IWXAPI that the other wxapi classes share; it is created with the first context
 * passed to getInstance and registered with the app id once. sendAuth starts a login whose answer
 * reaches WXEntryActivity.onResp.
 */
package com.lantelio.ruiliao.wxapi

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXRegister private constructor(context: Context) {
    companion object {

        @Volatile
        private var instance: WXRegister? = null

        fun getInstance(context: Context): WXRegister {
            if (instance == null) {
                synchronized(WXRegister::class.java) {
                    if (instance == null) {
                        instance = WXRegister(context)
                    }
                }
            }
            return instance!!
        }
    }

    val api: IWXAPI =
        WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)

    /**
     * This runs after api is initialized because property initializers and init blocks execute in
     * declaration order.
     */
    init {
        api.registerApp("YOUR_WX_APP_ID")
    }

    fun sendAuth() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req)
    }
}
