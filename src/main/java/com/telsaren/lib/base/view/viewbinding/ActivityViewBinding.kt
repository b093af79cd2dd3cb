package com.telsaren.lib.base.view.viewbinding

import android.view.ViewStub
import androidx.viewbinding.ViewBinding

/**
 * 持有由 ViewStub 装入的布局的 ViewBinding
 */
interface ActivityViewBinding<V : ViewBinding> {

    fun inflate(stub: ViewStub, clazz: Class<V>)

    fun requireBinding(): V
}
