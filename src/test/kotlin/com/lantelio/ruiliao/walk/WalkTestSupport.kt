package com.lantelio.ruiliao.walk

import android.os.Looper
import com.telsaren.lib.net.DataRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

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
