/*
 * Adds ViewBinding to an MVVM activity: initContentView points the content ViewStub at the
 * onBindLayout layout, then the delegated ActivityBinding inflates it with the binding class from
 * onBindingClass.
 */
package com.telsaren.lib.base.view

import android.view.ViewStub
import androidx.viewbinding.ViewBinding
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.base.view.viewbinding.ActivityBinding
import com.telsaren.lib.base.view.viewbinding.ActivityViewBinding

/**
 * 绑定 ViewBinding 的 MVVM Activity
 */
abstract class BaseMvvmViewBindingActivity<V : ViewBinding, VM : BaseViewModel> :
    BaseMvvmActivity<VM>(), ActivityViewBinding<V> by ActivityBinding<V>() {

    abstract fun onBindingClass(): Class<V>

    override fun initContentView(mViewStubContent: ViewStub) {
        // Assigned before inflate so the stub already holds its layout when passed in.
        mViewStubContent.layoutResource = onBindLayout()
        inflate(mViewStubContent, onBindingClass())
    }
}
