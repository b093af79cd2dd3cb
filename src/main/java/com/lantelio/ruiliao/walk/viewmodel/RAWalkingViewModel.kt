/*
 * Tracks one walking session. It keeps the session's SportRoom record and appends each
 * LocationRoom sample both to locationList and to the local store, keyed by startTime, and it
 * exposes results through read-only LiveData backed by MutableLiveData. commitSportData reloads
 * the samples by sportRoom.stime and rebuilds per-minute steps, per-kilometre sections, total time
 * and coordinates from locationList. It then posts them with the sportRoom fields as one string
 * map. startTime must be set and sportRoom assigned before the calls that read them.
 */
package com.lantelio.ruiliao.walk.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.baidu.mapapi.model.LatLng
import com.benshanyang.toolslibrary.utils.DateUtils
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.domain.entity.RAStepPerKmBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.toJson
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.math.sqrt
import java.util.Locale

class RAWalkingViewModel : BaseViewModel() {

    /**
     * Code "0", "1" or "2", turned into a label by getWalkTypeName and sent as child_id on commit.
     */
    var walkType = "0"
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException; endSportRoom,
     * updateSportRoom, saveNoNetSportRoom and commitSportData all read it.
     */
    lateinit var sportRoom: SportRoom
    /**
     * Key used to read, end and delete the session row and to tag every LocationRoom row.
     */
    var startTime = 0L
    /**
     * In-memory copy of the samples, appended in insertLocationRoom and read by commitSportData.
     */
    var locationList = mutableListOf<LocationRoom>()
    var stepPerKmList = listOf<RAStepPerKmBean>()
    var buPinList = listOf<Int>()
    /**
     * getPerKm copies this into kmTime, and calculateNewCalorie scales its result by count / 60.0,
     * so count 90 multiplies it by 1.5.
     */
    var count: Int = 0

    //公里里程
    var km: Int = 0
    //每一公里时间
    var kmTime: Int = 0
    var dataRepository: DataRepositorySource = DataRepository()

    val allLocationLiveData: LiveData<Triple<Int, Double, Int>>
        get() = allLocationLiveDataPrivate

    private val allLocationLiveDataPrivate = MutableLiveData<Triple<Int, Double, Int>>()

    // 暂停驱动
    var preTime: Long = 0L

    // 里程
    var totalDistance: Double = 0.0

    var currentStep = 0

    var continueStep = 0

    // 当前位置
    var currentPoint: LatLng? = null

    var isContinue = false

    val endLiveData: LiveData<Int>
        get() = endLiveDataPrivate
    val createLiveData: LiveData<Boolean>
        get() = createLiveDataPrivate
    val getLiveData: LiveData<Boolean>
        get() = getLiveDataPrivate
    val cleanLiveData: LiveData<Int>
        get() = cleanLiveDataPrivate
    val commitLiveData: LiveData<String>
        get() = commitLiveDataPrivate
    val noNetLiveData: LiveData<Boolean>
        get() = noNetLiveDataPrivate

    /**
     * These are internal rather than private, so other code in the module can post values while
     * observers only see the LiveData getters above.
     */
    internal val endLiveDataPrivate = MutableLiveData<Int>()
    internal val createLiveDataPrivate = MutableLiveData<Boolean>()
    internal val getLiveDataPrivate = MutableLiveData<Boolean>()
    internal val cleanLiveDataPrivate = MutableLiveData<Int>()
    internal val commitLiveDataPrivate = MutableLiveData<String>()
    internal val noNetLiveDataPrivate = MutableLiveData<Boolean>()

    /**
     * collectLatest suspends until the save flow completes, so the read by startTime starts only
     * after the save has finished.
     */
    fun createSportRoom(room: SportRoom) {
        viewModelScope.launch {
            dataRepository.saveSportRoom(room).collectLatest { createSportRoomUnit(it) }
            dataRepository.getSportRoom(startTime).collectLatest { createSportRoomResult(it) }
        }
    }

    fun loadSportRoom() {
        viewModelScope.launch {
            dataRepository.getSportRoom(startTime).collectLatest { getSportRoomResult(it) }
        }
    }

