/*
 * Runs the screen shown before a walk starts. It displays the weather, the total distance walked,
 * a three-ball GPS signal indicator, a walk-type picker, an upload banner for pending records and
 * a battery-optimization banner. initView agrees to Baidu's privacy terms, checks that location
 * services and permissions are on, and on a grant creates a LocationClient; each fix recolors the
 * balls and asks for weather once. RAWalkViewModel LiveData feeds handleTotal, handleWeather and
 * handleUnUpload. The start button goes through foreground and then background location permission
 * before opening RAWalkingActivity with the chosen walk type.
 */
package com.lantelio.ruiliao.walk.activity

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
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.common.utils.PermissionCallBack
import com.telsaren.lib.common.utils.PermissionCheckUtil
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.telsaren.lib.domain.entity.RAWalkRecordTotalDataBean
import com.telsaren.lib.domain.entity.RAWeatherBean
import com.telsaren.lib.net.utils.NetworkHelper
import com.telsaren.lib.net.utils.ThreadUtils
import com.telsaren.lib.net.utils.ext.observe
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaWalkBinding
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.SpeechService
import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog
import com.lantelio.ruiliao.walk.dialog.RAMyWalkRecordDialog
import com.lantelio.ruiliao.walk.viewmodel.RAWalkViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * Built on the MVVM data-binding base class, which supplies mViewModel, mContext, TAG and
 * requireBinding() used throughout; onBindLayout and onBindViewModel tell it which layout and view
 * model to create.
 */
class RAWalkActivity : BaseMvvmDataBindingActivity<ActivityRaWalkBinding, RAWalkViewModel>() {
    /**
     * Null until startBDLocation runs after a permission grant, so the safe calls in onStart,
     * onStop and stopBDLocation do nothing before then; each startBDLocation call replaces this
     * reference with a new client.
     */
    private var mBaiduLocationClient: LocationClient? = null
    /**
     * Assigned in initView; requestIgnoreBatteryOptimizations launches through it, so calling that
     * method before initView would throw UninitializedPropertyAccessException.
     */
    private lateinit var register: ActivityResultLauncher<Intent>
    /**
     * Created on the first tap of clRecord by initMyRecordList and reused on later taps; onDestroy
     * cancels its job.
     */
    private var myWalkRecordDialog: RAMyWalkRecordDialog? = null

    override fun onBindLayout(): Int {
        return R.layout.activity_ra_walk
    }

