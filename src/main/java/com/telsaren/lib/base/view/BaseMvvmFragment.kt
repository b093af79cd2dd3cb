package com.telsaren.lib.base.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.net.utils.ext.observeEvent

/**
 * MVVM Fragment：创建 ViewModel，并显示它发出的提示
 */
abstract class BaseMvvmFragment<VM : BaseViewModel> : BaseFragment() {

    lateinit var mViewModel: VM

    abstract fun onBindViewModel(): Class<VM>

    abstract fun initViewObservable()

    override fun initCommonView(view: View) {
        mViewModel = ViewModelProvider(this)[onBindViewModel()]
        super.initCommonView(view)
        viewLifecycleOwner.observeEvent(mViewModel.showToastViewEvent) { event ->
            event.getContentIfNotHandled()?.let { ToastUtil.showToastCenter(it) }
        }
        initViewObservable()
    }
}
