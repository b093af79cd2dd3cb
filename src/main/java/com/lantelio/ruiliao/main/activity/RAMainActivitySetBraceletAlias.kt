/*
 * Renames a bracelet on the server. When the call succeeds, it tells device-list listeners through
 * EventBus and refreshes the activity's health page.
 */
package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.domain.entity.MessageEvent
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.RequestHeaderUtils

import kotlinx.coroutines.flow.collectLatest

import org.greenrobot.eventbus.EventBus
import com.lantelio.ruiliao.global.Constant

internal suspend fun RAMainActivity.launchSetBraceletAlias( id :String, nickname:String  ){
    val paramsMap: HashMap<String, String> = HashMap()
    paramsMap["id"] = id
    paramsMap["nickname"] = nickname
    // The map is passed in before the request is built, and the return value is not kept.
    RequestHeaderUtils.getRequestHeader(paramsMap)
    val repositorySource: DataRepositorySource = DataRepository()
    // Suspends the caller until the flow ends. Only a success handler is passed to launch.
    repositorySource.setBraceletAlias(paramsMap).collectLatest { resource ->
        resource.launch(success = {
            EventBus.getDefault().post(MessageEvent(Constant.REFRESH_DEVICE_LIST, 1))
            refreshHealthPage()
        }
        )
    }
}
