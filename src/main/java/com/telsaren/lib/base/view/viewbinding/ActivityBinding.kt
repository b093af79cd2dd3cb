package com.telsaren.lib.base.view.viewbinding

import android.view.View
import android.view.ViewStub
import androidx.viewbinding.ViewBinding

open class ActivityBinding<V : ViewBinding> : ActivityViewBinding<V> {

    private var binding: V? = null

    /**
     * The binding class's static bind(View), as every generated ViewBinding has.
     */
    override fun inflate(stub: ViewStub, clazz: Class<V>) {
        binding = clazz.cast(clazz.getMethod("bind", View::class.java).invoke(null, stub.inflate()))
    }

    override fun requireBinding(): V =
        binding ?: throw IllegalStateException("Binding is only available after inflate")
}
