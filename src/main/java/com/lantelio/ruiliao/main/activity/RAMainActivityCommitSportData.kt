/*
 * Builds the form map for uploading one HealthActivity record as a sport report, then collects the
 * repository's result. Fields come from the record's timestamp, duration, distance and steps, and
 * index is checked against the activity's list to decide whether the success toast shows.
 */
package com.lantelio.ruiliao.main.activity

import com.benshanyang.toolslibrary.utils.DateUtils
import com.benshanyang.toolslibrary.utils.SPUtils
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthActivity
import kotlinx.coroutines.flow.collectLatest
import java.util.HashMap
import java.util.Locale

suspend fun RAMainActivity.commitSportData(bean: HealthActivity, index: Int) {
    // Stays 0.0 when distance is zero or less, avoiding division by zero; e.g. 1800 s over 5000 m
    // gives 30 / 5 = 6.0 min/km.
    var pace: Double = 0.0
    if (bean.distance > 0) {
        //running pace min/km = (t/60)/(s/1000)
        pace = (bean.durations / 60.0) / (bean.distance / 1000.0)
    }

    val parameter = HashMap<String, String>()
    parameter["type"] = "1"
    parameter["s_id"] = ""
    if (MyApp.raDevice != null) {
        parameter["bracelet_id"] = MyApp.raDevice?.bracelet_id.toString()
    } else {
        // Used when no raDevice is set: the saved main_device_id, or an empty string if none was
        // saved.
        parameter["bracelet_id"] = SPUtils.getInstance().getString("main_device_id", "")
    }
    parameter["mark"] = bean.type.toString()
    parameter["child_id"] = ""
    parameter["date"] = DateUtils.formatTimeStamp(bean.date, "yyyy-MM-dd")
    parameter["start_time"] = DateUtils.formatTimeStamp(bean.date, "HH:mm:ss")
    // date is in milliseconds and durations in seconds, hence the ×1000; 1800 s ends 30 minutes
    // after start_time.
    parameter["end_time"] =
        DateUtils.formatTimeStamp(bean.date + bean.durations * 1000, "HH:mm:ss")
    parameter["step"] = bean.step.toString()
    parameter["num"] = bean.step.toString()
    parameter["expend"] = bean.calories.toString()

    var length = getTime(bean.durations)
    parameter["length"] = length
    // Converts metres to kilometres with two decimals; Locale.US keeps a dot separator, e.g. 5230
    // m gives "5.23".
    parameter["distance"] = String.format(Locale.US, "%.2f", bean.distance / 1000.0)

    //分钟/km
    parameter["pace"] = String.format(Locale.US, "%.2f", pace)
    parameter["pace_min"] = ""
    parameter["pace_max"] = ""
    parameter["pace_arr"] = ""
    parameter["stride"] = ""
    parameter["steps"] = ""
    parameter["value"] = ""
    parameter["feeling"] = ""

    // Called only after every field is set, so the map passed in is complete.
    RequestHeaderUtils.getRequestHeader(parameter)

    val repository = DataRepository()
    repository.commitSportReport(parameter)
        .collectLatest { resource ->
            resource.launch(
                failure = {errorMsg, code ->
                    ToastUtil.showToastCenter(getString(R.string.shou_huan_upload_fail))
                },
                success = {
                    // only the last uploaded record shows the success toast
                    if (index == list.size - 1) {
                        ToastUtil.showToastCenter(getString(R.string.shou_huan_upload_success))
                    }
                })
        }
}
