/*
 * Captures an activity and a list of Baidu LatLng points so that showRegion(points) is called
 * later, whenever this Runnable is run.
 */
package com.lantelio.ruiliao.run.activity

import com.baidu.mapapi.model.LatLng

class RegionRunnable : Runnable {

    private lateinit var activity: RARunDetailActivity
    private lateinit var bdPoints: List<LatLng>

    constructor(
        activity: RARunDetailActivity,
        bdPoints: List<LatLng>
    ) : super() {
        this.activity = activity
        this.bdPoints = bdPoints
    }

    override fun run() {
        activity.showRegion(bdPoints)
    }
}
