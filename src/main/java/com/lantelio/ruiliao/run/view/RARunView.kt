/*
 * Embeds a native running screen inside a Flutter page. It inflates a layout, opens a method
 * channel and registers for EventBus messages. It checks location and activity-recognition access,
 * then starts a Baidu location client whose fixes colour three signal dots and start a weather
 * lookup. Taps either send goToLogin over the channel when no token is stored, or open the record
 * dialog, start the running screen after the background-location checks, or upload the stored
 * sport rooms one index at a time. The helpers split stored track points into per-kilometre paces
 * and per-minute step counts and step lengths. Every coroutine runs on the main dispatcher under
 * one Job, which dispose cancels along with the location client and the EventBus registration.
 */
package com.lantelio.ruiliao.run.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.base.view.BaseActivity
import com.telsaren.lib.common.utils.PermissionCallBack
import com.telsaren.lib.common.utils.PermissionCheckUtil
import com.telsaren.lib.domain.entity.MessageEvent
import com.telsaren.lib.domain.entity.RAStepPerKmBean
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.telsaren.lib.domain.entity.RAWeatherBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.NetworkHelper
import com.telsaren.lib.net.utils.ThreadUtils
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ViewRaRunBinding
import com.lantelio.ruiliao.run.activity.RARunDetailActivity
import com.lantelio.ruiliao.run.activity.RARuningActivity
import com.lantelio.ruiliao.run.dialog.RAMyRunRecordDialog
import com.lantelio.ruiliao.skip.dialog.RAPermissionDialog
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.lantelio.ruiliao.utils.SpeechService
import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import com.lantelio.ruiliao.global.Constant

/**
 * Acts as a PlatformView so Flutter can show binding.root, and as a CoroutineScope so every bare
 * launch below runs on the main thread under job.
 */
