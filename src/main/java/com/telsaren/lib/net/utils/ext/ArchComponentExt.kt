/*
 * Lifecycle-bound LiveData observers that skip null emissions, so the action only receives
 * non-null values and observation ends when the owner is destroyed.
 */
package com.telsaren.lib.net.utils.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.telsaren.lib.net.utils.SingleEvent

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (t: T) -> Unit) {
    liveData.observe(this, Observer { it?.let { t -> action(t) } })
}

fun <T> LifecycleOwner.observeEvent(
    liveData: LiveData<SingleEvent<T>>,
    action: (t: SingleEvent<T>) -> Unit
) {
    // The action gets the whole SingleEvent wrapper, so reading or consuming its content is left
    // to the caller.
    liveData.observe(this, Observer { it?.let { t -> action(t) } })
}
