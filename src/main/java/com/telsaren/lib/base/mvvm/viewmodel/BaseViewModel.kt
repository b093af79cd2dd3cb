package com.telsaren.lib.base.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsaren.lib.net.utils.SingleEvent

/**
 * 基础ViewModel：页面事件（加载层、提示）交给 BaseMvvmActivity 显示，可在任意线程发出
 */
open class BaseViewModel : ViewModel() {

    val showTransLoadingViewEvent = MutableLiveData<Boolean>()

    val showToastViewEvent = MutableLiveData<SingleEvent<String>>()

    fun postShowTransLoadingViewEvent(show: Boolean) {
        showTransLoadingViewEvent.postValue(show)
    }

    fun postShowToastViewEvent(msg: String) {
        showToastViewEvent.postValue(SingleEvent(msg))
    }
}
