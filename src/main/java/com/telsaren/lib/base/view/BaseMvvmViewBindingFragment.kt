/*
 * Gives an MVVM fragment a ViewBinding: initContentView points the content ViewStub at the
 * onBindLayout layout, then the delegated FragmentBinding inflates it with the class from
 * onBindingClass.
 */
package com.telsaren.lib.base.view

import android.view.ViewStub
import androidx.viewbinding.ViewBinding
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.base.view.viewbinding.FragmentBinding
import com.telsaren.lib.base.view.viewbinding.FragmentViewBinding

abstract class BaseMvvmViewBindingFragment<V : ViewBinding, VM : BaseViewModel> :
    BaseMvvmFragment<VM>(), FragmentViewBinding<V> by FragmentBinding<V>() {

    abstract fun onBindingClass(): Class<V>

    override fun initContentView(mViewStubContent: ViewStub) {
        // Set first so the stub carries the layout by the time inflate receives it.
        mViewStubContent.layoutResource = onBindLayout()
        inflate(mViewStubContent, onBindingClass())
    }
}
