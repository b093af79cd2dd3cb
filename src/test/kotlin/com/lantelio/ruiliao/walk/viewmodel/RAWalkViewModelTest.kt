/*
 * Runs the view model's pending-walk path against a local BackendServer. Two ended walk sessions,
 * one with a location point, are written to the store. The view model's query then flags them
 * through unUploadLiveData, and commitSportData uploads them. The test reads the server's record
 * list and checks that the store is empty. NetConfig.baseUrl, LoginManager.token and the default
 * Locale are process-wide, so tearDown restores the locale, stops the server and clears sessions.
 */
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The walk home's pending uploads (RAWalkActivity's banner): each unsent walk is reported and removed. */
@RunWith(RobolectricTestRunner::class)
class RAWalkViewModelTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which tearDown
     * stops.
     */
    private val server = BackendServer.start()

    /**
     * Captured before the test changes the default, so tearDown can put it back.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        server.stop()
        clearSessions()
    }

    @Test
    fun pendingWalksAreUploadedUnderTheirOwnTypeAndRemoved() {
        NetConfig.baseUrl = server.baseUrl
        LoginManager.token = "token-member-1"
        clearSessions()
        // The expected "0.00" distances, written with a dot, show that the upload does not format
        // numbers with the default locale.
        Locale.setDefault(Locale.GERMANY) // a comma for decimals
        val repository = DataRepository()
        val stime = 1_720_000_000L
        runBlocking {
            // Both saved sessions have a status other than 0, and their subType values 1 and 2
            // come back from the server as child_id 1 and 2, each with its own step count.
            repository.saveSportRoom(SportRoom(type = "1", status = 1, stime = stime, etime = stime + 60, subType = "1", step = 90)).first()
            repository.saveSportRoom(SportRoom(type = "1", status = 2, stime = stime + 100, etime = stime + 160, subType = "2", step = 80)).first()
            // The point's time equals the second session's stime, so it belongs to that walk,
            // which is the one with a single point.
            repository.insertLocationRoom(LocationRoom(0, stime + 100, 60, 116.4, 39.9, 80, 0.0)).first()
        }
        val vm = RAWalkViewModel()
        // Both sessions are type "1", yet they are uploaded with the tab set to "0", so each walk
        // is sent under its own stored type.
        vm.walkType = "0" // the tab selected on the home screen
        vm.queryUnUploadRoom()
        // true means the query found pending walks; false after the commit means they were
        // uploaded and removed.
        idleUntil { vm.unUploadLiveData.value == true }
        vm.commitSportData(0)
        idleUntil { vm.unUploadLiveData.value == false }

        val page = hashMapOf("page" to "1", "limit" to "20", "device_type" to "1", "bracelet_id" to "0", "s_id" to "3")
        // Sets the signed headers in NetConfig before the list request, which uses the same page
        // map.
        RequestHeaderUtils.getRequestHeader(page)
        val records = runBlocking { repository.getSportRecord(page).first().data!!.list!! }
        // The records are sorted by child_id because the server's order is not asserted.
        assertEquals(listOf(Triple(1, 90, "0.00"), Triple(2, 80, "0.00")), records.map { Triple(it.child_id, it.step, it.distance) }.sortedBy { it.first })
        assertEquals(emptyList<SportRoom>(), runBlocking { repository.queryUnUploadRoom("1").first().data })
    }
}
