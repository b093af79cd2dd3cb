/*
 * Drives RARunViewModel against the server RunTestSupport starts. Runs are stored with
 * RunTestSupport.storedRun, then queried and committed. Each test then checks either the server's
 * sport records or, after a refused upload, that the stored run is still there. Every wait is on
 * the view model's LiveData values rather than on a fixed delay.
 */
package com.lantelio.ruiliao.run.viewmodel

import com.lantelio.ruiliao.run.RunTestSupport
import com.lantelio.ruiliao.run.RunTestSupport.waitUntil
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.telsaren.lib.net.DataRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The native run home's upload of the runs kept in Room (its tvUpload): one report each, then the store is emptied. */
@RunWith(RobolectricTestRunner::class)
class RARunViewModelTest {

    private val server = RunTestSupport.start()
    private val viewModel = RARunViewModel()

    @After
    fun tearDown() = server.stop()

    /**
     * Waits for unUploadLiveData to turn true after the query before committing, so the commit
     * starts only once the stored runs are known to be pending.
     */
    private fun uploadPending() {
        viewModel.queryUnUploadRoom()
        waitUntil("the runs kept offline") { viewModel.unUploadLiveData.value == true }
        viewModel.commitSportData(0)
    }

    @Test
    fun uploadsEachRunKeptOfflineEvenOneWithASingleFix() {
        RunTestSupport.storedRun(1_700_400_000L, Triple(100L, 400.0, 100), Triple(100L, 400.0, 110), Triple(100L, 300.0, 100), Triple(100L, 200.0, 90))
        // a run indoors: one fix, no kilometre
        RunTestSupport.storedRun(1_700_500_000L, Triple(130L, 0.0, 200))
        uploadPending()
        // false here means the store was emptied after the reports went up; the loading view must
        // then be hidden as well.
        waitUntil("the store to empty") { viewModel.unUploadLiveData.value == false }
        assertEquals(false, viewModel.showTransLoadingViewEvent.value)

        val records = runBlocking {
            val params = hashMapOf("page" to "1", "limit" to "20", "device_type" to "1", "s_id" to "2", "bracelet_id" to "0")
            RequestHeaderUtils.getRequestHeader(params)
            DataRepository().getSportRecord(params).first().data!!.list!!
        }
        // In the order the server lists them: the single-fix run reports 0.00 km with an empty
        // pace, the other 1.30 km over 6:40 with pace 5.28.
        assertEquals(listOf(listOf("0.00", "00:02:10", ""), listOf("1.30", "00:06:40", "5.28")),
            records.map { listOf(it.distance, it.length, it.pace) })
    }

    @Test
    fun aRefusedUploadKeepsTheRunAndTakesTheLoadingViewAway() {
        val stime = 1_700_600_000L
        RunTestSupport.storedRun(stime, Triple(100L, 400.0, 100), Triple(100L, 300.0, 100))
        // An unknown token makes the server refuse the report, so the run must stay in Room.
        LoginManager.token = "token-unknown"
        uploadPending()
        waitUntil("the refusal") { viewModel.showTransLoadingViewEvent.value == false }
        assertNotNull(runBlocking { DataRepository().getSportRoom(stime).first().data })
    }
}
