/*
 * Connects a SmartRefreshLayout in a data-binding MVVM fragment to the refresh events of a
 * BaseRefreshViewModel. During common view setup it finds the layout by the id a subclass supplies
 * and applies the subclass's default refresh and load-more switches. It also installs listeners
 * that record which gesture started before calling the subclass hooks. It then observes the view
 * model's events so the view model can start a refresh, end either gesture with success or
 * failure, or set and clear the no-more-data state.
 */
package com.telsaren.lib.base.view

import android.view.View
import androidx.databinding.ViewDataBinding
import com.telsaren.lib.base.mvvm.view.BaseRefreshView
import com.telsaren.lib.base.mvvm.viewmodel.BaseRefreshViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Description : 基础刷新View绑定类
 */
abstract class BaseMvvmRefreshDataBindingFragment<T, V : ViewDataBinding, VM : BaseRefreshViewModel<T>> : BaseMvvmDataBindingFragment<V, VM>(), BaseRefreshView {

    /**
     * 刷新控件的view
     */
    protected lateinit var mRefreshLayout: SmartRefreshLayout

    /**
     * 刷新或者加载
     */
    protected var isRefresh: Boolean = true

    override fun initCommonView(view: View) {
        super.initCommonView(view)
        // This must run before the observers are registered, because every observer calls into
        // mRefreshLayout, which is lateinit and throws if read before it is assigned.
        initRefreshView(view)
        initBaseViewRefreshObservable()
    }

    private fun initRefreshView(view: View) {
        mRefreshLayout = view.findViewById(onBindRefreshLayout())
        // The no-argument abstract method supplies the subclass default, and the Boolean overload
        // applies that default to the layout.
        enableRefresh(enableRefresh())
        enableLoadMore(enableLoadMore())
        mRefreshLayout.setOnRefreshListener {
            // isRefresh lets subclass code tell a first-page reload (true) from a next-page load
            // (false) when one data callback handles both.
            isRefresh = true
            onRefreshEvent()
        }
        mRefreshLayout.setOnLoadMoreListener {
            isRefresh = false
            onLoadMoreEvent()
        }
    }

    private fun initBaseViewRefreshObservable() {
        // Each observer uses the fragment as lifecycle owner, so events only reach the layout
        // while the fragment is at least started.
        mViewModel.mUIChangeRefreshLiveData.autoRefreshLiveEvent.observe(
            this,
            {
                autoLoadData()
            })
        mViewModel.mUIChangeRefreshLiveData.stopRefreshLiveEvent.observe(
            this,
            {
                stopRefresh(it)
            })
        mViewModel.mUIChangeRefreshLiveData.stopLoadMoreLiveEvent.observe(
            this,
            {
                stopLoadMore(it)
            })
        mViewModel.mUIChangeRefreshLiveData.stopLoadMoreWithNoMoreDataEvent.observe(
            this,
            {
                // This marks the end of the data, so the footer stops offering further loads until
                // resetNoMoreData is called.
                stopLoadNoMoreData()
            })
        mViewModel.mUIChangeRefreshLiveData.stopRefreshWithNoMoreDataEvent.observe(
            this,
            {
                stopRefreshNoMoreData()
            })
        mViewModel.mUIChangeRefreshLiveData.resetNoMoreData.observe(this) {
            resetNoMoreData()
        }
    }

    /**
     * 刷新控件的id
     * @return
     */
    protected abstract fun onBindRefreshLayout(): Int

    /**
     * 是否默认启用刷新
     * @return
     */
    protected abstract fun enableRefresh(): Boolean

    /**
     * 启用刷新
     * @param enable
     */
    override fun enableRefresh(enable: Boolean) {
        mRefreshLayout.setEnableRefresh(enable)
    }

    /**
     * 启用加载更多
     * @param enable
     */
    override fun enableLoadMore(enable: Boolean) {
        mRefreshLayout.setEnableLoadMore(enable)
    }

    /**
     * 启用自动加载更多
     * @param enable
     */
    override fun enableAutoLoadMore(enable: Boolean) {
        mRefreshLayout.setEnableAutoLoadMore(enable)
    }

    /**
     * 是否默认启用加载更多
     * @return
     */
    protected abstract fun enableLoadMore(): Boolean

    /**
     * 默认空实现
     */
    override fun onAutoLoadEvent() {
    }

    /**
     * 自动刷新
     */
    override fun autoLoadData() {
        mRefreshLayout.autoRefresh()
    }

    /**
     * 结束刷新
     *
     * @param success true表示成功，false表示失败
     */
    override fun stopRefresh(success: Boolean) {
        mRefreshLayout.finishRefresh(success)
    }

    /**
     * 结束加载
     *
     * @param success true表示成功，false表示失败
     */
    override fun stopLoadMore(success: Boolean) {
        mRefreshLayout.finishLoadMore(success)
    }

    override fun stopRefreshNoMoreData() {
        mRefreshLayout.finishRefreshWithNoMoreData()
    }

    override fun stopLoadNoMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun resetNoMoreData() {
        // Passing false clears the no-more-data state set by either NoMoreData method, so
        // load-more can run again, for example after a fresh refresh.
        mRefreshLayout.setNoMoreData(false)
    }
}
