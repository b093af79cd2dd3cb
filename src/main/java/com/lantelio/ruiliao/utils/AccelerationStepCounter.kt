package com.lantelio.ruiliao.utils

import android.hardware.SensorEvent
import android.hardware.SensorManager
import kotlin.math.sqrt

//加速度计步:没有计步传感器时,由加速度的起伏数步
/**
 * Takes accelerometer events and tells which one completes a step: the acceleration's magnitude
 * rises [RISE] above gravity after it has fallen [FALL] below it.
 */
class AccelerationStepCounter {
    private var fell = true

    fun isStep(event: SensorEvent): Boolean {
        val (x, y, z) = event.values
        val magnitude = sqrt(x * x + y * y + z * z)
        if (magnitude < SensorManager.GRAVITY_EARTH - FALL) fell = true
        if (!fell || magnitude < SensorManager.GRAVITY_EARTH + RISE) return false
        fell = false
        return true
    }

    companion object {
        private const val RISE = 2f
        private const val FALL = 1f
    }
}
