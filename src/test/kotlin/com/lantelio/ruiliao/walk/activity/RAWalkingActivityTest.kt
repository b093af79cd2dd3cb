package com.lantelio.ruiliao.walk.activity

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.baidu.location.LocationClient
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.main.MainAppRule
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.walk.allowLocation
import com.lantelio.ruiliao.skip.storedRecord
import com.lantelio.ruiliao.walk.clearSessions
import com.lantelio.ruiliao.walk.freshSpeech
import com.lantelio.ruiliao.walk.idleUntil
import com.lantelio.ruiliao.walk.speechReady
import com.lantelio.ruiliao.walk.storedWalk
import com.telsaren.lib.net.DataRepository
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class RAWalkingActivityTest {
    @get:Rule
    val rule = MainAppRule()
    private val sensors get() = rule.app.getSystemService(SensorManager::class.java)
    private val stepDetector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR)
    private lateinit var speech: ShadowTextToSpeech

    @Before
    fun setUp() {
        clearSessions()
        allowLocation(rule.app)
        shadowOf(sensors).addSensor(stepDetector)
        LoginManager.token = "token-member-1"
        LoginManager.sport_id_walk = "3"
        freshSpeech()
    }

    @After
    fun tearDown() {
        clearSessions()
    }

    /**
     * RAWalkingActivity (健走) as the walk home starts it, or with [startTime] as RAMainActivity continues a stored
     * walk, through 3-2-1-Go until its session is stored or restored.
     */
    private fun startWalk(startTime: Long = 0): RAWalkingActivity {
        val intent = Intent(rule.app, RAWalkingActivity::class.java).putExtra("walkType", "1")
        if (startTime > 0) intent.putExtra("startTime", startTime)
        val walking = Robolectric.buildActivity(RAWalkingActivity::class.java, intent).setup().get()
        speech = speechReady()
        idleUntil { walking.mViewModel.createLiveData.value == true || walking.mViewModel.getLiveData.value == true }
        return walking
    }

    private fun holdStop(walking: RAWalkingActivity) {
        walking.requireBinding().clStop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * W3: steps and five fixes 256 m apart are tracked and the kilometre is announced (in English when the app is);
     * held stop after five minutes reports the walk under its type and opens its result with the record id.
     */
    @Test
    fun aWalkIsTrackedAnnouncedReportedAndShown() {
        MyApp.spUtils.putString("user_Language", "English")
        val walking = startWalk()
        repeat(3) { shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepDetector).setValues(floatArrayOf(1f)).build()) }
        (0..4).forEach { LocationClient.deliverFix(39.9 + it * 0.0023, 116.4) }
        idleUntil { walking.mViewModel.locationList.size == 5 }
        assertEquals(listOf("1.0", "3"), listOf(walking.requireBinding().tvKm.text, walking.requireBinding().tvStep.text).map { it.toString() })
        assertEquals(true, speech.spokenTextList.any { it.startsWith("You have walked 1 kilometers in ") })

        walking.mViewModel.count = 300 // five minutes on the clock
        holdStop(walking)
        idleUntil { shadowOf(walking).peekNextStartedActivity() != null }
        val detail = shadowOf(walking).nextStartedActivity
        assertEquals(RAWalkDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(walking.isFinishing)
        assertEquals(listOf(walking.mViewModel.startTime, "1"), listOf(detail.getLongExtra("startTime", 0), detail.getStringExtra("walkType")))
        val record = storedRecord(detail.getStringExtra("recordId")!!)
        assertEquals(listOf(1, 3, "1.02"), listOf(record.child_id, record.step, record.distance))
    }

    /** On a phone without a step detector the walk counts a step at each rise of the acceleration after a fall. */
    @Test
    fun aWalkCountsStepsFromTheAccelerometerWithoutAStepDetector() {
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).removeSensor(stepDetector)
        shadowOf(sensors).addSensor(accelerometer)
        val walking = startWalk()
        listOf(12.5f, 8f, 12.5f).forEach { z ->
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, z)).build())
        }
        LocationClient.deliverFix(39.9, 116.4)
        idleUntil { walking.mViewModel.locationList.size == 1 }
        assertEquals("2", walking.requireBinding().tvStep.text.toString())
    }

    /** A walk ended before five minutes asks first; ending then drops its room and track and leaves the screen. */
    @Test
    fun aShortWalkAsksAndEndingDropsIt() {
        val walking = startWalk()
        holdStop(walking)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_end).performClick()
        idleUntil { walking.isFinishing }
        assertNull(runBlocking { DataRepository().getSportRoom(walking.mViewModel.startTime).first().data })
    }

    /** Back during 3-2-1 leaves the countdown running, and the walk starts. */
    @Test
    fun backDuringTheCountdownStillStartsTheWalk() {
        val walking = Robolectric.buildActivity(RAWalkingActivity::class.java, Intent(rule.app, RAWalkingActivity::class.java).putExtra("walkType", "1")).setup().get()
        speechReady()
        walking.onBackPressed()
        idleUntil { walking.mViewModel.createLiveData.value == true }
    }

    /** Fixes that do not count: a jump of over 300 m within 10 s, and any fix while paused. */
    @Test
    fun jumpsAndFixesWhilePausedAreNotTracked() {
        val walking = startWalk()
        LocationClient.deliverFix(39.9, 116.4)
        LocationClient.deliverFix(39.91, 116.4)
        shadowOf(Looper.getMainLooper()).idle()
        walking.requireBinding().clPause.performClick()
        LocationClient.deliverFix(39.9005, 116.4)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, walking.mViewModel.locationList.size)
    }

    /** Ended offline, the walk stays in Room (status 2) for a later upload and its result opens without a record id. */
    @Test
    fun aWalkEndedOfflineIsKeptForLater() {
        val walking = startWalk()
        shadowOf(rule.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        walking.mViewModel.count = 300
        holdStop(walking)
        idleUntil { shadowOf(walking).peekNextStartedActivity() != null }
        assertNull(shadowOf(walking).nextStartedActivity.getStringExtra("recordId"))
        assertEquals(listOf(2), runBlocking { DataRepository().queryUnUploadRoom("1").first().data!!.map { it.status } })
    }

    /** S10: a walk continued from the store shows its steps, distance and calories, and its time goes on from 3 min. */
    @Test
    fun anInterruptedWalkGoesOnFromItsStore() {
        val stime = System.currentTimeMillis() / 1000 - 600
        storedWalk(stime, "1", 800.0, 900.0, 645.0)
        val walking = startWalk(stime)
        with(walking.requireBinding()) {
            assertEquals(listOf("300", "2.3", "50"), listOf(tvStep, tvKm, tvCalorie).map { it.text.toString() })
            idleUntil { tvTime.text.startsWith("03:0") }
        }
    }
}
