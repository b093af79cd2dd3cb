/*
 * On each start command, the service applies the parent's notification mechanism and sets up the
 * wifi delegate if it is useful. It then starts step counting and requests GPS updates spaced at
 * least 3 s and 3 m apart. Sensor callbacks bump a shared step counter, and the GNSS callback
 * refreshes a shared strength string. Each accepted GPS fix reads both values into the broadcast.
 * onDestroy undoes each registration, guarding the parts that may not have been set up. Baidu
 * fixes go through a separate sender that converts GCJ-02 coordinates to WGS-84 first.
 */
package com.lantelio.ruiliao.service

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.location.GnssStatusCompat
import androidx.core.location.LocationManagerCompat

import com.baidu.location.BDLocation
import com.lantelio.ruiliao.utils.AccelerationStepCounter
import com.telsaren.lib.common.utils.CoordinateTransformUtils

/**
 * Broadcasts each fix as "location_in_background" with the step count and a GPS strength string,
 * and counts steps from the step-detector sensor, or from the accelerometer where there is none.
 */
class LocationService : NotifyService(), SensorEventListener {
    private val TAG = "LocationService"
    private lateinit var locationManager: LocationManager
    private var locationCount = 0
    private var sensorManager: SensorManager? = null
    /**
     * Running step total for this service instance; it is never reset here and is attached to
     * every broadcast.
     */
    private var CURRENT_STEP: Int = 0
    private var detectorSensor: Sensor? = null
    /**
     * Set to TYPE_STEP_DETECTOR only when addCountStepListener finds that sensor; onSensorChanged
     * uses it to pick the counting path.
     */
    private var stepSensorType = -1
    /**
     * Judges each accelerometer event as step or not; consulted only on the fallback path in
     * onSensorChanged.
     */
    private val accelerationSteps = AccelerationStepCounter()
    private val mWifiAutoCloseDelegate: IWifiAutoCloseDelegate = WifiAutoCloseDelegate()
    /**
     * Set only in onStartCommand, when the wifi delegate reports it is useful.
     */
    private var mIsWifiCloseable: Boolean = false


    /**
     * Receives the GPS fixes requested in startLocation and forwards them unless a coordinate is
     * exactly 0.0, e.g. a fix at (0.0, 31.2) is dropped.
     */
    private val locationListener = LocationListener {
        Log.e(TAG, "longitude ：" + it.longitude + "，latitude ：" + it.latitude)
        //定位数据为0时,忽略
        var locaResult = checkLatitudeAndLongitude(it.longitude, it.latitude)
        if (!locaResult)return@LocationListener
        sendLocationBroadcast(it)
    }

    //    GNSS状态回调
    var GPSStatus = "0"
    /**
     * Holds the registration result, so registration is tried until it succeeds and onDestroy
     * unregisters only a callback that was added.
     */
    private var gnssStatusListenerAdded = false

    /**
     * Counts satellites whose carrier-to-noise density is at least 30 dB-Hz and stores a strength
     * level in GPSStatus, which the next sendLocationBroadcast reads.
     */
    private val gnssStatusListener = object : GnssStatusCompat.Callback() {
        override fun onSatelliteStatusChanged(status: GnssStatusCompat) {
            super.onSatelliteStatusChanged(status)
            //GPS强弱判断
            val maxSatellites: Int = status.satelliteCount
            var count = 0
            for (i in 0 until maxSatellites) {
                if (status.getCn0DbHz(i) >= 30) {
                    count++
                }
            }
            Log.e("MapLocation", "onSatelliteStatusChanged: $count")
            // The branches cover every count: 0-3 gives "0", 4-6 gives "1", 7 or more gives "2";
            // e.g. 5 strong satellites yields "1".
            if (count <= 3) {// GPS 弱
                GPSStatus = "0"
            } else if (4 <= count && count < 7) { //GPS中等
                GPSStatus = "1"
            } else if (count >= 7) {// 强
                GPSStatus = "2"
            }
        }
    }

    /**
     * Maps Baidu's gnssAccuracyStatus 1, 2, 3, 0 to "3", "2", "1", "0" in a local that shadows the
     * field; any other value keeps "0".
     */
    private fun sendBDLocationBroadcast(location: BDLocation) {
        locationCount++

        var GPSStatus="0"
        if (location.gnssAccuracyStatus==1){
          //非常强
            GPSStatus="3"
        }else if (location.gnssAccuracyStatus==2)
        {
            GPSStatus="2"
        }else if (location.gnssAccuracyStatus==3)
        {
            GPSStatus="1"
        }else if (location.gnssAccuracyStatus==0){
            GPSStatus="0"
        }
        // Only gcj02 and wgs84 fixes are broadcast and other coordinate types send nothing; GCJ-02
        // points are converted so that both branches emit WGS-84 coordinates.
        if (location.coorType== "gcj02"){
            val point =  CoordinateTransformUtils.gcj02ToWgs84Exactly(location.longitude,location.latitude)
            Log.e("LocationService","onLocationChanged--GCJ02 point:longitude=="+point.lng)
            var intent = Intent("location_in_background")
            intent.putExtra("longitude", point.lng)
            intent.putExtra("latitude", point.lat)
            intent.putExtra("step", CURRENT_STEP)
            intent.putExtra("gps",GPSStatus)
            sendBroadcast(intent)
        }else if (location.coorType== "wgs84"){
            Log.e("LocationService","onLocationChanged--WGS84 point:longitude=="+location.longitude)
            var intent = Intent("location_in_background")
            intent.putExtra("longitude", location.longitude)
            intent.putExtra("latitude", location.latitude)
            intent.putExtra("step", CURRENT_STEP)
            intent.putExtra("gps",GPSStatus)
            sendBroadcast(intent)
        }

    }

