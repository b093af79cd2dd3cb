package com.lantelio.ruiliao.service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** S14: LocationService, as Android starts it from the manifest, runs in the foreground and broadcasts each fix. */
@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the service as Android does on a sticky restart, which hands in no intent. */
    private fun startService() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val service = Robolectric.buildService(LocationService::class.java, null).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }

    private fun sendFix(): Intent {
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4; time = 1 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).broadcastIntents.single { it.action == "location_in_background" }
    }

    @Test
    fun broadcastsEachGpsFixWithItsSteps() {
        startService()
        val sent = sendFix()
        assertEquals(116.4, sent.getDoubleExtra("longitude", 0.0), 1e-9)
        assertEquals(0, sent.getIntExtra("step", -1))
    }

    /** A phone without a step detector counts a step at each rise of the acceleration after a fall. */
    @Test
    fun countsStepsFromTheAccelerometerWithoutAStepDetector() {
        val sensors = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        startService()
        // standing, then two strides: each peak above gravity after a dip below it, with a wobble in the first peak
        listOf(9.8f, 12.5f, 12.0f, 12.6f, 8.0f, 12.4f, 9.8f).forEach { z ->
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, z)).build()
            )
        }
        assertEquals(2, sendFix().getIntExtra("step", -1))
    }
}
