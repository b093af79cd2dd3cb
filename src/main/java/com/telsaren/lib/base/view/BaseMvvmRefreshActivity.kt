/*
 * Provides a base activity that connects a SmartRefreshLayout to a refresh-capable view model.
 * During common view setup it finds the layout by the id the subclass supplies and applies the
 * subclass's refresh and load-more switches. It installs listeners that record in isRefresh which
 * gesture started before calling the matching event handler. It then observes three view-model
 * events that start an automatic refresh or finish a refresh or load-more with a success flag.
 */
package com.telsaren.lib.base.view

import androidx.lifecycle.Observer
import com.telsaren.lib.base.mvvm.view.BaseRefreshView
import com.telsaren.lib.base.mvvm.viewmodel.BaseRefreshViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseMvvmRefreshActivity<T, VM : BaseRefreshViewModel<T>> : BaseMvvmActivity<VM>(), BaseRefreshView {
    protected lateinit var mRefreshLayout: SmartRefreshLayout
    protected var isRefresh: Boolean = true

    override fun initCommonView() {
        super.initCommonView()


        // The layout must be assigned before the observers are registered, because every observer
        // callback touches the lateinit mRefreshLayout.
        initRefreshView()
        initBaseViewRefreshObservable()

    }

    private fun initRefreshView() {
        mRefreshLayout = findViewById(onBindRefreshLayout())

        //根据子类需求设置相关的刷新属性
        enableRefresh(enableRefresh())
        enableLoadMore(enableLoadMore())


        mRefreshLayout.setOnRefreshListener {
            // The flag is set before the handler runs so the handler can tell a fresh load (true)
            // from a next-page load (false).
            isRefresh = true
            onRefreshEvent()
        }
        mRefreshLayout.setOnLoadMoreListener {
            isRefresh = false
            onLoadMoreEvent()
        }
    }


    private fun initBaseViewRefreshObservable() {
        // LiveData observers bound to this activity receive events only while it is started and
        // are removed when it is destroyed.
        mViewModel.mUIChangeRefreshLiveData.autoRefreshLiveEvent.observe(this,
                Observer { autoLoadData() })
        mViewModel.mUIChangeRefreshLiveData.stopRefreshLiveEvent.observe(this,
                Observer { stopRefresh(it) })
        mViewModel.mUIChangeRefreshLiveData.stopLoadMoreLiveEvent.observe(this,
                Observer { stopLoadMore(it) })
    }


    override fun enableRefresh(enable: Boolean) {
        mRefreshLayout.setEnableRefresh(enable)
    }

    override fun enableLoadMore(enable: Boolean) {
        mRefreshLayout.setEnableLoadMore(enable)
    }

    override fun enableAutoLoadMore(enable: Boolean) {
        mRefreshLayout.setEnableAutoLoadMore(enable)
    }

    override fun autoLoadData() {
        //触发自动刷新
        mRefreshLayout.autoRefresh()
    }

    override fun stopRefresh(success: Boolean) {
        mRefreshLayout.finishRefresh(success)
    }

    override fun stopLoadMore(success: Boolean) {
        mRefreshLayout.finishLoadMore(success)
    }

    override fun onAutoLoadEvent() {}

    /**
     * 绑定刷新控件
     */
    protected abstract fun onBindRefreshLayout(): Int

    /**
     * 设置是否启动刷新
     */
    protected abstract fun enableRefresh(): Boolean

    /**
     * 设置是否允许加载更多
     */
    protected abstract fun enableLoadMore(): Boolean
}
