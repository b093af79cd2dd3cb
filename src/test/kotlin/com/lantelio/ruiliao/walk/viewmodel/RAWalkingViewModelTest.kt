package com.lantelio.ruiliao.walk.viewmodel

import com.lantelio.ruiliao.walk.clearSessions
import com.lantelio.ruiliao.walk.idleUntil
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.telsaren.backend.BackendServer
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.config.NetConfig
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live walk's session store as RAWalkingActivity drives it: continue, create, end, report. */
@RunWith(RobolectricTestRunner::class)
class RAWalkingViewModelTest {

    private val server = BackendServer.start()
    private lateinit var repository: DataRepository

    @Before
    fun setUp() {
        NetConfig.baseUrl = server.baseUrl
        LoginManager.token = "token-member-1"
        repository = DataRepository()
    }

    @After
    fun tearDown() {
        server.stop()
        clearSessions()
    }

    @Test
    fun anInterruptedWalkResumesFromItsRoomAndTrack() {
        val stime = 1_710_000_000L
        runBlocking {
            repository.saveSportRoom(SportRoom(type = "1", stime = stime, subType = "1", step = 1200, distance = 2345f, length = 900, calorie = 88.0)).first()
            listOf(800.0, 900.0, 645.0).forEach { repository.insertLocationRoom(LocationRoom(0, stime, 300, 116.4, 39.9, 400, it)).first() }
        }
        val vm = RAWalkingViewModel()
        vm.isContinue = true
        vm.startTime = stime
        vm.getSportRoom_2()
        idleUntil { vm.getLiveData.value == true }

        assertEquals(listOf(900, 1200, 1200, 2, 900), listOf(vm.count, vm.currentStep, vm.continueStep, vm.km, vm.kmTime))
        assertEquals(2345.0, vm.totalDistance, 0.0)
        assertEquals(88.0, vm.sportRoom.calorie, 0.0)
        assertEquals(3, vm.locationList.size)
    }

    @Test
    fun aNewWalkKeepsItsRoomAndEndsInTheServersRecordId() {
        val vm = RAWalkingViewModel()
        vm.walkType = "2"
        vm.startTime = 1_710_100_000L
        vm.createSportRoom(SportRoom(0, "1", 0, vm.startTime, 0, vm.walkType, 0, 0f, 0, 0, 0.0, 0.0, 0.0, 0.0, 0, 0))
        idleUntil { vm.createLiveData.value == true }
        assertEquals(vm.startTime, vm.sportRoom.stime)
        listOf(0.0, 600.0, 700.0).forEach { vm.insertLocationRoom(40, 39.9, 116.4, 70, it) }
        vm.sportRoom.step = 210
        vm.endSportRoom()
        idleUntil { vm.endLiveData.value == 1 }

        vm.commitSportData()
        idleUntil { vm.commitLiveData.value != null }
        val params = hashMapOf("id" to vm.commitLiveData.value!!)
        RequestHeaderUtils.getRequestHeader(params)
        val record = runBlocking { repository.getSportRecordInfo(params).first().data!! }
        assertEquals(listOf(2, 210, "1.30", "00:02:00"), listOf(record.child_id, record.step, record.distance, record.length))
    }
}
