/*
 * Turns accelerometer and magnetic-field readings into a device orientation and passes it to one
 * listener. The constructor picks up both default sensors. registerListener subscribes one shared
 * eventListener to each sensor. Every event from either sensor stores its reading and recomputes
 * the orientation from the latest pair. The result is written into the caller's own values array,
 * which is then handed to change. The caller must call unRegisterListener later to stop the
 * updates.
 */
package com.lantelio.ruiliao.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log

//通过 加速度 和 磁场辅助传感器 计算  手机的偏转角度
class OrientationCalculator(
    context: Context,
    values: FloatArray
) {
    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var magneticValues = FloatArray(3)
    private var accelerateValues = FloatArray(3)

    //方向变化监听
    private var changeListener: OrientationChangeListener? = null
    /**
     * This is the caller's array, not a copy, and getOrientation overwrites it in place on every
     * update. It must hold at least three floats: azimuth, pitch and roll, in radians.
     */
    private val values: FloatArray = values

    //加速度
    private var accelerateSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    //磁场
    private var magneticSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    //传感器更新监听
    private val eventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (null == event)
                return
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // The values are cloned so the stored reading does not depend on the event object
                // after this callback returns.
                accelerateValues = event.values.clone()
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticValues = event.values.clone()
            }
            //计算方向
            calculateOrientation()
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    /**
     * The listener is stored, replacing any earlier one, and this is returned so the call can be
     * chained after the constructor.
     */
    fun setOnClickListener(listener: OrientationChangeListener): OrientationCalculator {
        this.changeListener = listener
        return this
    }

    //计算方向
    private fun calculateOrientation() {
        val R = FloatArray(9)
        val I = FloatArray(9)
        // If no rotation matrix can be built from the current pair, values keeps its last contents
        // and the listener is not called.
        if (!SensorManager.getRotationMatrix(R, I, accelerateValues, magneticValues))
            return
        SensorManager.getOrientation(R, values)
        changeListener?.change(values)
    }

    //注册监听器 记住取消注册
    fun registerListener() {
        // Both sensors are registered only when the device has both. If either is missing, nothing
        // is registered, the failure is only logged, and change is never called.
        if (null != accelerateSensor && null != magneticSensor) {
            sensorManager.registerListener(
                eventListener,
                accelerateSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            sensorManager.registerListener(
                eventListener,
                magneticSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        } else {
            Log.e(
                "OrientationCalculator",
                "accelerateSensor: " + accelerateSensor + "---magneticSensor：" + magneticSensor
            )
        }

    }

    //取消注册监听器
    fun unRegisterListener() {
        // unregisterListener with just the listener removes it from every sensor it was registered
        // for.
        if (null != accelerateSensor && null != magneticSensor) {
            sensorManager.unregisterListener(eventListener)
            sensorManager.unregisterListener(eventListener)
        }
    }

    interface OrientationChangeListener {
        fun change(values: FloatArray)
    }
}
