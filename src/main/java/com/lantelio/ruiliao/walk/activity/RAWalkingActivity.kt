/*
 * Runs a walking session on one screen: a spoken countdown, a per-second timer, Baidu location
 * fixes, step and heading sensors, and a map with the route. The string `status` is shared by
 * every callback and gates it: "0" is the countdown, "1" is running and "2" is paused or waiting.
 * Location fixes that pass a filter go to the view model in WGS84. From there they update the
 * stored session, the route polyline, the on-screen figures and the per-kilometre voice prompts.
 * Ending the walk stops location and the timer and asks the view model to end or discard the
 * session. The LiveData observers then either finish the screen or open the detail activity.
 */
package com.lantelio.ruiliao.walk.activity

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ZoomControls

import androidx.core.content.ContextCompat

import com.adrian.circleprogressbarlib.CircleProgressLinearLayout
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.baidu.mapapi.utils.DistanceUtil
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.common.utils.CoordinateTransformUtils
import com.telsaren.lib.common.utils.ScreenUtils
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.NetworkHelper
import com.telsaren.lib.net.utils.ThreadUtils
import com.telsaren.lib.net.utils.ext.observe
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaWalkingBinding
import com.lantelio.ruiliao.utils.AccelerationStepCounter
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.NotificationUtils
import com.lantelio.ruiliao.utils.OrientationCalculator
import com.lantelio.ruiliao.utils.SpeechService
import com.lantelio.ruiliao.walk.dialog.RATimeShortReminderDialog
import com.lantelio.ruiliao.walk.viewmodel.RAWalkingViewModel

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

/**
 * The activity is itself the SensorEventListener for the step detector, accelerometer and
 * orientation sensors, so onSensorChanged tells their events apart by sensor type.
 */
