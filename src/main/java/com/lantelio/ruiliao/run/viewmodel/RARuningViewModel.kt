/*
 * Backs a running screen: it keeps the current SportRoom and the LocationRoom samples of one
 * session keyed by startTime, and passes each DataRepository flow result to a matching handler
 * method. Each coroutine runs its repository calls one after another, because collectLatest
 * suspends until the previous flow completes. When a run is committed, the in-memory samples are
 * turned into per-minute step counts, per-minute stride, per-kilometre pace and a coordinate list.
 * These are put with the session fields into one string map and sent as a sport report. startTime,
 * and for most operations sportRoom, must be set before any repository call is made.
 */
package com.lantelio.ruiliao.run.viewmodel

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
import java.util.Locale

class RARuningViewModel : BaseViewModel() {

    /**
     * lateinit, so saveNoNetSportRoom, endSportRoom, updateSportRoom and commitSportData throw
     * UninitializedPropertyAccessException if it has not been assigned first.
     */
    lateinit var sportRoom: SportRoom

    var isContinue = false
    var totalDistance = 0.0
    var currentSpeed = ""
    var currentPoint: LatLng? = null
    var locationList = mutableListOf<LocationRoom>()

    var currentStep: Int = 0
    var count = 0
    var preTime = 0L
    /**
     * Set by getPerKm to the value of count at the moment the whole-kilometre figure was last
     * read.
     */
    var kmTime = 0
    var km = 0
    /**
     * Key for every session query and delete here, and stored in each new LocationRoom, so it must
     * match the session's row before those calls run.
     */
    var startTime = 0L

    var stepPerKmList = listOf<RAStepPerKmBean>()
    var buPinList = listOf<Int>()
    var buFuList = listOf<Double>()

    var continueStep = 0
    /**
     * Empty until getPerKmSpeed fills it, together with pace_min and pace_max, during
     * commitSportData.
     */
    var pace: String = ""
    var pace_min: String = ""
    var pace_max: String = ""

    var dataRepository: DataRepositorySource

    init {
        dataRepository = DataRepository()
    }

    private val allLocationLiveDataPrivate = MutableLiveData<Triple<Double, Double, Int>>()
    val allLocationLiveData: LiveData<Triple<Double, Double, Int>>
        get() = allLocationLiveDataPrivate


    internal val createLiveDataPrivate = MutableLiveData<Boolean>()
    val createLiveData: LiveData<Boolean>
        get() = createLiveDataPrivate

    internal val getLiveDataPrivate = MutableLiveData<Boolean>()
    val getLiveData: LiveData<Boolean>
        get() = getLiveDataPrivate

    internal val endLiveDataPrivate = MutableLiveData<Int>()
    val endLiveData: LiveData<Int>
        get() = endLiveDataPrivate

    internal val cleanLiveDataPrivate = MutableLiveData<Int>()
    val cleanLiveData: LiveData<Int>
        get() = cleanLiveDataPrivate

    internal val commitLiveDataPrivate = MutableLiveData<String>()
    val commitLiveData: LiveData<String>
        get() = commitLiveDataPrivate

    internal val noNetLiveDataPrivate = MutableLiveData<Boolean>()
    val noNetLiveData: LiveData<Boolean>
        get() = noNetLiveDataPrivate

    /**
     * The read by startTime starts only after the save flow has completed, so it runs after the
     * save.
     */
    fun createSportRoom(room: SportRoom) {
        viewModelScope.launch {
            dataRepository.saveSportRoom(room)
                .collectLatest { createSportRoomUnitHandler(it) }
            dataRepository.getSportRoom(startTime)
                .collectLatest { createSportRoomHandler(it) }
        }
    }

    fun loadSportRoom() {
        viewModelScope.launch {
            dataRepository.getSportRoom(startTime)
                .collectLatest { getSportRoomHandler(it) }
        }
    }

