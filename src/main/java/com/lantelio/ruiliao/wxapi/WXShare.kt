/*
 * Shares web pages and images to WeChat through the IWXAPI held by WXRegister. Each share method
 * wraps its content in a WXMediaMessage, puts it in a SendMessageToWX.Req with the chosen scene
 * and sends it. The result comes back to WXEntryActivity.onResp as a SendMessageToWX.Resp, where
 * cancel or failure shows a toast. getInstance keeps the first context, and the scene constants
 * re-export the SDK values so callers need not import them.
 */
package com.lantelio.ruiliao.wxapi

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

class WXShare private constructor(context: Context) {
    companion object {

        @Volatile
        private var instance: WXShare? = null

        fun getInstance(context: Context): WXShare {
            if (instance == null) {
                synchronized(WXShare::class.java) {
                    if (instance == null) {
                        instance = WXShare(context)
                    }
                }
            }
            return instance!!
        }

        const val WXSceneSession = SendMessageToWX.Req.WXSceneSession
        const val WXSceneTimeline = SendMessageToWX.Req.WXSceneTimeline
    }

    private val api: IWXAPI = WXRegister.getInstance(context).api

    /**
     * @param webUrl        : 分享链接
     * @param webTitle      : 分享连接标题
     * @param webDescription: 分享简单描述
     * @param thumbData     : 分享图片的缩略图字节流
     * @param scene         : 分享类型，可选值：<br></br>
     * [SendMessageToWX.Req.WXSceneSession] 分享到聊天界面<br></br>
     * [SendMessageToWX.Req.WXSceneTimeline] 分享到朋友圈<br></br>
     * [SendMessageToWX.Req.WXSceneFavorite] 分享到微信收藏<br></br>
     * [SendMessageToWX.Req.WXSceneSpecifiedContact ]指定联系人
     */
    fun shareWeb(webUrl: String, webTitle: String, webDescription: String, thumbData: ByteArray?, scene: Int) {
        val wxWebpageObject = WXWebpageObject()
        wxWebpageObject.webpageUrl = webUrl

        val wxMediaMessage = WXMediaMessage(wxWebpageObject)
        wxMediaMessage.title = webTitle
        wxMediaMessage.description = webDescription
        wxMediaMessage.thumbData = thumbData

        val req = SendMessageToWX.Req()
        // The transaction is the current time in milliseconds, so two shares started in the same
        // millisecond get the same id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = wxMediaMessage
        req.scene = scene
        api.sendReq(req)
    }

    /**
     * @param bitmap        : 分享的图片
     * @param scene         : 分享类型，可选值：<br></br>
     * [SendMessageToWX.Req.WXSceneSession] 分享到聊天界面<br></br>
     * [SendMessageToWX.Req.WXSceneTimeline] 分享到朋友圈<br></br>
     * [SendMessageToWX.Req.WXSceneFavorite] 分享到微信收藏<br></br>
     * [SendMessageToWX.Req.WXSceneSpecifiedContact ]指定联系人
     */
    fun shareImage(bitmap: Bitmap, scene: Int) {
        // Unlike shareWeb, this sets no title, description or thumbnail; the message carries only
        // the bitmap.
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage(imgObj)

        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = scene
        api.sendReq(req)
    }

    /**
     * 是否安装了微信
     */
    val isWXAppInstalled: Boolean
        get() = api.isWXAppInstalled
}
