/*
 * Hosts a native Android walking screen inside a Flutter page as a PlatformView. The constructor
 * inflates the layout, wires the click handlers and registers for EventBus messages, then starts
 * the location permission flow. When a login token exists it also loads sport info and the locally
 * stored records that are not yet uploaded. A single Baidu LocationClient fix drives the signal
 * indicator and a one-time weather request. The Start button goes through foreground and then
 * background location permission before opening RAWalkingActivity with the chosen walk type, and
 * pending records are uploaded one at a time through commitSportData. Every coroutine runs on the
 * main thread under one Job, which dispose cancels along with the location client, the channel
 * handler and the EventBus registration.
 */
package com.lantelio.ruiliao.walk.view

import android.Manifest
import android.annotation.SuppressLint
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
import com.telsaren.lib.domain.entity.RAWalkTypeDataBean
import com.telsaren.lib.domain.entity.RAWeatherBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.NetworkHelper
import com.telsaren.lib.net.utils.ThreadUtils
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ViewRaWalkBinding
import com.lantelio.ruiliao.skip.dialog.RAPermissionDialog
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.lantelio.ruiliao.utils.SpeechService
import com.lantelio.ruiliao.walk.activity.RAWalkDetailActivity
import com.lantelio.ruiliao.walk.activity.RAWalkingActivity
import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog
import com.lantelio.ruiliao.walk.dialog.RAMyWalkRecordDialog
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
import com.lantelio.ruiliao.global.Constant

