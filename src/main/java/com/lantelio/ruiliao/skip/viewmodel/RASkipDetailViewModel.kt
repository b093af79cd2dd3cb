/*
 * ViewModel for a skip-rope record detail screen: the screen fills its public fields, then calls
 * one of the request methods. Each request builds a string map, passes it to
 * RequestHeaderUtils.getRequestHeader, collects the repository flow, and in the block given to
 * launch sets a LiveData to true. commitFeeling and commitSportData both report through
 * commitLiveData, so an observer cannot tell which one finished. recordId must be set before
 * commitFeeling, commitSkipNumber or getSportInfoData, because each of them sends it as "id".
 */
package com.lantelio.ruiliao.skip.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.benshanyang.toolslibrary.utils.DateUtils
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RASkipDetailViewModel : BaseViewModel() {

    var recordId = ""
    var type = ""
    var second = 0
    var num = 0
    var calorie = 0
    var count = ""
    /**
     * startTime and endTime are in seconds, because commitSportData multiplies them by 1000 before
     * formatting.
     */
    var startTime = 0L
    var endTime = 0L
    // The next training session follows the stored skip count
    var trainTimes = (LoginManager.num_skip.toIntOrNull() ?: 0) + 1

    var feeling = 1
    var number = ""
    var length = ""
    var recordBean: RAWalkRecordBean? = null

    val commitLiveData: LiveData<Boolean>
        get() = commitLiveDataPrivate
    private val commitLiveDataPrivate= MutableLiveData<Boolean>()

    val commitSkipNumberLiveData: LiveData<Boolean>
        get() = commitSkipNumberLiveDataPrivate
    private val commitSkipNumberLiveDataPrivate= MutableLiveData<Boolean>()

    val infoLiveData: LiveData<Boolean>
        get() = infoLiveDataPrivate
    private val infoLiveDataPrivate= MutableLiveData<Boolean>()

    /**
     * Sends only the record id and the current feeling value, so feeling must be chosen before
     * this is called.
     */
    fun commitFeeling() {
        viewModelScope.launch {
            val requestParams = HashMap<String, String>()
            requestParams["id"] = recordId
            requestParams["feeling"] = feeling.toString()
            RequestHeaderUtils.getRequestHeader(requestParams)
            val repository: DataRepositorySource =
                DataRepository()
            val flow = repository.commitFeeling(requestParams)
            flow.collectLatest {
                it.launch {
                    commitLiveDataPrivate.value = true
                }
            }
        }
    }


    /**
     * The count is sent exactly as the caller's string, not as the num field, and success is
     * published on its own LiveData.
     */
    fun commitSkipNumber(number: String) {
        viewModelScope.launch {
            val requestParams = HashMap<String, String>()
            requestParams["id"] = recordId
            requestParams["num"] = number
            RequestHeaderUtils.getRequestHeader(requestParams)
            val repository: DataRepositorySource =
                DataRepository()
            val flow = repository.commitSkipNumber(requestParams)
            flow.collectLatest {
                it.launch {
                    commitSkipNumberLiveDataPrivate.value = true
                }
            }
        }
    }

    fun commitSportData() {
        // The loading view is shown before the coroutine starts and hidden on the first flow
        // emission, before success or failure is handled, so it is cleared in both cases.
        postShowTransLoadingViewEvent(true)
        viewModelScope.launch {
            val requestParams = HashMap<String, String>()
            requestParams["type"] = "1"
            requestParams["s_id"] = LoginManager.sport_id_skip
            requestParams["child_id"] = ""
            requestParams["bracelet_id"] = "0"
            // The date and start time both come from startTime, while end_time comes from endTime,
            // so only one calendar date is sent.
            requestParams["date"] =
                DateUtils.formatTimeStamp(startTime * 1000, "yyyy-MM-dd")
            requestParams["start_time"] =
                DateUtils.formatTimeStamp(startTime * 1000, "HH:mm:ss")
            requestParams["end_time"] =
                DateUtils.formatTimeStamp(endTime * 1000, "HH:mm:ss")
            // Step, distance, pace and stride keys are sent as empty strings, and the jump count
            // travels in num with calories in expend.
            requestParams["step"] = ""
            requestParams["num"] = num.toString()
            requestParams["length"] = length
            requestParams["expend"] = calorie.toString()
            requestParams["distance"] = ""
            requestParams["pace"] = ""
            requestParams["pace_min"] = ""
            requestParams["pace_max"] = ""
            requestParams["pace_arr"] = ""
            requestParams["stride"] = ""
            requestParams["steps"] = ""
            requestParams["value"] = ""
            requestParams["feeling"] = feeling.toString()
            RequestHeaderUtils.getRequestHeader(requestParams)
            val repository: DataRepositorySource =
                DataRepository()
            val flow = repository.commitSportReport(requestParams)
            flow.collectLatest {
                postShowTransLoadingViewEvent(false)
                it.launch(failure = { msg, _ ->
                    postShowToastViewEvent(msg ?: "")
                }) {
                    commitLiveDataPrivate.value = true
                }
            }
        }
    }

    fun getSportInfoData() {
        viewModelScope.launch {
            val postParams = HashMap<String,String>()
            postParams["id"] = recordId
            RequestHeaderUtils.getRequestHeader(postParams)
            val repository: DataRepositorySource =
                DataRepository()
            val flow = repository.getSportRecordInfo(postParams)
            flow.collectLatest {
                it.launch { data ->
                    recordBean = data

                    infoLiveDataPrivate.value = true
                }
            }
        }
    }

    /**
     * The parameter second shadows the field of the same name. Example: weight 60 and 600 seconds
     * gives 0.21525 × 60 × 10 = 129.15, and toInt truncates this to 129. Zero seconds yields 0.
     */
    fun calculateCalorie(weight:Double,second:Int):Int{
        val userCalorie=(0.21525000000000002 * weight * (second / 60.0))
        return userCalorie.toInt()
    }
}
