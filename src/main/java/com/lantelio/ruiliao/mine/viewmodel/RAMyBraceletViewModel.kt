/*
 * Turns bracelet records into string-keyed request maps, submits them through DataRepository and
 * reports completion through two Boolean LiveData values. commitSportData converts a
 * HealthActivity into a sport report, using getSprotType, getSID and getTime to encode the
 * activity type, sub-id and duration. syncStepNum sends a HealthSport's step and calorie totals.
 * Each call creates a new DataRepository inside viewModelScope and collects its flow, so requests
 * end with the ViewModel, and observers receive true from the resource.launch block.
 */
package com.lantelio.ruiliao.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.benshanyang.toolslibrary.utils.DateUtils
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthActivity
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthSport
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

class RAMyBraceletViewModel:BaseViewModel() {
    var list = mutableListOf<HealthActivity>()
    private val commitLiveDataPrivate = MutableLiveData<Boolean>()
    val commitLiveData: LiveData<Boolean> = commitLiveDataPrivate

    private val syncLiveDataPrivate = MutableLiveData<Boolean>()
    val syncLiveData: LiveData<Boolean> = syncLiveDataPrivate


    //提交运动数据
    fun commitSportData(bean: HealthActivity) {
        viewModelScope.launch {
            val type = getSprotType(bean.getType())
            val sid = getSID(bean.getType())
            // Pace in minutes per kilometre, reading durations as seconds and distance as metres:
            // 1800 s over 5000 m gives 30 / 5 = 6.0. With zero distance this divides by zero and
            // yields a non-finite double, which the pace line below discards.
            val speed = bean.durations / 60.0 / (bean.distance/1000.0)
            val entity = java.util.HashMap<String, String>()
            entity["type"] = type
            entity["s_id"] = sid
            // Only s_id "3" (activity type 0) carries child_id "1"; every other type sends an
            // empty child_id.
            if (sid == "3") {
                entity["child_id"] = "1"
            } else {
                entity["child_id"] = ""
            }
            entity["device_type"] = "2"
            entity["date"] =
                DateUtils.formatTimeStamp(bean.getDate() , "yyyy-MM-dd")
            entity["start_time"] =
                DateUtils.formatTimeStamp(bean.getDate(), "HH:mm:ss")
            // The end time adds durations, converted to milliseconds, to the start timestamp, so a
            // start of 08:00:00 plus 1800 s gives 08:30:00.
            entity["end_time"] =
                DateUtils.formatTimeStamp(
                    bean.getDate() + bean.durations * 1000,
                    "HH:mm:ss"
                )
            entity["step"] = bean.step.toString()
            entity["num"] = bean.step.toString()
            entity["expend"] = bean.calories.toString()
            entity["length"] = getTime(bean.durations)
            // Distance is sent in kilometres with two decimals, and Locale.US keeps the decimal
            // separator a dot, so 5230 m becomes "5.23".
            entity["distance"] =  String.format(Locale.US, "%.2f",(bean.distance/1000.0))
            entity["pace"] = if (bean.distance > 0) String.format(Locale.US, "%.2f",speed) else ""
            // Fields this method has no value for are still sent, as empty strings.
            entity["pace_min"] = ""
            entity["pace_max"] = ""
            entity["pace_arr"] = ""
            entity["stride"] = ""
            entity["steps"] = ""
            entity["value"] = ""
            entity["feeling"] = ""
            RequestHeaderUtils.getRequestHeader(entity)
            val dataRepositorySource: DataRepositorySource = DataRepository()
            // The block given to resource.launch sets commitLiveData to true; nothing here sets it
            // back to false.
            dataRepositorySource.commitSportReport(entity).collectLatest { resource ->
                resource.launch {
                    commitLiveDataPrivate.value = true
                }
            }
        }

    }

    //同步步数器步数数据
    fun syncStepNum(bean: HealthSport) {
        // A zero total skips the request entirely, so syncLiveData is left unchanged.
        if (bean.totalStepCount == 0) {
            return
        }
        viewModelScope.launch {
            val param = java.util.HashMap<String, String>()
            param["type"] = "0"
            param["step"] = bean.totalStepCount.toString()
            param["expend"] = bean.totalCalory.toString()
            param["device_type"] = "2"
            // The date is the device's current date, not a date taken from bean.
            param["date"] =
                DateUtils.formatTimeStamp(System.currentTimeMillis(), "yyyy-MM-dd")
            RequestHeaderUtils.getRequestHeader(param)
            val dataRepositorySource: DataRepositorySource = DataRepository()
            dataRepositorySource.syncStepNum(param).collectLatest { resource ->
                resource.launch {
                    syncLiveDataPrivate.value = true
                }
            }
        }
    }

    /**
     * Formats a second count as HH:mm:ss with zero-padded parts: 3725 gives 01:02:05 and 125 gives
     * 00:02:05. The hour part is not capped, so 360000 gives 100:00:00.
     */
    private fun getTime(timeString: Int): String {
        var time = ""
        if (timeString >= 3600) {
            var hour = (timeString / 3600)
            var minute = (timeString - hour * 3600) / 60
            var second = (timeString - hour * 3600) % 60
            val hourString = if (hour < 10) "0" + hour else hour.toString()
            val minuteString =
                if (minute < 10) "0" + minute else minute.toString()
            val secondString =
                if (second < 10) "0" + second else second.toString()
            time = "$hourString:$minuteString:$secondString"
        } else {
            var minute = timeString / 60
            var second = timeString % 60
            val minuteString =
                if (minute < 10) "0" + minute else minute.toString()
            val secondString =
                if (second < 10) "0" + second else second.toString()
            time = "00:$minuteString:$secondString"
        }

        return time
    }

    /**
     * Maps the bracelet activity type to the report type: 0, 1 and 9 become "1", 10 becomes "2",
     * and anything else becomes an empty string.
     */
    private fun getSprotType(type:Int):String {
        when (type) {
            9 -> {
                return "1"
            }
            0 ->{
                return "1"
            }
            1 -> {
                return "1"
            }
            10 -> {
                return "2"
            }
            else -> return ""
        }
    }

    /**
     * Maps the same activity type to s_id: 9 gives "1", 1 gives "2", 0 gives "3", 10 gives "4",
     * and anything else gives an empty string. commitSportData uses "3" to choose child_id.
     */
    private fun getSID(type:Int):String {
        when (type) {
            9 -> {
                return "1"
            }
            0 ->{
                return "3"
            }
            1 -> {
               return  "2"
            }
            10 -> {
                return "4"
            }
            else -> return ""
        }
    }
}
