package com.telsaren.lib.base.view.databinding

import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class FragmentBinding<V : ViewDataBinding> : FragmentBindingHolder<V> {

    override var binding: V? = null
        private set

    override fun inflate(stub: ViewStub, onBind: (V) -> Unit) {
        val mBinding: V = DataBindingUtil.bind(stub.inflate())
            ?: throw IllegalStateException("No data binding for layout ${stub.layoutResource}")
        binding = mBinding
        onBind(mBinding)
    }

    override fun requireBinding(): V =
        binding ?: throw IllegalStateException("Binding is only available after inflate")
}
