/*
 * Builds an Error by pairing the given code with the message ErrorMapper's map supplies for it,
 * using getValue so the map's default covers unknown codes.
 */
package com.telsaren.lib.net.error.mapper

import com.telsaren.lib.net.error.Error

/**
 * 错误管理
 */
class ErrorManager(private val errorMapper: ErrorMapper) : ErrorFactory {
    override fun getError(errorCode: Int): Error {
        return Error(errorCode, errorMapper.getErrorsMap().getValue(errorCode))
    }
}