    //计算每一公里距离
    internal fun getPerKm() {
        // The value is rounded to two decimals before the whole part is taken. For example, 1999.6
        // m becomes "2.00", so km is 2.
        val distance =
            String.format(Locale.US, "%.2f", (totalDistance / 1000))
        // Formatting with Locale.US always yields a '.' separator, so this check passes for any
        // finite distance.
        if (distance.contains(".")) {
            val targetData = distance.split(".")
            if (targetData.size == 2) {
                val targetKm = targetData.first().toIntOrNull()
                if (targetKm != null) {
                    // Both values are overwritten on every successful call, not only when km
                    // changes.
                    kmTime = count
                    km = targetKm
                }
            }
        }
    }

    internal fun getLastLocation() {
        viewModelScope.launch {
            dataRepository.getLocationRoom(startTime).collectLatest { getLastLocationResult(it) }
        }
    }

    /**
     * 结束运动
     */
    fun endSportRoom() {
        viewModelScope.launch {
            // 运动结束时间
            val time = System.currentTimeMillis() / 1000
            sportRoom.etime = time
            dataRepository.endSportRoom(startTime, time, 1).collectLatest { endSportRoomResult(it) }
        }
    }

    /**
     * 清除运动
     */
    fun cleanSportRoom() {
        viewModelScope.launch {
            // The deletes run in sequence, first the session row and then its location rows;
            // locationList itself is left as it is.
            dataRepository.deleteSportRoomByTime(startTime)
                .collectLatest { cleanSportRoomUnit(it) }
            dataRepository.deleteLocationRoomByTime(startTime)
                .collectLatest { cleanSportRoomCount(it) }
        }
    }

    /**
     * 更新运动
     */
    fun updateSportRoom() {
        viewModelScope.launch {
            // Writes the whole in-memory sportRoom, so every field changed on it since the last
            // save is stored.
            dataRepository.updateSportRoom(sportRoom)
                .collectLatest(getUpdateSportRoomResult())
        }
    }

    /**
     * 更新位置
     */
    fun insertLocationRoom(time: Long, latitude: Double, longitude: Double, step: Int, distance: Double) {
        viewModelScope.launch {
            // The constructor takes longitude before latitude, the reverse order of this method's
            // parameters.
            val locationRoom = LocationRoom(
                0, startTime, time, longitude, latitude, step,
                distance
            )
            // The sample joins the list before the insert runs, so it stays in memory whatever the
            // insert returns.
            locationList.add(locationRoom)
            dataRepository.insertLocationRoom(locationRoom)
                .collectLatest(getInsertLocationRoomResult())
        }
    }

    /**
     * 计算卡路里
     */
    fun calculateCalorie(distance: Double): Int {
        val weight: Double = LoginManager.getUserInfo()?.weight ?: 0.0
        // With no user info the weight is 0.0 and the result is 0; for example, 60 × 0.8214 × 5 =
        // 246.42 becomes 246.
        return (weight * 0.8214 * distance).toInt()
    }

    /**
     * 计算卡路里
     */
    fun calculateNewCalorie(distance: Double): Int {
        val weight: Double = LoginManager.getUserInfo()?.weight ?: 40.0
        val height: Double = LoginManager.getUserInfo()?.height ?: 70.0
        val age: Int = LoginManager.getUserInfo()?.age ?: 10
        val sex: Int = LoginManager.getUserInfo()?.sex ?: 0
        val h = height / 100

        // h is in metres, so the root is of weight over h squared; for 60 kg, 1.7 m and 2000 m
        // this gives 2 × 4.556 × 1.036 ≈ 9.44.
        val coefficient = (distance / 1000) * sqrt(weight / (h * h)) * 1.036

        // These are the revised Harris-Benedict constants, with sex 1 taking the first branch; for
        // 60 kg, 170 cm, age 30 and sex 0 the value is about 1399.2.
        var color: Double = if(sex==1){
            (13.397 * weight) + (4.799 * height) - (5.677 * age) + 88.362
        }else{
            (9.247 * weight) + (3.098 * height) - (4.330 * age) + 447.593
        }

        // Continuing the example with count 600: 1399.2 × 9.44 × 10 ≈ 132,100 before the fraction
        // is dropped.
        color = color * coefficient * (count / 60.0)

        return color.toInt()
    }

    /**
     * Sums each sample's distance field, and an empty list gives 0.0.
     */
    private fun calculateDistance(list: List<LocationRoom>): Double {
        var distance = 0.0
        list.forEach {
            distance += it.distance
        }
        return distance
    }