class RARunView(
    val context: Context,
    val activity: FragmentActivity,
    val messenger: BinaryMessenger,
    val viewId: Int,
    val args: Map<String, Any>?,
) : PlatformView, MethodChannel.MethodCallHandler, CoroutineScope {

    /**
     * The Dart side must open a MethodChannel with exactly this name, or calls such as goToLogin
     * reach nobody.
     */
    private val channelName = "com.zhongtixiaoguanjun.ruiao.android/Method_Channel_Sport"
    /**
     * Parent of every coroutine this view launches; once cancelled it is never replaced, so any
     * later launch is cancelled at once.
     */
    private var job: Job = Job()
    private val runView: View
    /**
     * Inflated with no parent; its root is what getView hands to Flutter, and the internal helpers
     * reach the widgets through it.
     */
    internal val binding = ViewRaRunBinding.inflate(LayoutInflater.from(context))

    private val methodChannel: MethodChannel
    /**
     * Built on the first tap of the record title by initMyRecordList and reused after that;
     * dispose also cancels its job.
     */
    private var myRunRecordDialog: RAMyRunRecordDialog? = null

    /**
     * Pending uploads; commitSportData walks it by index and sets it back to an empty list after
     * the last entry.
     */
    var sportRooms: List<SportRoom> = listOf()

    private var permissionDialog: RAPermissionDialog? = null
    /**
     * True when PowerManager reports the package as exempt from battery optimisation, which hides
     * the battery banner.
     */
    private var needIgnoreBattery = false

    private var mBaiduLocationClient: LocationClient? = null
    private var bgPermissionDialog: RAPermissionDialog? = null

    /**
     * While this stays null, every location fix that carries both a city and a province launches
     * another weather lookup.
     */
    var weatherBean: RAWeatherBean? = null

    private var needRefresh = false

    var locationList: MutableList<LocationRoom> = mutableListOf()

    init {
        runView = binding.root

        // Created before initListenr so the click handlers can already send goToLogin.
        methodChannel = MethodChannel(messenger, channelName)
        // Paired with the unregister in dispose; without that, EventBus keeps delivering to a
        // disposed view.
        EventBus.getDefault().register(this)
        initListenr()

        // The explanation dialog appears when neither fine nor coarse location is granted, or when
        // activity recognition is missing; otherwise the checks start at once.
        if ((ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED)
            || ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Kept and shown before the listener runs onInit, so an answer that comes at once dismisses it.
            permissionDialog = RunPermissionDialog(context).apply { show() }
            // checkLocationPermission runs only after the dialog reports onInit, so the system
            // prompts follow the explanation.
            permissionDialog?.setOnClickListener(object :
                RAPermissionDialog.OnClickListener {
                override fun onInit() {
                    checkLocationPermission()
                }
            })
        } else {
            // Every needed permission is already held, so only the location-service check and the
            // client start remain.
            checkLocationPermission()
        }

        // The run summary and pending uploads load only with a login token; UPDATEALIAS and
        // REFRESH_Run_Date reload the same pair.
        if (LoginManager.getToken().isNotEmpty()) {
            getMyRunData()
            queryUnUploadRoom()
        }

        // The speech service gets the application context instead of the view's context.
        SpeechService.init(context.applicationContext, RunSpeechCallback())
    }

    /**
     * Re-read on each launch, so every coroutine gets Main plus the same job and can touch views
     * directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    override fun getView(): View {
        return runView
    }

    /**
     * Detaches the channel handler, cancels this view's coroutines and the dialog's, stops the
     * location client and leaves EventBus.
     */
    override fun dispose() {
        methodChannel.setMethodCallHandler(null)
        cancelJob()
        myRunRecordDialog?.cancelJob()
        stopBDLocation()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Wires the taps; login-gated actions send goToLogin with an empty string argument when no
     * token is stored.
     */
    private fun initListenr() {
        binding.tvRecordTitle.setOnClickListener {
            if (LoginManager.getToken().isNotEmpty()) {
                initMyRecordList()
                myRunRecordDialog?.show()
            } else {
                methodChannel.invokeMethod("goToLogin", "")
            }
        }

        binding.tvStart.setOnClickListener {
            if (LoginManager.getToken().isNotEmpty()) {
                // If background location is already granted, the chain starts directly;
                // checkBackgroundLocationPermission still checks foreground access first.
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    checkBackgroundLocationPermission()
                } else {
                    // Inside this lambda, this is the RARunView, so the listener gets the view
                    // itself.
                    bgPermissionDialog = InitListenerPermissionDialog(context).apply { show() }
                    bgPermissionDialog?.setOnClickListener(InitListenerClickListener(this))
                }
            } else {
                methodChannel.invokeMethod("goToLogin", "")
            }
        }

        // Uploads start at index 0, which also shows the loading overlay; when offline only the
        // check_net toast appears.
        binding.tvUpload.setOnClickListener {
            val netHelper = NetworkHelper(context)
            if (netHelper.isConnected()) {
                if (sportRooms.isNotEmpty()) {
                    commitSportData(0)
                }
            } else {
                val c =context.getString(R.string.check_net)
                ToastUtil.showToastCenter(c)
            }
        }

        binding.ivClose.setOnClickListener {
            binding.clIgnoreBattery.visibility = View.GONE
        }
        // Posts OPEN_Ignore_Battery with value 1; this class's own onMessageEvent has no branch
        // for that code.
        binding.tvOpen.setOnClickListener {
            EventBus.getDefault().post(MessageEvent(Constant.OPEN_Ignore_Battery, 1))
        }
    }

    /**
     * When PowerManager is unavailable, needIgnoreBattery keeps its earlier value, which is false
     * at first and so shows the banner.
     */
    internal fun isIgnoringBatteryOptimizations() {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        powerManager?.let {
            needIgnoreBattery = powerManager.isIgnoringBatteryOptimizations(context.packageName)
        }
        if (needIgnoreBattery) { // true表示忽略
            binding.clIgnoreBattery.visibility = View.GONE
        } else {
            binding.clIgnoreBattery.visibility = View.VISIBLE
        }
    }

    /**
     * The dialog is built only once; a row tap opens the detail screen with the row's id as
     * recordId and isRecord set to true, and cancel does nothing.
     */
    private fun initMyRecordList() {
        if (myRunRecordDialog == null) {
            myRunRecordDialog =
                InitMyRecordListDialog(context).setOnClickListener(object : RAMyRunRecordDialog.OnClickListener {
                    override fun onItemClick(item: RAWalkRecordBean) {
                        val intent = Intent(activity, RARunDetailActivity::class.java)
                        intent.putExtra("recordId", item.id)
                        intent.putExtra("isRecord", true)
                        activity.startActivity(intent)
                    }

                    override fun onCancel() {

                    }
                })
        }
    }

    /**
     * Returns true when either the GPS or the network provider is enabled, and false only when
     * both are off.
     */
    fun checkLocationSerciceStatus(): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    /**
     * With location services off, a confirm dialog links to the system settings and nothing
     * starts. From Android Q on, only the activity-recognition helper is asked; below Q, the
     * location helper is asked. Either way, success starts the client and refusal shows a toast.
     */
    private fun checkLocationPermission() {
        if (checkLocationSerciceStatus()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PermissionCheckUtil.checkActivityRecognitionPermission(
                    activity,
                    object : PermissionCallBack {
                        override fun result(success: Boolean) {
                            if (success) {
                                startBDLocation()
                            } else {
                                val c =
                                    context.getString(R.string.permission_sport_info_run)
                                ToastUtil.showToastCenter(c)
                            }
                        }
                    })
            } else {
                PermissionCheckUtil.checkLocationPermission(
                    activity,
                    object : PermissionCallBack {
                        override fun result(success: Boolean) {
                            if (success) {
                                startBDLocation()
                            } else {
                                val c =
                                    context.getString(R.string.permission_sport_info_run)
                                ToastUtil.showToastCenter(c)
                            }
                        }
                    })
            }
        } else {
            LocationConfirmDialog(context).setOnClickListener(object : RAConfirmDialog.OnButtonClickListener {
                override fun onConfirm() {
                    // startActivity can throw when no activity handles the settings intent; the
                    // exception is only printed.
                    try {
                        val intent =
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onCancel() {
                }
            })
                .setDialogTitle(context.getString(R.string.dialog_ti_shi))
                .setContent(context.getString(R.string.permission_location_service))
                .setConfirmText(context.getString(R.string.dialog_open))
                .setCancelText(context.getString(R.string.dialog_cancel))
                .setCancelTextColor(ContextCompat.getColor(context, R.color.color_2A2A2A))
                .setConfirmTextColor(
                    ContextCompat.getColor(context, R.color.color_00C3D2)
                )
                .show()
        }
    }

    /**
     * Runs as a two-stage chain. Without foreground location, it asks for that and, on success,
     * calls itself again to reach the background stage. From Q on, background location must be
     * granted separately before RARuningActivity opens. Below Q, foreground access is enough. Each
     * callback dismisses bgPermissionDialog first.
     */
    internal fun checkBackgroundLocationPermission() {
        if ((ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            PermissionCheckUtil.checkLocationPermission(
                activity,
                object : PermissionCallBack {
                    override fun result(success: Boolean) {
                        bgPermissionDialog?.dismiss()
                        if (success) {
                            checkBackgroundLocationPermission()
                        } else {
                            val c =context.getString(R.string.permission_location_run)
                            ToastUtil.showToastCenter(c)
                        }
                    }
                })
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PermissionCheckUtil.checkBackgroundLocationPermission(
                    activity,
                    object : PermissionCallBack {
                        override fun result(success: Boolean) {
                            bgPermissionDialog?.dismiss()
                            if (success) {
                                val intent = Intent(activity, RARuningActivity::class.java)
                                activity.startActivity(intent)
                            } else {
                                // The qualified this@RARunView is needed because a plain this here
                                // is the PermissionCallBack object.
                                BackgroundPermissionDialog(context).setOnClickListener(
                                    BackgroundPermissionClickListener(this@RARunView)
                                ).setDialogTitle(context.getString(R.string.dialog_ti_shi))
                                    .setContent(context.getString(R.string.permission_background_location_run))
                                    .setConfirmText(context.getString(R.string.dialog_open))
                                    .setCancelText(context.getString(R.string.dialog_cancel))
                                    .setCancelTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.color_2A2A2A
                                        )
                                    )
                                    .setConfirmTextColor(
                                        ContextCompat.getColor(context, R.color.color_00C3D2)
                                    )
                                    .show()
                            }
                        }
                    })
            } else {
                // Below Q there is no separate background grant, so the running screen opens
                // straight away.
                bgPermissionDialog?.dismiss()
                val intent = Intent(activity, RARuningActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Dismisses the start-up permission dialog and builds a new client with the options below on
     * every call.
     */
    private fun startBDLocation() {
        permissionDialog?.dismiss()
        // Only the latest client is kept in mBaiduLocationClient, so stopBDLocation can stop only
        // that one.
        mBaiduLocationClient = LocationClient(context)
        //设置定位参数
        val option = LocationClientOption()
        //设置定位模式：高精度
        option.locationMode =
            LocationClientOption.LocationMode.Hight_Accuracy

        //设置首次定位时定位模式：定位结果中选择精度最高的
        option.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC)

        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(0)

        //设置是否使用gps
        option.setOpenGnss(true)

        //设置是否在stop的时候杀死定位服务进程
        option.setIgnoreKillProcess(false)

        option.SetIgnoreCacheException(false)

        //WiFi缓存有效期，单位ms
        option.setWifiCacheTimeOut(5 * 60 * 1000)

        //设置是否开启模拟GNSS结果的功能
        option.setEnableSimulateGnss(false)

        //设置是否需要最新版本的地址信息
        option.setNeedNewVersionRgc(true)

        //设置是否需要地址信息
        option.setIsNeedAddress(true)

        // The options are set before the listener is registered and before start, so the first fix
        // already uses them.
        mBaiduLocationClient?.locOption = option

        // The dots follow gnssAccuracyStatus: 1 turns all three green, 2 gives two yellow and one
        // white, 3 gives one red and two white, and 0 turns all white. Any other value leaves the
        // previous colours in place.
        mBaiduLocationClient?.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(bdLocation: BDLocation?) {
                bdLocation?.let {
                    val errorCode = bdLocation.locType
                    if (bdLocation.gnssAccuracyStatus == 1) {
                        binding.tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_green)
                        binding.tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_green)
                        binding.tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_green)
                    } else if (bdLocation.gnssAccuracyStatus == 2) {
                        binding.tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_yellow)
                        binding.tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_yellow)
                        binding.tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    } else if (bdLocation.gnssAccuracyStatus == 3) {
                        binding.tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_red)
                        binding.tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_white)
                        binding.tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    } else if (bdLocation.gnssAccuracyStatus == 0) {
                        binding.tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_white)
                        binding.tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_white)
                        binding.tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    }

                    // The 市 and 省 suffixes are stripped from the names before the lookup; the
                    // lookup runs in a coroutine on Main under job.
                    if (weatherBean == null) {
                         if (bdLocation.city != null && bdLocation.province != null){
                             launch {
                                 getWeather(
                                     bdLocation.city.replace("市", ""),
                                     bdLocation.province.replace("省", "")
                                 )
                             }
                         }
                    }

                    // These are diagnostic logs at error level, tagged with BaseActivity.TAG.
                    Log.e(
                        BaseActivity.TAG,
                        "onReceiveLocation: " + bdLocation.gnssAccuracyStatus + "---" + bdLocation.locTypeDescription + "--"
                    )
                    Log.e(
                        BaseActivity.TAG,
                        "onReceiveLocation: longitude--" + bdLocation.longitude + "-city-" + bdLocation.city + "-radius-" + bdLocation.radius + "-coorType-" + bdLocation.coorType + "-errorCode-"
                                + errorCode + "-"
                    )
                }
            }
        })

        mBaiduLocationClient?.start()
    }

    /**
     * Does nothing when no client was ever created.
     */
    fun stopBDLocation() {
        mBaiduLocationClient?.stop()
    }

    /**
     * Maps a weather key to a drawable; "lei" uses ic_weather_zhenyu, and any unlisted or empty
     * key gets ic_weather_qing, the same drawable as "qing".
     */
    internal fun getWeatherImg(wea_img: String): Int {
        return when (wea_img) {
            "bingbao" -> R.drawable.ic_weather_bingbao
            "wu" -> R.drawable.ic_weather_wu
            "yu" -> R.drawable.ic_weather_yu
            "lei" -> R.drawable.ic_weather_zhenyu
            "xue" -> R.drawable.ic_weather_xue
            "yin" -> R.drawable.ic_weather_yin
            "yun" -> R.drawable.ic_weather_duoyun
            "qing" -> R.drawable.ic_weather_qing
            "shachen" -> R.drawable.ic_weather_shachen
            else -> {
                 R.drawable.ic_weather_qing
            }
        }
    }

    /**
     * Keys "1" to "6" pick a label; any other key, including an empty one, returns the label for
     * "2".
     */
    internal fun getAirQuality(air_type: String): String {
        return when (air_type) {
            "1" -> context.getString(R.string.weather_you)
            "2" -> context.getString(R.string.weather_liang)
            "3" -> context.getString(R.string.weather_qing)
            "4" -> context.getString(R.string.weather_zhong)
            "5" -> context.getString(R.string.weather_zhong2)
            "6" -> context.getString(R.string.weather_yan_zhong)
            else -> {
                context.getString(R.string.weather_liang)
            }
        }
    }

    /**
     * Keys "1" to "6" pick a colour resource; any other key returns the colour for "1", so an
     * unknown key gets the "2" label with the "1" colour.
     */
    internal fun getAirQualityColor(air_type: String): Int {
        return when (air_type) {
            "1" -> R.color.color_2ECD1C
            "2" -> R.color.color_FFFF00
            "3" -> R.color.color_F7C13F
            "4" -> R.color.color_F83434
            "5" -> R.color.color_9F5F9F
            "6" -> R.color.color_8E236B
            else -> {
                R.color.color_2ECD1C
            }
        }
    }

    /**
     * Sends LoginManager.sport_id_run as id. collectLatest cancels a still-running
     * getMyRunDataResult when a newer value arrives.
     */
    private fun getMyRunData() {
        launch {
            val map = HashMap<String, String>()
            map["id"] = LoginManager.sport_id_run
            RequestHeaderUtils.getRequestHeader(map)
            DataRepository().getSportInfo(map).collectLatest {
                getMyRunDataResult(it)
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    }

    /**
     * Two-decimal minutes-per-kilometre strings written by getPerKmSpeed; all three are empty when
     * it produces no entry.
     */
    var pace:String=""
    var pace_min:String=""
    var pace_max:String=""
    var stepPerKmList:List<RAStepPerKmBean> = listOf()
    var buPinList: List<Int> = listOf()  //步频
    var buFuList: List<Double> = listOf()  //步幅

    /**
     * Splits the run into kilometres by cumulative point distance and returns one entry per
     * kilometre. Each entry holds the summed time of its points and a pace of minutes per
     * kilometre (summed time / 60). It also sets the pace, pace_min and pace_max fields, empty when
     * a track of at most one point produces no entry.
     */
    internal fun getPerKmSpeed(sportRoom: SportRoom, pointList: List<LocationRoom>): List<RAStepPerKmBean> {
        // result, kmTimeList and kmPace always grow together, one entry each per kilometre closed,
        // so they stay the same length.
        val result = mutableListOf<RAStepPerKmBean>()

        val kmList = mutableListOf<Int>()  //点落在第几公里
        val kmTimeList = mutableListOf<Long>()
        val kmPace = mutableListOf<Double>()

        var allDistance: Double = 0.0
        var usedTime = 0L
        var count = 0
        var index = 0
        var lastJishu = 0
        for (point in pointList) {
            allDistance += point.distance

            // js is the 1-based kilometre the cumulative distance has reached: 999 m gives 1, and
            // 1000 m or 1500 m gives 2.
            val js = (allDistance / 1000).toInt() + 1
            count += 1
            usedTime += point.time

            // The point is still inside the current kilometre. Only the final point in the list
            // turns that unfinished kilometre into an entry.
            if (lastJishu == js) {
                // 最后一个点时，按不足一公里的距离计算配速
                if (index == pointList.size - 1) {
                    // bu is the distance covered inside the unfinished kilometre, for example 2500
                    // m total with lastJishu 3 gives 500 m.
                    val bu = allDistance - (lastJishu - 1) * 1000.0
                    if (bu == 0.0){
                        result.add(RAStepPerKmBean(lastJishu, count, 0.0, usedTime, 0.0, false))

                        kmTimeList.add(usedTime)
                        kmPace.add(0.0)
                    }else{
                        // Scales the partial time to a full kilometre: 180 s over 500 m gives 180
                        // / 60 / 0.5 = 6.0 min/km.
                        val pace = usedTime / 60.0 / (bu / 1000.0)
                        result.add(RAStepPerKmBean(lastJishu, count, pace, usedTime, 0.0, false))

                        kmTimeList.add(usedTime)
                        kmPace.add(pace)
                    }
                }
            } else {
                // Entering a new kilometre closes the previous one. The current point's count and
                // time are already added, so they land in the closed kilometre. A jump of several
                // kilometres in one point still yields only one entry.
                if (kmList.isNotEmpty()) {
                    // A full kilometre's pace is just minutes: 330 s gives 5.5.
                    val str = usedTime / 60.0
                    result.add(RAStepPerKmBean(lastJishu, count, str, usedTime, 0.0, true))

                    kmTimeList.add(usedTime)
                    kmPace.add(str)
                    // Resetting here means the next kilometre starts counting from the following
                    // point.
                    usedTime = 0L
                    count = 0
                }
                // If the final point opens a new kilometre, that kilometre gets no entry, since
                // only the same-kilometre branch handles the last point.
                kmList.add(js)
                lastJishu = js
            }

            index++
        }

        // A track of at most one point closes no kilometre: no entries and no pace.
        if (result.isEmpty()) { pace = ""; pace_min = ""; pace_max = ""; return result }
        // The longest kilometre time scales the bar ratios below.
        val max = Collections.max(kmTimeList).toDouble()

        for (item in result) {
            // ratio is time / max * 0.9, with a floor of 0.25: times 300 and 360 give 0.75 and
            // 0.9, and a 60 s partial gives 0.15, raised to 0.25.
            item.ratio = (item.useTime ?: 0L) / max * 0.9
            if (item.ratio < 0.25){
                item.ratio = 0.25
            }
        }

        var countRun=0.0
        for (double in kmPace){
            countRun+=double
        }

        // This local pace shadows the field, hence this.pace below; the mean includes partial and
        // zero-pace entries.
        val pace = countRun/kmPace.size
        val paceMin = Collections.min(kmPace)
        val paceMax = Collections.max(kmPace)

        // Locale.US keeps a decimal point whatever the device language, for example 5.5 becomes
        // "5.50".
        this.pace = String.format(Locale.US, "%.2f", pace)
        pace_min = String.format(Locale.US, "%.2f", paceMin)
        pace_max = String.format(Locale.US, "%.2f", paceMax)

        return result
    }

    //每分钟步数
    internal fun getPerMinStep(sportRoom: SportRoom, pointList: List<LocationRoom>): List<Int> {
        // minList only feeds the size in the log line; minSpeedList is returned.
        val minList = mutableListOf<Long>()
        val minSpeedList = mutableListOf<Int>()

        var count = 0
        var minIndex = 0L
        var allMin = 0L
        for (point in pointList) {
            allMin += point.time
            count += point.step
            // Once 60 or more seconds pile up, that bucket's step sum is emitted and both counters
            // restart at zero. Any overshoot is not carried over: times 40 and 30 make one bucket,
            // and the extra 10 s is dropped.
            if (allMin >= 60L){
                minIndex++
                minList.add(minIndex)
                minSpeedList.add(count)

                count = 0
                allMin = 0
            }
        }
        // Leftover seconds still make a final short bucket. Times 30, 30, 30 with steps 50, 50, 40
        // give [100, 40]; an empty list gives an empty result.
        if (allMin > 0L){
            minIndex++
            minList.add(minIndex)
            minSpeedList.add(count)
        }

        Log.e("LocationService", "getPerMinStep: ${minList.size}--${minSpeedList.size}")

        return minSpeedList
    }

    //每分钟步幅
    internal fun getPerMinStepLength(sportRoom: SportRoom, pointList: List<LocationRoom>): List<Double> {
        val minList = mutableListOf<Long>()
        val minSpeedList = mutableListOf<Double>()

        var count = 0
        var disCount = 0.0
        var minIndex = 0L
        var allMin = 0L
        for (point in pointList) {
            allMin += point.time
            count += point.step
            disCount += point.distance
            // Buckets close on the same 60-second rule as getPerMinStep, so both lists line up
            // bucket for bucket.
            if (allMin >= 60L){
                minIndex++
                minList.add(minIndex)

                // A bucket without steps yields 0.0 instead of dividing by zero; otherwise it is
                // distance per step, for example 80 / 100 = 0.8.
                if (count == 0){
                    minSpeedList.add(0.0)
                }else{
                    minSpeedList.add(disCount / count)
                }

                allMin = 0
                disCount = 0.0
                count = 0
            }
        }
        // The trailing partial bucket follows the same zero-step rule.
        if (allMin > 0L){
            minIndex++
            minList.add(minIndex)
            if (count == 0){
                minSpeedList.add(0.0)
            }else{
                minSpeedList.add(disCount / count)
            }
        }

        Log.e("LocationService", "getPerMinStepLength: ${minList.size}--${minSpeedList.size}")

        return minSpeedList
    }

    /**
     * The deletion runs in a coroutine under job, so nothing happens after dispose.
     */
    fun cleanSportRoom(startTime: Long) {
        launch {
            deleteRoomsBefore(startTime)
        }
    }

    /**
     * Reads rooms matching "2" and hands each emitted list to the one-argument overload;
     * collectLatest cancels a still-running handler when newer data arrives.
     */
    fun queryUnUploadRoom(){
        launch {
            DataRepository().queryUnUploadRoom("2").collectLatest {
                queryUnUploadRoom(it)
            }
        }
    }

    /**
     * Uploads sportRooms in order by index. With three rooms, indices 0, 1 and 2 each upload one
     * room, and index 3 ends the run.
     */
    fun commitSportData(index: Int) {
        // With nothing loaded, it only re-queries and leaves the overlay untouched.
        if (sportRooms.isEmpty()) {
            queryUnUploadRoom()
            return
        } else {
            if (index >= sportRooms.size){
                binding.loadingTransView.stopLoading()
                binding.loadingTransView.visibility=View.GONE
                val local=MyApp.spUtils.getString("user_Language","")
                // A toast appears only for the stored values "Chinese" or "English"; any other
                // value, including an empty one, shows nothing.
                if (local=="Chinese"){
                    ToastUtil.showToastCenter("上传成功")
                }else if (local=="English"){
                    ToastUtil.showToastCenter("Upload successfully")
                }
                sportRooms = listOf()

                // A one-shot timer re-queries pending rooms on the UI thread after 800 ms; it
                // cancels itself so its thread ends.
                val timer = Timer()
                timer.schedule(object :TimerTask(){
                    override fun run() {
                        timer.cancel()
                        ThreadUtils.runOnUiThread(QueryUnUploadRoomTask(this@RARunView))
                    }
                },800)
                return
            }
        }

        // The overlay starts only with the first room, so later indices do not restart it.
        if (index == 0) {
            binding.loadingTransView.visibility=View.VISIBLE
            binding.loadingTransView.startLoading()
        }

        // i is the next index to upload after this room; it is passed along with the room.
        val i = index + 1
        val sportRoom = sportRooms[index]
        launch {
            commitSportData(sportRoom, i)
        }
    }

    /**
     * Formats seconds as HH:MM:SS. For example, 3725 gives hour 1, min (3725 - 3600) / 60 = 2 and
     * second 125 % 60 = 5, so "01:02:05". 754 gives "00:12:34". 100 or more hours print three hour
     * digits.
     */
    internal fun setTotalTime(totalSecondTime: Int): String {
        var timeStr = "00:00:00"
        if (totalSecondTime >= 3600) {
            val hour = totalSecondTime / 3600
            val min = (totalSecondTime - hour * 3600) / 60
            val second = (totalSecondTime - hour * 3600) % 60
            val hourStr = if (hour < 10) "0$hour" else hour.toString()
            val minStr = if (min < 10) "0$min" else min.toString()
            val secondStr = if (second < 10) "0$second" else second.toString()
            timeStr = "$hourStr:$minStr:$secondStr"
        } else {
            val min = totalSecondTime / 60
            val second = totalSecondTime % 60
            val minStr = if (min < 10) "0$min" else min.toString()
            val secondStr = if (second < 10) "0$second" else second.toString()
            timeStr = "00:$minStr:$secondStr"
        }
        return timeStr
    }

    /**
     * job is never replaced, so after this no launch in this view runs.
     */
    private fun cancelJob() {
        job.cancel()
    }

    /**
     * ThreadMode.MAIN already delivers on the main thread. EventBus matches the raw MessageEvent
     * class, so events of any type parameter arrive here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent<Int>) {
        val num = msg.code
        when (num) {
            // On logout, the km text resets to "0" and both banners are hidden.
            Constant.LOGOUT -> {
                ThreadUtils.runOnUiThread {
                    binding.tvKm.setText("0")
                    binding.clIgnoreBattery.visibility = View.GONE
                    binding.clUnUpload.visibility = View.GONE
                }
            }
            Constant.UPDATEALIAS -> {
                getMyRunData()
                queryUnUploadRoom()
            }
            Constant.REFRESH_Ignore_Battery -> {
                isIgnoringBatteryOptimizations()
            }
            Constant.REFRESH_Run_Date -> {
                getMyRunData()
                queryUnUploadRoom()
            }
        }
    }
}
