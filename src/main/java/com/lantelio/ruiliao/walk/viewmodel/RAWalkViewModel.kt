/*
 * ViewModel for the walking sport that loads the walking sub-types, fetches weather and uploads
 * walk sessions still stored locally. Uploading is a chain: queryUnUploadRoom fills sportRooms,
 * then commitSportData(0) handles one session per call. For each session it reads that session's
 * location points, builds per-minute steps, per-kilometre sections, total time and distance, and
 * posts a report. Inside the report's resource.launch block it deletes the local rows and calls
 * itself with the next index. Past the last index it clears sportRooms and queries again after 800
 * ms. sportRooms, locationList, buPinList and stepPerKmList are shared fields, overwritten for
 * each session.
 */
package com.lantelio.ruiliao.walk.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.benshanyang.toolslibrary.utils.DateUtils
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.domain.entity.RAStepPerKmBean
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.telsaren.lib.domain.entity.RAWalkRecordTotalDataBean
import com.telsaren.lib.domain.entity.RAWalkTypeDataBean
import com.telsaren.lib.domain.entity.RAWeatherBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.ThreadUtils
import com.telsaren.lib.net.utils.ext.launch
import com.telsaren.lib.net.utils.toJson
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RAWalkViewModel : BaseViewModel() {

    /**
     * Set by getWeather together with weatherLiveData, so the last weather can be read without
     * observing.
     */
    var weatherBean: RAWeatherBean? = null

    // 运动类型id
    var walkType: String = "0"
    var page: Int = 1
    var walkTypeList = listOf<RAWalkTypeDataBean>()

    var allList = mutableListOf<RAWalkRecordBean>()
    /**
     * Filled by queryUnUploadRoom and read by index in commitSportData; emptied after the last
     * upload so the next commit starts from a fresh query.
     */
    var sportRooms = listOf<SportRoom>()
    /**
     * Points of the session being uploaded; replaced only when the repository returns non-null
     * data, otherwise the previous session's points stay.
     */
    var locationList = mutableListOf<LocationRoom>()
    /**
     * These two hold the lists built for the most recently uploaded session.
     */
    var stepPerKmList = listOf<RAStepPerKmBean>()
    var buPinList = listOf<Int>()

    /**
     * Set to true when local sessions are waiting for upload, false when none are found (including
     * null data).
     */
    private val unUploadLiveDataPrivate = MutableLiveData<Boolean>()
    val unUploadLiveData: LiveData<Boolean> = unUploadLiveDataPrivate

    private val totalLiveDataPrivate = MutableLiveData<RAWalkRecordTotalDataBean>()
    val totalLiveData: LiveData<RAWalkRecordTotalDataBean> = totalLiveDataPrivate

    private val weatherLiveDataPrivate = MutableLiveData<RAWeatherBean>()
    val weatherLiveData: LiveData<RAWeatherBean> = weatherLiveDataPrivate

    //获取运动类型
    fun getMyWalkData() {
        viewModelScope.launch {
            val param = hashMapOf<String, String>()
            param["id"] = LoginManager.sport_id_walk
            RequestHeaderUtils.getRequestHeader(param)
            val flow = DataRepository().getSportInfo(param)
            flow.collectLatest { resource ->
                resource.launch { data ->
                    data?.let {
                        walkTypeList = data.children ?: listOf()
                        // map is used only for its side effect; the last child named "行走" wins, a
                        // null type becomes "1", and with no match walkType keeps its earlier
                        // value.
                        walkTypeList.map { map ->
                            if (map.name == "行走") {
                                this@RAWalkViewModel.walkType = map.type ?: "1"
                            }
                        }
                        totalLiveDataPrivate.value = it
                    }
                }
            }
        }
    }

    //获取天气信息
    fun getWeather(city: String, province: String) {
        viewModelScope.launch {
            val param = hashMapOf<String, String>()
            param["city"] = city
            param["province"] = province
            RequestHeaderUtils.getRequestHeader(param)
            val flow = DataRepository().getWeather(param)
            flow.collectLatest { resource ->
                resource.launch { data ->
                    data?.let {
                        weatherBean = it
                        weatherLiveDataPrivate.value = it
                    }
                }
            }
        }
    }

    /**
     * 查询未上传的数据
     */
    fun queryUnUploadRoom() {
        viewModelScope.launch {
            // The "1" here matches the "type" sent with each report.
            val flow = DataRepository().queryUnUploadRoom("1")
            flow.collectLatest { resource ->
                resource.launch { data ->
                    if (!data.isNullOrEmpty()) {
                        sportRooms = data
                        unUploadLiveDataPrivate.value = true
                    } else {
                        sportRooms = data ?: listOf()
                        unUploadLiveDataPrivate.value = false
                    }
                }
            }

        }
    }

    /**
     * 上传数据
     */
    fun commitSportData(index: Int) {
        // Calling commitSportData before any query has filled the list only starts the query; the
        // caller must commit again once unUploadLiveData reports true.
        if (sportRooms.isEmpty()) {
            queryUnUploadRoom()
            return
        }
        // End of the chain: hide the loading view shown at index 0, toast only for the two known
        // languages (other values show nothing), then clear the list.
        if (index >= sportRooms.size) {
            //所有数据上传完成
            postShowTransLoadingViewEvent(false)
            val userLang = MyApp.spUtils.getString("user_Language", "")
            if (userLang == "Chinese") {
                postShowToastViewEvent("上传成功")
            } else if (userLang == "English") {
                postShowToastViewEvent("Upload successfully")
            }
            sportRooms = listOf()
            // One-shot timer that cancels itself; the re-query is posted to the UI thread because
            // LiveData.value may only be set on the main thread.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    ThreadUtils.runOnUiThread {
                        queryUnUploadRoom()
                    }
                }
            }, 800)
            return
        }
        if (index == 0) {
            postShowTransLoadingViewEvent(true)
        }
        // Next index, used by the recursive call after this session's report.
        val i = index + 1
        val sportRoom = sportRooms[index]
        viewModelScope.launch {
            // stime identifies the session; it is also the key for fetching its points and
            // deleting its rows. collectLatest suspends until the flow ends, so the following
            // lines see the filled locationList.
            val flow = DataRepository().getLocationRoom(sportRoom.stime)
            flow.collectLatest { resource ->
                resource.launch { data ->
                    data?.let {
                        locationList = mutableListOf()
                        locationList.addAll(it)
                    }
                }
            }

            val perMinStep = getPerMinStep(sportRoom, locationList)
            buPinList = perMinStep
            val stepList = toJson(perMinStep)

            // Sum of each point's time in seconds, also sent as "time"; e.g. 3725 becomes
            // "01:02:05" in setTotalTime.
            val timeCount = locationList.sumOf {
                it.time
            }
            val totalTime = setTotalTime(timeCount.toInt())

            var totalDistance = 0.0
            val listValue = mutableListOf<HashMap<String, Any?>>()
            // Distances are summed in metres, and each point is sent as coor_x = latitude, coor_y
            // = longitude.
            locationList.map {
                totalDistance += it.distance
                val hashLocationMap = HashMap<String, Any?>()
                hashLocationMap["coor_x"] = it.latitude
                hashLocationMap["coor_y"] = it.longitude
                listValue.add(hashLocationMap)
            }

            //配速集合
            val perKmStep = getPerKmStep(sportRoom, locationList)
            stepPerKmList = perKmStep
            //准备配速上传的数据
            val stepKmList = mutableListOf<HashMap<String, Any?>>()
            perKmStep.map { stepPerKm ->
                val hashStepMap = HashMap<String, Any?>()
                hashStepMap["section"] = stepPerKm.number.toString()
                hashStepMap["stepNumber"] = stepPerKm.step.toString()
                hashStepMap["useTime"] = stepPerKm.useTime.toString()
                hashStepMap["progress"] = stepPerKm.ratio.toString()
                // Only the trailing partial kilometre built by getPerKmStep has isEnough false, so
                // it is marked "1".
                if (stepPerKm.isEnough) {
                    hashStepMap["isLastSection"] = "0"
                } else {
                    hashStepMap["isLastSection"] = "1"
                }
                stepKmList.add(hashStepMap)
            }
            val perKmList = toJson(stepKmList)

            val geodata = toJson(listValue)
            val param = hashMapOf<String, String>()
            param["type"] = "1"
            param["s_id"] = LoginManager.sport_id_walk
            param["child_id"] = sportRoom.subType
            param["bracelet_id"] = "0"
            // stime and etime are seconds, multiplied by 1000 for the millisecond formatter.
            param["date"] = DateUtils.formatTimeStamp(sportRoom.stime * 1000, "yyyy-MM-dd")
            param["start_time"] = DateUtils.formatTimeStamp(sportRoom.stime * 1000, "HH:mm:ss")
            param["end_time"] = DateUtils.formatTimeStamp(sportRoom.etime * 1000, "HH:mm:ss")
            param["step"] = sportRoom.step.toString()
            param["num"] = ""
            param["expend"] = sportRoom.calorie.toInt().toString()
            param["length"] = totalTime  //运动时间一小时格式是 01:00:00,一分钟格式是 00:01:00
            // Metres to kilometres with two decimals and a dot separator, e.g. 1234.5 m becomes
            // "1.23".
            param["distance"] = String.format(Locale.US, "%.2f", totalDistance / 1000)
            param["pace"] = ""
            param["pace_min"] = ""
            param["pace_max"] = ""
            //Json数据
            param["pace_arr"] = perKmList
            param["stride"] = ""
            //Json数据，steps 在按照一个速率累加，按照60秒分割
            param["steps"] = stepList
            param["value"] = geodata
            param["feeling"] = sportRoom.feeling.toString()
            param["time"] = timeCount.toString()  //秒
            param["app_tag"] = "3.0.13"
            RequestHeaderUtils.getRequestHeader(param)
            val reportFlow = DataRepository().commitSportReport(param)
            // This launch is not awaited by the caller; the next session starts in a new
            // coroutine, while the deletes run in their own coroutine.
            reportFlow.collectLatest {
                it.launch {
                    cleanSportRoom(sportRoom.stime)
                    commitSportData(i)
                }
            }
        }
    }

    /**
     * 获取公里配速
     */
    private fun getPerKmStep(
        sportRoom: SportRoom,
        points: MutableList<LocationRoom>
    ): List<RAStepPerKmBean> {
        val list = kotlin.collections.mutableListOf<RAStepPerKmBean>()
        val countList = mutableListOf<Int>()
        val stepList = mutableListOf<Int>()
        var step = 0
        var dis = 0.0
        var useTime = 0L
        val out = 0.0
        var number = 0
        // number is the 1-based kilometre being filled, computed as floor(dis/1000)+1. When a
        // point moves dis into a new kilometre, the finished one is emitted with that point's
        // steps and time included. The first point only sets number, because countList is still
        // empty. A jump over several kilometres emits one section and skips the numbers between.
        // Trace: distances 600, 500, 300 emit km 1 with the first two points' steps (isEnough
        // true), then km 2 with the third point's (isEnough false). A single point, or a last
        // point that starts a new kilometre, adds no section for it.
        points.forEachIndexed { index, location ->
            dis += location.distance
            val distance = (dis / 1000).toInt() + 1
            step += location.step
            useTime += location.time
            if (number == distance) {
                //如果是少于一公里的数据，直接显示；
                if (index == points.size - 1) {
                    list.add(
                        RAStepPerKmBean(number, step, out, useTime, isEnough = false)
                    )
                    stepList.add(step)
                }
            } else {
                if (countList.isNotEmpty()) {
                    list.add(
                        RAStepPerKmBean(
                            number,
                            step,
                            out,
                            useTime,
                            isEnough = true
                        )
                    )
                    stepList.add(step)
                    step = 0
                    useTime = 0L
                }
                countList.add(distance)
                number = distance
            }
        }
        // 没有完整的分段时 list 也为空
        val maxStep = stepList.maxOrNull()?.toDouble()?.coerceAtLeast(1.0) ?: return list
        list.forEach {
            // Ratio is scaled so the largest section gets 0.90, with a floor of 0.25. With steps
            // 1200, 600 and 200 the ratios are 0.90, 0.45 and 0.25 (0.15 raised).
            it.ratio = (it.step ?: 0) / maxStep * 0.90
            if (it.ratio < 0.25) {
                it.ratio = 0.25
            }
        }
        return list
    }

    /**
     * 获取每分钟步数
     */
    private fun getPerMinStep(
        sportRoom: SportRoom,
        points: MutableList<LocationRoom>
    ): List<Int> {
        val countList = mutableListOf<Long>()
        val stepList = mutableListOf<Int>()
        var step = 0
        var time = 0L
        var countTime = 0L
        // Steps are flushed as one minute once the accumulated time reaches 60 s, and time
        // restarts at 0, so any surplus above 60 is not carried over. Trace: times 30, 40, 20 with
        // steps 50, 60, 30 give 110 at the flush, then the remainder 30.
        points.forEachIndexed { _, location ->
            time += location.time
            step += location.step
            if (time >= 60) {
                countTime++
                countList.add(countTime)
                stepList.add(step)
                step = 0
                time = 0L
            }
        }
        // A trailing partial minute is still appended; countList only feeds the log line below.
        if (time > 0) {
            countList.add(countTime + 1)
            stepList.add(step)
        }

        Log.e(
            "LocationService",
            "getPerMinStep: ${countList.size}" + "--" + stepList.size
        )
        return stepList
    }

    /**
     * 清除上传成功的数据
     */
    fun cleanSportRoom(startTime: Long) {
        viewModelScope.launch {
            val repository = DataRepository()
            // Empty collectors run each delete flow to completion; the session row is deleted
            // before its location rows.
            repository.deleteSportRoomByTime(startTime).collectLatest { }
            repository.deleteLocationRoomByTime(startTime).collectLatest { }
        }
    }

    /**
     * Builds HH:MM:SS from seconds. Under one hour the hour is fixed at "00", e.g. 59 gives
     * "00:00:59". Hours above 99 print with three digits.
     */
    private fun setTotalTime(sportTimeCount: Int): String {
        val sportTime = if (sportTimeCount >= 3600) {
            val hour = sportTimeCount / 3600
            val hourStr = if (hour < 10) {
                "0$hour"
            } else {
                hour.toString()
            }
            val mini = (sportTimeCount - hour * 3600) / 60
            val minStr = if (mini < 10) {
                "0$mini"
            } else {
                mini.toString()
            }
            val second = (sportTimeCount - hour * 3600) % 60
            val secondStr = if (second < 10) {
                "0$second"
            } else {
                second.toString()
            }
            "$hourStr:$minStr:$secondStr"
        } else {
            val mini = sportTimeCount / 60
            val minStr = if (mini < 10) {
                "0$mini"
            } else {
                mini.toString()
            }
            val second = sportTimeCount % 60
            val secondStr = if (second < 10) {
                "0$second"
            } else {
                second.toString()
            }
            "00:$minStr:$secondStr"
        }
        return sportTime
    }
}
