/*
 * Drives a walk-detail screen: it loads a locally stored walk session and its GPS points keyed by
 * startTime, uploads them as a sport report, and can instead save the session offline or fetch a
 * server record by recordId. Local reads, saves, updates and deletes go through the dataRepository
 * field, while the feeling, report and record-info network calls each build a fresh
 * DataRepository, so replacing the field affects only local storage. loadSportRoom must assign
 * sportRoom before commitSportData, saveNoNetSportRoom or updateSportRoom run, because reading an
 * unassigned lateinit property throws. Results reach the screen only through the three LiveData
 * getters.
 */
package com.lantelio.ruiliao.walk.viewmodel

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
import com.telsaren.lib.net.utils.ext.launch
import com.telsaren.lib.net.utils.toJson
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

class RAWalkDetailViewModel : BaseViewModel() {

    var recordId = ""//不为空表示查看历史记录开始时间从服务器获取
    var walkType = "0"
    var startTime = 0L//本地记录开始时间
    var feeling = 1//反馈
    /**
     * Walk count from LoginManager plus one: "4" gives 5, while an empty or non-numeric value
     * falls back to 0 and gives 1.
     */
    var trainTimes = (LoginManager.num_walk.toIntOrNull() ?: 0) + 1

    var distance = 0.0//总里程

    lateinit var sportRoom: SportRoom
    var recordBean: RAWalkRecordBean? = null


    var length = ""//散步距离目标
    var locationList = mutableListOf<LocationRoom>()
    var stepPerKmList = mutableListOf<RAStepPerKmBean>()//每公里记录
    var buPinList = mutableListOf<Int>()//步频记录

    var dataRepository: DataRepositorySource = DataRepository()


    private val allLocationLiveDataPrivate = MutableLiveData<List<LocationRoom>>()
    private val commitLiveDataPrivate = MutableLiveData<Boolean>()
    private val infoLiveDataPrivate = MutableLiveData<Boolean>()

    val allLocationLiveData: LiveData<List<LocationRoom>>
        get() = allLocationLiveDataPrivate

    val commitLiveData: LiveData<Boolean>
        get() = commitLiveDataPrivate

    val infoLiveData: LiveData<Boolean>
        get() = infoLiveDataPrivate

    fun loadSportRoom() {
        viewModelScope.launch {
            //获得记录信息
            dataRepository.getSportRoom(startTime).collectLatest {
                // The callback only assigns when the emitted entity is non-null, so a missing row
                // leaves sportRoom unassigned.
                it.launch {
                    if (it != null) {
                        sportRoom = it
                    }
                }
            }
            //获得位置信息
            dataRepository.getLocationRoom(startTime).collectLatest {
                it.launch {
                    if (it != null) {
                        // The list is appended to rather than replaced, so calling loadSportRoom
                        // again adds the same points a second time.
                        locationList.addAll(it)
                        allLocationLiveDataPrivate.value = it
                        if (recordId.isNotEmpty()) {
                            //有服务器的对应记录，则清除本地记录
                            cleanSportRoom()
                        }
                    }
                }
            }
        }
    }

    fun commitFeeling() {
        viewModelScope.launch {
            val params = HashMap<String, String>()
            params["id"] = recordId
            params["feeling"] = feeling.toString()
            RequestHeaderUtils.getRequestHeader(params)
            //提交体感评价
            DataRepository().commitFeeling(params).collectLatest {
                it.launch {
                    // commitLiveData is also set to true by commitSportData and
                    // saveNoNetSportRoom, so an observer cannot tell which of the three actions
                    // finished.
                    commitLiveDataPrivate.value = true
                }
            }
        }


    }

