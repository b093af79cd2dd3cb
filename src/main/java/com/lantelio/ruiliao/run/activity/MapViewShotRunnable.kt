/*
 * Defers the activity's getMapViewShot call until this Runnable is run, on whichever thread runs
 * it.
 */
package com.lantelio.ruiliao.run.activity

class MapViewShotRunnable : Runnable {

    private lateinit var activity: RARunDetailActivity

    constructor(activity: RARunDetailActivity) : super() {
        this.activity = activity
    }

    override fun run() {
        activity.getMapViewShot()
    }
}
