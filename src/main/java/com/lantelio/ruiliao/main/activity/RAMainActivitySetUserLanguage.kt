/*
 * Sends the chosen language to the server and suspends until the response flow ends, without
 * acting on the response.
 */
package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.lantelio.ruiliao.utils.RequestHeaderUtils

import kotlinx.coroutines.flow.collectLatest

internal suspend fun RAMainActivity.launchSetUserLanguage( language:String){
    val paramsMap: HashMap<String, String> = HashMap()
    paramsMap["language"] = language
    // The map is passed in before the request, and the result is not kept.
    RequestHeaderUtils.getRequestHeader(paramsMap)
    val repositorySource: DataRepositorySource = DataRepository()
    repositorySource.setLang(paramsMap).collectLatest {
        //无需处理返回结果
    }
}
