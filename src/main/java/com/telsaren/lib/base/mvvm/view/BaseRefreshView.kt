/*
 * The contract a refreshable screen implements: switches for pull-to-refresh and load-more, calls
 * that end either action with success or with no more data, and hooks for the refresh and
 * load-more events.
 */
package com.telsaren.lib.base.mvvm.view

/**
 * 刷新控件的页面接口
 */
interface BaseRefreshView {

    fun enableRefresh(enable: Boolean)

    fun enableLoadMore(enable: Boolean)

    fun enableAutoLoadMore(enable: Boolean)

    fun autoLoadData()

    fun stopRefresh(success: Boolean)

    fun stopLoadMore(success: Boolean)

    fun onAutoLoadEvent()

    fun stopRefreshNoMoreData()

    fun stopLoadNoMoreData()

    fun resetNoMoreData()

    fun onRefreshEvent()

    fun onLoadMoreEvent()
}
