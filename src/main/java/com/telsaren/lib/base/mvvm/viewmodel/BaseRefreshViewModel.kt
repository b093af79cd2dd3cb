/*
 * Gives a list view model one set of LiveData events that tell its screen to start refreshing, or
 * to end a refresh or load-more with or without more data. The view model sets the values, and the
 * observing screen acts on them.
 */
package com.telsaren.lib.base.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 带下拉刷新、加载更多的ViewModel：事件由 BaseMvvmRefreshActivity / BaseMvvmRefreshDataBindingFragment 处理
 */
open class BaseRefreshViewModel<T> : BaseViewModel() {

    val mUIChangeRefreshLiveData = UIChangeRefreshLiveData()

    class UIChangeRefreshLiveData {
        val autoRefreshLiveEvent = MutableLiveData<Any>()
        val stopRefreshLiveEvent = MutableLiveData<Boolean>()
        val stopLoadMoreLiveEvent = MutableLiveData<Boolean>()
        val stopLoadMoreWithNoMoreDataEvent = MutableLiveData<Any>()
        val stopRefreshWithNoMoreDataEvent = MutableLiveData<Any>()
        val resetNoMoreData = MutableLiveData<Any>()
    }
}
