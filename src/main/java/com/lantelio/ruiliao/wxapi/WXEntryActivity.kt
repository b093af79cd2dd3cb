/*
 * Receives WeChat login and share results: onCreate passes the launching intent to the shared
 * IWXAPI from WXRegister, which calls onResp back with the response. A successful login response
 * of type 1 becomes a map holding the auth code, posted on the default EventBus as a MessageEvent
 * tagged Constant.GET_WECHAT_CODE for a subscriber elsewhere to pick up. Share responses end in a
 * toast on cancel or failure. Any other kind of response leaves the activity open.
 */
package com.lantelio.ruiliao.wxapi

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.Toast
import com.telsaren.lib.domain.entity.MessageEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus
import com.lantelio.ruiliao.global.Constant

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is MATCH_PARENT for both dimensions, so this gives an empty container that fills the
        // window.
        val params = FrameLayout.LayoutParams(-1, -1)
        val view = FrameLayout(this)
        view.layoutParams = params
        setContentView(view)
        WXRegister.getInstance(applicationContext).api.handleIntent(intent, this);
    }

    override fun onResp(baseResp: BaseResp) {
        //登陆回调
        //分享回调
        Log.e("WXEntryActivity","onResp: "+baseResp)
        if (baseResp is SendAuth.Resp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (baseResp.type == 1) {
                    //登录成功
                    finish()
                    // finish() only schedules the close, so the code below still runs and posts
                    // the event.
                    var map = HashMap<String, String>()
                    map.put("code", baseResp.code)
                    EventBus.getDefault().post(MessageEvent(Constant.GET_WECHAT_CODE, 1, map))
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } else if (baseResp is SendMessageToWX.Resp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // A successful share finishes the activity only for type 2; cancel and
                // failure finish it after their toasts.
                if (baseResp.type == 2) {
                    //分享成功
                    finish()
                }
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "分享已取消", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    override fun onReq(baseReq: BaseReq) {
    }
}
