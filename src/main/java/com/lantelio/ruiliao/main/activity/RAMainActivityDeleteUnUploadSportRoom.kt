package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.net.dto.Resource

// The delete results are collected but ignored.
suspend fun RAMainActivity.onDeleteUnUploadSportRoomUnit(resource: Resource<Unit>) {
}

/**
 * Like the Unit variant, this ignores its Int result.
 */
suspend fun RAMainActivity.onDeleteUnUploadSportRoomInteger(resource: Resource<Int>) {
}
