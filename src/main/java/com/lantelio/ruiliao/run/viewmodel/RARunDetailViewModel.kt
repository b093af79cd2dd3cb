/*
 * Holds the state of one finished run and moves it between the local store and the server.
 * loadSportRoom reads the cached sport row and its location points by startTime. commitSportData
 * turns those, plus the pace and step values set on the public fields, into one request map; when
 * the network is unavailable, saveNoNetSportRoom keeps the row as pending instead. commitFeeling
 * and getSportInfoData work only from recordId. Results reach the screen through three LiveData
 * flags, and commitLiveData is set by three different paths.
 */
package com.lantelio.ruiliao.run.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.benshanyang.toolslibrary.utils.DateUtils
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.domain.entity.RAStepPerKmBean
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.toJson
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * @packageName:  com.lantelio.ruiliao.run.viewmodel
 * @description: 跑步详细数据 viewModel
 */
class RARunDetailViewModel : BaseViewModel() {

    /**
     * 跑步距离
     */
    var distance: Double = 0.0

    /**
     * 当前数据
     */
    var recordBean: RAWalkRecordBean? = null

    /**
     * 开始时间
     */
    var startTime: Long = 0

    /**
     * 记录id
     */
    var recordId: String = ""

    /**
     * 跑步感觉
     */
    var feeling: Int = 1

    /**
     * 第几次跑步
     */
    var trainTimes = 0

    /**
     * 运动时长
     */
    var length: String = ""

    /**
     * 步频
     */
    var buPinList = mutableListOf<Int>()

    /**
     * 步幅
     */
    var buFuList = mutableListOf<Double>()

    /**
     * 平均配速
     */
    var pace: String = ""

    /**
     * 最快配速
     */
    var pace_min: String = ""

    /**
     * 最慢配速
     */
    var pace_max: String = ""


    /**
     * Used for the local store calls; the network calls below build a fresh DataRepository() each
     * time instead of using this field.
     */
    var dataRepository: DataRepositorySource = DataRepository()

    init {
        // The stored run count plus one, so "4" gives 5; a blank or non-numeric count gives 1.
        trainTimes = (LoginManager.num_run.toIntOrNull() ?: 0) + 1
    }

    /**
     * 所有定位数据数据
     */
    private val allLocationLiveDataPrivate: MutableLiveData<List<LocationRoom>> =
        MutableLiveData<List<LocationRoom>>()
    /**
     * Read-only view of the private LiveData, so only this class can post values.
     */
    val allLocationLiveData: LiveData<List<LocationRoom>> = allLocationLiveDataPrivate

    /**
     * 提交网络数据是否成功
     */
    private val commitLiveDataPrivate: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val commitLiveData: LiveData<Boolean> = commitLiveDataPrivate

    /**
     * 获取详细数据
     */
    private val infoLiveDataPrivate: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val infoLiveData: LiveData<Boolean> = infoLiveDataPrivate


    /**
     * Set only by loadSportRoom on a non-null result; commitSportData, saveNoNetSportRoom and
     * updateSportRoom throw if it is still unset.
     */
    lateinit var sportRoom: SportRoom
    /**
     * Appended to on each load and never cleared here; commitSportData reads it as the route.
     */
    var locationList = mutableListOf<LocationRoom>()
    /**
     * Filled from outside this class and read only by commitSportData.
     */
    var stepPerKmList = mutableListOf<RAStepPerKmBean>()
    fun loadSportRoom() {
        viewModelScope.launch {
            // collectLatest suspends until this flow completes, so the location query below starts
            // only after that.
            dataRepository.getSportRoom(startTime)
                .collectLatest {
                    it.launch(
                        success = { result ->
                            result?.let {
                                // Assigned only for a non-null result; on null, sportRoom stays
                                // uninitialised.
                                sportRoom = result
                            }
                        }
                    )
                }
            dataRepository.getLocationRoom(startTime)
                .collectLatest {
                    it.launch(
                        success = { result ->
                            result?.let {
                                locationList.addAll(it)
                                allLocationLiveDataPrivate.value = it
                                // The points were already copied into locationList and the
                                // LiveData, so the cached rows can be deleted once a server record
                                // id exists.
                                if (recordId.isNotEmpty()) {
                                    cleanSportRoom() //已有记录id时清除本地缓存
                                }
                            }
                        }
                    )
                }
        }
    }

