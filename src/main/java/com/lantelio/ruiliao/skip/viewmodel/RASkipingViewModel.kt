package com.lantelio.ruiliao.skip.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.benshanyang.toolslibrary.utils.DateUtils
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.domain.entity.RASkipProgressBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RASkipingViewModel : BaseViewModel() {


    var type = ""
    var count = ""
    var name = ""
    var unit = ""
    var length = ""

    var dataRepository: DataRepositorySource = DataRepository()
    private val endLiveDataPrivate = MutableLiveData<Int>()
    val endLiveData: LiveData<Int>
        get() = endLiveDataPrivate

    private val cleanLiveDataPrivate = MutableLiveData<Int>()
    val cleanLiveData: LiveData<Int>
        get() = cleanLiveDataPrivate
    var startTime = 0L
    var endTime = 0L
    var num = 0
    var second = 0

    private val commitLiveDataPrivate = MutableLiveData<String>()
    val commitLiveData: LiveData<String>
        get() = commitLiveDataPrivate


    var skipModel: RASkipProgressBean? = null


    fun commitSportData(){
        postShowTransLoadingViewEvent(true)
        viewModelScope.launch {
            val params = HashMap<String, String>()
            params["type"] = "1"
            params["s_id"] = LoginManager.sport_id_skip
            params["child_id"] = ""
            params["title"] = count + unit + " " + name
            params["bracelet_id"] = "0"
            // startTime and endTime hold seconds, so they are multiplied by 1000 for millisecond
            // formatting.
            params["date"] = DateUtils.formatTimeStamp(startTime * 1000, "yyyy-MM-dd")
            params["start_time"] = DateUtils.formatTimeStamp(startTime * 1000, "HH:mm:ss")
            params["end_time"] = DateUtils.formatTimeStamp(endTime * 1000, "HH:mm:ss")
            params["step"] = ""
            params["num"] = num.toString()
            params["length"] = length
            // This sends whatever calorie holds. It stays 0 unless a caller assigns it before
            // committing.
            params["expend"] = calorie.toString()
            params["distance"] = ""
            params["pace"] = ""
            params["pace_min"] = ""
            params["pace_max"] = ""
            params["pace_arr"] = ""
            params["stride"] = ""
            params["steps"] = ""
            params["value"] = ""
            params["time"] = second.toString()

            RequestHeaderUtils.getRequestHeader(params)

            // 提交时使用新建的仓库实例
            DataRepository().commitSportReport(params).collectLatest {
                // The loading view is hidden on every emission, before the error or success branch
                // runs.
                postShowTransLoadingViewEvent(false)
                it.launch(
                    failure = { errorMsg, _ ->
                        postShowToastViewEvent(errorMsg ?: "")
                    }
                ) { response ->
                    commitLiveDataPrivate.value = response ?: ""
                }
            }
        }
    }

    var calorie = 0


    /**
     * 计算卡路里
     */
    fun calculateCalorie(second: Int): Int {
        val weight = LoginManager.getUserInfo()?.weight ?: 0.0
        // Without a weight the result is 0. Example: weight 50 for 600 s gives 0.21525 * 50 * 10 =
        // 107.625, which becomes 107.
        return (0.21525000000000002 * weight * (second / 60.0)).toInt()
    }

    /**
     * 结合身高、体重、年龄、性别与跳绳次数计算卡路里
     * @param second 时长
     * @return 卡路里
     */
    fun calculateNewCalorie(second: Int): Int {
        // These defaults apply when there is no user info, so the result is never zero just
        // because the profile is missing.
        val weight = LoginManager.getUserInfo()?.weight ?: 40.0
        val height = LoginManager.getUserInfo()?.height ?: 70.0
        val age = LoginManager.getUserInfo()?.age ?: 10
        val gender = LoginManager.getUserInfo()?.sex ?: 0

        val minutes = second / 60.0
        // Only sex == 1 takes +5. Any other value, including the default 0, takes -161.
        val s = (10 * weight + 6.25 * height / 100.0 + 5 * age + if (gender == 1) 5 else -161)
        // minutes * (num / minutes) reduces to num, so duration only matters at zero. With second
        // = 0 the result is NaN and toInt() gives 0. Example: defaults, gender 0, num 200 gives
        // 293.375 + 13.01 * 200 / 1000 = 295.977, which becomes 295.
        return (s + (0.035 * weight + age * 0.029 + 0.184 * height - 1.56) * minutes * (num / minutes) / 1000).toInt()
    }


}