    /**
     * Converts metres to kilometres with two decimals and keeps the integer part, e.g. 2345.6 m
     * gives "2.35", so km = 2. A NaN or infinite distance formats without a dot and leaves both
     * fields unchanged.
     */
    internal fun getPerKm() {
        val totalKm = "%.2f".format(Locale.US, totalDistance / 1000.0)
        if (totalKm.contains(".")) {
            val split = totalKm.split(".")
            if (split.size == 2) {
                val km = split.first().toIntOrNull()
                if (km != null) {
                    kmTime = count
                    this.km = km
                }
            }
        }
    }

    fun insertLocationRoom(
        time: Long,
        latitude: Double,
        longitude: Double,
        step: Int,
        distance: Double
    ) {
        viewModelScope.launch {
            val locationRoom =
                LocationRoom(0L, startTime, time, longitude, latitude, step, distance)
            // The sample goes into the in-memory list before the database insert, and the commit
            // aggregates are computed from this list.
            locationList.add(locationRoom)
            dataRepository.insertLocationRoom(locationRoom)
                .collectLatest { insertLocationRoomHandler(it) }
        }
    }

    /**
     * Reads the two decimals as hundredths of a minute and scales them to seconds, e.g. 5.50 gives
     * 50 × 0.6 = 30, so "5′30″". Seconds are not zero-padded, so 5.05 gives "5′3″".
     */
    fun getSpeedFormat(min: Double): String {
        val s = "%.2f".format(Locale.US, min)
        val split = s.split(".")
        if (split.size == 2) {
            val first = split.first()
            val last = split.last()
            val sec = (last.toInt() * 0.6).toInt()
            return "$first′$sec″"
        }
        // This fallback is used when the formatted text has no single '.' separator.
        return "0′00″"
    }

    fun calculateCalorie(distance: Double): Int {
        //跑步热量=体重（kg）×距离（公里）×1.036
        val weight = LoginManager.userInfo?.weight ?: 0.0
        // Weight falls back to 0.0 without user info, which gives 0. The product is truncated, and
        // distance is expected in kilometres, as the formula above says.
        return (weight * 1.036 * distance).toInt()
    }

    private fun calculateDistance(list: List<LocationRoom>): Double {
        var d = 0.0
        list.forEach {
            d += it.distance
        }
        return d
    }

    internal fun getLastLocation() {
        viewModelScope.launch {
            dataRepository.getLocationRoom(startTime)
                .collectLatest { getLastLocationHandler(it) }
        }
    }

    fun saveNoNetSportRoom() {
        viewModelScope.launch {
            // The status is changed on the shared sportRoom object before it is saved, so later
            // updates also carry status 2.
            sportRoom.status = 2
            dataRepository.saveSportRoom(sportRoom)
                .collectLatest(SaveNoNetSportRoomCallback(this@RARuningViewModel)::invoke)
        }
    }

    fun endSportRoom() {
        viewModelScope.launch {
            // Seconds since the epoch, matching the stime × 1000 conversion used in
            // commitSportData.
            val etime = System.currentTimeMillis() / 1000
            sportRoom.etime = etime
            dataRepository.endSportRoom(startTime, etime, 1)
                .collectLatest { endSportRoomHandler(it) }
        }
    }


    fun cleanSportRoom() {
        viewModelScope.launch {
            // The session row is deleted before its location rows, and the two flows run one after
            // the other.
            dataRepository.deleteSportRoomByTime(startTime)
                .collectLatest { cleanSportRoomUnitHandler(it) }
            dataRepository.deleteLocationRoomByTime(startTime)
                .collectLatest { cleanSportRoomCountHandler(it) }
        }
    }


    fun updateSportRoom() {
        viewModelScope.launch {
            dataRepository.updateSportRoom(sportRoom).collectLatest(UpdateSportRoomCallback()::invoke)
        }
    }

