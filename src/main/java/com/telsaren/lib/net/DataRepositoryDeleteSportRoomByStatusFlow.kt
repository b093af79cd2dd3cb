/*
 * Passes the status to the local sport delete and emits one Resource per collection; nothing runs
 * until collected.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow

fun DataRepository.deleteSportRoomByStatus(
    status : Int
): Flow<Resource<Unit>> = dealDataFlow {
    localRepository.deleteSportRoomByStatus(status)
}
