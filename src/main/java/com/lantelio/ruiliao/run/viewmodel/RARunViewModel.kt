/*
 * Backs the run screen: it loads the run totals and the weather into LiveData, and uploads runs
 * that are stored locally but not yet sent. An upload batch starts with queryUnUploadRoom filling
 * sportRooms, then commitSportData(0) handles one run at a time. For each run it loads the run's
 * location points, works out per-minute step counts and stride and per-kilometre splits, and posts
 * one report. After a successful report it deletes the run's local rows and calls itself with the
 * next index. The fields are shared mutable state written from these coroutines, and getPerKmSpeed
 * fills the pace fields that the report reads afterwards.
 */
package com.lantelio.ruiliao.run.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.benshanyang.toolslibrary.utils.DateUtils
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.domain.entity.RAStepPerKmBean
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.telsaren.lib.domain.entity.RAWalkRecordTotalDataBean
import com.telsaren.lib.domain.entity.RAWeatherBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.ThreadUtils
import com.telsaren.lib.net.utils.ext.launch
import com.telsaren.lib.net.utils.toJson
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import java.util.Collections
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

class RARunViewModel: BaseViewModel() {


    var weatherBean: RAWeatherBean? = null
    var page = 1
    var netList: MutableList<RAWalkRecordBean> = mutableListOf()
    var allList: MutableList<RAWalkRecordBean> = mutableListOf()
    /**
     * Unuploaded runs that commitSportData walks by index. Only queryUnUploadRoom replaces the
     * list, and the batch end clears it, so deleting rows during a batch does not shift the
     * indices.
     */
    var sportRooms: List<SportRoom> = listOf()
    /**
     * Location points of the run being uploaded. The list is reset for each run before its points
     * load.
     */
    var locationList: MutableList<LocationRoom> = mutableListOf()
    var stepPerKmList: List<RAStepPerKmBean> = listOf()
    var buPinList: List<Int> = listOf()
    var buFuList: List<Double> = listOf()
    /**
     * Set by getPerKmSpeed as minutes per kilometre with two decimals: the average, smallest and
     * largest split. They stay empty when no kilometre was closed.
     */
    var pace: String = ""
    var pace_min: String = ""
    var pace_max: String = ""


    /**
     * 运动总记录
     */
    private val totalLiveDataPrivate = MutableLiveData<RAWalkRecordTotalDataBean>()
    val totalLiveData: LiveData<RAWalkRecordTotalDataBean> = totalLiveDataPrivate

    /**
     * Posts the totals only when the response carries data, so observers keep the last value when
     * the data is null.
     */
    fun getMyRunData() {
        viewModelScope.launch {
            val map: MutableMap<String, String> = HashMap()
            map["id"] = LoginManager.sport_id_run
            RequestHeaderUtils.getRequestHeader(map)
            val dataRepositorySource: DataRepositorySource = DataRepository()

            dataRepositorySource.getSportInfo(map).collectLatest {
                it.launch { data ->
                    if (data != null) {
                        totalLiveDataPrivate.value = data
                    }
                }
            }
        }
    }


    private val weatherLiveDataPrivate = MutableLiveData<RAWeatherBean>()
    val weatherLiveData: LiveData<RAWeatherBean> = weatherLiveDataPrivate

    fun getWeather(city: String, province: String) {
        viewModelScope.launch {
            val map: MutableMap<String, String> = HashMap()
            map["city"] = city
            map["province"] = province
            RequestHeaderUtils.getRequestHeader(map)
            val dataRepositorySource: DataRepositorySource = DataRepository()

            dataRepositorySource.getWeather(map).collectLatest {
                it.launch { data ->
                    if (data != null) {
                        // Kept in the field as well as in the LiveData, so it can be read without
                        // observing.
                        weatherBean = data
                        weatherLiveDataPrivate.value = data
                    }
                }
            }
        }
    }

    private val unUploadLiveDataPrivate = MutableLiveData<Boolean>()
    val unUploadLiveData: LiveData<Boolean> = unUploadLiveDataPrivate

