/*
 * Uploads a finished walking session as a sport report. It collects the stored location points for
 * the session's start time and hands each emission to RAWalkLocationListHandler, then reads
 * locationList to build the per-minute steps, per-kilometre sections, total time and total
 * distance. Everything is flattened into one string map, header fields are added, and the submit
 * result goes to RAWalkSportRoomSync together with sportRoom and totalStepSp.
 */
package com.lantelio.ruiliao.walk.view

import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.toJson
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.flow.collectLatest

/**
 * 上传行走运动数据
 */
internal suspend fun RAWalkView.commitSportDataBody(sportRoom: SportRoom, totalStepSp: Int) {
     val source = DataRepository()
     val flow = source.getLocationRoom(sportRoom.stime)
     // collectLatest returns only when the location flow completes, so all of the locationList
     // work below runs after this collection.
     flow.collectLatest { RAWalkLocationListHandler(this).handle(it) }
 
      buPinList = getPerMinStep(sportRoom, locationList)
      val buPinListString = buPinList.toJson()
 
      // Adds up each point's time; for example, points with time 30 and 45 give 75, which is later
      // sent as "time".
      var timeTotal: Long = 0
      locationList.map {
          timeTotal += it.time
      }
     // The sum is narrowed to Int before setTotalTime formats it as the "length" value.
     val times = setTotalTime(timeTotal.toInt())
 
     var lineString:Double =0.0
     // Each point becomes a map with latitude as coor_x and longitude as coor_y, while its
     // distance is added to lineString in the same pass.
     val valueList = locationList.map {
         lineString +=it.distance
         hashMapOf<String, Any>().apply {
             this["coor_x"] = it.latitude
             this["coor_y"] = it.longitude
         }
     }
    stepPerKmList=getPerKmStep(sportRoom,locationList)
     val sectionList=stepPerKmList.map {
         hashMapOf<String, String>().apply {
             this["section"] ="${it.number}"
             this["stepNumber"] ="${it.step}"
             this["useTime"] ="${it.useTime}"
             this["progress"] ="${it.ratio}"
             // The flag is inverted: isEnough true gives "0" and false gives "1".
             if(it.isEnough){
                 this["isLastSection"]="0"
             }else{
                 this["isLastSection"]="1"
             }
         }
     }
     val sectionString = sectionList.toJson()
     val coorXyString = valueList.toJson()
     val params: HashMap<String, String> = HashMap()
     params["type"] = "1"
     params["s_id"] = LoginManager.sport_id_walk
     params["child_id"] = sportRoom.subType
     params["bracelet_id"] = "0"
     // stime and etime are multiplied by 1000 before formatting, so they are in seconds. The date
     // and start time both come from stime.
     params["date"] = com.benshanyang.toolslibrary.utils.DateUtils.formatTimeStamp(
         sportRoom.stime * 1000,
         "yyyy-MM-dd"
     )
     params["start_time"] = com.benshanyang.toolslibrary.utils.DateUtils.formatTimeStamp(
         sportRoom.stime * 1000,
         "HH:mm:ss"
     )
     params["end_time"] = com.benshanyang.toolslibrary.utils.DateUtils.formatTimeStamp(
         sportRoom.etime * 1000,
         "HH:mm:ss"
     )
     params["step"] = "${sportRoom.step}"
     params["num"] = ""
     params["expend"] = "${sportRoom.calorie.toInt()}"
     params["length"] = times
     // String.format uses Locale.US, so the decimal separator is a dot.
     params["distance"] = String.format(java.util.Locale.US, "%.2f",(lineString/1000))
     params["pace"] = ""
     params["pace_min"] = ""
     params["pace_max"] = ""
     params["pace_arr"] = sectionString
     params["stride"] = ""
     params["steps"] = buPinListString
     params["value"] = coorXyString
     params["time"] = timeTotal.toString()
     params["app_tag"] = "3.0.13"
     // Its return value is not used, so it is called for its effect on params.
     RequestHeaderUtils.getRequestHeader(params)
 
     val repository = DataRepository()
      val reportFlow = repository.commitSportReport(params)
      reportFlow.collectLatest { RAWalkSportRoomSync(this, sportRoom, totalStepSp).handle(it) }
}