    fun commitFeeling() {
        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["id"] = recordId
            map["feeling"] = "$feeling"
            RequestHeaderUtils.getRequestHeader(map)
            // The parameter map is passed to the header helper before it is sent.
            DataRepository().commitFeeling(map)
                .collectLatest {
                    it.launch(
                        success = { result ->
                            commitLiveDataPrivate.value = true
                        }
                    )
                }
        }
    }

    fun commitSportData() {
        // The loading view is shown before the coroutine starts and hidden at the first emission
        // of the commit flow.
        this.postShowTransLoadingViewEvent(true)
        viewModelScope.launch {

            val bupinStr = buPinList.toJson()
            val buFuStr = buFuList.toJson()
            // Each per-km entry becomes a map of strings; isLastSection is "0" when isEnough is
            // true and "1" otherwise.
            val arr_pace = stepPerKmList.map {
                hashMapOf<String, Any>(
                    "section" to "${it.number}",
                    "locationCount" to "${it.step}",
                    "pace" to "${it.pace}",
                    "useTime" to "${it.useTime}",
                    "progress" to "${it.ratio}",
                    "isLastSection" to if (it.isEnough) "0" else "1"
                )
            }.toJson()

            // Each point gives latitude as coor_x and longitude as coor_y, in list order.
            val areStr = locationList.map {
                hashMapOf<String, Any>(
                    "coor_x" to it.latitude,
                    "coor_y" to it.longitude,
                )
            }.toJson()

            val map = HashMap<String, String>()
            map["type"] = "1"
            map["s_id"] = LoginManager.sport_id_run
            map["child_id"] = ""
            map["bracelet_id"] = "0"
            // stime and etime are multiplied by 1000 before formatting, which treats them as
            // seconds; date and start time both come from stime.
            map["date"] = DateUtils.formatTimeStamp(sportRoom.stime * 1000, "yyyy-MM-dd")
            map["start_time"] = DateUtils.formatTimeStamp(sportRoom.stime * 1000, "HH:mm:ss")
            map["end_time"] = DateUtils.formatTimeStamp(sportRoom.etime * 1000, "HH:mm:ss")
            map["step"] = "${sportRoom.step}"
            map["num"] = ""
            // The safe calls make a null calorie reach the map as the text "null".
            map["expend"] = "${sportRoom?.calorie?.toInt()}"
            map["length"] = length
            // Divided by 1000 and rounded to two decimals, so 5234.0 gives "5.23". Locale.US keeps
            // a dot as the decimal mark whatever the device locale.
            map["distance"] = "${String.format(Locale.US, "%.2f", (distance / 1000))}"
            map["pace"] = pace
            map["pace_min"] = pace_min
            map["pace_max"] = pace_max
            map["pace_arr"] = arr_pace
            map["stride"] = buFuStr
            map["steps"] = bupinStr
            map["value"] = areStr
            map["feeling"] = "$feeling"
            // Raw difference in the same unit as stime, so 1800 for a 30-minute run held in
            // seconds.
            map["time"] = "${sportRoom.etime - sportRoom.stime}"
            map["app_tag"] = "3.0.13"
            RequestHeaderUtils.getRequestHeader(map)
            DataRepository().commitSportReport(map)
                .collectLatest {
                    // Runs on every emission before its success handling, so the loading view is
                    // hidden whatever the result.
                    postShowTransLoadingViewEvent(false)
                    it.launch(
                        success = { result ->
                            cleanSportRoom()
                            commitLiveDataPrivate.value = true
                        }
                    )
                }
        }

    }

    /**
     * 联网获取详细数据
     */
    fun getSportInfoData() {
        // Needs recordId set beforehand; on success the result is kept in recordBean before the
        // flag fires, so observers can read it.
        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["id"] = recordId
            RequestHeaderUtils.getRequestHeader(map)
            DataRepository().getSportRecordInfo(map)
                .collectLatest {
                    it.launch(
                        success = { result ->
                            recordBean = result
                            infoLiveDataPrivate.value = true
                        }
                    )
                }
        }
    }

    fun saveNoNetSportRoom() {
        viewModelScope.launch {
            // The row is changed in place before it is saved.
            sportRoom.status = 2//状态为2-- 待提交
            dataRepository.saveSportRoom(sportRoom)
                .collectLatest {
                    // Set on any emission of the save flow, so the screen takes the same path as
                    // after an online commit.
                    commitLiveDataPrivate.value = true
                }
        }
    }

    /**
     * The update result is collected and ignored.
     */
    fun updateSportRoom() {
        viewModelScope.launch {
            dataRepository.updateSportRoom(sportRoom)
                .collectLatest {
                }
        }
    }

    /**
     * 删除本地缓存
     */
    fun cleanSportRoom() {
        // Deletes the sport row first and then the location rows, both matched by startTime. The
        // second delete starts only after the first flow completes.
        viewModelScope.launch {
            dataRepository.deleteSportRoomByTime(startTime)
                .collectLatest {
                }
            dataRepository.deleteLocationRoomByTime(startTime)
                .collectLatest {
                }
        }
    }


}