    fun queryUnUploadRoom() {
        viewModelScope.launch {
            val dataRepositorySource: DataRepositorySource = DataRepository()

            dataRepositorySource.queryUnUploadRoom("2").collectLatest {
                it.launch { data ->
                    if (data == null || data.isEmpty()) {
                        sportRooms = data ?: listOf()
                        unUploadLiveDataPrivate.value = false
                    } else {
                        sportRooms = data
                        unUploadLiveDataPrivate.value = true
                    }
                }
            }
        }
    }


    /**
     * 提交运动数据
     */
    fun commitSportData(index: Int) {
        // With no runs loaded, this call uploads nothing and only refreshes sportRooms. The caller
        // must start again once unUploadLiveData reports true.
        if (sportRooms.isEmpty()) {
            queryUnUploadRoom()
            return
        }
        // Past the last run, the batch ends: hide the loading view, give the toast, clear the list
        // and query again.
        if (index >= sportRooms.size) {
            postShowTransLoadingViewEvent(false)
            val language = MyApp.spUtils.getString("user_Language","")
            // Only these two stored language values give a toast. Any other value finishes the
            // batch silently.
            if (language == "Chinese") {
                postShowToastViewEvent("上传成功")
            } else if (language == "English") {
                postShowToastViewEvent("Upload successfully")
            }
            sportRooms = listOf()
            // The TimerTask runs on the timer's own thread, so the query is posted to the UI
            // thread. Cancelling inside run stops the timer after this single run.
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
        // The loading view is shown once for the whole batch and hidden when the last index has
        // been passed, or when a report is refused (the run stays for a later upload).
        if (index == 0) {
            postShowTransLoadingViewEvent(true)
        }
        val nextIndex = index + 1
        val sportRoom = sportRooms[index]

        viewModelScope.launch {
            val dataRepositorySource: DataRepositorySource = DataRepository()

            locationList = arrayListOf()
            // The statistics below read locationList, so they depend on it being filled by this
            // collection before the coroutine continues.
            dataRepositorySource.getLocationRoom(sportRoom.stime).collectLatest { it ->
                it.launch { data ->
                    if (data != null) {
                        locationList = arrayListOf()
                        locationList.addAll(data)
                    }
                }
            }

            //步频
            buPinList = getPerMinStep(sportRoom, locationList)
            buFuList = getPerMinStepLength(sportRoom, locationList)
            //每公里统计
            stepPerKmList = getPerKmSpeed(sportRoom, locationList)
            // getPerKmSpeed above also writes pace, pace_min and pace_max, which mapParam reads
            // further down. It must therefore run before the request is built.
            val strideList: String = buPinList.toJson()
            val step_lengthList: String = buFuList.toJson()
            // Sum of the point distances in metres. It is sent in kilometres with two decimals,
            // for example 2345.6 gives "2.35".
            var sum = 0.0
            val route: MutableList<Map<String, Any>> = arrayListOf()
            for (item in locationList) {
                sum += item.distance
                val itemMap: MutableMap<String, Any> = HashMap()
                itemMap["coor_x"] = item.latitude
                itemMap["coor_y"] = item.longitude
                route.add(itemMap)
            }
            val sport_valueList: MutableList<Map<String, Any>> = arrayListOf()
            for (kmStep in stepPerKmList) {
                val itemMap: MutableMap<String, Any> = HashMap()
                itemMap["section"] = kmStep.number.toString()
                itemMap["locationCount"] = kmStep.step.toString()
                // Split time in minutes with two decimals, for example a useTime of 330 s gives
                // "5.50".
                itemMap["pace"] =
                    java.lang.String.format(Locale.US, "%.2f", (kmStep.useTime ?: 0) / 60.0)
                itemMap["useTime"] = kmStep.useTime.toString()
                itemMap["progress"] = kmStep.ratio.toString()
                // A full kilometre is sent as "0". The partial kilometre at the end of the track
                // is sent as "1".
                if (kmStep.isEnough) {
                    itemMap["isLastSection"] = "0"
                } else {
                    itemMap["isLastSection"] = "1"
                }
                sport_valueList.add(itemMap)
            }
            val sport_value: String = sport_valueList.toJson()
            val route_stringList: String = route.toJson()
            var totalTime: Long = 0L
            locationList.forEach {
                totalTime += it.time
            }
            // The points' time values are added up as seconds, sent formatted as "length" and raw
            // as "time".
            val length: String = setTotalTime(totalTime.toInt())
            val mapParam: MutableMap<String, String> = HashMap()
            mapParam["type"] = "1"
            mapParam["s_id"] = LoginManager.sport_id_run
            mapParam["child_id"] = ""
            mapParam["bracelet_id"] = "0"
            // stime and etime are multiplied by 1000 before formatting, so they are handled as
            // seconds.
            mapParam["date"] = DateUtils.formatTimeStamp(sportRoom.stime * 1000, "yyyy-MM-dd")
            mapParam["start_time"] = DateUtils.formatTimeStamp(sportRoom.stime * 1000, "HH:mm:ss")
            mapParam["end_time"] = DateUtils.formatTimeStamp(sportRoom.etime * 1000, "HH:mm:ss")
            mapParam["step"] = sportRoom.step.toString()
            mapParam["num"] = ""
            mapParam["expend"] = sportRoom.calorie.toInt().toString()
            mapParam["length"] = length
            mapParam["distance"] = java.lang.String.format(Locale.US, "%.2f", sum / 1000)
            mapParam["pace"] = pace
            mapParam["pace_min"] = pace_min
            mapParam["pace_max"] = pace_max
            mapParam["pace_arr"] = sport_value
            mapParam["stride"] = step_lengthList
            mapParam["steps"] = strideList
            mapParam["value"] = route_stringList
            mapParam["feeling"] = sportRoom.feeling.toString()
            mapParam["time"] = "$totalTime"
            mapParam["app_tag"] = "3.0.13"
            RequestHeaderUtils.getRequestHeader(mapParam)

            val reportSource: DataRepositorySource = DataRepository()

            // Only a successful report moves the batch on. On either failure callback the loading
            // view is hidden and the batch stops, and the remaining runs stay stored locally.
            reportSource.commitSportReport(mapParam).collectLatest { it ->
                it.launch(fail = { postShowTransLoadingViewEvent(false) },
                    failure = { _, _ -> postShowTransLoadingViewEvent(false) }) { data ->
                    cleanSportRoom(sportRoom.stime)
                    // cleanSportRoom launches its own coroutine, so the next upload can begin
                    // before the deletes finish. Indexing is unaffected because sportRooms is not
                    // re-read.
                    commitSportData(nextIndex)
                }
            }
        }
    }


    /**
     * 每公里用时
     */
    private fun getPerKmSpeed(
        sportRoom: SportRoom,
        points: List<LocationRoom>): MutableList<RAStepPerKmBean> {
        // Splits the track into kilometres by running distance. Each closed kilometre gives an
        // entry with its number, a count of points, pace in minutes per km and time in seconds,
        // and the partial kilometre at the end of the track gets an entry too. If the last point
        // itself crosses a boundary, the kilometre it opens gets no entry.
        val kmList: MutableList<RAStepPerKmBean> = arrayListOf()
        val kmIndex: MutableList<Int> = arrayListOf()
        val kmTime: MutableList<Long> = arrayListOf()
        val paceList: MutableList<Double> = arrayListOf()
        var distanceSum = 0.0
        var kmStep = 0
        var segmentTime: Long = 0
        var kmLength: Int = 0
        for ((index, item) in points.withIndex()) {
            distanceSum += item.distance
            // Kilometre numbers start at 1: a running distance of 2500 m falls in km 3. The point
            // that crosses a boundary is added to the segment being closed before segmentTime and
            // kmLength reset.
            val km: Int = (distanceSum / 1000).toInt() + 1 //第几公里
            kmLength += 1 //公里内的小间隔统计
            segmentTime += item.time
            // The point still belongs to the current kilometre. Only the last point triggers the
            // partial-kilometre entry.
            if (kmStep == km) {
                // 最后一个点：统计不足一公里的最后一段
                if (index == points.size - 1) {
                    // Example: with kmStep 3 and distanceSum 2500, lessDistance is 500 m. A
                    // segmentTime of 180 s then gives 180 / 60 / 0.5 = 6.0 min/km.
                    val lessDistance = distanceSum - (kmStep - 1) * 1000.0
                    // This case occurs, for instance, when every point has distance 0. That gives
                    // one entry for km 1 with pace 0.0, and the 0.0 also enters the average and
                    // the minimum.
                    if (lessDistance == 0.0) {
                        kmList.add(RAStepPerKmBean(kmStep, kmLength, 0.0, segmentTime, isEnough = false))
                        kmTime.add(segmentTime)
                        paceList.add(0.0)
                    } else {
                        val pace = segmentTime / 60.0 / (lessDistance / 1000.0)
                        kmList.add(RAStepPerKmBean(kmStep, kmLength, pace, segmentTime, isEnough = false))
                        kmTime.add(segmentTime)
                        paceList.add(pace)
                    }
                }
            } else { //新开一段公里数
                // The first point always takes this branch with kmStep 0 and closes nothing. Its
                // time and count stay in km 1.
                if (kmIndex.isNotEmpty()) {
                    // 上一段满一公里
                    val pace = segmentTime / 60.0
                    kmList.add(RAStepPerKmBean(kmStep, kmLength, pace, segmentTime, isEnough = true))
                    kmTime.add(segmentTime)
                    paceList.add(pace)
                    segmentTime = 0
                    kmLength = 0
                }
                kmIndex.add(km)
                kmStep = km
            }
        }
        // A track of at most one point closes no kilometre: no entries and no pace.
        if (kmList.isEmpty()) { pace = ""; pace_min = ""; pace_max = ""; return kmList }
        val maxKmTime = Collections.max(kmTime).toDouble()

        for (kmBean in kmList) {
            // The bar ratio is relative to the slowest split, scaled by 0.9 and kept at 0.25 or
            // more. With a slowest split of 400 s, a 200 s split gives 0.45 and a 50 s split gives
            // 0.25.
            val ratio = (kmBean.useTime ?: 0) / maxKmTime
            kmBean.ratio = ratio * 0.9
            if (kmBean.ratio < 0.25) {
                kmBean.ratio = 0.25
            }
        }
        // The average, minimum and maximum cover every entry's pace, including the partial
        // kilometre.
        var paceSum = 0.0
        for (pc in paceList) {
            paceSum += pc
        }
        val paceAvg = paceSum / paceList.size
        val paceMin = Collections.min(paceList)
        val paceMax = Collections.max(paceList)
        pace =
            java.lang.String.format(Locale.US, "%.2f", paceAvg)
        pace_min =
            java.lang.String.format(Locale.US, "%.2f", paceMin)
        pace_max =
            java.lang.String.format(Locale.US, "%.2f", paceMax)
        return kmList
    }

    //用时转分秒 57'15"
    private fun calcaultSpeed(speed: Double): String {
        val timeStr: String =
            java.lang.String.format(Locale.US, "%.2f", speed)
        // 结果：57.25
        val times: List<String> = timeStr.split(".")
        if (times.size == 2) {
            return times.first() + "′" + (times.last().toInt() * 0.6).toInt() + "″"
        }
        return "0′00″"
    }


    //按分钟统计步频
    private fun getPerMinStep(
        sportRoom: SportRoom,
        points: List<LocationRoom>): MutableList<Int> {
        // Adds points into buckets until at least 60 s have built up, then emits the bucket's step
        // total and starts over at zero. The time over 60 s is not carried on. Example: times 40,
        // 30, 20 with steps 50, 40, 30 give [90, 30].
        val minStepIndex: MutableList<Long> = arrayListOf()
        val minStep: MutableList<Int> = arrayListOf()
        //步数
        var eachMinTime: Long = 0
        var minuteCount: Long = 0
        var minStepStatics = 0
        //对于小于一分钟的数据，合并为一项
        for (item in points) {
            eachMinTime += item.time
            minStepStatics += item.step
            if (eachMinTime >= 60L) { //大于等于1分钟
                minuteCount += 1
                minStepIndex.add(minuteCount)
                minStep.add(minStepStatics)
                minStepStatics = 0
                eachMinTime = 0;
            }
        }
        // A last bucket shorter than a minute is kept only if its time is above 0. Trailing points
        // with zero time add no entry.
        if (eachMinTime > 0) {
            minStepIndex.add((minuteCount + 1))
            minStep.add(minStepStatics)
        }
        Log.e("LocationService", "getPerMinStep: " + minStepIndex.size + "--" + minStep.size)
        return minStep
    }

    /**
     * Uses the same 60-second buckets as getPerMinStep. Each entry is the bucket's distance
     * divided by its steps, or 0.0 when the bucket has no steps.
     */
    private fun getPerMinStepLength(
        sportRoom: SportRoom,
        points: List<LocationRoom>): MutableList<Double> {
        val minStepIndex: MutableList<Long> = arrayListOf()
        val minStepLenght: MutableList<Double> = arrayListOf()
        //步数
        var eachMinTime: Long = 0
        var minuteCount: Long = 0
        var minStepStatics = 0
        var minStepLength = 0.0
        //对于小于一分钟的数据，合并为一项
        for (item in points) {
            eachMinTime += item.time
            minStepStatics += item.step
            minStepLength += item.distance
            if (eachMinTime >= 60) { //大于等于1分钟
                minuteCount += 1
                minStepIndex.add(minuteCount)
                if (minStepStatics == 0) {
                    minStepLenght.add(0.0)
                } else {
                    // Example: 150 m over 200 steps gives 0.75 m per step.
                    minStepLenght.add(minStepLength / minStepStatics)
                }
                eachMinTime = 0
                minStepLength = 0.0
                minStepStatics = 0
            }
        }
        if (eachMinTime > 0) {
            minStepIndex.add((minuteCount + 1))
            if (minStepStatics == 0) {
                minStepLenght.add(0.0)
            } else {
                minStepLenght.add(minStepLength / minStepStatics)
            }
        }
        Log.e("LocationService",
            "getPerMinStepLength: " + minStepIndex.size + "--" + minStepLenght.size)
        return minStepLenght
    }

    /**
     * Deletes the run row and then its location rows, keyed by the start time, one after the other
     * in one coroutine.
     */
    fun cleanSportRoom(startTime: Long) {
        viewModelScope.launch {
            val dataRepositorySource: DataRepositorySource = DataRepository()

            dataRepositorySource.deleteSportRoomByTime(startTime).collectLatest {

            }
            dataRepositorySource.deleteLocationRoomByTime(startTime).collectLatest {

            }
        }
    }

    //转换运动时长
    fun setTotalTime(count: Int): String {
        // Formats seconds as zero-padded HH:MM:SS, for example 3725 gives "01:02:05" and 125 gives
        // "00:02:05". The hours can run past two digits.
        if (count >= 60 * 60) { //小时
            var hts = count / 3600
            var sHts = hts.toString();
            if (hts < 10) {
                sHts = "0" + hts
            }
            val secondsPastHour = count - hts * 3600;
            var fs = secondsPastHour / 60;
            var sFs = fs.toString();
            if (fs < 10) {
                sFs = "0" + fs;
            }
            var miao = secondsPastHour % 60;
            var sMiao = miao.toString();
            if (miao < 10) {
                sMiao = "0" + miao;
            }
            return sHts + ":" + sFs + ":" + sMiao;
        } else {
            var fs = count / 60;
            var sFs = fs.toString();
            if (fs < 10) {
                sFs = "0" + fs;
            }
            var miao = count % 60;
            var sMiao = miao.toString();
            if (miao < 10) {
                sMiao = "0" + miao;
            }
            return "00" + ":" + sFs + ":" + sMiao;
        }
    }


}