    /**
     * 获取walkType的name
     */
    fun getWalkTypeName(): String {
        // Any unknown code gets the same label as "0".
        return when (walkType) {
            "0" -> {
                "行走"
            }
            "1" -> {
                "健走"
            }
            "2" -> {
                "徒步"
            }
            else -> {
                "行走"
            }
        }
    }

    fun saveNoNetSportRoom() {
        viewModelScope.launch {
            // Sets status 2 on the in-memory record before saving it again.
            sportRoom.status = 2
            dataRepository.saveSportRoom(sportRoom)
                .collectLatest(getSaveNoNetSportRoomResult())
        }
    }

    //开始上传运动数据
    fun commitSportData() {
        // The loading view is requested before the coroutine starts, so it shows while the load
        // and the upload run.
        postShowTransLoadingViewEvent(true)
        viewModelScope.launch {
            // The samples for sportRoom.stime are collected to their handler before any of the
            // sums below read locationList.
            DataRepository().getLocationRoom(sportRoom.stime).collectLatest { commitSportDataList(it) }

            buPinList = getPerMinStep(sportRoom, locationList)
            val buPinListStr = buPinList.toJson()

            // Adds each sample's time field, the same field getPerMinStep groups into 60-unit
            // buckets; the total feeds "length" and "time".
            var totalTime = 0L
            locationList.forEach {
                totalTime += it.time
            }
            val timeStr = totalTime.toInt().setTotalTime()
            // This local shadows the totalDistance property, which this method leaves unchanged.
            var totalDistance = 0.0
            val coordinates = arrayListOf<HashMap<String, Any>>()
            locationList.forEach {
                totalDistance += it.distance

                val map = hashMapOf<String, Any>()
                // coor_x receives latitude and coor_y receives longitude.
                map["coor_x"] = it.latitude
                map["coor_y"] = it.longitude
                coordinates.add(map)
            }

            stepPerKmList = getPerKmStep(sportRoom, locationList)
            // This local list shadows the property of the same name, so the loop below needs the
            // this@RAWalkingViewModel qualifier.
            val stepPerKmList = arrayListOf<HashMap<String, Any>>()
            this@RAWalkingViewModel.stepPerKmList.forEach {
                val map = hashMapOf<String, Any>()
                map["section"] = it.number.toString()
                map["stepNumber"] = it.step.toString()
                map["useTime"] = it.useTime.toString()
                map["progress"] = it.ratio.toString()
                // A completed kilometre is sent as "0" and the trailing partial section as "1".
                if (it.isEnough) {
                    map["isLastSection"] = "0"
                } else {
                    map["isLastSection"] = "1"
                }
                stepPerKmList.add(map)
            }
            val stepPerStr = stepPerKmList.toJson()
            val coorStr = coordinates.toJson()

            val arrayMap = hashMapOf<String, String>()
            arrayMap["type"] = "1"
            arrayMap["s_id"] = LoginManager.sport_id_walk
            arrayMap["child_id"] = walkType
            arrayMap["bracelet_id"] = "0"
            // stime and etime are multiplied by 1000 before formatting, so they are taken as
            // seconds.
            arrayMap["date"] = DateUtils.formatTimeStamp(sportRoom.stime * 1000, "yyyy-MM-dd")
            arrayMap["start_time"] = DateUtils.formatTimeStamp(sportRoom.stime * 1000, "HH:mm:ss")
            arrayMap["end_time"] = DateUtils.formatTimeStamp(sportRoom.etime * 1000, "HH:mm:ss")
            arrayMap["step"] = sportRoom.step.toString()
            arrayMap["num"] = ""
            arrayMap["expend"] = sportRoom.calorie.toInt().toString()
            arrayMap["length"] = timeStr
            // Kilometres to two decimals; for example, 2345.6 m becomes "2.35".
            arrayMap["distance"] = String.format(Locale.US, "%.2f", ((totalDistance / 1000)))
            arrayMap["pace"] = ""
            arrayMap["pace_min"] = ""
            arrayMap["pace_max"] = ""
            arrayMap["pace_arr"] = stepPerStr
            arrayMap["stride"] = ""
            arrayMap["steps"] = buPinListStr
            arrayMap["value"] = coorStr
            arrayMap["time"] = totalTime.toString()
            arrayMap["app_tag"] = "3.0.13"
            RequestHeaderUtils.getRequestHeader(arrayMap)
            DataRepository().commitSportReport(arrayMap)
                .collectLatest { commitSportDataResult(it) }
        }
    }

