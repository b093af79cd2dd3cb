/*
 * Wraps a result as Success, Loading, Failure or DataError, keeping optional data, a message and
 * an error code.
 */
package com.telsaren.lib.net.dto

sealed class Resource<T>(
    val data: T? = null,
    val msg: String? = null,
    val errorCode: Int = 200
) {

    class Success<T>(data: T?) : Resource<T>(data)

    class Loading<T>(data: T? = null) : Resource<T>(data)

    class Failure<T>(msg: String?, code: Int) : Resource<T>(msg = msg, errorCode = code)

    class DataError<T>(errorCode: Int) : Resource<T>(errorCode = errorCode)

    /**
     * Only errorCode decides this: Success and Loading keep the default 200, so both count as
     * success, as does a Failure built with code 200.
     */
    fun isSuccess() = (errorCode == 200)

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Failure -> "Failure[data=$data]"
            is DataError -> "Error[exception=$errorCode]"
            is Loading -> "Loading"
        }
    }
}
