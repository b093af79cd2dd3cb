/*
 * Routes a Resource to the callback for its subtype: Success passes its data, which may be null,
 * Loading and Failure call optional handlers, and any other subtype logs its errorCode and calls
 * fail.
 */
package com.telsaren.lib.net.utils.ext

import com.telsaren.lib.log.KLog
import com.telsaren.lib.net.dto.Resource

fun <T> Resource<T>.launch(
    loading: (() -> Unit)? = null,
    fail: ((errorCode:Int) -> Unit)? = null,
    failure: ((errorMsg: String?,errorCode:Int?) -> Unit)? = null,
    success: (t: T?) -> Unit,
) {
    when (this) {
        is Resource.Success -> success(data)
        is Resource.Loading -> loading?.invoke()
        is Resource.Failure -> failure?.invoke(msg,errorCode)
        else -> {
            KLog.e("Resource", "--------->$errorCode")
            fail?.invoke(errorCode)
        }
    }
}