    fun commitSportData() {
        // The loading view is shown before any work starts.
        postShowTransLoadingViewEvent(true)
        //上传数据
        viewModelScope.launch {
            // The aggregates below read locationList, not this flow's emissions directly. They run
            // only after this flow has completed.
            DataRepository().getLocationRoom(sportRoom.stime)
                .collectLatest { commitSportDataLocationHandler(it) }
            // 每分钟步数集合
            buPinList = getPerMinStep(sportRoom, locationList)
            // 每分钟步幅集合
            buFuList = getPerMinStepLength(sportRoom, locationList)
            // Besides returning the sections, this call sets pace, pace_min and pace_max, which
            // the parameters read further down.
            stepPerKmList = getPerKmSpeed(sportRoom, locationList)

            //步频
            val everyStepCountString: String = toJson(buPinList)
            //步幅
            val everySpanString: String = toJson(buFuList)
            var distance = 0.0
            val geoList = ArrayList<HashMap<String, Any>>()
            for (point in locationList) {
                distance += point.distance
                val everyGeoItem = HashMap<String, Any>()
                // coor_x holds latitude and coor_y holds longitude.
                everyGeoItem["coor_x"] = point.latitude
                everyGeoItem["coor_y"] = point.longitude
                geoList.add(everyGeoItem)
            }

            val stepPerKmRespondArray = ArrayList<HashMap<String, Any>>()
            for (stepPerKmModel in stepPerKmList) {
                val map = HashMap<String, Any>()
                map["section"] = "${stepPerKmModel.number}"
                map["locationCount"] = "${stepPerKmModel.step}"
                // useTime is in seconds, so 330 s gives "5.50" minutes. A null useTime counts as
                // 0.
                val minutes = (stepPerKmModel.useTime ?: 0L).toDouble() / 60
                val speed = "%.2f".format(Locale.US, minutes)
                map["pace"] = speed
                map["useTime"] = "${stepPerKmModel.useTime}"
                map["progress"] = "${stepPerKmModel.ratio}"
                // Full kilometres (isEnough) are sent as "0", and the partial last section as "1".
                if (stepPerKmModel.isEnough) map["isLastSection"] = "0" else map["isLastSection"] =
                    "1"
                stepPerKmRespondArray.add(map)
            }

            val kmPerDataString: String = toJson(stepPerKmRespondArray)

            val everyGeoString: String = toJson(geoList)

            // Sums the per-sample time increments. The sum goes out raw as "time" and, truncated
            // to Int, as the HH:MM:SS "length".
            var totalTime = 0L
            for (location in locationList) {
                totalTime += location.time
            }
            val formatTotalTime = setTotalTime(totalTime.toInt())

            val parameters: HashMap<String, String> = HashMap()
            parameters["type"] = "1"
            parameters["s_id"] = LoginManager.sport_id_run
            parameters["child_id"] = ""
            parameters["bracelet_id"] = "0"
            // stime is multiplied by 1000 because DateUtils.formatTimeStamp is given milliseconds
            // here.
            parameters["date"] =
                DateUtils.formatTimeStamp(sportRoom.stime * 1000, "yyyy-MM-dd")
            parameters["start_time"] =
                DateUtils.formatTimeStamp(sportRoom.stime * 1000, "HH:mm:ss")
            parameters["end_time"] =
                DateUtils.formatTimeStamp(sportRoom.etime * 1000, "HH:mm:ss")
            parameters["step"] = "${sportRoom.step}"
            parameters["num"] = ""
            parameters["expend"] = "${sportRoom.calorie.toInt()}"
            parameters["length"] = formatTotalTime
            // Sums the sample distances in metres and sends them as kilometres with two decimals,
            // e.g. 5234 gives "5.23".
            parameters["distance"] = "%.2f".format(Locale.US, distance / 1000)

            parameters["pace"] = pace
            parameters["pace_min"] = pace_min
            parameters["pace_max"] = pace_max
            parameters["pace_arr"] = kmPerDataString

            parameters["stride"] = everySpanString

            parameters["steps"] = everyStepCountString

            parameters["value"] = everyGeoString

            parameters["time"] = "$totalTime"

            parameters["app_tag"] = "3.0.13"

            RequestHeaderUtils.getRequestHeader(parameters)

            DataRepository().commitSportReport(parameters)
                .collectLatest { commitSportDataMessageHandler(it) }
        }
    }