//步行
class RAWalkView(
    val context: Context,
    val activity: FragmentActivity,
    val messenger: BinaryMessenger,
    val viewId: Int,
    val args: Map<String, Any>?
) :
    PlatformView, MethodChannel.MethodCallHandler, CoroutineScope {
    /**
     * Channel to the Dart side under channelName; in this class it is used to send goToLogin when
     * an action needs a token that is empty, and dispose clears its handler.
     */
    private var methodChannel: MethodChannel
    /**
     * Assigned in startBDLocation, so it stays null until permission is granted; until then
     * stopBDLocation and the safe calls on it do nothing.
     */
    private var mBaiduLocationClient: LocationClient? = null
    private val channelName: String = "com.zhongtixiaoguanjun.ruiao.android/Method_Channel_Sport"
    /**
     * Parent of every coroutine started through coroutineContext; once dispose cancels it, later
     * launch calls start already cancelled and do no work.
     */
    private  var job: Job
    internal val binding: ViewRaWalkBinding
    private val walkView: View
    /**
     * Shown from init only when neither fine nor coarse location is held; startBDLocation
     * dismisses it once permission leads to a location start.
     */
    private var permissionDialog: RAPermissionDialog? = null
    /**
     * Shown by the Start button when background location is not granted; each result callback in
     * checkBackgroundLocationPermission dismisses it, and so does the pre-Q branch.
     */
    private var bgPermissionDialog: RAPermissionDialog? = null
    /**
     * Built once by initMyRecordList and reused on later taps; dispose cancels its job.
     */
    private var myWalkRecordDialog: RAMyWalkRecordDialog? = null
    /**
     * Sent to RAWalkingActivity as the "walkType" extra; stays "0" until a tab tap finds a
     * matching entry in walkTypeList.
     */
    var walkType = "0"
    var weatherBean: RAWeatherBean? = null
    var page = 1
    /**
     * Looked up by localized name when a type tab is tapped; while it is empty, a tap only changes
     * the tab colours.
     */
    var walkTypeList: List<RAWalkTypeDataBean> = listOf()
    var allList: MutableList<RAWalkRecordBean> = arrayListOf()
    /**
     * Records waiting for upload; commitSportData indexes into it by position and replaces it with
     * an empty list after the last one.
     */
    var sportRooms: List<SportRoom> = listOf()
    var locationList: MutableList<LocationRoom> = arrayListOf()
    var stepPerKmList: List<RAStepPerKmBean> = listOf()
    var buPinList: List<Int> = listOf()

    init {
        // The binding must exist before walkView takes its root and before initListenr attaches
        // handlers to its views.
        binding = ViewRaWalkBinding.inflate(LayoutInflater.from(context))
        job = Job()
        walkView = binding.root
        methodChannel = MethodChannel(messenger, channelName)
        // Paired with unregister in dispose; while registered, EventBus keeps a reference to this
        // view and delivers onMessageEvent on the main thread.
        EventBus.getDefault().register(this)
        initListenr()

        // If either fine or coarse location is already held, the dialog is skipped and the flow
        // goes straight to checkLocationPermission, which still checks the location service and
        // the version-specific permission.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Kept and shown before the listener runs onInit, so an answer that comes at once dismisses it.
            permissionDialog = RAWalkPermissionDialog(context).apply { show() }
            permissionDialog?.setOnClickListener(object : RAPermissionDialog.OnClickListener {
                    override fun onInit() {
                        checkLocationPermission()
                    }
                })
        } else {
            checkLocationPermission()
        }
        // Server data and the pending-upload list are loaded only for a logged-in user; the
        // LOGOUT, UPDATEALIAS and REFRESH_Walk_Date events in onMessageEvent reset or reload them
        // later.
        if (LoginManager.token.isNotEmpty()) {
            getMyWalkData()
            queryUnUploadRoom()
        }
        SpeechService.init(
            context.applicationContext,
            RAWalkSpeechCallback()
        )
    }

    /**
     * Main dispatcher plus job, so every launch body may touch views directly, and cancelling job
     * stops all of them together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun getView(): View {
        return walkView
    }

    /**
     * Clearing the handler first keeps the Dart side from calling into a disposed view. Stopping
     * location and cancelling the job stop updates and pending requests. Unregistering EventBus
     * drops the reference taken in init.
     */
    override fun dispose() {
        methodChannel.setMethodCallHandler(null)
        stopBDLocation()
        cancelJob()
        myWalkRecordDialog?.cancelJob()
        EventBus.getDefault().unregister(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    }

    private fun initListenr() {

        // The record dialog is created lazily on the first tap by a logged-in user; without a
        // token the tap only asks the Dart side to log in.
        binding.tvRecordTitle.setOnClickListener {
            if (LoginManager.token.isNotEmpty()) {
                initMyRecordList()
                myWalkRecordDialog?.show()
            } else {
                methodChannel.invokeMethod("goToLogin", "")
            }
        }
        // The three type tabs share one pattern: pick walkType by matching the tab's localized
        // name, with "1" when the matching entry has no type, then colour the tapped tab white on
        // cyan and the other two grey on clear. Because the loop does not break, the last match
        // wins. Adding a tab means updating all three handlers.
        binding.tvTypeXingZou.setOnClickListener {
            for (bean: RAWalkTypeDataBean in walkTypeList) {
                if (bean.name == context.getString(R.string.xing_zou)) {
                    walkType = bean.type ?: "1"
                }
            }

            binding.tvTypeXingZou.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tvTypeXingZou.setBackgroundResource(R.drawable.bg_corner_cyan_16)
            binding.tvTypeJianZou.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_999999
                )
            )
            binding.tvTypeJianZou.setBackgroundResource(R.drawable.bg_color_clear)
            binding.tvTypeTuBu.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            binding.tvTypeTuBu.setBackgroundResource(R.drawable.bg_color_clear)
        }
        binding.tvTypeJianZou.setOnClickListener {
            for (bean: RAWalkTypeDataBean in walkTypeList) {
                if (bean.name == context.getString(R.string.jian_zou)) {
                    walkType = bean.type ?: "1"
                }
            }
            binding.tvTypeJianZou.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tvTypeJianZou.setBackgroundResource(R.drawable.bg_corner_cyan_16)
            binding.tvTypeXingZou.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_999999
                )
            )
            binding.tvTypeXingZou.setBackgroundResource(R.drawable.bg_color_clear)
            binding.tvTypeTuBu.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            binding.tvTypeTuBu.setBackgroundResource(R.drawable.bg_color_clear)
        }
        binding.tvTypeTuBu.setOnClickListener {
            for (bean: RAWalkTypeDataBean in walkTypeList) {
                if (bean.name == context.getString(R.string.tu_bu)) {
                    walkType = bean.type ?: "1"
                }
            }
            binding.tvTypeTuBu.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tvTypeTuBu.setBackgroundResource(R.drawable.bg_corner_cyan_16)
            binding.tvTypeXingZou.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_999999
                )
            )
            binding.tvTypeXingZou.setBackgroundResource(R.drawable.bg_color_clear)
            binding.tvTypeJianZou.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_999999
                )
            )
            binding.tvTypeJianZou.setBackgroundResource(R.drawable.bg_color_clear)
        }
        // Without a token this only sends goToLogin. With background location already granted it
        // goes straight to checkBackgroundLocationPermission; otherwise it first shows
        // bgPermissionDialog, whose listener continues the flow.
        binding.tvStart.setOnClickListener {
            if (LoginManager.token.isNotEmpty()) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    checkBackgroundLocationPermission()
                } else {
                    bgPermissionDialog = WalkPermissionDialog(context).apply { show() }
                    bgPermissionDialog?.setOnClickListener(WalkPermissionClickListener(this@RAWalkView))
                }
            } else {
                methodChannel.invokeMethod("goToLogin", "")
            }

        }
        // Uploading needs a connection and at least one pending record; commitSportData(0) starts
        // the one-by-one chain and shows the loading view.
        binding.tvUpload.setOnClickListener {
            if (NetworkHelper(context).isConnected()) {
                if (sportRooms.isNotEmpty()) {
                    commitSportData(0)
                }
            } else {
                ToastUtil.showToastCenter(context.getString(R.string.check_net));
            }
        }
        binding.ivClose.setOnClickListener {
            binding.clIgnoreBattery.visibility = View.GONE
        }
        // Posts OPEN_Ignore_Battery with value 1 to EventBus subscribers; the banner is
        // re-evaluated by isIgnoringBatteryOptimizations when REFRESH_Ignore_Battery arrives.
        binding.tvOpen.setOnClickListener {
            EventBus.getDefault().post(MessageEvent(Constant.OPEN_Ignore_Battery, 1))
        }
    }

    /**
     * Last result of the battery-optimization check; it stays false until a PowerManager reports
     * the exemption, so the banner shows by default.
     */
    private var needIgnoreBattery = false

    /*查看后台运行权限*/
    @SuppressLint("BatteryLife")
    internal fun isIgnoringBatteryOptimizations() {
        // If the service is unavailable, the previous value of needIgnoreBattery decides the
        // banner.
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        if (powerManager != null) {
            needIgnoreBattery = powerManager.isIgnoringBatteryOptimizations(context.packageName)
        }
        if (needIgnoreBattery) {
            binding.clIgnoreBattery.visibility = View.GONE
        } else {
            binding.clIgnoreBattery.visibility = View.VISIBLE
        }
    }

    //检查定位服务权限
    fun checkLocationSerciceStatus(): Boolean {
        // The non-null cast assumes the system returns a LocationManager for LOCATION_SERVICE.
        val locationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // 定位模式
        val gps = locationManager
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 网络模式
        val network = locationManager
            .isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // If both providers are off, checkLocationPermission shows the settings dialog instead of
        // asking for any permission.
        return gps || network
    }

    //检查定位服务权限
    private fun checkLocationPermission() {
        if (checkLocationSerciceStatus()) {
            // From Android Q on, activity recognition is the permission checked before location
            // starts; below Q the location permission is checked instead. Either success calls
            // startBDLocation, and a denial only shows a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PermissionCheckUtil.checkActivityRecognitionPermission(
                    activity,
                    object : PermissionCallBack {
                        override fun result(success: Boolean) {
                            if (success) {
                                startBDLocation()
                            } else {
                                ToastUtil.showToastCenter(context.getString(R.string.permission_sport_info_walk))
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
                                ToastUtil.showToastCenter(context.getString(R.string.permission_sport_info_walk))
                            }
                        }
                    })
            }
        } else {
            // Offers to open the system location settings; cancelling does nothing, and nothing
            // here re-runs the check when the user comes back.
            RAWalkLocationDialog(context)
                .setOnClickListener(object : RAConfirmDialog.OnButtonClickListener {
                    override fun onConfirm() {
                        // startActivity throws if no activity handles the settings intent; the
                        // exception is printed and the dialog simply closes.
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
                .setConfirmTextColor(ContextCompat.getColor(context, R.color.color_00C3D2))
                .show()

        }
    }

    private fun startBDLocation() {
        // Closes the explanation dialog from init now that location can start; a null dialog is
        // skipped.
        permissionDialog?.dismiss()
        // A new client is built on each call, and the field keeps only the latest one, which is
        // the one stopBDLocation stops.
        mBaiduLocationClient = LocationClient(context)
        val mBaiduOpt = LocationClientOption()
        // 可选，设置定位模式：高精度
        mBaiduOpt.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        // 可选，设置首次定位模式：首次高精度定位
        mBaiduOpt.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC);

        // 可选，设置发起定位请求的间隔，单位ms，0代表单次定位
        mBaiduOpt.setScanSpan(0)

        // 可选，设置是否使用gps
        mBaiduOpt.setOpenGnss(true)

        // 可选，定位SDK内部是一个service，并放到了独立进程。
        // 设置是否在stop的时候杀死这个进程
        mBaiduOpt.setIgnoreKillProcess(false);

        // 可选，设置是否收集Crash信息
        mBaiduOpt.SetIgnoreCacheException(false)

        // 可选，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        mBaiduOpt.setWifiCacheTimeOut(5 * 60 * 1000)

        // 可选，设置是否需要过滤GPS仿真结果
        mBaiduOpt.setEnableSimulateGnss(false)
//      可选，是否需要最新版本的地址信息
        mBaiduOpt.setNeedNewVersionRgc(true)
//      可选，设置是否需要地址信息
        mBaiduOpt.setIsNeedAddress(true)

        mBaiduLocationClient?.locOption = mBaiduOpt
        mBaiduLocationClient?.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                if (location != null) {
                    // BDLocation回调 函数
                    val errorCode = location.locType
                    // Maps GNSS accuracy to the three signal balls: 1 gives three green, 2 gives
                    // two yellow and one white, 3 gives one red and two white, 0 gives all white.
                    // Any other value leaves the balls as they were.
                    if (location.gnssAccuracyStatus == 1) {
                        //使用极好
                        binding.tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_green)
                        binding.tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_green)
                        binding.tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_green)
                    } else if (location.gnssAccuracyStatus == 2) {
                        //使用较好
                        binding.tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_yellow)
                        binding.tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_yellow)
                        binding.tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    } else if (location.gnssAccuracyStatus == 3) {
                        //使用低
                        binding.tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_red)
                        binding.tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_white)
                        binding.tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    } else if (location.gnssAccuracyStatus == 0) {
                        //无信号
                        binding.tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_white)
                        binding.tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_white)
                        binding.tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    }
                    // Weather is requested only while weatherBean is still null and both names are
                    // present. replace removes every occurrence of the given character, not only a
                    // trailing one.
                    if (weatherBean == null && location.city != null && location.province != null) {
                        getWeather(location.city.replace("市", ""),location.province.replace("省", ""))
                    }
                    Log.e(
                        BaseActivity.TAG, "onReceiveLocation: ${location.gnssAccuracyStatus}---" +
                                "${location.locTypeDescription}--"
                    )

                    Log.e(
                        BaseActivity.TAG, "onReceiveLocation: longitude--" + location.longitude +
                                "-city-" + location.city +
                                "-radius-" + location.radius +
                                "-coorType-" + location.coorType +
                                "-errorCode-" + errorCode + "-"
                    )

                }
            }
        })
        // With scan span 0 the client delivers a single fix, so the signal balls show the state
        // from that fix.
        mBaiduLocationClient?.start()
    }

    fun stopBDLocation() {
        mBaiduLocationClient?.stop()
    }


    //检查后台定位服务权限
    internal fun checkBackgroundLocationPermission() {
        // If neither fine nor coarse location is held, it asks for location first. On success it
        // calls itself again, and the second pass skips this block because a location permission
        // is now held.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionCheckUtil.checkLocationPermission(
                activity,
                object : PermissionCallBack {
                    override fun result(success: Boolean) {
                        bgPermissionDialog?.dismiss()
                        if (success) {
                            checkBackgroundLocationPermission()
                        } else {
                            ToastUtil.showToastCenter(context.getString(R.string.permission_location_walk))
                        }
                    }
                })
            return
        }
        // Background location is a separate runtime permission only from Q on. Success opens
        // RAWalkingActivity with walkType, and a denial offers the app settings through
        // RAWalkAppSettingsListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionCheckUtil.checkBackgroundLocationPermission(
                activity,
                object : PermissionCallBack {
                    override fun result(success: Boolean) {
                        bgPermissionDialog?.dismiss()
                        if (success) {
                            val intent = Intent(activity, RAWalkingActivity::class.java)
                            intent.putExtra("walkType", walkType)
                            activity.startActivity(intent)

                        } else {
                            RAWalkBackgroundDialog(context)
                                .setOnClickListener(RAWalkAppSettingsListener(this@RAWalkView))
                                .setDialogTitle(context.getString(R.string.dialog_ti_shi))
                                .setContent(context.getString(R.string.permission_background_location_walk))
                                .setConfirmText(context.getString(R.string.dialog_open))
                                .setCancelText(context.getString(R.string.dialog_cancel))
                                .setCancelTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_2A2A2A
                                    )
                                )
                                .setConfirmTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_00C3D2
                                    )
                                )
                                .show()

                        }
                    }
                })
        } else {
            // Below Q there is no separate background grant to request, so the walking screen
            // opens right away.
            bgPermissionDialog?.dismiss()
            val intent = Intent(activity, RAWalkingActivity::class.java)
            intent.putExtra("walkType", walkType)
            activity.startActivity(intent)
        }

    }

    private fun initMyRecordList() {
        // The dialog and its listener are built only once; a tapped record opens
        // RAWalkDetailActivity with its id and isRecord set to true.
        if (myWalkRecordDialog == null) {
            myWalkRecordDialog = WalkRecordDialog(context)
                .setOnClickListener(object : RAMyWalkRecordDialog.OnClickListener {
                    override fun onCancel() {
                    }

                    override fun onItemClick(item: RAWalkRecordBean) {
                        val intent = Intent(activity, RAWalkDetailActivity::class.java)
                        intent.putExtra("recordId", item.id)
                        intent.putExtra("isRecord", true)
                        activity.startActivity(intent)
                    }
                })
        }

    }

    internal fun getWeatherImg(wea_img: String): Int {
        // Maps a weather icon key to a drawable; any unknown key, including an empty one, falls
        // back to the same drawable as "qing".
        when (wea_img) {

            "bingbao" -> {
                return R.drawable.ic_weather_bingbao
            }

            "wu" -> {
                return R.drawable.ic_weather_wu
            }

            "yu" -> {
                return R.drawable.ic_weather_yu
            }

            "lei" -> {
                return R.drawable.ic_weather_zhenyu
            }

            "xue" -> {
                return R.drawable.ic_weather_xue
            }

            "yin" -> {
                return R.drawable.ic_weather_yin
            }

            "yun" -> {
                return R.drawable.ic_weather_duoyun
            }

            "qing" -> {
                return R.drawable.ic_weather_qing
            }

            "shachen" -> {
                return R.drawable.ic_weather_shachen
            }

            else -> {
                return R.drawable.ic_weather_qing
            }
        }
    }

    internal fun getAirQuality(air_type: String): String {
        // Air quality codes "1" to "6" map to label strings; any other code gets the same label as
        // "2".
        when (air_type) {

            "1" -> {
                return context.getString(R.string.weather_you)
            }

            "2" -> {
                return context.getString(R.string.weather_liang)
            }

            "3" -> {
                return context.getString(R.string.weather_qing)
            }

            "4" -> {
                return context.getString(R.string.weather_zhong)
            }

            "5" -> {
                return context.getString(R.string.weather_zhong2)
            }

            "6" -> {
                return context.getString(R.string.weather_yan_zhong)
            }

            else -> {
                return context.getString(R.string.weather_liang)
            }
        }
    }

    internal fun getAirQualityColor(air_type: String): Int {
        // Same codes as getAirQuality, but an unknown code gets the colour of "1", so an unknown
        // code's label and colour come from different levels.
        when (air_type) {
            "1" -> {
                return R.color.color_2ECD1C
            }

            "2" -> {
                return R.color.color_FFFF00
            }

            "3" -> {
                return R.color.color_F7C13F
            }

            "4" -> {
                return R.color.color_F83434
            }

            "5" -> {
                return R.color.color_9F5F9F
            }

            "6" -> {
                return R.color.color_8E236B
            }

            else -> {
                return R.color.color_2ECD1C
            }
        }
    }

    fun getMyWalkData() {
        // Builds the request map with the walk sport id and passes it through RequestHeaderUtils
        // before the call. collectLatest cancels a handleMyWalkData call still running when a
        // newer value arrives.
        launch {
            val map: HashMap<String, String> = HashMap()
            map["id"] = LoginManager.sport_id_walk
            RequestHeaderUtils.getRequestHeader(map)
            val dataRepositorySource: DataRepositorySource = DataRepository()
            dataRepositorySource.getSportInfo(map)
                .collectLatest { handleMyWalkData(it) }
        }
    }

    fun getWeather(city: String,province: String) {
        // Runs on the main-thread scope and ends when dispose cancels job.
        launch {
            fetchWeather(city, province)
        }
    }

    fun queryUnUploadRoom() {
        // Queries local records that are not yet uploaded, using type "1", and hands each emission
        // to handleUnUploadRooms; a newer emission cancels the previous handler run.
        launch {
            val dataRepositorySource: DataRepositorySource = DataRepository()
            dataRepositorySource.queryUnUploadRoom("1")
                .collectLatest { handleUnUploadRooms(it) }
        }
    }

    /**
     * Uploads sportRooms one entry per call: index 0 shows the loader, each call launches
     * commitSportDataBody for the entry at index and hands it index + 1, and an index past the end
     * finishes. With an empty list it only re-queries pending records and returns. Example: with 2
     * records, indexes 0 and 1 upload and index 2 finishes.
     */
    fun commitSportData(index: Int) {
        if (sportRooms.isEmpty()) {
            queryUnUploadRoom()
            return
        }
        if (index >= sportRooms.size) {
            binding.loadingTransView.stopLoading()
            binding.loadingTransView.visibility = View.GONE
            // The success toast appears only when the saved language is "Chinese" or "English";
            // with any other value, including an empty one, no toast is shown.
            var currentLocale = MyApp.spUtils.getString("user_Language", "")
            if (currentLocale == "Chinese") {
                ToastUtil.showToastCenter("上传成功")
            } else if (currentLocale == "English") {
                ToastUtil.showToastCenter("Upload successfully")
            }
            sportRooms = listOf()
            // After 800 ms, RAWalkUnUploadRunnable is posted to the UI thread. The timer cancels
            // itself inside run, so its background thread ends after this one task.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    ThreadUtils.runOnUiThread(RAWalkUnUploadRunnable(this@RAWalkView))
                }
            }, 800)
            return
        }
        // The loader starts only at the first index and stays visible until the finishing call
        // past the last index hides it.
        if (index == 0) {
            binding.loadingTransView.visibility = View.VISIBLE
            binding.loadingTransView.startLoading()
        }
        val room = sportRooms[index]
        // Each entry's upload runs in its own coroutine under job, so dispose stops the chain.
        launch {
            commitSportDataBody(room, index + 1)
        }

    }

    /**
     * Buckets points by kilometre of cumulative distance: kmIndex is floor(sum / 1000) + 1. Steps
     * and time add up until kmIndex changes; then the previous kilometre is closed with the
     * totals, including the point that crossed the boundary, and the counters reset. The last
     * kilometre is added only when the last point stays inside it, with false as its final flag.
     * Example: four points of 400 m and 500 steps give km 1 with 1500 steps and km 2 with 500
     * steps. sportRoom is not read.
     */
    internal fun getPerKmStep(
        sportRoom: SportRoom,
        points: MutableList<LocationRoom>
    ): MutableList<RAStepPerKmBean> {
        val backList: MutableList<RAStepPerKmBean> = ArrayList()
        var midList = ArrayList<Int>()
        var midStepList = ArrayList<Int>()
        var sumDis = 0.0
        var mUnitStep = 0
        var unitKm = 0
        var unitTime = 0L
        var indexKm = 0
        for (point: LocationRoom in points) {
            sumDis += point.distance
            val kmIndex = (sumDis / 1000).toInt()+1
            mUnitStep += point.step
            unitTime += point.time
            if (unitKm == kmIndex) {
                if (indexKm == points.size - 1) {
                    // This bucket is flagged false, while buckets closed on a kilometre change are
                    // flagged true.
                    val item = RAStepPerKmBean(unitKm, mUnitStep, 0.0, unitTime,0.0,false)
                    backList.add(item)
                    midStepList.add(mUnitStep)
                }
            } else {
                // midList is empty only for the first point, which opens the first kilometre
                // instead of closing one.
                if (midList.isNotEmpty()) {
                    val item = RAStepPerKmBean(unitKm, mUnitStep, 0.0, unitTime, 0.0, true)
                    backList.add(item)
                    midStepList.add(mUnitStep)
                    mUnitStep = 0
                    unitTime = 0
                }
                midList.add(kmIndex)
                unitKm = kmIndex
            }
            indexKm += 1
        }
        // Fewer than 2 points produce no bucket: the empty list is returned as it is.
        val max = midStepList.maxOrNull()?.toDouble()?.coerceAtLeast(1.0) ?: return backList
        for (bean: RAStepPerKmBean in backList) {
            // Ratio is steps divided by the largest bucket, times 0.9, with a floor of 0.25. In
            // the example above this gives 0.9 and 0.3; a bucket with 300 steps would get 0.18,
            // raised to 0.25. With all-zero steps, max is forced to 1, so every ratio becomes
            // 0.25.
            bean.ratio = (bean.step ?: 0) / max * 0.9
            if (bean.ratio < 0.25) {
                bean.ratio = 0.25
            }
        }
        return backList
    }

    /**
     * Adds up time and steps per point and closes a bucket once the summed time reaches 60, then
     * adds one more bucket for any time left over. Example: times 25, 25, 25, 10 with 40 steps
     * each give [120, 40]. backList only numbers the buckets for the log, and sportRoom is not
     * read.
     */
    internal fun getPerMinStep(
        sportRoom: SportRoom,
        points: MutableList<LocationRoom>
    ): MutableList<Int> {
        var backList: MutableList<Long> = arrayListOf()
        var backStepList: MutableList<Int> = arrayListOf()
        var index = 0L
        var preTime = 0L
        var mUnitStep = 0
        point@ for (point: LocationRoom in points) {
            preTime += point.time
            mUnitStep += point.step

            // The counters reset to zero, so time beyond 60 in a closed bucket is not carried into
            // the next one; 75 closes a bucket and the extra 15 is dropped.
            if (preTime >= 60) {
                index += 1
                backList.add(index)
                backStepList.add(mUnitStep)
                preTime = 0
                mUnitStep = 0
                continue@point
            }
        }
        // A trailing partial bucket is added only if some time remains; points whose time adds to
        // zero produce no entry.
        if (preTime > 0) {
            index += 1
            backList.add(index)
            backStepList.add(mUnitStep)
        }
        Log.e("LocationService", "getPerMinStep: " + backList.size + "--" + backStepList.size)
        return backStepList
    }

    /**
     * Runs the cleaner for startTime on the main-thread scope, so it does not run after dispose
     * cancels job.
     */
    fun cleanSportRoom(startTime: Long) {
        launch {
            RAWalkSportRoomCleaner(startTime).clean()
        }
    }

    /**
     * Formats a count of seconds as hh:mm:ss with two-digit zero padding. Example: 3725 gives
     * "01:02:05" and 125 gives "00:02:05". Hours of 100 or more show all their digits.
     */
    internal fun setTotalTime(time: Int): String {
        var backS = "00:00:00"
        if (time >= 3600) {
            val hour = time / 3600
            val hourText = if (hour >= 10) hour.toString() else "0$hour"
            val minutes = (time - hour * 3600) / 60
            val min = if (minutes >= 10) minutes.toString() else "0$minutes"
            val sd = (time - hour * 3600) % 60
            val sec = if (sd >= 10) sd.toString() else "0$sd"
            backS = "$hourText:$min:$sec"
        } else {
            val minutes = time / 60
            val min = if (minutes >= 10) minutes.toString() else "0$minutes"
            val sd = time % 60
            val sec = if (sd >= 10) sd.toString() else "0$sd"
            backS = "00:$min:$sec"
        }
        return backS;
    }

    /**
     * Called only from dispose; the job cannot be restarted afterwards, so this view launches no
     * further work.
     */
    private fun cancelJob() {
        job.cancel()
    }

    /**
     * Delivered on the main thread. LOGOUT clears the distance and hides both banners, UPDATEALIAS
     * and REFRESH_Walk_Date reload sport info and pending records, and REFRESH_Ignore_Battery
     * re-checks the battery exemption. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent<Int>) {
        when (event.code) {
            Constant.LOGOUT -> {
                ThreadUtils.runOnUiThread(Runnable {
                    binding.tvKm.setText("0")
                    binding.clIgnoreBattery.visibility = View.GONE
                    binding.clUnUpload.visibility = View.GONE
                })
            }
            Constant.UPDATEALIAS -> {
                getMyWalkData()
                queryUnUploadRoom()
            }
            Constant.REFRESH_Ignore_Battery -> {
                isIgnoringBatteryOptimizations()
            }
            Constant.REFRESH_Walk_Date -> {
                getMyWalkData()
                queryUnUploadRoom()
            }
        }

    }
}
