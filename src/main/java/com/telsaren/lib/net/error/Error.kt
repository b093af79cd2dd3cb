/*
 * Pairs a code with a description; an Exception maps to code 1000 and its message, or an empty
 * string.
 */
package com.telsaren.lib.net.error

/**
 * 错误类
 */
class Error(
    val code: Int,
    val description: String
) {

    constructor(exception: Exception) : this(1000, exception.message ?: "")

}