    /**
     * 提交运动记录到服务器
     */
    fun commitSportData() {
        viewModelScope.launch {
            postShowTransLoadingViewEvent(true)
            //buPinList字符串转换
            val buPinListStr = buPinList.toJson()
            //value
            var time = 0L
            // Builds one coordinate map per stored point and adds up each point's time field into
            // time, which is sent later as the time parameter.
            val value = locationList.map {
                time += it.time
                hashMapOf(
                    "coor_x" to it.latitude,
                    "coor_y" to it.longitude
                )
            }
            //paces
            val strList = stepPerKmList.map {
                hashMapOf(
                    "section" to it.number.toString(),
                    "stepNumber" to it.step.toString(),
                    "useTime" to it.useTime.toString(),
                    "progress" to it.ratio.toString(),
                    "isLastSection" to if (it.isEnough) {
                        "0"
                    } else {
                        //isLastSection只能为1/0  不满一公里则为最后一段要提交1
                        "1"
                    }
                )
            }
            val paceStr = strList.toJson()

            val valueStr = value.toJson()

            val params = HashMap<String, String>()
            params["type"] = "1"
            params["s_id"] = LoginManager.sport_id_walk
            params["child_id"] = walkType
            params["bracelet_id"] = "0"
            // sportRoom.stime and etime are multiplied by 1000 before formatting. The date and
            // start time both come from stime, and only the clock part of etime is sent.
            params["date"] = DateUtils.formatTimeStamp(sportRoom.stime * 1000, "yyyy-MM-dd")
            params["start_time"] =
                DateUtils.formatTimeStamp(sportRoom.stime * 1000, "HH:mm:ss")
            params["end_time"] = DateUtils.formatTimeStamp(sportRoom.etime * 1000, "HH:mm:ss")
            params["step"] = sportRoom.step.toString()
            params["num"] = ""
            // The calorie value is truncated to an integer, so 12.9 is sent as "12".
            params["expend"] = sportRoom.calorie.toInt().toString()
            params["length"] = length
            // The metre total becomes kilometres with two decimals, so 1234.5 is sent as "1.23".
            // Locale.US keeps the decimal point as a dot whatever the device locale is.
            params["distance"] = String.format(Locale.US, "%.2f", distance / 1000)
            params["pace"] = ""
            params["pace_min"] = ""
            params["pace_max"] = ""
            params["pace_arr"] = paceStr
            params["stride"] = ""
            params["steps"] = buPinListStr
            params["value"] = valueStr
            params["feeling"] = feeling.toString()
            //时间差
            params["time"] = time.toString()
            params["app_tag"] = "3.0.13"
            // Called only after every field has been put into the map, so it is given the complete
            // parameter set.
            RequestHeaderUtils.getRequestHeader(params)
            DataRepository().commitSportReport(params).collectLatest {
                // The loading view is hidden on each emission before the result is handled. Local
                // rows are deleted only inside the result callback.
                postShowTransLoadingViewEvent(false)
                it.launch {
                    cleanSportRoom()
                    commitLiveDataPrivate.value = true
                }
            }
        }
    }

    /**
     * 将记录状态置为2后保存到本地
     */
    fun saveNoNetSportRoom() {
        viewModelScope.launch {
            // The status change is made on the in-memory sportRoom first, so the saved row carries
            // status 2.
            sportRoom.status = 2
            dataRepository.saveSportRoom(sportRoom).collectLatest {
                // The flag is set on every emission without looking at what was emitted.
                commitLiveDataPrivate.value = true
            }
        }
    }

    /**
     * 查询历史记录详情
     */
    fun getSportInfoData() {
        viewModelScope.launch {
            val params = HashMap<String, String>()
            params["id"] = recordId
            RequestHeaderUtils.getRequestHeader(params)
            DataRepository().getSportRecordInfo(params).collectLatest {
                // The server record is kept in recordBean before infoLiveData fires, so observers
                // can read it when they are notified.
                it.launch { runData ->
                    recordBean = runData
                    infoLiveDataPrivate.value = true
                }
            }
        }
    }

    fun updateSportRoom() {
        viewModelScope.launch {
            dataRepository.updateSportRoom(sportRoom).collectLatest {

            }
        }
    }

    fun cleanSportRoom() {
        // Both deletes use the startTime key, and the location delete begins only after the sport
        // room delete flow completes.
        viewModelScope.launch {
            dataRepository.deleteSportRoomByTime(startTime).collectLatest {
            }
            dataRepository.deleteLocationRoomByTime(startTime).collectLatest {
            }
        }
    }
}
