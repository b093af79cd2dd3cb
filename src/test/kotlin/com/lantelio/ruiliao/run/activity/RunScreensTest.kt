/*
 * Opens each run screen directly with an intent and drives it against a backend prepared by
 * RunTestSupport.start. That call runs once per test because it initialises a field. Every
 * activity built through open is recorded, so tearDown can pause, stop and destroy it before the
 * server stops. The tests cover the native home's total, weather, record dialog and battery
 * banner, and a short live run counted from the accelerometer and then dropped. They also cover
 * the detail screen, both for a fresh run read from Room and for a stored record fetched from the
 * server.
 */
package com.lantelio.ruiliao.run.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatformConfig
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.main.activity.RAMainActivity
import com.lantelio.ruiliao.run.RunTestSupport
import com.lantelio.ruiliao.run.RunTestSupport.holdStop
import com.lantelio.ruiliao.run.RunTestSupport.records
import com.lantelio.ruiliao.run.RunTestSupport.speechReady
import com.lantelio.ruiliao.run.RunTestSupport.waitUntil
import com.telsaren.lib.net.DataRepository
import com.baidu.location.LocationClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

/** The run screens as the app opens them: native home (R2), live run (R3) and detail (R4). */
@RunWith(RobolectricTestRunner::class)
class RunScreensTest {
    /**
     * A field initialiser, so each test instance gets its own server, a signed-in member and
     * emptied Room tables.
     */
    private val server = RunTestSupport.start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every controller built by open, destroyed in tearDown in the order it was started.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { started += it }

    @Test
    fun nativeHomeFetchesTheWeatherFromItsFixAndItsRecordListStillLoadsAfterLeaving() {
        // Posted before the home opens, so the total it loads is 2.50.
        RunTestSupport.postedRun("2.50")
        val home = open(RARunActivity::class.java)
        val binding = home.get().requireBinding()
        // Delivered after the home is open, so it is this fix that drives the weather request.
        RunTestSupport.fixIn("上海市", "上海")
        waitUntil("total and weather") { binding.tvKm.text.toString() == "2.50" && binding.tvWenDu.text.toString() == "24°" }

        binding.tvRecordTitle.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        // One posted run gives an item count of 2, so the adapter holds one item besides the
        // record. The later wait expects 3 after a second run.
        waitUntil("the record") { list.adapter!!.itemCount == 2 }
        ShadowDialog.getLatestDialog().dismiss()
        // Leaving and coming back is the case under test: the list must still load after the
        // restart.
        home.pause().stop().restart().start().resume()
        RunTestSupport.postedRun("1.00")
        binding.tvRecordTitle.performClick()
        // The following wait reads the list found in the first dialog, so the test relies on the
        // reopened dialog showing that same RecyclerView.
        ShadowDialog.getLatestDialog().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        waitUntil("both records") { list.adapter!!.itemCount == 3 }
    }

    /** The battery banner opens the system request; a second after it returns the exemption is checked again. */
    @Test
    fun nativeHomeBatteryBannerGoesOnceExempted() {
        val home = open(RARunActivity::class.java).get()
        val banner = home.requireBinding().clIgnoreBattery
        waitUntil("the banner") { banner.visibility == View.VISIBLE }
        home.requireBinding().tvOpen.performClick()
        // The request is started for a result. The exemption is granted on the PowerManager shadow
        // before the result is delivered, so the recheck finds it.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.intent.action)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitUntil("the banner to go") { banner.visibility == View.GONE }
    }