    /**
     * Each sample falls into kilometre floor(distance / 1000) + 1. When that changes, the open
     * section closes as complete, including the crossing sample's steps and time. Trace: distances
     * 600, 500, 300 with steps 700, 600, 400 give section 1 with 1300 steps, complete, and section
     * 2 with 400 steps, partial. If the last sample itself opens a new kilometre, no partial
     * section is added for it.
     */
    private fun getPerKmStep(sportRoom: SportRoom, points: MutableList<LocationRoom>): List<RAStepPerKmBean> {
        val list = mutableListOf<RAStepPerKmBean>()
        var kmNumbers = mutableSetOf<Int>()
        var stepList = mutableListOf<Int>()
        var distance = 0.0
        var useTime = 0L
        var stepSum = 0
        var indexKm = 0

        points.forEachIndexed { index, it ->
            distance += it.distance
            val targetKm = (distance / 1000).toInt() + 1
            stepSum += it.step
            useTime += it.time
            if (indexKm == targetKm) {
                if (index == points.size - 1) {
                    val data = RAStepPerKmBean(indexKm, stepSum, 0.0, useTime, isEnough = false)
                    list.add(data)
                    stepList.add(stepSum)
                }
            } else if (indexKm != targetKm) {
                // The first change (0 to 1) only opens kilometre 1, without resetting the sums.
                if (kmNumbers.isNotEmpty()) {
                    val data = RAStepPerKmBean(indexKm, stepSum, 0.0, useTime, isEnough = true)
                    list.add(data)
                    stepList.add(stepSum)
                    useTime = 0L
                    stepSum = 0
                }
                kmNumbers.add(targetKm)
                indexKm = targetKm
            }
        }
        if (stepList.isEmpty()) {
            return list
        }
        // The floor of 1.0 prevents division by zero when every section has 0 steps.
        val maxStep = Collections.max(stepList).toDouble().coerceAtLeast(1.0)
        list.forEach {
            val step = it.step ?: 0
            // The largest section maps to 0.9 and the others scale down with a floor of 0.25; in
            // the trace, 1300 gives 0.9 and 400 gives 0.28.
            it.ratio = (step / maxStep) * 0.9
            if (it.ratio < 0.25) {
                it.ratio = 0.25
            }
        }
        return list
    }

    /**
     * A bucket closes once the summed time reaches 60, and any time beyond 60 is dropped rather
     * than carried over. For example, times 40, 30, 50 with steps 10, 20, 30 give [30, 30], the
     * last entry coming from the leftover check.
     */
    private fun getPerMinStep(sportRoom: SportRoom, points: MutableList<LocationRoom>): MutableList<Int> {
        var indexMin = 0L
        var minNumbers = mutableListOf<Long>()
        var stepList = mutableListOf<Int>()
        var stepSum = 0
        var timeSum = 0L

        points.forEach {
            timeSum += it.time
            stepSum += it.step
            if (timeSum >= 60) {
                minNumbers.add(++indexMin)
                stepList.add(stepSum)
                stepSum = 0
                timeSum = 0
            }
        }
        if (timeSum > 0){
            minNumbers.add(++indexMin)
            stepList.add(stepSum)
        }
        Log.e("LocationService", "getPerMinStep: " + minNumbers.size + "--" + stepList.size)
        return stepList
    }

    /**
     * Formats seconds as HH:MM:SS; 3725 gives "01:02:05" and 125 gives "00:02:05". Hours of 100 or
     * more print with three digits.
     */
    private fun Int.setTotalTime(): String {
        return if (this >= 3600) {
            var hour = this / 3600
            val hourStr = if (hour < 10) "0$hour" else "$hour"
            hour *= 3600
            var min = (this - hour) / 60
            hour += min * 60
            val sec = this - hour

            val minStr = if (min < 10) "0$min" else "$min"
            val secStr = if (sec < 10) "0$sec" else "$sec"
            "$hourStr:$minStr:$secStr"
        } else {
            val min = this / 60
            val minStr = if (min < 10) "0$min" else "$min"
            val sec = this % 60
            val secStr = if (sec < 10) "0$sec" else "$sec"
            "00:$minStr:$secStr"
        }
    }


}
