/*
 * Builds and submits a run report for one stored sport session. It clears locationList, collects
 * the session's location records (keyed by stime) through handleLocationRooms, then derives
 * per-minute step, per-minute stride and per-km pace lists from locationList with the view's
 * helpers. These lists and the point coordinates are serialised to JSON and put with session
 * fields into one string map, which goes to commitSportReport. Each result is passed to
 * handleSportRoomResult. The derived lists are computed only after the location collection
 * returns, so they see whatever locationList holds at that point.
 */
package com.lantelio.ruiliao.run.view

import com.benshanyang.toolslibrary.utils.DateUtils
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.toJson
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.flow.collectLatest
import java.util.Locale

suspend fun RARunView.commitSportData(sportRoom: SportRoom, isTian: Int) {
    val view = this
    // Starts empty so that only records from this collection reach the lists and sums below.
    view.locationList = arrayListOf()
    DataRepository().getLocationRoom(sportRoom.stime).collectLatest {
        handleLocationRooms(this@commitSportData, it)
    }
    view.buPinList = view.getPerMinStep(sportRoom, view.locationList)
    view.buFuList = view.getPerMinStepLength(sportRoom, view.locationList)
    view.stepPerKmList = view.getPerKmSpeed(sportRoom, view.locationList)
    val steps = buPinList.toJson()
    val stride = buFuList.toJson()
    var dis = 0.0
    // Total distance is summed as a side effect of building the coordinate list.
    val values = locationList.map {
        dis += it.distance
        val hashMap = hashMapOf<String, Any?>()
        hashMap["coor_x"] = it.latitude
        hashMap["coor_y"] = it.longitude
        hashMap
    }.toJson()
    val pace_arrs = stepPerKmList.map {
        val hashMap = hashMapOf<String, Any?>()
        hashMap["section"] = it.number.toString()
        hashMap["locationCount"] = it.step.toString()
        // Pace is useTime divided by 60, with two decimals: a useTime of 330 gives "5.50", and a
        // null useTime gives "0.00".
        hashMap["pace"] = ((String.format(Locale.US, "%.2f", ((it.useTime ?: 0L) / 60.toDouble())))).toString()
        hashMap["useTime"] = it.useTime.toString()
        hashMap["progress"] = it.ratio.toString()
        // isEnough true maps to "0" and false to "1".
        if (it.isEnough) {
            hashMap["isLastSection"] = "0"
        } else {
            hashMap["isLastSection"] = "1"
        }
        hashMap
    }.toJson()
    // index and totals are the same sum of every point's time: index is sent as "time", and totals
    // goes through setTotalTime as "length".
    val index = locationList.fold(0L) { acc, bean ->
        acc + bean.time
    }
    val totals = locationList.fold(0L) { acc, bean ->
        acc.plus(bean.time)
    }
    val length = view.setTotalTime(totals.toInt())
    val hashMap = hashMapOf<String, String>()
    hashMap["type"] = "1"
    hashMap["s_id"] = LoginManager.sport_id_run
    hashMap["child_id"] = ""
    hashMap["bracelet_id"] = "0"
    hashMap["date"] = DateUtils.formatTimeStamp(sportRoom.stime * 1000, "yyyy-MM-dd")
    hashMap["start_time"] = DateUtils.formatTimeStamp(sportRoom.stime * 1000, "HH:mm:ss")
    hashMap["end_time"] = DateUtils.formatTimeStamp(sportRoom.etime * 1000, "HH:mm:ss")
    hashMap["step"] = sportRoom.step.toString()
    hashMap["num"] = ""
    hashMap["expend"] = sportRoom.calorie.toInt().toString()
    hashMap["length"] = length
    // A summed distance of 2345.0 gives "2.35".
    hashMap["distance"] = String.format(Locale.US, "%.2f", dis / 1000)
    hashMap["pace"] = view.pace
    hashMap["pace_min"] = view.pace_min
    hashMap["pace_max"] = view.pace_max
    hashMap["pace_arr"] = pace_arrs
    hashMap["stride"] = stride
    hashMap["steps"] = steps
    hashMap["value"] = values
    hashMap["time"] = index.toString()
    hashMap["app_tag"] = "3.0.13"
    // Header fields are added into this same map before it is submitted.
    RequestHeaderUtils.getRequestHeader(hashMap)
    DataRepository().commitSportReport(hashMap).collectLatest {
        handleSportRoomResult(view, sportRoom, isTian, it)
    }
}
