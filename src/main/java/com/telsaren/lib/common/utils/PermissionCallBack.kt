package com.telsaren.lib.common.utils

/**
 * 权限申请结果回调
 */
interface PermissionCallBack {
    /**
     * @param success 所申请的权限全部已授予
     */
    fun result(success: Boolean)
}
