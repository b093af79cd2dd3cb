/*
 * Builds the signed header map for each network request. The base headers (token, app version
 * name, platform, API version) are merged with the request params. The merged entries are sorted
 * by key, concatenated, suffixed with E_COMMERCE_ID and hashed with WXPay.MD5. The map is then
 * rebuilt with sign and lang, every header is also passed to NetConfig.addHeads, and the map is
 * returned.
 */
package com.lantelio.ruiliao.utils

import android.util.Log
import com.telsaren.lib.common.utils.AppUtils
import com.telsaren.lib.net.config.NetConfig
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.wxapi.WXPay

object RequestHeaderUtils {
    //签名密钥
    private const val E_COMMERCE_ID = "YOUR_SIGN_SECRET"

    /**
     * 给请求添加 请求头
     * @param params 参数
     */
    fun getRequestHeader(
        params: Map<String, Any?>,
        netVersion: String = ""
    ): HashMap<String, String> {

        // An empty netVersion falls back to "2".
        var netVersionTemp = netVersion
        //v 值 没有就定义成2
        if (netVersionTemp.isEmpty() || netVersionTemp.isEmpty()) {
            netVersionTemp = "2"
        }
        //appv 版本名称
        val appv = AppUtils.getVerName(MyApp.getContext())

        //token
        val token = LoginManager.token
        val head = HashMap<String, String>()
        head["ApiToken"] = token
        head["appv"] = appv
        head["platform"] = "android"
        head["v"] = netVersionTemp

        //组装签名 head 参数
        val tempMap = HashMap<String, Any?>()
        tempMap.putAll(head)
        // Params go in after head, so a param that uses a header key replaces that header's value
        // in the signed string.
        tempMap.putAll(params)

        //首先对参数进行排序
        var headString = ""

        // The keys are sorted in String order. For example, with token t, appv 1.0, v 2 and params
        // {a=5}, the string becomes ApiTokenta5appv1.0platformandroidv2. A null value is joined as
        // "null".
        for ((key, value) in tempMap.toSortedMap()) {
            headString += (key + value)
        }

        //拼接签名密钥
        headString += E_COMMERCE_ID

        val sign = WXPay.MD5(headString)
        Log.e("RequestHeaderUtils", "signStr==$sign")

        // lang is added after the signature is computed, so it is not part of the signed string.
        head.clear()
        head["v"] = netVersionTemp
        head["appv"] = appv
        head["platform"] = "android"
        head["ApiToken"] = token
        head["sign"] = sign
        val language = MyApp.spUtils.getString("user_Language","")
        // Any stored language other than "English", including none at all, sends "ch".
        if(language == "Chinese"){
            head["lang"] = "ch"
        }else if (language == "English"){
            head["lang"] = "en"
        }else{
            head["lang"] = "ch"
        }

        for (map in head) {
            NetConfig.addHeads(map.key,map.value)
        }

        return head
    }

}
