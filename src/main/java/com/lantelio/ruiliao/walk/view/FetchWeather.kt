/*
 * Requests the weather for a city and province, with header fields added to the parameters. Each
 * emitted result is passed to handleWeather.
 */
package com.lantelio.ruiliao.walk.view

import com.telsaren.lib.net.DataRepository
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.flow.collectLatest

internal suspend fun RAWalkView.fetchWeather(city: String, province: String) {
    val source = DataRepository()
    val params: HashMap<String, String> = HashMap()
    params["city"] = city
    params["province"] = province
    RequestHeaderUtils.getRequestHeader(params)
    val flow = source.getWeather(params)
    // With collectLatest, a newer emission cancels a handleWeather call that is still running.
    flow.collectLatest { data ->
        handleWeather(data)
    }
}
