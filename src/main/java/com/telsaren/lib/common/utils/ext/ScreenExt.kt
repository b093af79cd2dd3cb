package com.telsaren.lib.common.utils.ext

import android.content.Context

fun dp2px(context: Context, dp: Int): Int {
    return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

fun Context.px2dp(px: Int): Int {
    return (px / resources.displayMetrics.density + 0.5f).toInt()
}

fun getScreenWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
}
