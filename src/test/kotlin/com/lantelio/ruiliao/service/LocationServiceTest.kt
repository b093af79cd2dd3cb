package com.lantelio.ruiliao.service

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** S14: LocationService, as Android starts it from the manifest, runs in the foreground and broadcasts each fix. */
@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun broadcastsEachGpsFixWithItsSteps() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A sticky restart hands in no intent.
        val service = Robolectric.buildService(LocationService::class.java, null).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4; time = 1 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
        val sent = shadowOf(app).broadcastIntents.single { it.action == "location_in_background" }
        assertEquals(116.4, sent.getDoubleExtra("longitude", 0.0), 1e-9)
        assertEquals(0, sent.getIntExtra("step", -1))
    }
}
