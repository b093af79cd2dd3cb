package com.lantelio.ruiliao.run

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import java.time.Duration
import com.lantelio.ruiliao.run.activity.RARuningActivity
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.telsaren.backend.BackendServer
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.config.NetConfig
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** What the run tests share: a signed-in member on the backend stand-in, permissions granted, the location stand-in. */
object RunTestSupport {

    fun start(): BackendServer {
        val server = BackendServer.start()
        NetConfig.baseUrl = server.baseUrl
        LoginManager.token = "token-member-1"
        LoginManager.sport_id_run = "2"
        LocationClient.reset()
        clearRuns()
        LocationClient.setAgreePrivacy(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION
        )
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return server
    }

    fun clearRuns() = runBlocking {
        DataRepository().deleteAllSportRoom().first()
        DataRepository().deleteAllLocationRoom().first()
    }

    /** Runs the main looper until [done] holds; requests and Room run on their own threads. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.nanoTime() + 10_000_000_000L
        while (!done()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A fix with an address, as the home screens need it for the weather. */
    fun fixIn(city: String, province: String) = LocationClient.deliver(BDLocation().apply {
        latitude = 39.90
        longitude = 116.40
        this.city = city
        this.province = province
    })

    /** A run kept in Room (status 2: ended offline; 0: never ended) with its track of (seconds, metres, steps) points. */
    fun storedRun(stime: Long, vararg points: Triple<Long, Double, Int>, status: Int = 2) = runBlocking {
        val repository = DataRepository()
        repository.saveSportRoom(
            SportRoom(
                type = "2", status = status, stime = stime, etime = stime + points.sumOf { it.first }, step = points.sumOf { it.third },
                distance = points.sumOf { it.second }.toFloat(), length = points.sumOf { it.first }.toInt(), calorie = 62.0
            )
        ).first()
        points.forEachIndexed { i, (time, distance, step) ->
            repository.insertLocationRoom(LocationRoom(0, stime, time, 116.40 + i * 0.001, 39.90, step, distance)).first()
        }
    }

    /** A run report on the server, as the live run posts it; returns its record id. */
    fun postedRun(distance: String): String = runBlocking {
        val report = hashMapOf(
            "type" to "1", "s_id" to "2", "child_id" to "", "bracelet_id" to "0", "date" to "2024-05-01",
            "start_time" to "07:00:00", "end_time" to "07:25:10", "step" to "3600", "num" to "", "expend" to "310",
            "length" to "00:25:10", "distance" to distance, "pace" to "5.50", "pace_min" to "5.00", "pace_max" to "6.00",
            "pace_arr" to """[{"section":"1","locationCount":"3","pace":"5.00","useTime":"300","progress":"0.9","isLastSection":"0"}]""",
            "steps" to "[150,160]", "stride" to "[0.8,0.9]",
            "value" to """[{"coor_x":39.9,"coor_y":116.4},{"coor_x":39.91,"coor_y":116.41}]""", "time" to "1510", "app_tag" to "3.0.13"
        )
        RequestHeaderUtils.getRequestHeader(report)
        DataRepository().commitSportReport(report).first().data!!
    }

    /** The member's run records on the server, newest first. */
    fun records() = runBlocking {
        val params = hashMapOf("page" to "1", "limit" to "20", "device_type" to "1", "s_id" to "2", "bracelet_id" to "0")
        RequestHeaderUtils.getRequestHeader(params)
        DataRepository().getSportRecord(params).first().data!!.list!!
    }

    /** SpeechService's engine reports ready (it keeps one engine for the process), which starts a live run's countdown. */
    fun speechReady() =
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).onInitListener.onInit(TextToSpeech.SUCCESS) }

    /** Holds the live run's stop ring down until it is full. */
    fun holdStop(run: RARuningActivity) {
        val stop = run.requireBinding().clStop
        val now = SystemClock.uptimeMillis()
        stop.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
    }
}
