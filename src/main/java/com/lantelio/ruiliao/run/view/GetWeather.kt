/*
 * Requests weather for a city and province. Each non-null result is stored in weatherBean and
 * fills the temperature, icon, night temperature, air-quality text and colour, and wind views.
 */
package com.lantelio.ruiliao.run.view

import androidx.core.content.ContextCompat
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.flow.collectLatest

suspend fun RARunView.getWeather(city: String, province: String) {
    val body = hashMapOf<String, String>()
    body["city"] = city
    body["province"] = province
    // Header fields go into the same body map before the request.
    RequestHeaderUtils.getRequestHeader(body)
    DataRepository().getWeather(body).collectLatest {
        it.launch {
            if (it != null) {
                weatherBean = it
                binding.tvWenDu.text = "${it.tem}°"
                // Missing icon or air codes are passed to the mapping helpers as empty strings.
                binding.ivWeather.setImageResource(getWeatherImg(it.wea_img ?: ""))
                binding.tvWenDuDi.text = "${it.tem_night}℃"
                binding.tvKongQiState.text = getAirQuality(it.air_type ?: "")
                binding.tvKongQiState.setTextColor(
                    ContextCompat.getColor(context, getAirQualityColor(it.air_type ?: ""))
                )
                binding.tvWin.text = it.win ?: ""
                binding.tvWinSpeed.text = it.win_speed ?: ""
            }
        }
    }
}
