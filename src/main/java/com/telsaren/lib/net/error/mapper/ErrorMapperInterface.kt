package com.telsaren.lib.net.error.mapper

/**
 * Http错误映射接口
 */
interface ErrorMapperInterface {

    /**
     * 获取错误映射内容
     */
    fun getErrorsMap(): Map<Int, String>

    /**
     * 获取错误string
     * @param errorId 错误码
     * @return 错误描述
     */
    fun getErrorString(errorId: Int): String
}
