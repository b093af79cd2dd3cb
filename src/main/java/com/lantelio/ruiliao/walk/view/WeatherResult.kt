/*
 * Shows a weather result on the walk view. It keeps the bean in weatherBean, then fills the
 * temperature, icon, night temperature, air-quality text and colour, and the wind fields.
 */
package com.lantelio.ruiliao.walk.view

import androidx.core.content.ContextCompat
import com.telsaren.lib.domain.entity.RAWeatherBean
import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch

/**
 * 处理天气数据
 */
internal suspend fun RAWalkView.handleWeather(resource: Resource<RAWeatherBean>) {
    resource.launch { data ->
        data?.let { bean ->
            weatherBean = bean
            binding.tvWenDu.text = "${bean.tem}°"
            val wea_img = bean.wea_img
            // A null icon or air type is looked up as an empty string, and null wind fields show
            // as blank text.
            binding.ivWeather.setImageResource(getWeatherImg(wea_img ?: ""))

            binding.tvWenDuDi.text = "${bean.tem_night}℃"
            val air_type = bean.air_type
            binding.tvKongQiState.text = getAirQuality(air_type ?: "")
            binding.tvKongQiState.setTextColor(ContextCompat.getColor(context,getAirQualityColor(bean.air_type ?: "")))

            binding.tvWin.text = bean.win ?: ""

            binding.tvWinSpeed.text = bean.win_speed ?: ""
        }
    }
}
