/*
 * Keeps a list of live activities, filled once the single instance is registered as the
 * Application's lifecycle callback. Screens are added on creation and removed on destruction, so
 * the list holds the open screens in creation order. appExit finishes all of them.
 */
package com.telsaren.lib.base.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process

/**
 * 页面栈：随应用注册的生命周期回调记录打开的页面
 */
class ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        private val instance = ActivityManager()

        fun getInstance(): ActivityManager = instance
    }

    private val activities = mutableListOf<Activity>()

    /**
     * Finishes every open screen; unless the app only goes to the background, its process ends too.
     */
    fun appExit(context: Context, isBackground: Boolean) {
        // The loop walks a copy, so removals made by onActivityDestroyed cannot disturb it.
        activities.toList().forEach { it.finish() }
        // The list is cleared at once because the destroy callbacks for these screens arrive
        // later.
        activities.clear()
        if (!isBackground) {
            // Ends the process immediately, without further lifecycle callbacks.
            Process.killProcess(Process.myPid())
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
