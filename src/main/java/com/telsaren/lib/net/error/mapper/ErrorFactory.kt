/*
 * Contract for turning an integer error code into an Error; ErrorManager implements it.
 */
package com.telsaren.lib.net.error.mapper

import com.telsaren.lib.net.error.Error

/**
 * 错误工厂
 */
interface ErrorFactory {
    fun getError(errorCode: Int): Error
}
