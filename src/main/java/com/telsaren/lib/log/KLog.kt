package com.telsaren.lib.log

import android.util.Log

object KLog {

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
