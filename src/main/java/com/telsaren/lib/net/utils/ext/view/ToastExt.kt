/*
 * Toast helpers that post to the UI thread through ThreadUtils, so they may be called from
 * background threads; the context defaults to NetAppContext's.
 */
package com.telsaren.lib.net.utils.ext.view

import android.content.Context
import android.widget.Toast
import com.telsaren.lib.net.config.NetAppContext
import com.telsaren.lib.net.utils.ThreadUtils

fun String.showToast(context: Context = NetAppContext.context, duration: Int = Toast.LENGTH_SHORT) {
    ThreadUtils.runOnUiThread {
        Toast.makeText(context, this, duration).show()
    }
}

/**
 * The Int goes to makeText as a string resource id, so 5.showToast() looks up resource 5 rather
 * than showing the text "5".
 */
fun Int.showToast(context: Context = NetAppContext.context, duration: Int = Toast.LENGTH_SHORT) {
    ThreadUtils.runOnUiThread {
        Toast.makeText(context, this, duration).show()
    }
}
