/*
 * Loads one walk record and submits a feeling rating or a full sport report for it, publishing the
 * outcome through LiveData. Callers set the public fields first, because each method reads them
 * when it builds its string request map. Every request passes that map to
 * RequestHeaderUtils.getRequestHeader, creates a DataRepository and collects the returned flow in
 * viewModelScope. Both submit methods set the same commitLiveData to true, so an observer cannot
 * tell which one finished.
 */
package com.lantelio.ruiliao.train.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.benshanyang.toolslibrary.utils.DateUtils
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.telsaren.lib.domain.entity.RAWalkRecordTotalDataBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RATrainDetailViewModel: BaseViewModel() {

    /**
     * Sent as the "id" parameter by commitFeeling and getSportInfoData, so it must be set before
     * either is called.
     */
    var recordId:String = ""

    var recordBean:RAWalkRecordBean? = null

    var trainTimes = 1
    var calorie = "" //消耗卡路里数
    var feeling = 1
    /**
     * Multiplied by 1000 when formatted in commitSportData, so a value of 60 reaches
     * formatTimeStamp as 60000.
     */
    var startTime: Long = 0L
    var endTime: Long = 0L
    var length = ""

    private val commitLiveDataPrivate = MutableLiveData<Boolean>()
    /**
     * A read-only view of the private MutableLiveData. The other two LiveData pairs follow the
     * same pattern.
     */
    val commitLiveData:LiveData<Boolean> get() = commitLiveDataPrivate

    private val totalLiveDataPrivate = MutableLiveData<RAWalkRecordTotalDataBean>()
    val totalLiveData:LiveData<RAWalkRecordTotalDataBean> get() = totalLiveDataPrivate

    private val infoLiveDataPrivate = MutableLiveData<Boolean>()
    val infoLiveData:LiveData<Boolean> get() = infoLiveDataPrivate

    fun commitFeeling(){
        viewModelScope.launch {
            val params = HashMap<String, String>()
            params["id"] = recordId
            // The integer rating is sent as text, so the default 1 becomes "1".
            params["feeling"] = "$feeling"
            RequestHeaderUtils.getRequestHeader(params)
            val dataRepository: DataRepositorySource =
                DataRepository()
            dataRepository.commitFeeling(params).collectLatest { it ->
                it.launch {
                    commitLiveDataPrivate.value = true
                }
            }
        }
    }

    fun commitSportData(){
        // The loading view is shown before the coroutine starts and is hidden on each emission of
        // the report flow.
        postShowTransLoadingViewEvent(true)
        viewModelScope.launch {
            val params = HashMap<String, String>().apply {
                put("type","2")
                put("s_id", LoginManager.sport_id_fitness)//运动类型id
                put("child_id","")
                put("bracelet_id","0")
                // The date and start_time both come from startTime, while end_time carries only
                // the clock time of endTime.
                put("date", DateUtils.formatTimeStamp(startTime*1000,"yyyy-MM-dd"))
                put("start_time", DateUtils.formatTimeStamp(startTime*1000,"HH:mm:ss"))
                put("end_time", DateUtils.formatTimeStamp(endTime*1000,"HH:mm:ss"))
                put("step","")
                put("num","")
                put("length",length)//游走达标时长
                put("expend", calorie)//消耗卡路里数(Cal)
                put("distance","")
                put("pace","")
                put("pace_min","")
                put("pace_max","")
                put("pace_arr","")
                put("stride","")
                put("steps","")
                put("value","")
                put("feeling",feeling.toString())
                // When there is no course bean, the title is sent as an empty string instead of
                // leaving the key out.
                put("title",LoginManager.courseBean?.title ?: "")
            }
            RequestHeaderUtils.getRequestHeader(params)
            val dataRepository: DataRepositorySource =
                DataRepository()
            dataRepository.commitSportReport(params).collectLatest { res ->
                postShowTransLoadingViewEvent(false)
                // On failure the message is shown as a toast, and a null message becomes an empty
                // string. Only the success block sets commitLiveData.
                res.launch(failure = {msg,_ -> postShowToastViewEvent(msg?:"")}) {
                    commitLiveDataPrivate.value = true
                }
            }
        }
    }

    fun getSportInfoData(){
        viewModelScope.launch {
            val params = HashMap<String, String>()
            params["id"] = recordId
            RequestHeaderUtils.getRequestHeader(params)
            val dataRepository: DataRepositorySource =
                DataRepository()
            dataRepository.getSportRecordInfo(params).collectLatest { it ->
                it.launch {
                    // The record is stored before the flag is set, so an observer reacting to
                    // infoLiveData finds recordBean already filled.
                    recordBean = it
                    infoLiveDataPrivate.value = true
                }
            }
        }
    }
}
