package com.telsaren.lib.base.view

import androidx.lifecycle.ViewModelProvider
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.net.utils.ext.observe
import com.telsaren.lib.net.utils.ext.observeEvent

/**
 * MVVM Activity：创建 ViewModel，并显示它发出的加载层与提示
 */
abstract class BaseMvvmActivity<VM : BaseViewModel> : BaseActivity() {

    // Screens read it both as mViewModel and as getMViewModel().
    @get:JvmName("viewModel")
    lateinit var mViewModel: VM

    fun getMViewModel(): VM = mViewModel

    abstract fun onBindViewModel(): Class<VM>

    abstract fun initViewObservable()

    override fun initCommonView() {
        mViewModel = ViewModelProvider(this)[onBindViewModel()]
        super.initCommonView()
        observe(mViewModel.showTransLoadingViewEvent) {
            if (it) showTransLoadingView() else hideTransLoadingView()
        }
        observeEvent(mViewModel.showToastViewEvent) { event ->
            event.getContentIfNotHandled()?.let { ToastUtil.showToastCenter(it) }
        }
        initViewObservable()
    }
}
