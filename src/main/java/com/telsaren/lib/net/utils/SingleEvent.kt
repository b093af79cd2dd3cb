package com.telsaren.lib.net.utils

/**
 * An event for LiveData that is handled once, even when the observer comes back.
 */
class SingleEvent<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
