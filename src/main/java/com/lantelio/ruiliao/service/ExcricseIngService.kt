/*
 * Android service that refuses binding by returning a null binder and adds nothing on creation.
 */
package com.lantelio.ruiliao.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class ExcricseIngService : Service() {

    override fun onCreate() {
        super.onCreate()


    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
