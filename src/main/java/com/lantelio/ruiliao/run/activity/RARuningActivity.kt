/*
 * Runs one outdoor running session: a spoken countdown, then a one-second clock, Baidu location
 * fixes and step sensor counts that feed a map track, pace, distance and calories, and finally
 * saving or discarding the session record. A string status drives the flow: "" before speech
 * reports, "0" during the countdown, "1" while running and "2" while paused or waiting for the
 * record. The timer, the location listener and step counting each act only in the matching state.
 * Each accepted fix passes through dealBDLocation and saveLocationData, which store a point
 * through the view model, update its totals and redraw the map. View model LiveData results then
 * switch the screen to running, finish it, or open the run detail screen.
 */
package com.lantelio.ruiliao.run.activity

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
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.baidu.mapapi.utils.DistanceUtil
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.common.utils.CoordinateTransformUtils
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.NetworkHelper
import com.telsaren.lib.net.utils.ThreadUtils
import com.telsaren.lib.net.utils.ext.observe
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaRuningBinding
import com.lantelio.ruiliao.run.viewmodel.RARuningViewModel
import com.lantelio.ruiliao.utils.AccelerationStepCounter
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.NotificationUtils
import com.lantelio.ruiliao.utils.SpeechService
import com.lantelio.ruiliao.walk.dialog.RATimeShortReminderDialog

import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * Acts as its own SensorEventListener, so step detector, accelerometer and orientation events all
 * arrive in onSensorChanged, and one unregisterListener(this) call stops them all.
 */
