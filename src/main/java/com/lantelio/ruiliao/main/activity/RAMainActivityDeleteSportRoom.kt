/*
 * Clears every stored sport room and then every location room, waiting for each flow and
 * discarding its emissions.
 */
package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.net.DataRepository
import kotlinx.coroutines.flow.collectLatest

suspend fun RAMainActivity.deleteSportRoom() {
    val repository = DataRepository()
    repository.deleteAllSportRoom()
        .collectLatest { }

    repository.deleteAllLocationRoom()
        .collectLatest { }
}