    /**
     * Sends raw GPS-provider coordinates with the current step total and the satellite-based
     * strength, which stays "0" until the first GNSS callback.
     */
    private fun sendLocationBroadcast(location: Location) {
        locationCount++

        Log.e("LocationService","onLocationChanged:longitude=="+location.longitude)
        var intent = Intent("location_in_background")
        intent.putExtra("longitude", location.longitude)
        intent.putExtra("latitude", location.latitude)
        intent.putExtra("step", CURRENT_STEP)
        intent.putExtra("gps",GPSStatus)
        sendBroadcast(intent)


    }

    /**
     * Callbacks use the calling thread's looper, or the main looper when that thread has none, so
     * the Handler always has a message loop.
     */
    private fun registerGnssStatusListener() {
        if (!gnssStatusListenerAdded) {
            gnssStatusListenerAdded = LocationManagerCompat.registerGnssStatusCallback(
                locationManager, gnssStatusListener,
                Handler(
                    Looper.myLooper() ?: Looper.getMainLooper()
                )
            )
        }
    }


    /**
     * Every start command re-runs step and location setup; START_STICKY asks the system to
     * recreate the service if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        applyNotiKeepMech()
         //初始化Wifi服务
        if (mWifiAutoCloseDelegate.isUseful(applicationContext)) {
            mIsWifiCloseable = true
            mWifiAutoCloseDelegate.initOnServiceStarted(applicationContext)
        }
        startStepDetector()
        startLocation()
        return START_STICKY
    }

    override fun onDestroy() {
        //注销后台服务广播
        unApplyNotiKeepMech()
         removeCountStepListener()
        // startLocation may never have run, so the lateinit manager is checked before use.
        if (::locationManager.isInitialized) {
            locationManager.removeUpdates(locationListener)
        }
        // Registration needs locationManager, so when this flag is true the manager is already
        // initialized.
        if (gnssStatusListenerAdded) {
            LocationManagerCompat.unregisterGnssStatusCallback(
                locationManager,
                gnssStatusListener
            )
        }
        super.onDestroy()
    }

    /**
     * Returns without requesting updates when neither fine nor coarse location is granted; the
     * GNSS callback is then never registered either.
     */
    @SuppressLint("MissingPermission")
    private fun startLocation() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager


        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            3000L,
            3f, locationListener
        )
        //注册GNSS状态监听
        registerGnssStatusListener()
    }


    /**
     * Must run before removeCountStepListener can unregister anything, since sensorManager starts
     * as null.
     */
    private fun startStepDetector() {
        if (sensorManager != null) {
            sensorManager = null
        }
        // 获取传感器管理器的实例
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        addCountStepListener()


    }

    /* 取消计步传感器监听
     * */
    private fun removeCountStepListener() {
        sensorManager?.unregisterListener(this)
    }

    /* 添加计步监听器
   * */
    private fun addCountStepListener() {
        // Prefers the hardware step detector; when it is missing, falls back to the accelerometer
        // and leaves stepSensorType at -1.
        detectorSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        if (detectorSensor != null) {
            stepSensorType = Sensor.TYPE_STEP_DETECTOR
            Log.e(TAG, "Sensor.TYPE_STEP_DETECTOR")
            sensorManager!!.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_NORMAL)
        } else {
            Log.e(TAG, "Count sensor not available!")
            addBasePedometerListener()//加速计步方法
        }
    }

    /**
     * 添加base pedometer listener(加速计步sensor)
     */
    private fun addBasePedometerListener() {
        val type = Sensor.TYPE_ACCELEROMETER//加速度传感器
        val defaultSensor = sensorManager!!.getDefaultSensor(type)
        // registerListener returns whether the sensor was enabled; on failure the result is only
        // logged, so the step count then stays unchanged.
        val isAvailable = sensorManager!!.registerListener(
            this,
            defaultSensor,
            SensorManager.SENSOR_DELAY_UI
        )
        if (isAvailable) {
            Log.e(TAG, "加速度传感器可以使用")
        } else {
            Log.e(TAG, "加速度传感器无法使用")
        }
    }

    @SuppressLint("LogConditional")
    override fun onSensorChanged(event: SensorEvent) {
        // stepSensorType stays -1 on the accelerometer path; those events count through
        // accelerationSteps.
        if (stepSensorType == Sensor.TYPE_STEP_DETECTOR) {
            Log.e(TAG, "onSensorChanged-eventsize==" + event.values.size)
            // Only events whose first value is exactly 1.0 add a step, one per event.
            if (event.values[0] == 1.0f) {
                CURRENT_STEP++
                Log.e(TAG, "Sensor--onSensorChanged-" + CURRENT_STEP)
            }
        } else if (event.sensor.type == Sensor.TYPE_ACCELEROMETER && accelerationSteps.isStep(event)) {
            CURRENT_STEP++
        }

    }

    @SuppressLint("LogConditional")
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        Log.e(TAG, "Sensor--onAccuracyChanged-$accuracy")
    }

    /**
     * True only when both coordinates are nonzero; the non-short-circuit and gives the same result
     * here as && would.
     */
    private fun checkLatitudeAndLongitude(longitude: Double, latitude: Double): Boolean {
        return (longitude == 0.0).not() and (latitude == 0.0).not()
    }
}