    /**
     * 返回每公里配速数组
     */
    private fun getPerKmSpeed(
        sportRoom: SportRoom,
        points: List<LocationRoom>
    ): List<RAStepPerKmBean> {
        // Builds one section per kilometre: kmNumKey = floor(distance / 1000) + 1. A section
        // closes when a sample's cumulative distance enters the next key. With 400 m / 120 s
        // samples, the third sample (1200 m) closes key 1 with count 3 and 360 s, because the
        // crossing sample is counted in the section it leaves.
        val kmList = arrayListOf<RAStepPerKmBean>()//公里数对应步数的集合
        val keyList = arrayListOf<Int>()
        val useTimeList = arrayListOf<Long>()  //单位：s
        val pesList = arrayListOf<Double>()  //单位：min/km
        var useTime = 0L
        var count = 0
        var distance = 0.0
        var killNumKey = 0//上一个公里数
        for (i in points.indices) {
            val point = points[i]

            distance += point.distance    //总距离
            val kmNumKey: Int =
                (distance / 1000).toInt() + 1    //当前所在的公里数
            useTime += point.time
            count++

            if (killNumKey == kmNumKey) {
                if (i == points.size - 1) {
                    //最后一个点,把之前累加的点算一次
                    val v = distance - (kmNumKey - 1) * 1000
                    if (v == 0.0) {
                        //剩余距离为0,配速记为0
                        kmList.add(
                            RAStepPerKmBean(
                                kmNumKey,
                                count,
                                0.0,
                                useTime,
                                isEnough = false
                            )
                        )
                        useTimeList.add(useTime)
                        pesList.add(0.0)
                    } else {
                        // Pace in min/km over the leftover distance, e.g. 180 s over 500 m gives 3
                        // / 0.5 = 6.0.
                        val k =
                            (useTime.toDouble() / 60) / (v / 1000)
                        kmList.add(
                            RAStepPerKmBean(
                                kmNumKey,
                                count,
                                k,
                                useTime,
                                isEnough = false
                            )
                        )
                        useTimeList.add(useTime)
                        pesList.add(k)
                    }
                }
            } else {
                //进入了新的公里数,此时需要进行上一公里数据的计算
                if (keyList.isNotEmpty()) {
                    //当keyList为空的时候,说明还没有初始化
                    val speed =
                        (useTime.toDouble() / 60) //每公里配速

                    kmList.add(
                        RAStepPerKmBean(
                            killNumKey,
                            count,
                            speed,
                            useTime,
                            isEnough = true
                        )
                    )
                    useTimeList.add(useTime)
                    pesList.add(speed)

                    useTime = 0
                    count = 0
                }
                keyList.add(kmNumKey)
                killNumKey = kmNumKey
            }
        }
        // A track of at most one point closes no kilometre: no entries and no pace.
        if (kmList.isEmpty()) { pace = ""; pace_min = ""; pace_max = ""; return kmList }
        //计算进度条
        val maxUseTime = Collections.max(useTimeList).toDouble()
        // Bar length relative to the slowest section, e.g. with a max of 360 s, 180 s gives 0.45,
        // and 60 s gives 0.15, which is raised to 0.25.
        kmList.forEach {
            it.ratio = ((it.useTime ?: 0L).toDouble() / maxUseTime) * 0.9
            if (it.ratio < 0.25) it.ratio = 0.25
        }

        var speedTotoal = 0.0
        pesList.forEach { speedTotoal += it }
        // The average includes zero paces from zero-distance partial sections.
        val average = speedTotoal / pesList.size
        // pace_min receives the smallest value in pesList and pace_max the largest, despite the
        // local variable names.
        val max = Collections.min(pesList)
        val min = Collections.max(pesList)

        pace = "%.2f".format(Locale.US, average)
        pace_min = "%.2f".format(Locale.US, max)
        pace_max = "%.2f".format(Locale.US, min)

        return kmList
    }

