/*
 * Applies the totals returned for the user's walk records. It keeps the type list, picks the
 * walking type, shows the summed value, and stores the count in LoginManager and mets in SPUtils
 * under "met_walk". Null fields fall back to empty or zero values.
 */
package com.lantelio.ruiliao.walk.view

import com.benshanyang.toolslibrary.utils.SPUtils
import com.telsaren.lib.domain.entity.RAWalkRecordTotalDataBean
import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.LoginManager

/**
 * 处理获取我的运动信息数据
 */
internal suspend fun RAWalkView.handleMyWalkData(resource: Resource<RAWalkRecordTotalDataBean>) {
    resource.launch { data ->
        data?.let { bean ->
            walkTypeList = bean.children ?: emptyList()
            walkTypeList.forEach {
                if (it.name == "行走") {
                    // If several entries match, the last one wins. If none match, walkType keeps
                    // its previous value.
                    walkType = it.type ?: "1"
                }
            }
            val sum = bean.sum
            // Uses the default locale, so the decimal separator depends on the device.
            val finalSum = String.format("%.2f", (sum ?: 0.00))
            binding.tvKm.text = finalSum
            LoginManager.num_walk = (bean.count ?: 0).toString()
            (bean.mets ?: 0.00).toFloat().let {
                SPUtils.getInstance().putFloat("met_walk", it)
            }
        }
    }
}
