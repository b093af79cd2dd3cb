/*
 * Checks that a run left in Room with status 0 is offered for continuation when the main screen
 * starts, and that it goes on from its stored track. The test stores a two-point run that began
 * 900 s ago and starts the app through MainAppRule. It accepts the dialog and builds
 * RARuningActivity from the intent the main screen started. One more fix extends the run, and the
 * pause-then-hold gesture ends it. The detail it opens is checked against the uploaded record,
 * then sends a feeling, after which the Room row must be gone.
 */
package com.lantelio.ruiliao.run.activity

import android.view.View
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.main.MainAppRule
import com.lantelio.ruiliao.main.started
import com.lantelio.ruiliao.run.RunTestSupport
import com.lantelio.ruiliao.run.RunTestSupport.waitUntil
import com.lantelio.ruiliao.utils.LoginManager
import com.telsaren.lib.net.DataRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** S10, the run side: a run left unfinished in Room is offered at start, goes on where it stopped, ends and is uploaded. */
@RunWith(RobolectricTestRunner::class)
class RunResumeTest {
    @get:Rule
    val rule = MainAppRule()

    @Test
    fun anInterruptedRunIsContinuedEndedAndUploaded() {
        // Cleared first so the offer can only concern the run stored below.
        RunTestSupport.clearRuns()
        // Start time in seconds, 900 s in the past. It is the value later expected in the
        // startTime extras.
        val stime = System.currentTimeMillis() / 1000 - 900
        // Two points totalling 200 s, 1100 m and 220 steps; status 0 marks the run as never ended.
        RunTestSupport.storedRun(stime, Triple(100L, 400.0, 100), Triple(100L, 700.0, 120), status = 0)
        // Signed in before startMain so the main screen starts as a member.
        LoginManager.token = "token-member-1"
        val main = rule.startMain()
        waitUntil("the offer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_continue).performClick()
        val intent = main.started().single { it.component?.className == RARuningActivity::class.java.name }
        // The stored run is identified to the live run by its start time.
        assertEquals(stime, intent.getLongExtra("startTime", 0))

        val controller = Robolectric.buildActivity(RARuningActivity::class.java, intent).setup()
        val run = controller.get()
        RunTestSupport.speechReady()
        val binding = run.requireBinding()
        // The stored 1100 m show as 1.1 and the stored 200 s would be 03:20, so 03:21 means the
        // clock has moved on from where the run stopped.
        waitUntil("the run to go on from 1.1 km") { binding.tvKm.text.toString() == "1.1" && binding.tvTime.text.toString() == "03:21" }
        // the next fix, about 100 m on from the last stored point (both GPS coordinates), adds those metres
        LocationClient.deliver(BDLocation().apply { latitude = 39.90; longitude = 116.4022; coorType = "wgs84" })
        // 1100 m plus about 100 m gives about 1.2 km.
        waitUntil("1.2 km") { binding.tvKm.text.toString() == "1.2" }
        binding.clPause.performClick()
        RunTestSupport.holdStop(run)
        waitUntil("the detail") { shadowOf(run).peekNextStartedActivity() != null }
        val detail = shadowOf(run).nextStartedActivity
        assertEquals(RARunDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(stime, detail.getLongExtra("startTime", 0))
        val record = RunTestSupport.records().single()
        // The continued run is the only record on the server, and its distance comes back as 1.20.
        assertEquals(record.id to "1.20", detail.getStringExtra("recordId") to record.distance)
        assertTrue(run.isFinishing)
        // Destroyed here, since nothing else in this test tears this controller down.
        controller.pause().stop().destroy()

        // the detail of the uploaded run sends only the feeling and lets the kept run go
        val shown = Robolectric.buildActivity(RARunDetailActivity::class.java, detail).setup()
        val page = shown.get().requireBinding()
        waitUntil("the run's detail") { page.tvKm.text.toString() == "1.20" }
        page.ivFeelNotGood.performClick()
        page.ivWanCheng.performClick()
        waitUntil("the feeling and the kept run to go") {
            // The not-good button is expected to send feeling "3". getSportRoom returning null
            // means the kept run was removed.
            RunTestSupport.records().single().feeling == "3" && runBlocking { DataRepository().getSportRoom(stime).first().data == null }
        }
        shown.pause().stop().destroy()
    }
}
