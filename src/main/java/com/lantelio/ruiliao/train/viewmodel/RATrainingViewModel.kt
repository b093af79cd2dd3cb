/*
 * Holds the state of one training session: the course's action lists, progress entries, start and
 * end times, length and calories. commitSportData turns that state into a parameter map, shows a
 * loading overlay and calls the repository. It hides the overlay on the first response and then
 * reports the outcome through commitLiveData or a toast. The screen must fill the fields before
 * calling it.
 */
package com.lantelio.ruiliao.train.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.benshanyang.toolslibrary.utils.DateUtils
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.domain.entity.RATrainProgressBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RATrainingViewModel : BaseViewModel() {

    var content_id = ""
    var calorie = "" //消耗卡路里数

    var urls = ArrayList<String>()
    var imgUrls = ArrayList<String>()
    var fileNames = ArrayList<String>()
    var actionNames = ArrayList<String>()
    var actionTimes = ArrayList<String>()
    var spaceTimes = ArrayList<String>()

    var list = ArrayList<RATrainProgressBean>()

    // startTime and endTime hold seconds.
    var startTime = 0L
    var endTime = 0L
    /**
     * Sent exactly as given; the class never computes it from startTime and endTime.
     */
    var length = ""

    private val commitLiveDataPrivate = MutableLiveData<String>()
    val commitLiveData: LiveData<String>
        get() = commitLiveDataPrivate

    /**
     * 提交训练记录，成功时发出记录 id
     */
    fun commitSportData() {
        postShowTransLoadingViewEvent(true)
        viewModelScope.launch {
            val params = HashMap<String, String>()
            params["type"] = "2"
            params["s_id"] = LoginManager.sport_id_fitness //运动类型id
            params["child_id"] = ""
            params["title"] = LoginManager.courseBean?.title ?: ""
            params["bracelet_id"] = "0"
            // startTime and endTime are seconds, so they are scaled to milliseconds for
            // formatting. Both date and start_time come from startTime, so a session that runs
            // past midnight is dated by its start day.
            params["date"] = DateUtils.formatTimeStamp(startTime * 1000, "yyyy-MM-dd")
            params["start_time"] = DateUtils.formatTimeStamp(startTime * 1000, "HH:mm:ss")
            params["end_time"] = DateUtils.formatTimeStamp(endTime * 1000, "HH:mm:ss")
            params["length"] = length
            params["expend"] = calorie
            // These keys are always sent, each with an empty value.
            for (key in listOf("step", "num", "distance", "pace", "pace_min", "pace_max", "pace_arr", "stride", "steps", "value")) {
                params[key] = ""
            }
            RequestHeaderUtils.getRequestHeader(params)
            DataRepository().commitSportReport(params).collectLatest {
                // The overlay is hidden before the result is checked, so it also goes away on
                // failure.
                postShowTransLoadingViewEvent(false)
                // A null response posts an empty string, so observers still fire on success.
                it.launch(failure = { msg, _ -> postShowToastViewEvent(msg ?: "") }) { response ->
                    commitLiveDataPrivate.value = response ?: ""
                }
            }
        }
    }
}
