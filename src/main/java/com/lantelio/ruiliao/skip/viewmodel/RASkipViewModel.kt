/*
 * Loads the skip sport's summary and one page of its records. Each load runs in a viewModelScope
 * coroutine that builds a parameter map, passes it to RequestHeaderUtils.getRequestHeader and
 * collects the repository's flow. Non-null results are posted to totalLiveData and recordLiveData
 * for the screen to observe. Both requests carry the skip sport id from LoginManager.
 */
package com.lantelio.ruiliao.skip.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.domain.entity.RAWalkRecordDataBean
import com.telsaren.lib.domain.entity.RAWalkRecordTotalDataBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RASkipViewModel : BaseViewModel() {

    /**
     * Page number sent with the record request, starting at 1. The caller advances or resets it,
     * since nothing in this class changes it.
     */
    var page: Int = 1

    private val totalLiveDataPrivate = MutableLiveData<RAWalkRecordTotalDataBean>()
    val totalLiveData: LiveData<RAWalkRecordTotalDataBean> = totalLiveDataPrivate

    private val recordLiveDataPrivate = MutableLiveData<RAWalkRecordDataBean>()
    val recordLiveData: LiveData<RAWalkRecordDataBean> = recordLiveDataPrivate

    //获取跳绳总数据
    fun getMySkipData() {
        viewModelScope.launch {
            val param = HashMap<String, String>()
            param["id"] = LoginManager.sport_id_skip
            RequestHeaderUtils.getRequestHeader(param)
            // collectLatest abandons handling of an earlier emission when a newer one arrives.
            DataRepository().getSportInfo(param).collectLatest { resource ->
                resource.launch { data ->
                    data?.let { totalLiveDataPrivate.value = it }
                }
            }
        }
    }

    //获取跳绳记录（分页）
    fun getMySkipRecordList() {
        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["page"] = page.toString()
            map["limit"] = "20"
            map["device_type"] = "1"
            map["bracelet_id"] = "0"
            map["s_id"] = LoginManager.sport_id_skip
            RequestHeaderUtils.getRequestHeader(map)
            // On failure, the server message is shown as a toast (empty when there is none). A
            // null payload leaves recordLiveData unchanged.
            DataRepository().getSportRecord(map).collectLatest { resource ->
                resource.launch(failure = { msg, _ ->
                    postShowToastViewEvent(msg ?: "")
                }) { data ->
                    data?.let { recordLiveDataPrivate.value = it }
                }
            }
        }
    }
}