    override fun initView() {
        // Set before any LocationClient is constructed, which happens later in startBDLocation
        // once permissions are granted.
        LocationClient.setAgreePrivacy(true)
        setStatusBar()
        getBundleData()
        checkLocationPermission()
        // Both requests answer through the LiveData observers registered in initViewObservable,
        // not through return values.
        mViewModel.getMyWalkData()
        mViewModel.queryUnUploadRoom()
        // Both callbacks are empty, so whether speech init succeeds has no effect on this screen.
        SpeechService.init(applicationContext, object : SpeechService.SpeechCallback {
            override fun onInitSuccess() {
            }

            override fun onInitFailure() {
            }
        })

        //注册回调机制
        register = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The settings screen's result code is ignored; the exemption state is read again from
            // PowerManager one second (1000 ms) later, posted back to the UI thread because
            // TimerTask runs on the Timer's own thread.
            Log.e(TAG, "CHANGE_SETTING")
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Cancelling inside run ends the Timer's background thread after this single
                    // execution.
                    timer.cancel()
                    ThreadUtils.runOnUiThread {
                        // The activity may have finished during the one-second wait; touching its
                        // binding after that is skipped.
                        if (!isFinishing && !isDestroyed) {
                            isIgnoringBatteryOptimizations()
                        }
                    }
                }
            }, 1000)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Refreshes the pending-upload banner when a new intent reaches this existing instance,
        // since initView does not run again.
        mViewModel.queryUnUploadRoom()
    }

    override fun onStart() {
        super.onStart()
        // Location updates resume when the activity comes back into view, once the client exists.
        mBaiduLocationClient?.start()
    }

    override fun onStop() {
        // Location updates stop whenever the activity leaves view and restart in onStart. The
        // client is first created through checkLocationPermission, called from initView.
        stopBDLocation()
        super.onStop()
    }

    override fun onDestroy() {
        // Stops the record dialog's background job so it does not outlive the activity.
        myWalkRecordDialog?.cancelJob()
        super.onDestroy()
    }

    override fun onBindViewModel(): Class<RAWalkViewModel> {
        return RAWalkViewModel::class.java
    }

    override fun initViewObservable() {
        // Each observer routes view-model results to the matching handle method below, which
        // writes straight into the binding.
        observe(mViewModel.totalLiveData, ::handleTotal)
        observe(mViewModel.weatherLiveData, ::handleWeather)
        observe(mViewModel.unUploadLiveData, ::handleUnUpload)
    }

    override fun onBindVariableId(): List<Pair<Int, Any>> {
        // An empty list means no extra data-binding variables are bound for this layout.
        return ArrayList()
    }

    override fun initData() {
    }

    /**
     * Finishes directly instead of calling super, so back always closes this screen.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun initListener() {
        requireBinding().ivbtnGoback.setOnClickListener {
            finish()
        }

        requireBinding().clRecord.setOnClickListener {
            // clRecord stays hidden while the dialog is open; the dialog's onCancel makes it
            // visible again.
            initMyRecordList()
            myWalkRecordDialog?.show()
            requireBinding().clRecord.visibility = View.GONE
        }

        requireBinding().tvTypeXingZou.setOnClickListener {
            // Picks the walk type whose name equals the localized label; if several match the last
            // one wins, a null type becomes "1", and if none match walkType keeps its previous
            // value. The tapped tab is then styled white on cyan and the other two reset to gray
            // on clear.
            val viewModel = mViewModel.walkTypeList
            for (bean in viewModel) {
                if (bean.name == getString(R.string.xing_zou)) {
                    mViewModel.walkType = bean.type ?: "1"
                }
            }
            requireBinding().tvTypeXingZou.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            requireBinding().tvTypeXingZou.setBackgroundResource(R.drawable.bg_corner_cyan_16)
            requireBinding().tvTypeJianZou.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            requireBinding().tvTypeJianZou.setBackgroundResource(R.drawable.bg_color_clear)
            requireBinding().tvTypeTuBu.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            requireBinding().tvTypeTuBu.setBackgroundResource(R.drawable.bg_color_clear)
        }

        requireBinding().tvTypeJianZou.setOnClickListener {
            // Same selection rule as the first tab, matched against the jian_zou label, with this
            // tab highlighted instead.
            val viewModel = mViewModel.walkTypeList
            for (bean in viewModel) {
                if (bean.name == getString(R.string.jian_zou)) {
                    mViewModel.walkType = bean.type ?: "1"
                }
            }
            requireBinding().tvTypeJianZou.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            requireBinding().tvTypeJianZou.setBackgroundResource(R.drawable.bg_corner_cyan_16)
            requireBinding().tvTypeXingZou.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            requireBinding().tvTypeXingZou.setBackgroundResource(R.drawable.bg_color_clear)
            requireBinding().tvTypeTuBu.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            requireBinding().tvTypeTuBu.setBackgroundResource(R.drawable.bg_color_clear)
        }

        requireBinding().tvTypeTuBu.setOnClickListener {
            // Same selection rule, matched against the tu_bu label, with this tab highlighted
            // instead.
            val viewModel = mViewModel.walkTypeList
            for (bean in viewModel) {
                if (bean.name == getString(R.string.tu_bu)) {
                    mViewModel.walkType = bean.type ?: "1"
                }
            }

            requireBinding().tvTypeTuBu.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            requireBinding().tvTypeTuBu.setBackgroundResource(R.drawable.bg_corner_cyan_16)
            requireBinding().tvTypeXingZou.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            requireBinding().tvTypeXingZou.setBackgroundResource(R.drawable.bg_color_clear)
            requireBinding().tvTypeJianZou.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            requireBinding().tvTypeJianZou.setBackgroundResource(R.drawable.bg_color_clear)
        }

        requireBinding().tvStart.setOnClickListener {
            // Opening the walking screen depends on the permission chain in
            // checkBackgroundLocationPermission; this button does not launch it directly.
            checkBackgroundLocationPermission()
        }

        requireBinding().tvUpload.setOnClickListener {
            // An empty sportRooms list does nothing and shows no message; only a lost connection
            // produces a toast.
            if (NetworkHelper(this).isConnected) {
                if (mViewModel.sportRooms.isNotEmpty()) {
                    mViewModel.commitSportData(0)
                }
            } else {
                ToastUtil.showToastCenter(getString(R.string.check_net))
            }
        }

        requireBinding().ivClose.setOnClickListener {
            // Hides the battery banner for now only; the next call to
            // isIgnoringBatteryOptimizations can show it again.
            requireBinding().clIgnoreBattery.visibility = View.GONE
        }

        requireBinding().tvOpen.setOnClickListener {
            requestIgnoreBatteryOptimizations()
        }
    }

    /**
     * Holds the value PowerManager returns, where true means the app is already exempt from
     * battery optimization and the banner is hidden. It starts false, so with no PowerManager the
     * last stored value is used, and the banner shows on the first check.
     */
    private var needIgnoreBattery: Boolean = false

    /**
     * Reads the exemption state and sets the banner from it. It is called when no records are
     * pending and again after returning from the exemption settings screen.
     */
    internal fun isIgnoringBatteryOptimizations() {
        //判断 电池优化
        val powerManager: PowerManager?
        powerManager = getSystemService(Context.POWER_SERVICE) as? PowerManager

        if (powerManager != null) {
            needIgnoreBattery = powerManager.isIgnoringBatteryOptimizations(packageName)
        }

        // Example: PowerManager reports true, the field becomes true and clIgnoreBattery is
        // hidden; a report of false shows it.
        if (needIgnoreBattery) {
            requireBinding().clIgnoreBattery.visibility = View.GONE
        } else {
            requireBinding().clIgnoreBattery.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the system request to exempt this package; the answer comes back through the launcher
     * registered in initView. A failure to launch, such as no activity handling the action, is
     * printed and swallowed.
     */
    fun requestIgnoreBatteryOptimizations() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            register.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true if either the GPS or the network provider is enabled. For example, GPS off with
     * network on returns true, and both off returns false.
     */
    fun checkLocationSerciceStatus(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providerEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (providerEnable || networkEnable) {
            return true
        }
        return false
    }

    /**
     * 检查是否有定位权限
     */
    private fun checkLocationPermission() {
        if (checkLocationSerciceStatus()) {
            // On Android 10 and later, this path goes through checkActivityRecognitionPermission
            // and then checkLocationPermission. Either way, a grant starts location and a denial
            // only posts a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PermissionCheckUtil.checkActivityRecognitionPermission(this, object : PermissionCallBack {
                    override fun result(isSuccess: Boolean) {
                        if (isSuccess) {
                            startBDLocationWhenAllowed(R.string.permission_location_walk)
                        } else {
                            mViewModel.postShowToastViewEvent(getString(R.string.permission_sport_info_walk))
                        }
                    }
                })
            } else {
                // The denial text varies by path: on Android 10 and later, a location denial shows
                // permission_location_walk. Below Android 10 it shows permission_sport_info_walk,
                // the same text shown for an activity-recognition denial.
                startBDLocationWhenAllowed(R.string.permission_sport_info_walk)
            }
        } else {
            // With location services off, no permission is requested and no client is created. The
            // dialog only opens system location settings, and mBaiduLocationClient stays null, so
            // onStart's start call does nothing on return.
            val dialog = object : RAConfirmDialog(mContext) {}
            dialog.setOnClickListener(object : RAConfirmDialog.OnButtonClickListener {
                override fun onConfirm() {
                    try {
                        val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(locationIntent)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onCancel() {
                }

            }).setDialogTitle(getString(R.string.dialog_ti_shi))
                .setContent(getString(R.string.permission_location_service))
                .setConfirmText(getString(R.string.dialog_open))
                .setCancelText(getString(R.string.dialog_cancel))
                .setCancelTextColor(ContextCompat.getColor(mContext, R.color.color_2A2A2A))
                .setConfirmTextColor(ContextCompat.getColor(mContext, R.color.color_00C3D2))
                .show()
        }
    }

    /**
     * 开始初始化百度定位，并开始定位
     */
    /** Asks for location; a grant starts Baidu location, a denial posts [deniedMessage]. */
    private fun startBDLocationWhenAllowed(deniedMessage: Int) {
        PermissionCheckUtil.checkLocationPermission(this, object : PermissionCallBack {
            override fun result(isSuccess: Boolean) {
                if (isSuccess) {
                    startBDLocation()
                } else {
                    mViewModel.postShowToastViewEvent(getString(deniedMessage))
                }
            }
        })
    }

    private fun startBDLocation() {
        // Options are all set and applied before the listener is registered and start is called at
        // the end.
        mBaiduLocationClient = LocationClient(mContext)
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy// 可选，设置定位模式，LocationMode.Hight_Accuracy：高精度
        option.firstLocType = LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC
        // Requests a fix about every 8000 ms, so the indicator and weather check run on roughly
        // that cadence while started.
        option.setScanSpan(8000)// 可选，设置发起定位请求的间隔，int类型，单位ms
        //开启gps
        option.isOpenGnss = true
        // 可选，设置是否忽略杀进程
        option.isIgnoreKillProcess = false
        // 可选，是否收集crash信息
        option.SetIgnoreCacheException(false)
        // 可选，WiFi缓存超时时间，单位ms
        option.setWifiCacheTimeOut(5 * 60 * 1000)
        // 可选，设置是否需要过滤GPS仿真结果
        option.isEnableSimulateGnss = false
        //可选，是否需要最新版本的地址信息
        option.isNeedNewVersionRgc = true
        //是否需要详细地址信息，获取行政区号等
        option.isIsNeedAddress = true

        mBaiduLocationClient?.locOption = option

        mBaiduLocationClient?.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                if (location != null) {
                    val errorCode = location.locType
                    // Maps gnssAccuracyStatus to ball colors: 1 makes all three green, 2 makes two
                    // yellow and one white, 3 makes one red and two white, and 0 makes all white.
                    // Any other value leaves the balls as they were.
                    when (location.gnssAccuracyStatus) {
                        1 -> {
                            requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_green)
                            requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_green)
                            requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_green)
                        }

                        2 -> {
                            requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_yellow)
                            requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_yellow)
                            requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                        }

                        3 -> {
                            requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_red)
                            requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_white)
                            requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                        }

                        0 -> {
                            requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_white)
                            requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_white)
                            requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                        }
                    }

                    //没有获取到气温信息，重新发起气温请求
                    if (mViewModel.weatherBean == null && location.city != null && location.province != null) {
                        // replace removes every occurrence of the character, not only a trailing
                        // one. For example, "杭州市" and "浙江省" are sent as "杭州" and "浙江".
                        val city = location.city.replace("市", "")
                        val province = location.province.replace("省", "")
                        mViewModel.getWeather(city, province)
                    }
                    Log.e(TAG, "onReceiveLocation: ${location.gnssAccuracyStatus}---${location.locTypeDescription}--")
                    Log.e(
                        TAG,
                        "onReceiveLocation: " +
                                "longitude--${location.longitude}-city-${location.city}" +
                                "-radius-${location.radius}-coorType-${location.coorType}" +
                                "-errorCode-$errorCode-"
                    )
                }
            }
        })
        mBaiduLocationClient?.start()
    }

    fun stopBDLocation() {
        // Only stops updates; the client is kept so onStart can restart the same instance.
        mBaiduLocationClient?.stop()
    }

    /**
     * 检查是否有后台定位权限
     */
    private fun checkBackgroundLocationPermission() {
        // The branch is entered only when both fine and coarse location are denied; either grant
        // skips to the else branch. After a grant the method calls itself, so it then takes the
        // else path.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionCheckUtil.checkLocationPermission(this, object : PermissionCallBack {
                override fun result(isSuccess: Boolean) {
                    if (isSuccess) {
                        checkBackgroundLocationPermission()
                    } else {
                        mViewModel.postShowToastViewEvent(getString(R.string.permission_location_walk))
                    }
                }
            })
        } else {
            // Android 10 and later need background location as a separate grant. A grant opens
            // RAWalkingActivity with the walkType extra, and a denial offers this app's details
            // settings page. Earlier versions open the walking screen right away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PermissionCheckUtil.checkBackgroundLocationPermission(this, object : PermissionCallBack {
                    override fun result(isSuccess: Boolean) {
                        if (isSuccess) {
                            val intent = Intent(this@RAWalkActivity, RAWalkingActivity::class.java)
                            intent.putExtra("walkType", mViewModel.walkType)
                            startActivity(intent)
                        } else {
                            object : RAConfirmDialog(mContext) {
                            }.setOnClickListener(object : RAConfirmDialog.OnButtonClickListener {
                                override fun onConfirm() {
                                    try {
                                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        val uri = Uri.fromParts("package", this@RAWalkActivity.packageName, null)
                                        intent.data = uri
                                        startActivity(intent)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onCancel() {
                                }

                            }).setDialogTitle(getString(R.string.dialog_ti_shi))
                                .setContent(getString(R.string.permission_background_location_walk))
                                .setConfirmText(getString(R.string.dialog_open))
                                .setCancelText(getString(R.string.dialog_cancel))
                                .setCancelTextColor(ContextCompat.getColor(mContext, R.color.color_2A2A2A))
                                .setConfirmTextColor(ContextCompat.getColor(mContext, R.color.color_00C3D2))
                                .show()
                        }
                    }
                })
            } else {
                val intent = Intent(this@RAWalkActivity, RAWalkingActivity::class.java)
                intent.putExtra("walkType", mViewModel.walkType)
                startActivity(intent)
            }
        }
    }

    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    private fun getBundleData() {
    }

    private fun initMyRecordList() {
        // Built only once; the listener set here stays attached for every later show().
        if (myWalkRecordDialog == null) {
            myWalkRecordDialog = object : RAMyWalkRecordDialog(mContext) {
            }.setOnClickListener(object : RAMyWalkRecordDialog.OnClickListener {
                override fun onCancel() {
                    requireBinding().clRecord.visibility = View.VISIBLE
                }

                // Opens the detail screen in record mode with the tapped record's id.
                override fun onItemClick(item: RAWalkRecordBean) {
                    val intent = Intent(this@RAWalkActivity, RAWalkDetailActivity::class.java)
                    intent.putExtra("isRecord", true)
                    intent.putExtra("recordId", item.id)
                    startActivity(intent)
                }

            })
        }
    }

    internal fun handleTotal(bean: RAWalkRecordTotalDataBean) {
        // Formats sum to two decimals with the default locale, so 3.456 shows "3.46" and null
        // shows "0.00". The count is stored as text in LoginManager.num_walk, with null stored as
        // "0".
        requireBinding().tvKm.text = String.format("%.2f", bean.sum ?: 0.0)
        LoginManager.num_walk = (bean.count ?: 0).toString()
    }

    internal fun handleWeather(resource: RAWeatherBean) {
        requireBinding().tvWenDu.text = "${resource.tem}°"
        requireBinding().ivWeather.setImageResource(getWeatherImg(resource.wea_img ?: ""))
        requireBinding().tvWenDuDi.text = "${resource.tem_night}℃"
        requireBinding().tvKongQiState.text = getAirQuality(resource.air_type ?: "")
        requireBinding().tvKongQiState.setTextColor(
            ContextCompat.getColor(
                mContext,
                getAirQualityColor(resource.air_type ?: "")
            )
        )
        requireBinding().tvWin.text = resource.win ?: ""
        requireBinding().tvWinSpeed.text = resource.win_speed ?: ""
    }

    /**
     * An unknown or empty code falls back to the qing icon, and "lei" maps to the zhenyu drawable.
     */
    private fun getWeatherImg(wea_img: String): Int {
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
            else -> R.drawable.ic_weather_qing
        }
    }

    /**
     * Codes "1" to "6" each have a label. Any other code, including the empty string passed for
     * null, gets the label used for "2".
     */
    private fun getAirQuality(air_type: String): String {
        return when (air_type) {
            "1" -> getString(R.string.weather_you)
            "2" -> getString(R.string.weather_liang)
            "3" -> getString(R.string.weather_qing)
            "4" -> getString(R.string.weather_zhong)
            "5" -> getString(R.string.weather_zhong2)
            "6" -> getString(R.string.weather_yan_zhong)
            else -> getString(R.string.weather_liang)
        }
    }

    /**
     * Uses the same codes as getAirQuality, but the fallback here is the color used for "1", not
     * for "2".
     */
    private fun getAirQualityColor(air_type: String): Int {
        return when (air_type) {
            "1" -> R.color.color_2ECD1C
            "2" -> R.color.color_FFFF00
            "3" -> R.color.color_F7C13F
            "4" -> R.color.color_F83434
            "5" -> R.color.color_9F5F9F
            "6" -> R.color.color_8E236B
            else -> R.color.color_2ECD1C
        }
    }

    /**
     * The battery check runs only when nothing is pending. While records wait, the upload banner
     * shows and the battery banner's visibility is left unchanged.
     */
    internal fun handleUnUpload(hasUnUpload: Boolean) {
        if (hasUnUpload) {
            requireBinding().clUnUpload.visibility = View.VISIBLE
        } else {
            requireBinding().clUnUpload.visibility = View.GONE
            isIgnoringBatteryOptimizations()
        }
    }
}
