/*
 * Base Application that stores itself as a process-wide singleton in onCreate and hands itself to
 * the network layer's context.
 */
package com.telsaren.lib.base

import android.app.Application
import android.os.Build
import android.os.Process
import com.telsaren.lib.net.config.NetAppContext

open class BaseApplication : Application() {

    companion object {
        private lateinit var instance: BaseApplication

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has run.
         */
        fun getInstance(): BaseApplication = instance
    }

    /**
     * True in the app's own process, false in a service's separate process.
     */
    val isMainProcess: Boolean
        get() = packageName == if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Before Android P, the code looks for this pid among the running processes. When none
            // match, the name is null and the check is false.
            getProcessName()
        } else {
            (getSystemService(ACTIVITY_SERVICE) as android.app.ActivityManager).runningAppProcesses
                ?.firstOrNull { it.pid == Process.myPid() }?.processName
        }

    override fun onCreate() {
        super.onCreate()
        instance = this
        NetAppContext.init(this)
    }
}
