package com.lantelio.ruiliao.walk

import android.Manifest
import android.app.Application
import android.location.LocationManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import com.lantelio.ruiliao.skip.reported
import com.lantelio.ruiliao.utils.SpeechService
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** Runs the main looper while Room and the backend answer on their own threads, until [done] holds (10 s at most). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Empties the unsent-session store (AppDatabase lives as long as the test JVM). */
fun clearSessions() = runBlocking {
    DataRepository().deleteAllSportRoom().first()
    DataRepository().deleteAllLocationRoom().first()
}

/** The user has allowed location (also in the background) and activity recognition, and GPS is on. */
fun allowLocation(app: Application) {
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION
    )
    shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
}

/** A walk kept in Room (never uploaded) with a track of the given point distances, 60 s and 100 steps each. */
fun storedWalk(stime: Long, subType: String, vararg distances: Double) = runBlocking {
    DataRepository().saveSportRoom(SportRoom(type = "1", status = 1, stime = stime, etime = stime + 60L * distances.size,
        subType = subType, step = 100 * distances.size, distance = distances.sum().toFloat(), length = 60 * distances.size, calorie = 50.0)).first()
    distances.forEach { DataRepository().insertLocationRoom(LocationRoom(0, stime, 60, 116.4, 39.9, 100, it)).first() }
}

/** A walk the backend holds for the logged-in member (1.30 km, 200 steps, 2 min, two points); its record id. */
fun reportedWalk(childId: String): String = reported("type" to "1", "s_id" to "3", "child_id" to childId, "step" to "200",
    "length" to "00:02:00", "distance" to "1.30", "steps" to "[100,100]", "time" to "120",
    "value" to """[{"coor_x":39.9,"coor_y":116.4},{"coor_x":39.91,"coor_y":116.4}]""")

/** The device's speech engine: a fresh one for the screen about to start; [speechReady] reports it ready. */
fun freshSpeech() = SpeechService.release()

fun speechReady(): ShadowTextToSpeech {
    val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
    speech.onInitListener.onInit(TextToSpeech.SUCCESS)
    return speech
}
