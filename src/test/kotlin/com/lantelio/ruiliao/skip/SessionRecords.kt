package com.lantelio.ruiliao.skip

import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.telsaren.lib.net.DataRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** A minute's session on the server as the skip and training screens post it, with [fields] over it; its record id. */
fun reported(vararg fields: Pair<String, String>): String = runBlocking {
    val params = hashMapOf("bracelet_id" to "0", "date" to "2024-05-01", "start_time" to "07:00:00", "end_time" to "07:01:00",
        "length" to "00:01:00", "expend" to "12", "time" to "60", *fields)
    RequestHeaderUtils.getRequestHeader(params)
    DataRepository().commitSportReport(params).first().data!!
}

/** The stored record as the result screens read it (api/sport.Sport/sportInfo). */
fun storedRecord(id: String): RAWalkRecordBean = runBlocking {
    val params = hashMapOf("id" to id)
    RequestHeaderUtils.getRequestHeader(params)
    DataRepository().getSportRecordInfo(params).first().data!!
}