    /** On a phone without a step detector the run counts its steps from the accelerometer. */
    @Test
    fun liveRunCountsDownTracksTheFixesAndAShortRunIsThrownAway() {
        val sensors = app.getSystemService(SensorManager::class.java)
        // Only an accelerometer is registered, no step detector.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        val controller = open(RARuningActivity::class.java)
        val run = controller.get()
        speechReady()
        val binding = run.requireBinding()
        // 00:01 shows the clock has started after the countdown.
        waitUntil("the countdown to end") { binding.tvTime.text.toString() == "00:01" }
        LocationClient.deliverFix(39.9000, 116.4000)
        // Three z readings, high, low, high, sent between the two fixes. The assertion on the
        // stored points expects them to make 2 steps.
        listOf(12.5f, 8f, 12.5f).forEach { z ->
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, z)).build())
        }
        // 0.0009° of latitude is about 100 m, shown as 0.10 km.
        LocationClient.deliverFix(39.9009, 116.4000)
        waitUntil("100 m") { binding.tvKm.text.toString() == "0.10" }
        // startTime keys both the SportRoom row and its LocationRoom points.
        val stime = run.getMViewModel().startTime
        waitUntil("both fixes in Room") { runBlocking { DataRepository().getLocationRoom(stime).first().data!!.size } == 2 }
        assertEquals(2, runBlocking { DataRepository().getLocationRoom(stime).first().data!!.sumOf { it.step } })

        binding.clPause.performClick()
        holdStop(run)
        // Ending a run this short goes through this dialog, and tv_end drops the run instead of
        // keeping it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_end).performClick()
        waitUntil("the run to be dropped") { run.isFinishing }
        // After the drop, Room holds neither the run nor any of its points.
        assertNull(runBlocking { DataRepository().getSportRoom(stime).first().data })
        assertTrue(runBlocking { DataRepository().getLocationRoom(stime).first().data!!.isEmpty() })
    }

    @Test
    fun freshResultIsUploadedWithItsFeelingAndLeadsHome() {
        val stime = 1_700_800_000L
        // Three points totalling 1150 m and 230 s, shown as 1.15 and 00:03:50.
        RunTestSupport.storedRun(stime, Triple(100L, 400.0, 100), Triple(100L, 700.0, 120), Triple(30L, 50.0, 20))
        val detail = open(RARunDetailActivity::class.java, Intent(app, RARunDetailActivity::class.java).putExtra("startTime", stime)).get()
        val binding = detail.requireBinding()
        waitUntil("the run") { binding.tvKm.text.toString() == "1.15" }
        assertEquals("00:03:50", binding.tvTime.text.toString())
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)

        binding.ivFeelNotBad.performClick()
        binding.ivWanCheng.performClick()
        waitUntil("home") { shadowOf(detail).peekNextStartedActivity() != null }
        val home = shadowOf(detail).nextStartedActivity
        assertEquals(RAMainActivity::class.java.name, home.component!!.className)
        assertEquals("2", home.getStringExtra("refreshHome"))
        // The not-bad button is uploaded as feeling "2" together with the run.
        assertEquals(listOf("2" to "1.15"), records().map { it.feeling to it.distance })
        // The Room row goes once the upload has succeeded, which may come after the main screen is
        // started.
        waitUntil("the kept run to go") { runBlocking { DataRepository().getSportRoom(stime).first().data == null } }
    }

    @Test
    fun storedRecordIsShownAsTheServerKeepsIt() {
        // A record that exists only on the server, opened with isRecord and its id; Room holds
        // nothing for it.
        val id = RunTestSupport.postedRun("3.25")
        val intent = Intent(app, RARunDetailActivity::class.java).putExtra("isRecord", true).putExtra("recordId", id)
        val binding = open(RARunDetailActivity::class.java, intent).get().requireBinding()
        waitUntil("the record") { binding.tvKm.text.toString() == "3.25" }
        assertEquals("00:25:10", binding.tvTime.text.toString())
        assertEquals(1, binding.recyclerView.adapter!!.itemCount)
        // A record has no finish button, and a feeling cannot be picked: tapping good leaves its
        // chosen mark hidden.
        assertEquals(View.GONE, binding.ivWanCheng.visibility)
        binding.ivFeelGood.performClick()
        assertEquals(View.GONE, binding.ivFeelGoodChoose.visibility)

        // shared to QQ as an image of the page; the buttons come back with the dialog gone
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        // The QQ package is installed and sharing initialised so the QQ option can go through.
        JShareInterface.init(app, PlatformConfig())
        binding.ivShare.performClick()
        // The share button is hidden while the share dialog is open.
        assertEquals(View.INVISIBLE, binding.ivShare.visibility)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_qq).performClick()
        // An entry starting with "QQ " in shares() marks a share sent to QQ.
        waitUntil("the share") { JShareInterface.shares().any { it.startsWith("QQ ") } }
        assertEquals(View.VISIBLE to View.VISIBLE, binding.ivShare.visibility to binding.ivBack.visibility)
    }
}