    private fun calcaultSpeed(
        speed: Double
    ): String {
        val s = "%.2f".format(Locale.US, speed)
        val split = s.split(".")
        if (split.size == 2) {
            val first = split.first()
            val last = split.last()
            val sec = (last.toInt() * 0.6).toInt()
            return "$first′$sec″"
        }
        return "0′00″"
    }

    /**
     * 返回每分钟步数数组
     */
    private fun getPerMinStep(
        sportRoom: SportRoom,
        points: List<LocationRoom>
    ): List<Int> {
        val minList = arrayListOf<Long>()//对应分
        val stepList = arrayListOf<Int>()//对应步数

        var step = 0
        var time = 0L
        var currentMin = 0L
        // Groups samples into buckets of at least 60 s. When a bucket closes, time resets to 0, so
        // any excess is not carried over. For times 30, 30, 30 with steps 40, 45, 50, the result
        // is [85, 50].
        for (i in points.indices) {
            val point = points[i]
            time += point.time
            step += point.step

            if (time >= 60) {
                currentMin += 1
                minList.add(currentMin)
                stepList.add(step)
                step = 0
                time = 0
            }
        }
        // A trailing bucket shorter than 60 s is still emitted. minList is used only for the log
        // line.
        if (time > 0) {
            minList.add(currentMin + 1)
            stepList.add(step)
        }
        Log.e("LocationService", "getPerMinStep: " + minList.size + "--" + stepList.size)

        return stepList
    }

    /**
     * 返回每分钟步幅数组
     */
    private fun getPerMinStepLength(
        sportRoom: SportRoom,
        points: List<LocationRoom>
    ): List<Double> {
        val minList = arrayListOf<Long>()//对应分
        val spanList = arrayListOf<Double>()//对应步幅

        var minP = 0.0
        var count = 0
        var time = 0L
        var currentMin = 0L
        // Uses the same 60 s bucketing as getPerMinStep. Stride is metres per step, e.g. 150 m
        // over 200 steps gives 0.75.
        for (i in points.indices) {
            val point = points[i]
            time += point.time
            count += point.step
            minP += point.distance

            if (time >= 60) {
                currentMin += 1
                minList.add(currentMin)
                //如果步数为0，说明一步都没走过，步幅为0
                if (count == 0) {
                    spanList.add(0.0)
                } else {
                    spanList.add(minP / count)
                }
                time = 0
                count = 0
                minP = 0.0
            }
        }
        if (time > 0) {
            minList.add(currentMin + 1)
            //如果步数为0，说明一步都没走过，步幅为0
            if (count == 0) {
                spanList.add(0.0)
            } else {
                spanList.add(minP / count)
            }
        }
        Log.e("LocationService", "getPerMinStepLength: " + minList.size + "--" + spanList.size)
        return spanList
    }


    /**
     * Formats seconds as HH:MM:SS, e.g. 3725 gives hour 1, remainder 125, sec 5 and min 2, so
     * "01:02:05". 59 gives "00:00:59". Hours of 100 or more print with three digits.
     */
    private fun setTotalTime(count: Int): String {
        val hour: Int
        var min: Int
        val sec: Int
        return if (count >= 3600) {
            hour = count / 3600
            min = count - 3600 * hour
            sec = min % 60
            min /= 60
            (if (hour < 10) "0$hour" else hour.toString()).toString() + ":" + (if (min < 10) "0$min" else min.toString()).toString() + ":" + if (sec < 10) "0$sec" else sec.toString()
        } else {
            min = count / 60
            sec = count % 60
            "00" + ":" + (
                    if (min < 10) "0$min" else min.toString()
                    ).toString() + ":" + if (sec < 10) "0$sec" else sec.toString()
        }
    }
}
