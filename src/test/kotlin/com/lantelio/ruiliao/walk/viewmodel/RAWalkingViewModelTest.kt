package com.lantelio.ruiliao.walk.viewmodel

import com.lantelio.ruiliao.walk.clearSessions
import com.lantelio.ruiliao.walk.idleUntil
import com.lantelio.ruiliao.utils.LoginManager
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

/** The live walk's session store as RAWalkingActivity drives it when continuing an interrupted walk. */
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
}
