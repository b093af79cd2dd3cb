/*
 * Inflates the fragment's content from a ViewStub with data binding, using the delegated
 * FragmentBinding holder, then sets the listed variables on the new binding.
 */
package com.telsaren.lib.base.view

import android.view.ViewStub
import androidx.databinding.ViewDataBinding
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.base.view.databinding.FragmentBinding
import com.telsaren.lib.base.view.databinding.FragmentBindingHolder

/**
 * @function : mvvm模式下Fragment与DataBinding结合
 */
abstract class BaseMvvmDataBindingFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseMvvmFragment<VM>(),
    FragmentBindingHolder<V> by FragmentBinding() {

    /**
     * Each pair holds a binding variable id and its value, which may be null.
     */
    abstract fun onBindVariableId(): List<Pair<Int, Any?>>

    override fun initContentView(mViewStubContent: ViewStub) {
        // This must come before inflate, because a ViewStub inflates whatever layoutResource holds
        // at that moment.
        mViewStubContent.layoutResource = onBindLayout()
        // 将各个变量设置到 DataBinding 上
        inflate(mViewStubContent) { mBinding ->
            onBindVariableId().forEach {
                mBinding.setVariable(it.first, it.second)
            }
        }
    }
}
