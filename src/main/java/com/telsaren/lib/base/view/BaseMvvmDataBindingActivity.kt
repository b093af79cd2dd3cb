package com.telsaren.lib.base.view

import android.view.ViewStub
import androidx.databinding.ViewDataBinding
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.base.view.databinding.FragmentBinding
import com.telsaren.lib.base.view.databinding.FragmentBindingHolder

/**
 * mvvm模式下Activity与DataBinding结合
 */
abstract class BaseMvvmDataBindingActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseMvvmActivity<VM>(),
    FragmentBindingHolder<V> by FragmentBinding() {

    abstract fun onBindVariableId(): List<Pair<Int, Any?>>?

    override fun initContentView(mViewStubContent: ViewStub) {
        mViewStubContent.layoutResource = onBindLayout()
        inflate(mViewStubContent) { mBinding ->
            onBindVariableId()?.forEach { mBinding.setVariable(it.first, it.second) }
        }
    }
}
