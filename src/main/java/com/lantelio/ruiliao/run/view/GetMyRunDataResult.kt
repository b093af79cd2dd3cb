/*
 * Handles the run-totals response. When data is present, it shows the summed distance with two
 * decimals, stores the run count in LoginManager and saves mets under "met_run". Null data changes
 * nothing.
 */
package com.lantelio.ruiliao.run.view

import com.benshanyang.toolslibrary.utils.SPUtils
import com.telsaren.lib.domain.entity.RAWalkRecordTotalDataBean
import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.LoginManager

fun RARunView.getMyRunDataResult(data: Resource<RAWalkRecordTotalDataBean>) {
    data.launch {
        if (it != null) {
            binding.tvKm.text = String.format("%.2f", it?.sum ?: 0.toDouble())
            LoginManager.num_run = (it.count ?: 0).toString()
            SPUtils.getInstance().putFloat("met_run", (it?.mets ?: 0.toDouble()).toFloat())
        }
    }
}