class RARuningActivity: BaseMvvmDataBindingActivity<ActivityRaRuningBinding, RARuningViewModel>(),
    SensorEventListener {

    /**
     * Obtained only when the countdown starts the sensors, so removeCountStepListener does nothing
     * if the screen closes before that.
     */
    private var sensorManager: SensorManager? = null
    private var detectorSensor: Sensor? = null
    private var directionSensor: Sensor? = null

    /**
     * Session phase read by dealTime, the location listener, the sensors and back handling: ""
     * until speech init reports, "0" countdown, "1" running, "2" paused or waiting for the record.
     */
    private var status = ""
    /**
     * Runs dealTime on its own background thread every 1000 ms after a 200 ms delay, and is set
     * back to null by stopTimer.
     */
    var timer: Timer? = null
    /**
     * 播报语音测试
     */
    private var isVoice = true
    /**
     * Countdown ticks left. At 4 the tick starts location and sensors without showing a number, 3,
     * 2 and 1 are shown and spoken, and at 0 or below the run begins and the value is set to 5.
     */
    private var speakCount = 4
    private var isFirstLoad = true

    // 百度定位
    private var mBaiduLocationClient: LocationClient? = null
    /**
     * Last accepted fix as delivered by the location client, used to place the location dot and to
     * recentre the map; null until the first fix during a run.
     */
    private var currentLocation: BDLocation? = null

    val RECEIVER_ACTION = "location_in_background"

    private var mNotification: Notification? = null

    private var mMapView: MapView? = null
    private var mBaiduMap: BaiduMap? = null
    /**
     * Steps counted by the sensors while status is "1"; sent with each fix to the view model and
     * restored from it when a session is continued.
     */
    private var currentStep = 0
    /**
     * Cleared once a start marker is placed, either by the first displayed fix or by a restored
     * session, so a single start marker is added per screen.
     */
    private var isFirstLoc = true
    /**
     * Current track line, removed before each redraw in addPolylines.
     */
    private var mPolyline: Polyline? = null
    private var mMyMarker: Marker? = null

    /**
     * Heading last used for the location dot, taken from event.values[0] of the orientation
     * sensor.
     */
    private var currentX = 0f

    /**
     * Previous orientation reading, updated on every event, so the map refreshes only when one
     * reading differs from the one before by more than 1.
     */
    private var lastX = 0f
    /**
     * Holds Sensor.TYPE_STEP_DETECTOR once that sensor is registered; stays -1 otherwise, which
     * keeps step detector events from being counted.
     */
    private var stepSensorType = -1
    /**
     * Decides from accelerometer events whether a step happened; consulted only for accelerometer
     * events.
     */
    private val accelerationSteps = AccelerationStepCounter()
    /**
     * Reads the launch extras first so continue mode is set before anything else, then prepares
     * the map, speech, location and notification. The timer starts only from the speech callback,
     * on success and failure alike, so a failed speech engine still starts the countdown.
     */
    override fun initView() {
        getBundleData()

        mMapView = requireBinding().bdMapView
        mMapView?.showScaleControl(false)
        mMapView?.showZoomControls(false)
        // The map view's second child is hidden when it is an image or zoom control; any other
        // view at that index is left as it is.
        val childAt = mMapView?.getChildAt(1)
        if (childAt != null && (childAt is ImageView || childAt is ZoomControls)) {
            childAt.visibility = View.INVISIBLE
        }
        mBaiduMap = mMapView?.map
        // Enables the location layer that showMyLocationView feeds; the configuration below uses
        // normal mode, shows direction and passes null for the icon, which leaves the SDK's
        // default icon.
        mBaiduMap?.isMyLocationEnabled = true
        //设置定位图标
        mBaiduMap?.setMyLocationConfiguration(
            MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true,
                null
            )
        )
        // The countdown overlay appears at once, before speech is ready, and dealTime hides it
        // when the count reaches zero.
        requireBinding().clCountdown.visibility = View.VISIBLE
        SpeechService.init(applicationContext, object : SpeechService.SpeechCallback {
            override fun onInitSuccess() {
                isFirstLoad = false
                status = "0"
                startTimer()
            }

            override fun onInitFailure() {
                isFirstLoad = false
                status = "0"
                startTimer()
            }

        })
        initLocation()
        initNotification()
    }

    private val timeChangeBroadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if(action == "TimeChangeAction"){
                ThreadUtils.runOnUiThread {
                    dealTime()
                }
            }
        }

    }

    // 广播接收者 - 监听位置变化
    private val locationChangeBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == RECEIVER_ACTION) {
                if (status == "1") {
                    val longitude = intent.getDoubleExtra("longitude", 0.0)
                    val latitude = intent.getDoubleExtra("latitude", 0.0)
                    val step = intent.getIntExtra("step", 0)
                    val gps = intent.getStringExtra("gps") ?: "0"
                    Log.e(
                        "LocationService",
                        "onReceive: $longitude currentStep==${getMViewModel().continueStep + step}"
                    )

                    getMViewModel().currentPoint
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
        return R.layout.activity_ra_runing
    }

    /**
     * Rebuilds the clock by summing the time of every stored point: points with times 0, 2, 3 and
     * 2 give a count of 7 seconds.
     */
    override fun onResume() {
        super.onResume()
        var count = 0L
        getMViewModel().locationList.map { count += it.time }
        getMViewModel().count = count.toInt()

        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    /**
     * Stops the timer, location updates, sensors and speech before the base class is destroyed,
     * and the map view last; these stops run here even when endSport already ran them.
     */
    override fun onDestroy() {
        stopTimer();
        stopLocationService();
        removeCountStepListener()
        SpeechService.stop()
        super.onDestroy()

        mMapView?.onDestroy()
        Log.e("RAWalkingActivity", "onDestroy: ", )
    }


    override fun onBindViewModel(): Class<RARuningViewModel> {
        return RARuningViewModel::class.java
    }

    /**
     * Each view model result drives one step: end leads to upload or offline save, clean finishes,
     * create and load switch to running, and commit or offline save open the detail screen.
     */
    override fun initViewObservable() {
        observe(getMViewModel().endLiveData, ::handleEnd)
        observe(getMViewModel().cleanLiveData, ::handleClean)
        observe(getMViewModel().createLiveData, ::handleCreate)
        observe(getMViewModel().getLiveData, ::handleGet)
        observe(getMViewModel().commitLiveData, ::handleCommit)
        observe(getMViewModel().noNetLiveData,::handleNoNetCommit)
    }

    override fun onBindVariableId(): List<Pair<Int, Any>> {
        return ArrayList()
    }

    override fun initData() {

    }

    /**
     * Back never closes this screen: it leaves the map view or pauses the run, and does nothing
     * unless the run is going.
     */
    override fun onBackPressed() {
        if (isShowMap) {
            requireBinding().clRunInfo.visibility = View.VISIBLE
            requireBinding().clRunMap.visibility = View.INVISIBLE
            isShowMap = false
        } else {
            if (status == "1") {
                pauseRun()
            }
        }
    }

    /**
     * Status "2" stops the clock, drops location fixes and stops step counting; the stop button is
     * shown here and hidden again on resume, so a run is ended from the paused state.
     */
    private fun pauseRun() {
        status = "2"
        requireBinding().clPause.visibility = View.GONE
        requireBinding().clPlay.visibility = View.VISIBLE
        requireBinding().clStop.visibility = View.VISIBLE
        requireBinding().ivTrip.visibility = View.GONE
        SpeechService.speakText(getString(R.string.zan_ting))
    }

    /**
     * 点击事件
     */
    override fun initListener() {
        //暂停
        requireBinding().clPause.setOnClickListener {
            pauseRun()
        }

        //继续
        requireBinding().clPlay.setOnClickListener {
            // Moving the reference time to now makes the next fix measure its seconds from the
            // resume, so the paused interval is not stored in any point.
            getMViewModel().preTime = System.currentTimeMillis() / 1000
            status = "1"
            requireBinding().clPlay.visibility = View.GONE
            requireBinding().clStop.visibility = View.GONE
            requireBinding().clPause.visibility = View.VISIBLE
            requireBinding().ivTrip.visibility = View.GONE
            SpeechService.speakText(getString(R.string.ji_xu_yun_dong))
        }

        //结束
        requireBinding().clStop.setMOnPressedListener(object :
            CircleProgressLinearLayout.OnPressedListener {
            override fun onPressStart() {
                // The hint appears as soon as the long press begins; onContinue hides it again
                // after the short-run dialog.
                requireBinding().ivTrip.visibility = View.VISIBLE
            }

            override fun onPressInterrupt(progress: Int) {
            }

            override fun onPressEnd() {
                // Reached only when the long press completes; an interrupted press changes
                // nothing.
                endRun()
            }

            override fun onPressProcess(progress: Int) {

            }
        })

        // 返回
        requireBinding().ivbtnGoback.setOnClickListener {
            requireBinding().clRunInfo.visibility = View.VISIBLE
            requireBinding().clRunMap.visibility = View.INVISIBLE
            isShowMap = false
        }

        // 切换
        requireBinding().ivMap.setOnClickListener {
            // isShowMap mirrors which panel is visible, so back returns from the map instead of
            // pausing.
            requireBinding().clRunMap.visibility = View.VISIBLE
            requireBinding().clRunInfo.visibility = View.INVISIBLE
            isShowMap = true
        }

        // 定位
        requireBinding().ivLocation.setOnClickListener {
            // Recentres the map at zoom 19 on the last fix, converted from COMMON coordinates to
            // map coordinates; does nothing before the first fix.
            if (currentLocation != null) {
                var sourceLatLng =
                    LatLng(currentLocation!!.latitude, currentLocation!!.longitude)
                val converter = CoordinateConverter().from(CoordinateConverter.CoordType.COMMON)
                converter.coord(sourceLatLng)
                val desLatLng = converter.convert()

                val builder = MapStatus.Builder()
                builder.target(desLatLng).zoom(19.0f)
                mBaiduMap?.animateMapStatus(
                    MapStatusUpdateFactory.newMapStatus(
                        builder.build()
                    )
                )
            }
        }
    }

    private fun endRun() {
        // count holds seconds, so integer division needs at least 120 of them: 119 gives 1 and
        // opens the dialog, 120 gives 2 and ends the run normally.
        if (getMViewModel().count / 60 >= 2) {
            endSport(false)
        } else {
            // 运动不足2分钟时弹出提示框
            (object : RATimeShortReminderDialog(mContext) {}).setOnButtonClickListener(object : RATimeShortReminderDialog.OnButtonClickListener {
                override fun onEnd() {
                    // A short run is ended with cleanSportRoom instead of endSportRoom.
                    endSport(true)
                }

                override fun onContinue() {
                    // Nothing has been stopped yet, so the run carries on; the hint is hidden and
                    // the press progress reset so the next long press starts from zero.
                    requireBinding().ivTrip.visibility = View.GONE
                    requireBinding().clStop.mProgress = 0
                }
            }).show()
        }
    }

    /**
     * Voice is on unless the stored flag is true, and a missing flag reads as false, so voice is
     * on by default. A positive startTime extra marks a continued session, whose record is later
     * loaded instead of created.
     */
    private fun getBundleData() {
        isVoice = !(mContext.getSharedPreferences(
            "FlutterSharedPreferences",
            Context.MODE_PRIVATE
        ).getBoolean("flutter.voicePromptStatus", false))
        Log.e(TAG, "getBundleData: isVoice==$isVoice")
        val startTime = intent.getLongExtra("startTime", 0)
        if (startTime > 0) {
            getMViewModel().isContinue = true
            getMViewModel().startTime = startTime
        }
    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        // The client is created once and reused, while the listener below is added on each call;
        // initView is the only caller.
        if (mBaiduLocationClient == null) {
            mBaiduLocationClient = LocationClient(applicationContext)
        }
        val option = LocationClientOption()
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        option.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC)
        // Asks for a fix every 2000 ms, independent of the one-second clock in startTimer.
        option.setScanSpan(2000)
        option.setOpenGnss(true)
        option.SetIgnoreCacheException(false)
        // The Wi-Fi cache timeout is five minutes in milliseconds: 5 * 60 * 1000 = 300000.
        option.setWifiCacheTimeOut(5*60*1000)
        option.setEnableSimulateGnss(false)
        option.setNeedNewVersionRgc(true)
        mBaiduLocationClient?.locOption = option
        mBaiduLocationClient?.registerLocationListener(object :BDAbstractLocationListener(){
            override fun onReceiveLocation(location: BDLocation?) {
                if (location != null) {
                    // Only fixes whose locType is 61 or 161 pass, then fixes with a zero
                    // coordinate are dropped, and the rest are used only while status is "1".
                    if (location.locType == 61 || location.locType == 161){
                        // 过滤掉经纬度为0的坐标
                        if (checkLatitudeAndLongitude(location.longitude, location.latitude)){
                            if (status == "1"){
                                dealBDLocation(location)
                            }
                        }
                    }

                }
            }
        })
    }


    /**
     * Builds the foreground notification once; startLocationService hands it to the client, and
     * initView builds it right after starting speech, while the first timer tick comes 200 ms
     * after the timer starts.
     */
    private fun initNotification() {
        val androidChannelNotification =
            NotificationUtils(this).getAndroidChannelNotification(
                getString(R.string.notification_background_location),
                getString(R.string.notification_background_locationing)
            )
        mNotification = androidChannelNotification.build()
        // Assignment replaces the defaults, so only the default sound remains set.
        mNotification?.defaults = Notification.DEFAULT_SOUND;
    }

    /**
     * Keeps the raw fix for the map dot, then converts it for storage: GCJ-02 input goes through
     * gcj02ToWgs84Exactly and WGS84 input is kept as is. The GNSS accuracy status and the current
     * sensor step count travel with the point.
     */
    private fun dealBDLocation(location: BDLocation) {
        currentLocation = location
        var longitude = 0.0
        var latitude  = 0.0
        if (location.coorType == "gcj02"){
            val point = CoordinateTransformUtils.gcj02ToWgs84Exactly(
                location.longitude,
                location.latitude
            )
            Log.e("LocationService", "onLocationChanged--GCJ02 point:longitude==${point.lng}")
            longitude = point.lng
            latitude = point.lat
        }else if (location.coorType == "wgs84"){
            Log.e("LocationService", "onLocationChanged--WGS84 point:longitude==${location.longitude}")
            longitude = location.longitude
            latitude = location.latitude
        }
        saveLocationData(longitude,latitude,location.gnssAccuracyStatus,currentStep)
    }

    private var isShowMap = false

    /**
     * Turns one fix into a stored point and refreshed totals. Seconds since the last accepted
     * point are clamped at 0. A jump of more than 300 m in under 10 s is dropped before preTime
     * moves, so the next fix is measured from the last good one: a 350 m jump after 6 s is
     * dropped, while 350 m after 12 s is kept.
     */
    private fun saveLocationData(longitude: Double,latitude: Double,gps:Int,step: Int) {
        Log.e("LocationService", "onReceive: $longitude currentStep==${step}")
        val preTime = System.currentTimeMillis() / 1000
        var diffTime = (preTime - getMViewModel().preTime)
        if (diffTime < 0) {
            diffTime = 0L
        }
        val currentPoint = LatLng(latitude, longitude)
        var distance = 0.0
        if (getMViewModel().currentPoint != null) {
            distance = calculateDistance(getMViewModel().currentPoint!!,currentPoint)
            // 某一个点与前一点的距离大于300
            if (diffTime < 10 && distance > 300) {
                Log.e("LocationService", "-----异常点-----")
                return
            }
        }

        // preTime moves only for accepted points, which keeps rejected fixes out of the stored
        // seconds.
        getMViewModel().preTime = preTime

        // Steps since the last point, clamped at 0 so a lower step count never stores a negative
        // difference.
        var diffStep = (step - getMViewModel().currentStep)
        if (diffStep < 0) {
            diffStep = 0
        }
        getMViewModel().currentStep = step
        // The first point of a session stores distance 0 and resets the total for a new run, while
        // a continued run keeps the total it loaded.
        if (getMViewModel().currentPoint == null) {
            getMViewModel().currentPoint = currentPoint
            if (!getMViewModel().isContinue){
                getMViewModel().totalDistance = 0.0
            }
            getMViewModel().insertLocationRoom(
                diffTime,
                latitude,
                longitude,
                diffStep,
                0.0
            )
        } else {
            getMViewModel().currentPoint = currentPoint
            getMViewModel().totalDistance += distance
            getMViewModel().insertLocationRoom(
                diffTime,
                latitude,
                longitude,
                diffStep,
                distance
            )
        }

        var speed = 0.0
        if (distance > 0.0) {
            // The value is pace in minutes per kilometre: 30 s over 100 m gives 0.5 / 0.1 = 5.0.
            // It stays 0 when no distance was covered, which also avoids a division by zero.
            speed = (diffTime / 60.0) / (distance / 1000)
            Log.e("LocationService", "speed: $speed")
        }
        // The whole stored track is redrawn for every accepted point.
        addPolylines(getMViewModel().locationList)
        //计算卡路里
        val wc = getMViewModel().calculateCalorie(getMViewModel().totalDistance / 1000.0)
        showLocationData(speed,wc,gps)
        showMyLocationView()
        // After every point the record receives calories, steps, distance in metres and elapsed
        // seconds before updateSportRoom runs.
        getMViewModel().sportRoom.calorie = wc.toDouble()
        getMViewModel().sportRoom.step = step
        getMViewModel().sportRoom.distance = getMViewModel().totalDistance.toFloat()
        getMViewModel().sportRoom.length = getMViewModel().count
        getMViewModel().updateSportRoom()
        if (isVoice) {
            voiceAnnouncementsPerKm()
        }
    }



    /**
     * Colours the three GPS balls on both panels from the GNSS status: 0 all white, 1 all green, 2
     * two yellow, 3 one red; any other value leaves them as they were. Pace is shown as minutes
     * and seconds by reading the two decimals as hundredths of a minute: 5.50 becomes 5 and 50 *
     * 0.6 = 30.
     */
    private fun showLocationData(speed:Double,wc:Int,gps:Int) {
        if (binding != null) {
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
            // Locale.US guarantees a dot as the decimal separator, which the split below relies
            // on.
            getMViewModel().currentSpeed = String.format(Locale.US, "%.2f", speed)
            val split = getMViewModel().currentSpeed.split(".")
            if (split.size == 2) {
                requireBinding().tvTimeFen.text = split.first()
                // A fraction such as "05" parses as 5 and is shown as 3 seconds.
                requireBinding().tvTimeMiao.text = (split.last().toInt() * 0.6).toInt().toString()
                requireBinding().tvTimeFenMap.text = split.first()
                requireBinding().tvTimeMiaoMap.text = (split.last().toInt() * 0.6).toInt().toString()
            }

            requireBinding().tvCalorie.text = wc.toString()
            requireBinding().tvCalorieMap.text = wc.toString()
            // Below 1 km two decimals are shown, from 1 km one: 850 m gives "0.85", 1234 m gives
            // "1.2".
            if (getMViewModel().totalDistance < 1000) {
                requireBinding().tvKm.text =
                    String.format("%.2f", getMViewModel().totalDistance / 1000.0)
            } else {
                requireBinding().tvKm.text =
                    String.format("%.1f", getMViewModel().totalDistance / 1000.0)
            }
        }
    }

    /***
     * 计算两点间距离
     */
    fun calculateDistance(startPoint: LatLng, endPoint: LatLng): Double {
        // Returns the distance between the two points in metres, which saveLocationData compares
        // with 300 and adds to the total.
        val m = DistanceUtil.getDistance(startPoint,endPoint)
        Log.e("LocationService", "searchDistanceResult: distance==$m")
        return m
    }

    /**
     * Moves the location dot and the camera to the last fix with the current heading and accuracy
     * radius; it runs for every stored point and whenever the heading changes by more than 1. The
     * first call with a fix places the start marker unless a restored session already did.
     */
    private fun showMyLocationView(){
        if (currentLocation != null){
            var sourceLatLng =
                LatLng(currentLocation!!.latitude, currentLocation!!.longitude)
            val converter = CoordinateConverter().from(CoordinateConverter.CoordType.COMMON)
            converter.coord(sourceLatLng)
            val desLatLng = converter.convert()

            val locData = MyLocationData.Builder()
                .accuracy(currentLocation!!.radius)
                .direction(currentX)
                .latitude(desLatLng.latitude)
                .longitude(desLatLng.longitude)
                .build()
            mBaiduMap?.setMyLocationData(locData)

            val builder = MapStatus.Builder()
            builder.target(desLatLng).zoom(19.0f)
            mBaiduMap?.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    builder.build()
                )
            )

            if (isFirstLoc) {
                isFirstLoc = false
                addStartMarker(desLatLng)
            }


        }

    }

    /**
     * 添加移动图标到起点
     */
    private fun addMyLocationMarker(startLatLng: LatLng) {
        if (mMyMarker == null) {
            val icon =
                BitmapDescriptorFactory.fromResource(R.drawable.ic_center_point_new)
            val option: OverlayOptions = MarkerOptions().position(startLatLng).icon(icon).yOffset(20)
            mMyMarker = mBaiduMap?.addOverlay(option) as Marker
        } else {
            mMyMarker?.updateInfoWindowPosition(startLatLng)
        }

    }

    /**
     * 添加起点Marker
     */
    private fun addStartMarker(startLatLng: LatLng) {
        // Adds a new start overlay on each call, so callers guard it with isFirstLoc.
        val icon =
            BitmapDescriptorFactory.fromResource(R.drawable.ic_map_start)
        val option: OverlayOptions = MarkerOptions().position(startLatLng).icon(icon).yOffset(20)
        mBaiduMap?.addOverlay(option)
    }

    /**
     * 绘制轨迹点
     */
    private fun addPolylines(points: List<LocationRoom>){
        // Removes the previous line first and draws nothing until at least two points exist; each
        // stored point is converted from GPS to map coordinates before drawing.
        mPolyline?.remove()
        if (points.size > 1) {
            val poinList = ArrayList<LatLng>()
            var currentPoint: LocationRoom?
            points.forEach {
                currentPoint = it
                var sourceLatLng =
                    LatLng(currentPoint!!.latitude, currentPoint!!.longitude)
                val converter =
                    CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                converter.coord(sourceLatLng)
                val desLatLng = converter.convert()
                poinList.add(desLatLng)

            }

            val mPolylineOptions: OverlayOptions = PolylineOptions()
                .width(10)
                .color(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_0D5880
                    )
                )
                .points(poinList)

            mPolyline = mBaiduMap!!.addOverlay(mPolylineOptions) as? Polyline

        }
    }

    private fun addPolyline(startPoint: LatLng,endPoint:LatLng){
        val poinList = ArrayList<LatLng>()

        var sourceLatLng =
            LatLng(startPoint.latitude, startPoint.longitude)
        val converter =
            CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
        converter.coord(sourceLatLng)
        val desLatLng = converter.convert()
        poinList.add(desLatLng)

        sourceLatLng =
            LatLng(endPoint.latitude, endPoint.longitude)
        converter.coord(sourceLatLng)
        val endLatLng = converter.convert()
        poinList.add(endLatLng)

        val mPolylineOptions: OverlayOptions = PolylineOptions()
            .width(10)
            .color(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_0D5880
                )
            )
            .points(poinList)


        mPolyline = mBaiduMap!!.addOverlay(mPolylineOptions) as? Polyline
    }

    // 开始记步
    private fun startStepDetector(){
        // Any existing manager reference is dropped and fetched again; step and orientation
        // listeners are registered together so removeCountStepListener stops both.
        if(null != sensorManager){
            sensorManager = null
        }
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        addCountStepListener()
        startDirection()
    }

    /**
     * Unregisters every sensor this activity registered, since all of them share this listener.
     */
    private fun removeCountStepListener(){
        if (null != sensorManager) {
            sensorManager!!.unregisterListener(this)
        }
    }
    /**
     * Prefers the hardware step detector; without it the accelerometer is used, and stepSensorType
     * stays at -1.
     */
    private fun addCountStepListener(){
        detectorSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        //当传感器可以使用时
        if(detectorSensor != null){
            //设置传感器的类型
            stepSensorType = Sensor.TYPE_STEP_DETECTOR
            Log.e(TAG, "Sensor.TYPE_STEP_DETECTOR" )
            sensorManager!!.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }else{
            Log.e(TAG, "Count sensor not available!" )
            addBasePedometerListener()
        }
    }
    /**
     * registerListener returns false when no accelerometer exists, which is only logged, so the
     * step count then stays where it is.
     */
    private fun addBasePedometerListener(){
        val counter = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val sensorEnable = sensorManager!!.registerListener(this, counter,SensorManager.SENSOR_DELAY_UI)
        //判断是否支持加速度传感器
        if(sensorEnable){
            Log.e(TAG, "加速度传感器可以使用" )
        }else{
            Log.e(TAG, "加速度传感器无法使用" )
        }
    }
    //方向传感器
    private fun startDirection(){
        // The orientation sensor supplies the heading of the location dot; without it no heading
        // updates arrive and the dot keeps currentX.
        if(sensorManager != null){
            directionSensor = sensorManager!!
                .getDefaultSensor(Sensor.TYPE_ORIENTATION)
        }
        if(directionSensor != null){
            val sersorEnable = sensorManager!!.registerListener(this,directionSensor,SensorManager.SENSOR_DELAY_UI)
            //判断是否支持方向传感器
            if(sersorEnable){
                Log.e(TAG, "方向传感器可以使用" )
            }else{
                Log.e(TAG, "方向传感器无法使用" )
            }
        }
    }

    /**
     * 监听传感器数据变化的方法
     */
    override fun onSensorChanged(event: SensorEvent) {
        // Step events count only when the step detector itself was registered. After the
        // accelerometer fallback, stepSensorType stays -1 and accelerometer events count instead.
        if (event.sensor.type == Sensor.TYPE_STEP_DETECTOR && stepSensorType == Sensor.TYPE_STEP_DETECTOR) {
            Log.e(TAG, "onSensorChanged-eventsize==" + event.values.size)
            // Only a value of exactly 1.0 counts as one step, and only while running.
            if (event.values[0] == 1.0f) {
                if (status == "1") {
                    currentStep++;
                }
                Log.e(TAG, "Sensor--onSensorChanged-" + currentStep)
            }
        }
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER && accelerationSteps.isStep(event) && status == "1") {
            currentStep++
        }
        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
            val x = event.values[0]
            val diffX = abs(x - lastX).toDouble()
            // Small jitter is ignored: 10.0 followed by 10.6 leaves the map alone, while 10.0
            // followed by 12.0 redraws it.
            if (diffX > 1) {
                currentX = x
                showMyLocationView()
            }
            lastX = x
        }

    }

    /**
     * 监听传感器精度改变的方法
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        Log.e(TAG, "Sensor--onAccuracyChanged-" + accuracy)

    }

    /**
     * Opens the detail screen without a record id, identified by start time and continue flag;
     * handleNoNetCommit is its only caller.
     */
    private fun goToDetail() {
        val intent = Intent(this, RARunDetailActivity::class.java)
        intent.putExtra("startTime", getMViewModel().startTime)
        intent.putExtra("isContinue", getMViewModel().isContinue)
        startActivity(intent)
    }

    /**
     * Stops the clock, location and sensors before the view model closes the record, so no point
     * or tick arrives afterwards; short runs are cleaned, all others ended.
     */
    private fun endSport(isShort: Boolean) {
        stopTimer()
        stopLocationService()
        removeCountStepListener()
        if (isShort) {
            getMViewModel().cleanSportRoom()
        } else {
            getMViewModel().endSportRoom()
        }
    }

    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null
    }

    /**
     * A new Timer is made on each call; dealTime runs on the timer thread, which is why its UI
     * work goes through ThreadUtils.runOnUiThread.
     */
    private fun startTimer() {
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                dealTime()
            }
        }, 200, 1000)
    }

    /**
     * Advances the session one second at a time. In the countdown the tick at 4 starts location
     * and sensors, the next three show and speak 3, 2 and 1, and at 0 "Go" is spoken and the
     * record is created or loaded. While running each tick adds one second; paused ticks do
     * nothing.
     */
    private fun dealTime() {
        when (status) {
            "" -> {}
            "0" -> {

                if (speakCount <= 0) {
                    ThreadUtils.runOnUiThread {
                        requireBinding().clCountdown.visibility = View.GONE
                        SpeechService.speakText("Go")
                    }
                    // Reset after use; the countdown branch is not entered again unless status
                    // returns to "0".
                    speakCount = 5
                    // "2" holds the clock and drops fixes until handleCreate or handleGet set
                    // status to "1".
                    status = "2"
                    if (getMViewModel().isContinue) {
                        getSportRoom()
                    } else {
                        createSportRoom()
                    }
                } else {
                    if (speakCount == 4) {
                        startLocationService()
                        startStepDetector()
                        speakCount--
                    } else {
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
                // One tick is one second of running, so countdown and paused time never reach
                // count.
                getMViewModel().count++
                ThreadUtils.runOnUiThread {
                    setTime()
                }
            }

            "2" -> {

            }
        }
    }

    /**
     * Formats count as HH:MM:SS from one hour up and MM:SS below, zero-padding each part: 3725
     * gives 01:02:05 and 125 gives 02:05.
     */
    private fun setTime() {
        if (getMViewModel().count >= 3600) {
            val h = getMViewModel().count / 3600
            val mh = getMViewModel().count - h * 3600
            val m = mh / 60
            val s = mh % 60
            var hour = "$h"
            var minute = "$m"
            var second = "$s"
            if (h < 10) {
                hour = "0$h"
            }
            if (m < 10) {
                minute = "0$m"
            }
            if (s < 10) {
                second = "0$s"
            }
            requireBinding().tvTime.text = "$hour:$minute:$second"
            requireBinding().tvTimeMap.text = "$hour:$minute:$second"
        } else {
            val m = getMViewModel().count / 60
            val s = getMViewModel().count % 60
            var minute = "$m"
            var second = "$s"
            if (m < 10) {
                minute = "0$m"
            }
            if (s < 10) {
                second = "0$s"
            }
            requireBinding().tvTime.text = "$minute:$second"
            requireBinding().tvTimeMap.text = "$minute:$second"
        }

    }

    private fun createSportRoom(){
        // Start time is in seconds since the epoch and is later passed to the detail screen;
        // kmTime is reset so the first kilometre split is measured from zero.
        getMViewModel().startTime = System.currentTimeMillis()/1000
        val sportRoom = SportRoom(0,"2",0,getMViewModel().startTime,0,"",0,
            0F,0,0,0.0,0.0,0.0,0.0,0, LoginManager.num_run.toIntOrNull() ?: 0)
        getMViewModel().createSportRoom(sportRoom)
        getMViewModel().kmTime = 0
    }


    private fun getSportRoom(){
        getMViewModel().loadSportRoom()
    }


    private fun startLocationService(){
        Log.e("LocationService", "startLocationService: ", )
        // The client runs in foreground mode with the prepared notification so it can keep
        // locating in the background.
        mBaiduLocationClient?.enableLocInForeground(1,mNotification)
        mBaiduLocationClient?.start()
    }

    private fun stopLocationService(){
        mBaiduLocationClient?.disableLocInForeground(true)
        mBaiduLocationClient?.stop()
    }

    private fun handleAll(triple: Triple<Double, Double, Int>) {
        val (speed,totalDistance,cal) = triple
        getMViewModel().currentSpeed = String.format(Locale.US, "%.2f", speed)
        val split = getMViewModel().currentSpeed.split(".")
        if (split.size == 2) {
            requireBinding().tvTimeFen.text = split.first()
            requireBinding().tvTimeMiao.text = (split.last().toInt() * 0.6).toInt().toString()
        }
        requireBinding().tvCalorie.text = cal.toString()
        if (totalDistance < 1000) {
            requireBinding().tvKm.text = String.format("%.2f", totalDistance / 1000)
        } else {
            requireBinding().tvKm.text = String.format("%.1f", totalDistance / 1000)
        }
        Log.e("LocationService", "handleAll: ", )
    }

    /**
     * Speaks once each time the whole-kilometre part of the distance differs from the stored km
     * value; 2.05 km has the whole part 2. hour and minute hold the minutes and seconds since the
     * last announcement: count 700 with kmTime 380 gives 320 s, spoken as 5 and 20.
     */
    private fun voiceAnnouncementsPerKm() {
        var text = String.format(Locale.US, "%.2f", getMViewModel().totalDistance / 1000.0)
        if(text.contains(".")){
            val kmParts = text.split(".")
            if (kmParts.size == 2){
                val km = kmParts.first().toIntOrNull()
                if (km != null && km != getMViewModel().km) {
                    val timeT = getMViewModel().count - getMViewModel().kmTime
                    val hour = timeT / 60
                    val minute = timeT % 60
                    getMViewModel().kmTime = getMViewModel().count
                    getMViewModel().km = km
                    if (km == 1) {
                        // The first kilometre is announced with its own time only.
                        SpeechService.speakText("您已跑步${km}公里，用时${hour}分${minute}秒")
                    } else {
                        val thour = getMViewModel().count / 60
                        val tminute = getMViewModel().count % 60
                        var hour1 = "$thour"
                        var minute1 = "$tminute"
                        // Later kilometres add total time and average pace in minutes per
                        // kilometre: 1320 s over 4200 m gives 22 / 4.2 = 5.24, spoken as 5 and 24
                        // * 0.6 = 14.
                        val avgPace = (getMViewModel().count / 60.0) / (getMViewModel().totalDistance / 1000) // 分/公里
                        text = String.format(Locale.US, "%.2f", avgPace)
                        val paceParts = text.split(".")
                        if (paceParts.size == 2){
                            val apKF = paceParts.first()
                            val apKM = (paceParts.last().toInt() * 0.6).toInt().toString()
                            SpeechService.speakText("您已跑步${km}公里，用时${hour1}分${minute1}秒，平均配速${apKF}分${apKM}秒，最近1公里用时${hour}分${minute}秒,继续加油吧！")
                        }
                    }
                }

            }
        }
    }

    /**
     * Uploads the ended record when a network is connected, otherwise saves it for later.
     */
    private fun handleEnd(result: Int) {
        if (NetworkHelper(this).isConnected()) {
            getMViewModel().commitSportData()
        } else {
            getMViewModel().saveNoNetSportRoom()
        }
    }

    /**
     * A discarded short run closes the screen without opening the detail screen.
     */
    private fun handleClean(result: Int) {
        finish()
    }

    /**
     * The new record exists, so clock ticks, fixes and steps start counting; the result value is
     * not checked.
     */
    private fun handleCreate(result: Boolean) {
        status = "1"
    }

    /**
     * Restores a continued run from the loaded record: steps, calories and distance are shown, and
     * the first stored point gets the start marker with isFirstLoc cleared so showMyLocationView
     * adds no second one. Running resumes only when loading succeeded.
     */
    private fun handleGet(result: Boolean) {
        if (result) {
            currentStep = getMViewModel().currentStep
            requireBinding().tvCalorie.text = getMViewModel().sportRoom.calorie.toInt().toString()
            if (getMViewModel().totalDistance < 1000) {
                requireBinding().tvKm.text =
                    String.format("%.2f", getMViewModel().totalDistance / 1000.0)
            } else {
                requireBinding().tvKm.text =
                    String.format("%.1f", getMViewModel().totalDistance / 1000)
            }
            if (getMViewModel().locationList.isNotEmpty()) {
                val room = getMViewModel().locationList.first()
                isFirstLoc = false
                var sourceLatLng =
                    LatLng(room.latitude, room.longitude)
                val converter = CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                converter.coord(sourceLatLng)
                val desLatLng = converter.convert()
                addStartMarker(desLatLng)
            }
            status = "1"
        }
    }

    /**
     * The uploaded record id is passed along with start time and continue flag, and this screen
     * then finishes.
     */
    private fun handleCommit(id: String) {
        val intent = Intent(this, RARunDetailActivity::class.java)
        intent.putExtra("startTime", getMViewModel().startTime)
        intent.putExtra("isContinue", getMViewModel().isContinue)
        intent.putExtra("recordId", id)
        startActivity(intent)
        finish()
    }


    private fun handleNoNetCommit(result: Boolean) {
        goToDetail()
        finish()
    }

    /**
     * longitude 经度
     * latitude 纬度
     */
    private fun checkLatitudeAndLongitude(longitude: Double, latitude:Double):Boolean{
        // Rejects a point when either coordinate is exactly 0.0, so a fix exactly on the equator
        // or the prime meridian is dropped as well.
        return longitude != 0.0 && latitude != 0.0
    }
}
