package com.telsaren.lib.base.view.databinding

import android.view.ViewStub
import androidx.databinding.ViewDataBinding

/**
 * 持有由 ViewStub 装入的布局的 DataBinding
 */
interface FragmentBindingHolder<V : ViewDataBinding> {

    /** The binding once inflated, null before (callers test it before touching views). */
    val binding: V?

    fun inflate(stub: ViewStub, onBind: (V) -> Unit)

    fun requireBinding(): V
}