class RAWalkingActivity : BaseMvvmDataBindingActivity<ActivityRaWalkingBinding, RAWalkingViewModel>(),
    SensorEventListener {
    /**
     * Created by startTimer and cleared by stopTimer; while it is set, dealTime runs once a second
     * on the timer's own background thread.
     */
    var timer: Timer? = null
    /**
     * Session phase read by the timer, sensors, location listener and receivers. It is "" until
     * the speech callback sets "0". It stays "0" during the countdown, is "1" while time and
     * distance are counted, and is "2" when paused or while the session record is still being
     * created or loaded.
     */
    private var status: String = ""
    /**
     * True when spoken per-kilometre announcements are wanted; set from the stored preference in
     * getBundleData.
     */
    private var isVoice = true
    /**
     * Countdown state for dealTime. The value 4 means location and sensors have not been started
     * yet. Values 3 to 1 are the numbers shown and spoken, and 0 or below ends the countdown.
     */
    private var speakCount = 4
    private var isFirstLoad: Boolean = true
    /**
     * True while the map panel is shown instead of the info panel; back and the go-back button use
     * it to switch panels.
     */
    private var isShowMap = false
    private var sensorManager: SensorManager? = null
    private var detectorSensor: Sensor? = null
    private var directionSensor: Sensor? = null
    /**
     * Steps counted since the sensors started, or restored from the view model in handleGet;
     * saveLocationData receives it as a running total.
     */
    private var currentStep = 0
    /**
     * Last fix that passed the listener's filter, kept in the SDK's own coordinates for drawing
     * the location dot and recentring the map.
     */
    private var currentLocation: BDLocation? = null
    /**
     * Action that locationChangeBroadcastReceiver accepts; intents with any other action are
     * ignored.
     */
    val RECEIVER_ACTION: String = "location_in_background"
    private var mBaiduMap: BaiduMap? = null
    private var mMapView: MapView? = null
    private var mBaiduLocationClient: LocationClient? = null
    private var mNotification: Notification? = null
    /**
     * Ensures the start marker is added only once. handleGet clears it when a resumed session
     * already has a first point, so no second marker is placed.
     */
    private var isFirstLoc: Boolean = true
    /**
     * Holds Sensor.TYPE_STEP_DETECTOR once that sensor is registered, otherwise -1.
     * onSensorChanged counts detector events only when it matches.
     */
    private var stepSensorType = -1
    /**
     * Decides which accelerometer samples are steps when no step detector exists.
     */
    private val accelerationSteps = AccelerationStepCounter()
    private var orientationCalculator: OrientationCalculator? = null
    /**
     * Heading last passed to the map's location dot.
     */
    private var currentX = 0f
    /**
     * Heading from the previous orientation event, updated on every event. Only a change of more
     * than 1 degree between two consecutive events moves the dot.
     */
    private var lastX = 0f
    /**
     * The one route line on the map; addPolylines removes it before drawing the whole route again.
     */
    private var mPolyline: Polyline? = null
    private var mMyMarker: Marker? = null
    /**
     * Runs one timer tick per "TimeChangeAction" broadcast, on top of the Timer's own ticks.
     */
    private val timeChangeBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "TimeChangeAction") {
                dealTime()
            }
        }
    }

    /**
     * While running, colours the three GPS balls from the "gps" string extra. "0" gives red and
     * two white, "1" gives two yellow and one white, and "2" gives three green. Any other value
     * leaves the balls unchanged. The coordinates and step extras are read but do not change
     * anything here.
     */
    private val locationChangeBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == RECEIVER_ACTION) {
                if (status == "1") {
                    // 更新位置
                    val longitude = intent.getDoubleExtra("longitude", 0.0)
                    val latitude = intent.getDoubleExtra("latitude", 0.0)
                    val step = intent.getIntExtra("step", 0)
                    // A missing extra is treated as "0", the weakest signal.
                    var gps = intent.getStringExtra("gps") ?: "0"
                    Log.e("LocationService", "onReceive: $longitude currentStep==${mViewModel.continueStep + step}")
                    val startLatLng = LatLng(latitude, longitude)
                    val endLatLng = mViewModel.currentPoint

                    // The receiver can fire when no binding is present; this guard keeps
                    // requireBinding from being reached then.
                    if (binding != null) {
                        when (gps) {
                            "0" -> {
                                requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_red)
                                requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_white)
                                requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                            }

                            "1" -> {
                                requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_yellow)
                                requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_yellow)
                                requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                            }

                            "2" -> {
                                requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_green)
                                requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_green)
                                requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_green)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_ra_walking
    }

    /**
     * Sets up the map, the speech engine, the location client and the foreground notification. The
     * countdown starts only once the speech service reports back, whether it succeeded or failed.
     */
    override fun initView() {
        getBundleData()
        mMapView = requireBinding().bdMapView
        // 隐藏地图上的比例尺
        mMapView?.showScaleControl(false)
        mMapView?.showZoomControls(false)
        // If the map view's second child is an ImageView or ZoomControls it is hidden; any other
        // view at that index is left as it is.
        val child: View? = mMapView?.getChildAt(1)
        if (child != null && (child is ImageView || child is ZoomControls)) {
            child.visibility = View.INVISIBLE
        }
        mBaiduMap = mMapView?.map
        mBaiduMap?.setMyLocationEnabled(true)

        // NORMAL mode with direction enabled, so the dot shows the heading from setMyLocationData
        // but the camera is not moved by the SDK; showMyLocationView animates it instead.
        mBaiduMap?.setMyLocationConfiguration(
            MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null
            )
        )

        requireBinding().clCountdown.visibility = View.VISIBLE
        // Both outcomes start the same countdown, so a failed speech engine does not block the
        // walk; the prompts simply may not be heard.
        SpeechService.init(applicationContext, object : SpeechService.SpeechCallback {
            override fun onInitSuccess() {
                status = "0"
                startTimer()
                isFirstLoad = false
            }

            override fun onInitFailure() {
                status = "0"
                startTimer()
                isFirstLoad = false
            }
        })
        // Builds the client and notification now; startLocationService uses both on the first
        // countdown tick.
        initLocation()
        initNotification()
    }

    /**
     * Rebuilds the elapsed seconds from the stored per-point durations, so the clock matches the
     * saved data after the screen was in the background. For example, points with times 120, 2 and
     * 3 give count 125.
     */
    override fun onResume() {
        super.onResume()
        var sportTime: Long = 0
        for (item in mViewModel.locationList) {
            sportTime += item.time
        }
        mViewModel.count = sportTime.toInt()
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    /**
     * Location and the timer are stopped before the map is destroyed, so no late fix or tick
     * touches a torn-down map or binding.
     */
    override fun onDestroy() {
        stopLocationService()
        stopTimer()
        SpeechService.stop()
        removeCountStepListener()
        super.onDestroy()
        // 销毁地图
        mMapView?.onDestroy()
        Log.e("RAWalkingActivity", "onDestroy: ")
    }

    override fun initData() {

    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return mutableListOf()
    }

    override fun onBindViewModel(): Class<RAWalkingViewModel> {
        return RAWalkingViewModel::class.java
    }

    /**
     * Each view-model result drives one step of the end flow or of session setup; the handlers
     * below set status or change screens.
     */
    override fun initViewObservable() {
        observe(mViewModel.endLiveData, ::handleEnd)
        observe(mViewModel.cleanLiveData, ::handleClean)
        observe(mViewModel.createLiveData, ::handleCreate)
        observe(mViewModel.getLiveData, ::handleGet)
        observe(mViewModel.commitLiveData, ::handleCommit)
        observe(mViewModel.noNetLiveData, ::handleNoNetCommit)
    }

    /**
     * Back never leaves this screen. From the map it returns to the info panel, otherwise it
     * pauses a running walk.
     */
    override fun onBackPressed() {
        if (isShowMap) {
            requireBinding().clRunInfo.visibility = View.VISIBLE
            requireBinding().clRunMap.visibility = View.INVISIBLE
            isShowMap = false
        } else {
            if (status == "1") {
                pauseWalk()
            }
        }
    }

    /**
     * Setting "2" stops the timer's counting, step counting and the location listener's saving of
     * fixes. The buttons switch to resume and stop.
     */
    private fun pauseWalk() {
        status = "2"
        requireBinding().clPause.visibility = View.GONE
        requireBinding().clPlay.visibility = View.VISIBLE
        requireBinding().clStop.visibility = View.VISIBLE
        requireBinding().ivTrip.visibility = View.GONE
        SpeechService.speakText(getString(R.string.zan_ting))
    }

    override fun initListener() {
        requireBinding().clPause.setOnClickListener {
            pauseWalk()
        }
        // preTime is moved to now so that the first fix after resuming does not count the paused
        // interval in its duration.
        requireBinding().clPlay.setOnClickListener {
            val time = System.currentTimeMillis() / 1000
            mViewModel.preTime = time
            status = "1"
            requireBinding().clPlay.visibility = View.GONE
            requireBinding().clStop.visibility = View.GONE
            requireBinding().clPause.visibility = View.VISIBLE
            requireBinding().ivTrip.visibility = View.GONE
            SpeechService.speakText(getString(R.string.ji_xu_yun_dong))
        }
        // Long-press stop button: the hint image shows when the press starts, and the walk ends
        // only when the press completes; an interrupted press does nothing here.
        requireBinding().clStop.setMOnPressedListener(object :
            CircleProgressLinearLayout.OnPressedListener {
            override fun onPressStart() {
                Log.e("CircleProgress", "onPressStart: ")
                requireBinding().ivTrip.visibility = View.VISIBLE
            }

            override fun onPressEnd() {
                Log.e("CircleProgress", "onPressEnd: ")
                endWalk()
            }

            override fun onPressProcess(progress: Int) {
                Log.e("CircleProgress", "onPressProcess: $progress")
            }

            override fun onPressInterrupt(progress: Int) {
                Log.e("CircleProgress", "onPressInterrupt: $progress")
            }

        })
        requireBinding().ivbtnGoback.setOnClickListener {
            requireBinding().clRunInfo.visibility = View.VISIBLE
            requireBinding().clRunMap.visibility = View.INVISIBLE
            isShowMap = false
        }
        requireBinding().ivMap.setOnClickListener {
            requireBinding().clRunMap.visibility = View.VISIBLE
            requireBinding().clRunInfo.visibility = View.INVISIBLE
            isShowMap = true
        }
        // Recentres the map on the last accepted fix at zoom 19, after converting it to the map's
        // coordinates; without a fix the button does nothing.
        requireBinding().ivLocation.setOnClickListener {
            if (currentLocation != null) {
                val point = LatLng(currentLocation!!.latitude, currentLocation!!.longitude)
                val converter: CoordinateConverter = CoordinateConverter()
                    .from(CoordinateConverter.CoordType.COMMON)
                    .coord(point)
                val desPoint = converter.convert()
                // 定义地图状态
                var mMapStatus = MapStatus.Builder()
                mMapStatus.target(desPoint).zoom(19f)
                // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                val mMapStatusUpdate: MapStatusUpdate =
                    MapStatusUpdateFactory.newMapStatus(mMapStatus.build())
                //改变地图状态
                mBaiduMap?.animateMapStatus(mMapStatusUpdate)
            }
        }
    }

    /**
     * Whole minutes come from count. For example, count 299 gives minute 4, so the short-walk
     * dialog opens; count 300 gives 5 and the walk ends normally. In the dialog, "end" discards
     * the session, and "continue" hides the hint and resets the stop ring to 0.
     */
    private fun endWalk() {
        val minute = mViewModel.count / 60
        if (minute >= 5) {
            endSport(false)
        } else {
            object : RATimeShortReminderDialog(mContext) {

            }.setOnButtonClickListener(object : RATimeShortReminderDialog.OnButtonClickListener {
                override fun onEnd() {
                    endSport(true)
                }

                override fun onContinue() {
                    requireBinding().ivTrip.visibility = View.GONE
                    requireBinding().clStop.setMProgress(0)
                }
            }).show()
        }
    }

    /**
     * Stops location and the timer first, so nothing more is written to the session. A short walk
     * is cleaned out; otherwise it is ended and later submitted through handleEnd.
     */
    private fun endSport(isShort: Boolean) {
        stopLocationService()
        stopTimer()
        if (isShort) {
            mViewModel.cleanSportRoom()
        } else {
            mViewModel.endSportRoom()
        }
    }

    /**
     * Reads the voice setting from the "FlutterSharedPreferences" file and the walk parameters
     * from the launching intent.
     */
    private fun getBundleData() {
        val sharedPreferences = mContext.getSharedPreferences(
            "FlutterSharedPreferences", Context.MODE_PRIVATE
        )
        // 讲播报
        isVoice = !sharedPreferences.getBoolean("flutter.voicePromptStatus", false)
        Log.e(TAG, "getBundleData: isVoice==$isVoice")
        mViewModel.walkType = intent.getStringExtra("walkType") ?: ""
        // A positive start time means an existing session is being continued; 0 or a missing extra
        // starts a new one.
        val startTime = intent.getLongExtra("startTime", 0)
        if (startTime > 0) {
            mViewModel.isContinue = true
            mViewModel.startTime = startTime
        }
    }

    /**
     * A cancelled Timer cannot be rescheduled, so the field is nulled and startTimer always builds
     * a new one.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * First tick after 200 ms, then every 1000 ms, on the Timer thread; view work inside dealTime
     * is posted to the UI thread.
     */
    private fun startTimer() {
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                dealTime()
            }
        }, 200, 1000)
    }

    /**
     * One tick of the session clock, driven by status. Paused ticks, including the wait after the
     * countdown, do nothing.
     */
    private fun dealTime() {
        when (status) {
            "0" -> {
                // Countdown finished: the countdown view is hidden and "Go" is spoken. Status is
                // held at "2" until handleCreate or handleGet switches it to "1".
                if (speakCount <= 0) {
                    ThreadUtils.runOnUiThread {
                        requireBinding().clCountdown.visibility = View.GONE
                        SpeechService.speakText("Go")
                    }
                    speakCount = 5
                    status = "2"
                    if (mViewModel.isContinue) {
                        getSportRoom()
                    } else {
                        createSportRoom()
                    }
                } else {
                    // On the first tick location and sensors start, without any number shown.
                    // Status is still "0" at that point, so fixes and steps are ignored until the
                    // walk runs.
                    if (speakCount == 4) {
                        startLocationService()
                        startStepDetector()
                        speakCount--
                    } else {
                        // Shows and speaks 3, 2, then 1. The decrement runs inside the posted
                        // block, on the UI thread.
                        ThreadUtils.runOnUiThread {
                            requireBinding().clCountdown.visibility = View.VISIBLE
                            requireBinding().tvCountdown.text = "$speakCount"
                            when (speakCount) {
                                3 -> {
                                    SpeechService.speakText(getString(R.string.san))
                                }

                                2 -> {
                                    SpeechService.speakText(getString(R.string.er))
                                }

                                1 -> {
                                    SpeechService.speakText(getString(R.string.yi))
                                }
                            }
                            speakCount--
                        }
                    }
                }
            }

            "1" -> {
                // One second per tick while running; onResume later resyncs this from the stored
                // durations.
                mViewModel.count = mViewModel.count + 1
                ThreadUtils.runOnUiThread {
                    setTime()
                }
            }

            "2" -> {

            }
        }
    }

    /**
     * Formats count as mm:ss under one hour and hh:mm:ss from 3600 on, each part zero-padded. For
     * example, 75 gives "01:15", and 3725 gives h=1, temp=125, m=2, s=5, shown as "01:02:05".
     */
    private fun setTime() {
        /* 更新时间 */
        if (mViewModel.count >= 60 * 60) {
            val h = mViewModel.count / 3600
            val temp = mViewModel.count - h * 3600
            val m = temp / 60
            val s = temp % 60

            var sH = h.toString()
            if (h < 10) {
                sH = "0$h"
            }
            var sM = m.toString()
            if (m < 10) {
                sM = "0$m"
            }
            var sS = s.toString()
            if (s < 10) {
                sS = "0$s"
            }
            if (binding != null) {
                requireBinding().tvTime.text = "$sH:$sM:$sS"
                requireBinding().tvTimeMap.text = "$sH:$sM:$sS"
            }
        } else {
            val m = mViewModel.count / 60
            val s = mViewModel.count % 60
            var sM = m.toString()
            if (m < 10) {
                sM = "0$m"
            }
            var sS = s.toString()
            if (s < 10) {
                sS = "0$s"
            }
            if (binding != null) {
                requireBinding().tvTime.text = "$sM:$sS"
                requireBinding().tvTimeMap.text = "$sM:$sS"
            }
        }
    }

    /**
     * Starts a new session record with the current time in epoch seconds; handleCreate sets status
     * to "1" afterwards.
     */
    private fun createSportRoom() {
        mViewModel.startTime = System.currentTimeMillis() / 1000
        val startTime = mViewModel.startTime
        val walkType = mViewModel.walkType
        // A value that does not parse as an integer is stored as 0.
        val walkNum = LoginManager.num_walk.toIntOrNull() ?: 0
        val room = SportRoom(
            0,
            "1",
            0,
            startTime,
            0,
            walkType,
            0,
            0f,
            0,
            0,
            0.0,
            0.0,
            0.0,
            0.0,
            0,
            walkNum
        )
        mViewModel.createSportRoom(room)

        // The first per-kilometre announcement then measures from second 0.
        mViewModel.kmTime = 0
    }

    /**
     * Used when continuing a session; handleGet restores the figures and starts counting.
     */
    private fun getSportRoom() {
        mViewModel.loadSportRoom()
    }

    /**
     * Configures high-accuracy, GNSS-enabled fixes every 2000 ms. The listener saves a fix only
     * while status is "1".
     */
    private fun initLocation() {
        if (mBaiduLocationClient == null) {
            mBaiduLocationClient = LocationClient(applicationContext)
        }
        val option = LocationClientOption()
        option.locationMode =
            LocationClientOption.LocationMode.Hight_Accuracy //可选，设置定位模式，默认高精度 LocationMode.Hight_Accuracy：高精度；LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：仅使用设备；
        option.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC)
        option.setScanSpan(2000) //可选，设置发起连续定位请求的间隔，单位ms。 仅当option.getSingleLocation为false时有效
        option.isOpenGnss = true
        option.SetIgnoreCacheException(false) //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.wifiCacheTimeOut = 5 * 60 * 1000 //可选，如果设置了该接口，首次启动定位时，会先判断当前Wi-Fi是否超出有效期，若超出有效期，会先重新扫描Wi-Fi，然后定位
        option.enableSimulateGnss =
            false  //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        option.isNeedNewVersionRgc = true
        mBaiduLocationClient?.locOption = option
        mBaiduLocationClient?.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // Only GPS or network fixes are used, and only if neither coordinate is exactly
                // 0.0; other location types are dropped.
                if (null != location && (location.locType == BDLocation.TypeGpsLocation || location.locType == BDLocation.TypeNetWorkLocation)) {
                    if (checkLatitudeAndLongitude(
                            location.longitude,
                            location.latitude
                        )
                        && status == "1"
                    ) {
                        dealBDLocation(location)
                    }
                }
            }
        })
    }

    /**
     * Builds the notification that enableLocInForeground shows while location runs, with the
     * default sound.
     */
    private fun initNotification() {
        val notificationBuilder =
            NotificationUtils(this).getAndroidChannelNotification(
                getString(R.string.notification_background_location),
                getString(R.string.notification_background_locationing)
            )
        mNotification = notificationBuilder.build()
        if (mNotification != null) {
            mNotification?.defaults = Notification.DEFAULT_SOUND
        }
    }

    /**
     * Stores the raw fix for the map and converts it to WGS84 before saving: GCJ-02 fixes are
     * transformed and WGS84 fixes are used as they are. The running step total goes with it.
     */
    private fun dealBDLocation(location: BDLocation) {
        currentLocation = location
        var longitude = 0.0
        var latitude = 0.0
        if (location.coorType == "gcj02") {
            val point = CoordinateTransformUtils.gcj02ToWgs84Exactly(
                location.longitude, location.latitude
            )
            Log.e("LocationService", "onLocationChanged--GCJ02 point:longitude==${point.lng}")
            longitude = point.lng
            latitude = point.lat
        } else if (location.coorType == "wgs84") {
            Log.e(
                "LocationService", "onLocationChanged--WGS84 point:longitude==${location.longitude}"
            )
            longitude = location.longitude
            latitude = location.latitude
        }
        saveLocationData(longitude, latitude, location.gnssAccuracyStatus, currentStep)
    }

    /**
     * Turns one fix into a stored point. It drops jumps, computes the time and step deltas since
     * the previous point, adds the distance to the total, then refreshes the route, figures, map,
     * session record and voice prompt.
     */
    private fun saveLocationData(longitude: Double, latitude: Double, gps: Int, step: Int) {
        Log.e("LocationService", "onReceive: $longitude currentStep==$step")
        val currentTime = System.currentTimeMillis()
        val timeInSeconds = (currentTime / 1000)
        // Seconds since the last kept point, or since resume; a clock that went backwards gives 0.
        var duration = timeInSeconds - mViewModel.preTime
        if (duration < 0) {
            duration = 0
        }
        val startLatLng = LatLng(latitude, longitude)
        var distance = 0.0
        if (mViewModel.currentPoint != null) {
            val endLatLng = mViewModel.currentPoint!!
            distance = calculateDistance(endLatLng, startLatLng)
            // A point more than 300 m from the last one within under 10 s is dropped. For example,
            // 350 m after 5 s is discarded. preTime is not moved, so the next kept point's
            // duration includes the dropped interval.
            if (duration < 10 && distance > 300) {
                Log.e("LocationService", "-----异常点-----")
                return
            }
        }
        mViewModel.preTime = timeInSeconds
        // 步数 = 总步数 - 上一次记录的步数
        var currentStep = step - mViewModel.currentStep
        if (currentStep < 0) {
            currentStep = 0
        }
        mViewModel.currentStep = step
        // The first point of a new session resets the distance and is stored with distance 0. A
        // continued session keeps its restored total.
        if (mViewModel.currentPoint == null) {
            mViewModel.currentPoint = startLatLng
            if (!mViewModel.isContinue) {
                mViewModel.totalDistance = 0.0
            }
            mViewModel.insertLocationRoom(duration, latitude, longitude, currentStep, 0.0)
        } else {
            val endLatLng = mViewModel.currentPoint!!
            distance = calculateDistance(endLatLng, startLatLng)
            mViewModel.currentPoint = startLatLng
            mViewModel.totalDistance = mViewModel.totalDistance + distance
            mViewModel.insertLocationRoom(duration, latitude, longitude, currentStep, distance)
        }
        // The whole route is redrawn from the stored list on every kept fix.
        addPolylines(mViewModel.locationList)
        // Calories come from the total distance in kilometres.
        val calorie = mViewModel.calculateCalorie(mViewModel.totalDistance / 1000.0)
        showLocationData(step, calorie, gps)
        showMyLocationView()
        // The session record is updated with the cumulative figures and elapsed seconds.
        mViewModel.sportRoom.calorie = calorie.toDouble()
        mViewModel.sportRoom.step = step
        mViewModel.sportRoom.distance = mViewModel.totalDistance.toFloat()
        mViewModel.sportRoom.length = mViewModel.count
        mViewModel.updateSportRoom()
        if (isVoice) {
            voiceAnnouncementsPerKm()
        }
        val pix = ScreenUtils
    }

    /**
     * 展示定位数据
     * */
    private fun showLocationData(step: Int, calorie: Int, gps: Int) {
        if (binding != null) {
            // Here the GNSS status is an int: 0 gives all white, 1 all green, 2 two yellow and one
            // white, and 3 red with two white. Other values leave the balls as they are.
            when (gps) {
                0 -> {
                    requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    requireBinding().tvBall1Map.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    requireBinding().tvBall2Map.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    requireBinding().tvBall3Map.setBackgroundResource(R.drawable.bg_gps_ball_white)
                }

                1 -> {
                    requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_green)
                    requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_green)
                    requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_green)
                    requireBinding().tvBall1Map.setBackgroundResource(R.drawable.bg_gps_ball_green)
                    requireBinding().tvBall2Map.setBackgroundResource(R.drawable.bg_gps_ball_green)
                    requireBinding().tvBall3Map.setBackgroundResource(R.drawable.bg_gps_ball_green)
                }

                2 -> {
                    requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_yellow)
                    requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_yellow)
                    requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    requireBinding().tvBall1Map.setBackgroundResource(R.drawable.bg_gps_ball_yellow)
                    requireBinding().tvBall2Map.setBackgroundResource(R.drawable.bg_gps_ball_yellow)
                    requireBinding().tvBall3Map.setBackgroundResource(R.drawable.bg_gps_ball_white)
                }

                3 -> {
                    requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_red)
                    requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    requireBinding().tvBall1Map.setBackgroundResource(R.drawable.bg_gps_ball_red)
                    requireBinding().tvBall2Map.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    requireBinding().tvBall3Map.setBackgroundResource(R.drawable.bg_gps_ball_white)
                }
            }
            requireBinding().tvStep.text = "$step"
            requireBinding().tvStepMap.text = "$step"

            requireBinding().tvCalorie.text = "$calorie"
            requireBinding().tvCalorieMap.text = "$calorie"

            // Under 1000 m two decimals are shown, otherwise one; for example 850 m shows "0.85"
            // and 1234 m shows "1.2". The default locale decides the decimal separator.
            if (mViewModel.totalDistance < 1000) {
                requireBinding().tvKm.text = java.lang.String.format(
                    "%.2f", mViewModel.totalDistance / 1000.0
                )
            } else {
                requireBinding().tvKm.text = java.lang.String.format(
                    "%.1f", mViewModel.totalDistance / 1000.0
                )
            }
        }
    }

    /**
     *  计算两点之间距离
     *
     *  @param  startPoint 起点坐标
     *  @param  endPoint   终点坐标
     */
    fun calculateDistance(startPoint: LatLng, endPoint: LatLng): Double {
        // Distance in metres; the result does not depend on the order of the two points.
        val distance: Double = DistanceUtil.getDistance(startPoint, endPoint)
        Log.e("LocationService", "searchDistanceResult: distance==$distance")
        return distance
    }

    /**
     * Moves the location dot to the last fix, with its accuracy radius and current heading, and
     * animates the camera there at zoom 19. On the first call it also drops the start marker at
     * that spot.
     */
    private fun showMyLocationView() {
        if (currentLocation != null) {
            val point = LatLng(currentLocation!!.latitude, currentLocation!!.longitude)
            // The raw fix is converted from the COMMON coordinate type into the map's coordinates
            // before drawing.
            val converter: CoordinateConverter = CoordinateConverter()
                .from(CoordinateConverter.CoordType.COMMON)
                .coord(point)
            val desPoint = converter.convert()
            // 设置定位数据
            val locData = MyLocationData.Builder()
                .accuracy(currentLocation!!.radius)
                .direction(currentX) // 设置方向
                .latitude(desPoint.latitude)
                .longitude(desPoint.longitude).build()
            mBaiduMap?.setMyLocationData(locData)

            // 定义地图状态
            val mMapStatus = MapStatus.Builder()
            mMapStatus.target(desPoint).zoom(19f)
            // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            val mMapStatusUpdate: MapStatusUpdate =
                MapStatusUpdateFactory.newMapStatus(mMapStatus.build())
            //改变地图状态
            mBaiduMap?.animateMapStatus(mMapStatusUpdate)

            // The start marker is therefore placed at the first drawn fix, unless handleGet has
            // already placed one.
            if (isFirstLoc) {
                isFirstLoc = false
                addStartMarker(desPoint)
            }
        }
    }

    /**
     * 添加自己的定位点
     * */
    private fun addMyLocationMarker(startLatLng: LatLng) {
        // The first call adds the marker overlay and caches it as a Marker. Later calls pass the
        // new position to the cached marker's updateInfoWindowPosition.
        if (mMyMarker == null) {
            val bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_center_point_new)
            val overlay: Overlay? = mBaiduMap?.addOverlay(
                MarkerOptions().position(startLatLng).icon(bitmap).yOffset(20)
            )
            mMyMarker = overlay as Marker
        } else {
            mMyMarker!!.updateInfoWindowPosition(startLatLng)
        }
    }

    /**
     * 添加起点图标
     * */
    private fun addStartMarker(startLatLng: LatLng) {
        val bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_start)
        mBaiduMap?.addOverlay(
            MarkerOptions().position(startLatLng).icon(bitmap).yOffset(20)
        )
    }

    /**
     * 画点与点之间的线条
     * */
    private fun addPolylines(points: List<LocationRoom>) {
        // The old line is removed first, so only one route line exists. With fewer than 2 points
        // nothing is drawn, and the map shows no route.
        mPolyline?.remove()
        if (points.size > 1) {
            val list = mutableListOf<LatLng>()
            for (item in points) {
                val mStartPoint = LatLng(item.latitude, item.longitude)
                // Stored points are WGS84, so they are converted from the GPS type into map
                // coordinates.
                val converter: CoordinateConverter = CoordinateConverter()
                    .from(CoordinateConverter.CoordType.GPS)
                    .coord(mStartPoint)
                val desPoint = converter.convert()
                list.add(desPoint)
            }
            val overlay = mBaiduMap!!.addOverlay(
                PolylineOptions().width(10).color(
                        ContextCompat.getColor(
                            mContext, R.color.color_0D5880
                        )
                    ).points(list)
            )
            mPolyline = overlay as? Polyline
        }
    }

    /**
     * Draws a single two-point segment, converting both ends from GPS coordinates, and stores it
     * in mPolyline, so the next addPolylines call removes it.
     */
    private fun addPolyline(startPoint: LatLng, endPoint: LatLng) {
        val list = mutableListOf<LatLng>()
        // 开始点
        val mStartPoint = LatLng(startPoint.latitude, startPoint.longitude)
        val converter: CoordinateConverter = CoordinateConverter()
            .from(CoordinateConverter.CoordType.GPS)
            .coord(mStartPoint)
        val desPoint = converter.convert()
        list.add(desPoint)
        // 结束点
        val mEndPoint = LatLng(endPoint.latitude, endPoint.longitude)
        val converter1: CoordinateConverter = CoordinateConverter()
            .from(CoordinateConverter.CoordType.GPS)
            .coord(mEndPoint)
        val desPoint1 = converter1.convert()
        list.add(desPoint1)
        val overlay = mBaiduMap!!.addOverlay(
            PolylineOptions().width(10).color(
                    ContextCompat.getColor(
                        mContext, R.color.color_0D5880
                    )
                ).points(list)
        )
        mPolyline = overlay as? Polyline
    }

    /**
     * Gets the SensorManager, then registers step counting and heading; called once from the
     * countdown.
     */
    private fun startStepDetector() {
        if (sensorManager != null) {
            sensorManager = null
        }
        sensorManager = this.getSystemService(SENSOR_SERVICE) as SensorManager
        addCountStepListener()
        startDirection()
    }

    private fun removeCountStepListener() {
        sensorManager?.unregisterListener(this)
    }

    private fun addCountStepListener() {
        // The hardware step detector is preferred; without it the accelerometer and
        // AccelerationStepCounter count steps.
        detectorSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        if (detectorSensor != null) {
            stepSensorType = Sensor.TYPE_STEP_DETECTOR
            Log.e(TAG, "Sensor.TYPE_STEP_DETECTOR")
            sensorManager!!.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_NORMAL)
        } else {
            Log.e(TAG, "Count sensor not available!")
            addBasePedometerListener()
        }
    }

    /**
     * The accelerometer is registered at UI rate, and the result is only logged; if registration
     * fails, no steps are counted.
     */
    private fun addBasePedometerListener() {
        val sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val sensorEventListener: SensorEventListener = this

        if (sensorManager!!.registerListener(
                sensorEventListener, sensor, SensorManager.SENSOR_DELAY_UI
            )
        ) {
            Log.e(TAG, "加速度传感器可以使用")
        } else {
            Log.e(TAG, "加速度传感器无法使用")
        }
    }

    /**
     * Registers the orientation sensor when the device has one; without it the heading stays at 0.
     */
    private fun startDirection() {
        if (sensorManager != null) {
            directionSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        }
        if (directionSensor != null) {
            val sensorEventListener: SensorEventListener = this
            if (sensorManager!!.registerListener(
                    sensorEventListener, directionSensor, SensorManager.SENSOR_DELAY_UI
                )
            ) {
                Log.e(TAG, "方向传感器可以使用")
            } else {
                Log.e(TAG, "方向传感器无法使用")
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Steps count from the step detector, or from the accelerometer without one, and only
        // while status is "1".
        if (event.sensor.type == Sensor.TYPE_STEP_DETECTOR && stepSensorType == Sensor.TYPE_STEP_DETECTOR) {
            Log.e(TAG, "onSensorChanged-eventsize==" + event.values.size)
            // The step detector reports 1.0 for each detected step. Steps before the walk runs or
            // during a pause are not added.
            if (event.values[0] == 1.0f) {
                if (status == "1") {
                    currentStep++
                }
                Log.e(TAG, "Sensor--onSensorChanged-$currentStep")
            }
        }
        // isStep is evaluated before the status check, so AccelerationStepCounter sees every
        // accelerometer sample even when steps are not being added.
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER && accelerationSteps.isStep(event) && status == "1") {
            currentStep++
        }
        /// 方向传感器
        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
            val x = event.values[SensorManager.DATA_X]
            // Example: with lastX at 10.0, a reading of 10.8 does not redraw and lastX becomes
            // 10.8, so slow turns below 1 degree per event never update the dot.
            if (abs(x - lastX) > 1.0) {
                currentX = x
                showMyLocationView()
            }
            lastX = x
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        Log.e(TAG, "Sensor--onAccuracyChanged-$accuracy")
    }

    /**
     * Runs location as a foreground service using notification id 1 and the notification built in
     * initNotification, then starts fixes.
     */
    private fun startLocationService() {
        mBaiduLocationClient?.enableLocInForeground(1, mNotification)
        mBaiduLocationClient?.start()
    }

    /**
     * Removes the foreground notification and stops fixes; safe to call when the client has
     * already stopped.
     */
    private fun stopLocationService() {
        mBaiduLocationClient?.disableLocInForeground(true)
        mBaiduLocationClient?.stop()
    }

    /**
     * 每公里语音播报
     * */
    private fun voiceAnnouncementsPerKm() {
        // Locale.US guarantees a "." separator, so splitting gives the whole kilometres before the
        // point. Rounding applies first: 999.996 m formats as "1.00" and counts as km 1.
        val km = String.format(Locale.US, "%.2f", mViewModel.totalDistance / 1000.0)
        if (km.contains(".")) {
            val parameters = km.split(".")
            if (parameters.size == 2) {
                val kmValue = parameters.first().toIntOrNull()
                if (kmValue != null) {
                    if (kmValue != mViewModel.km) {
                        // Time since the previous kilometre change. For example, count 1000 with
                        // kmTime 500 gives 500 s, spoken as 8 minutes 20 seconds. kmTime and km
                        // are updated even when no language matches.
                        val useTime = mViewModel.count - mViewModel.kmTime
                        val minute = useTime / 60
                        val second = useTime % 60
                        var sM = minute.toString()
                        var sS = second.toString()
                        mViewModel.kmTime = mViewModel.count
                        mViewModel.km = kmValue
                        // Only "Chinese" and "English" are spoken; any other value gives no
                        // announcement.
                        val language = MyApp.spUtils.getString("user_Language", "")
                        if (language == "Chinese") {
                            SpeechService.speakText("您已" + mViewModel.getWalkTypeName() + kmValue + "公里用时" + sM + "分" + sS + "秒")
                        } else if (language == "English") {
                            SpeechService.speakText("You have walked " + kmValue + " kilometers in " + sM + " minutes " + sS + " seconds")
                        }
                    }
                }
            }
        }
    }

    /**
     * Submits the ended session when a connection exists, otherwise saves it for later; the result
     * comes back through handleCommit or handleNoNetCommit.
     */
    fun handleEnd(result: Int) {
        val networkHelper = NetworkHelper(this)
        if (networkHelper.isConnected()) {
            mViewModel.commitSportData()
        } else {
            mViewModel.saveNoNetSportRoom()
        }
    }

    /**
     * Closes the screen after a short session was discarded.
     */
    fun handleClean(result: Int) {
        finish()
    }

    /**
     * A new session record exists, so the clock and location saving start.
     */
    fun handleCreate(result: Boolean) {
        status = "1"
    }

    /**
     * Restores steps, calorie and distance for a continued session and marks its first stored
     * point as the start. On false, status stays "2" and nothing is counted.
     */
    fun handleGet(result: Boolean) {
        if (result) {
            currentStep = mViewModel.currentStep
            requireBinding().tvStep.text = "${mViewModel.currentStep}"
            requireBinding().tvCalorie.text = "${mViewModel.sportRoom.calorie.toInt()}"
            // distance < 1000, 保留两位小数点
            // distance > 1000, 保留一位小数点
            if (mViewModel.totalDistance < 1000) {
                requireBinding().tvKm.text =
                    java.lang.String.format("%.2f", mViewModel.totalDistance / 1000.0)
            } else {
                requireBinding().tvKm.text =
                    java.lang.String.format("%.1f", mViewModel.totalDistance / 1000.0)
            }
            if (mViewModel.locationList.isNotEmpty()) {
                val item = mViewModel.locationList.first()
                // Stops showMyLocationView from adding a second start marker at the current
                // position.
                isFirstLoc = false
                val mStartPoint = LatLng(item.latitude, item.longitude)
                val converter: CoordinateConverter = CoordinateConverter()
                    .from(CoordinateConverter.CoordType.GPS)
                    .coord(mStartPoint)
                val desPoint = converter.convert()
                addStartMarker(desPoint)
            }
            status = "1"
        }
    }

    /**
     * Opens the detail screen for the submitted record and closes this one.
     */
    fun handleCommit(recordId: String) {
        val intent = Intent(this, RAWalkDetailActivity::class.java)
        intent.putExtra("startTime", mViewModel.startTime)
        intent.putExtra("walkType", mViewModel.walkType)
        intent.putExtra("isContinue", mViewModel.isContinue)
        intent.putExtra("recordId", recordId)
        startActivity(intent)
        finish()
    }

    /**
     * Same hand-off as handleCommit but without a record id, since the session was only saved
     * locally.
     */
    fun handleNoNetCommit(result: Boolean) {
        val intent = Intent(this, RAWalkDetailActivity::class.java)
        intent.putExtra("startTime", mViewModel.startTime)
        intent.putExtra("walkType", mViewModel.walkType)
        intent.putExtra("isContinue", mViewModel.isContinue)
        startActivity(intent)
        finish()
    }

    /**
     *  判断经纬度是否合法
     *  0，0是非洲海上
     * */
    private fun checkLatitudeAndLongitude(longitude: Double, latitude: Double): Boolean {
        // Rejects a fix if either coordinate is exactly 0.0; for example (0.0, 31.2) is dropped
        // like (0.0, 0.0).
        return longitude != 0.0 && latitude != 0.0
    }

    fun searchDistanceResult(startPoint: LatLng, endPoint: LatLng, currentStep: Int, gps: String) {
    }
}
