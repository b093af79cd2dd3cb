/*
 * Sends WeChat payment requests through the IWXAPI shared by WXRegister. Every getInstance call
 * sends a PayReq built from its string arguments, whether it creates the singleton or reuses it.
 * MD5 is a separate helper that hex-encodes a digest.
 */
package com.lantelio.ruiliao.wxapi

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 付款
 */
class WXPay private constructor(context: Context) {

    companion object {

        @Volatile
        private var instance: WXPay? = null

        /**
         * params must hold at least seven strings in the order appId, partnerId, prepayId,
         * packageValue, nonceStr, timeStamp, sign; with fewer, wxPay throws an index exception.
         */
        fun getInstance(activity: Activity, vararg params: String): WXPay {
            if (instance == null) {
                synchronized(WXPay::class.java) {
                    if (instance == null) {
                        instance =
                            WXPay(activity.getApplicationContext());
                        instance!!.wxPay(*params)
                    }
                }
            } else {
                instance!!.wxPay(*params)
            }
            return instance!!
        }

        fun MD5(text: String,): String {
            val md5: MessageDigest
            try {
                md5 = MessageDigest.getInstance("MD5")
                val bytes = md5.digest(text.toByteArray())
                val result = StringBuffer()
                for (b in bytes) {
                    // Masking with 0xff stops negative bytes from sign-extending, and the padding
                    // keeps two digits per byte: 0x0a gives "a" and then "0a", -1 gives "ff", so a
                    // 16-byte digest yields 32 characters.
                    var temp = Integer.toHexString(java.lang.Byte.valueOf(b).toInt() and 0xff);
                    if (temp.length < 2)
                        temp = "0" + temp;
                    result.append(temp);
                }
                return result.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }

            return ""
        }
    }

    private val api: IWXAPI = WXRegister.getInstance(context).api

    private fun wxPay(vararg str: String) {
        val req = PayReq()
        req.appId = str[0]
        req.partnerId = str[1]
        req.prepayId = str[2]
        req.packageValue = str[3]
        req.nonceStr = str[4]
        req.timeStamp = str[5]
        req.sign = str[6]
        api.sendReq(req)
    }

}
