package com.telsaren.lib.common.utils

import android.content.Context

object AppUtils {

    /**
     * 版本名称（清单中的 versionName），没有时为 ""
     */
    fun getVerName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
