/*
 * Holds the application context weakly, so network code can reach it once init has run.
 */
package com.telsaren.lib.net.config

import android.content.Context
import java.lang.ref.WeakReference

object NetAppContext {

    private var mContext: WeakReference<Context>? = null

    fun init(context: Context) {
        // Storing applicationContext rather than the given context keeps an Activity from being
        // held.
        mContext = WeakReference(context.applicationContext)
    }

    val context: Context
        get() = mContext?.get() ?: throw NullPointerException("Net Not init")
    }
