/*
 * Runs the running home screen. It shows the total distance, the weather for the device's Baidu
 * location and a three-ball GNSS signal indicator. It also shows one of two banners, one for
 * pending uploads and one for battery optimization, and leads into a run. initView agrees to the
 * Baidu privacy terms, starts the location-permission chain that ends in startBDLocation, and asks
 * the view model for totals and pending records. initViewObservable routes the view model's
 * LiveData into handleTotal, handleWeather and handleUnUpload. Each location result recolors the
 * indicator and, until a weather result exists, asks for weather. needRefresh, set by onNewIntent,
 * decides whether back() posts a home-refresh event before finishing.
 */
package com.lantelio.ruiliao.run.activity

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
import com.telsaren.lib.domain.entity.MessageEvent
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.telsaren.lib.domain.entity.RAWalkRecordTotalDataBean
import com.telsaren.lib.domain.entity.RAWeatherBean
import com.telsaren.lib.net.utils.NetworkHelper
import com.telsaren.lib.net.utils.ThreadUtils
import com.telsaren.lib.net.utils.ext.observe
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaRunBinding
import com.lantelio.ruiliao.run.dialog.RAMyRunRecordDialog
import com.lantelio.ruiliao.run.viewmodel.RARunViewModel
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.SpeechService
import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask
import com.lantelio.ruiliao.global.Constant

class RARunActivity : BaseMvvmDataBindingActivity<ActivityRaRunBinding, RARunViewModel>() {

    /**
     * Built on the first tap of the record title and reused after that; its job is cancelled in
     * onDestroy.
     */
    private var myRunRecordDialog: RAMyRunRecordDialog? = null
    /**
     * Set only by onNewIntent when the refreshHome extra is "1"; read by back() to decide whether
     * to post REFRESH_HOME.
     */
    private var needRefresh = false

    /**
     * Assigned in initView; requestIgnoreBatteryOptimizations launches through it, so a tap on
     * tvOpen relies on initView having run first.
     */
    private lateinit var register: ActivityResultLauncher<Intent>
    /**
     * True when the package is already exempt from battery optimization; it stays at its last
     * value (false at first) when no PowerManager is returned, so the banner then shows.
     */
    private var needIgnoreBattery = false

    /**
     * Null until location permission is granted and startBDLocation runs; onStart and
     * stopBDLocation act only on an existing client.
     */
    private var mBaiduLocationClient: LocationClient? = null

    override fun onBindLayout(): Int = R.layout.activity_ra_run

    override fun initView() {
        // Set before startBDLocation constructs any LocationClient.
        LocationClient.setAgreePrivacy(true)
        setStatusBar()
        getBundleData()
        // This chain may end in startBDLocation, or in a toast or a location-settings dialog if a
        // step is refused.
        checkLocationPermission()
        // Both results arrive through the LiveData observed in initViewObservable, not as return
        // values.
        mViewModel.getMyRunData()
        mViewModel.queryUnUploadRoom()
        // Both callbacks are empty, so success or failure of speech init changes nothing on this
        // screen.
        SpeechService.init(applicationContext, object : SpeechService.SpeechCallback {
            //初始化成功回调
            override fun onInitSuccess() {
            }

            //初始化失败后的回调
            override fun onInitFailure() {
            }
        })

        // The result code is ignored; whatever the user chose in the settings screen, the
        // exemption is re-read 1000 ms after returning.
        register = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.e(TAG, "CHANGE_SETTING")
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The timer is used once, so its thread is ended after this task.
                    timer.cancel()
                    // The TimerTask runs on the timer's own thread, while
                    // isIgnoringBatteryOptimizations changes views, so it is posted to the UI
                    // thread.
                    ThreadUtils.runOnUiThread(object : Runnable {
                        override fun run() {
                            isIgnoringBatteryOptimizations()
                        }
                    })
                }
            }, 1000)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra counts as "0", which leaves needRefresh and the data untouched.
        val refreshHome = intent.getStringExtra("refreshHome") ?: "0"
        if (refreshHome == "1") {
            needRefresh = true
            // Totals are reloaded only when online, but pending records are re-queried either way.
            if (NetworkHelper(this).isConnected()){
                mViewModel.getMyRunData()
            }
            mViewModel.queryUnUploadRoom()
        }
    }

    override fun onStart() {
        super.onStart()
        // Only a client made by startBDLocation is restarted, and the isStarted check avoids a
        // second start. Before permission is granted this does nothing.
        mBaiduLocationClient?.let { if (!it.isStarted) it.start() }
    }

    override fun onStop() {
        // Location updates stop whenever the screen is no longer visible. They are restarted
        // in onStart.
        stopBDLocation()
        super.onStop()
    }

    override fun onDestroy() {
        // The record dialog is kept and reused, so its work is cancelled only with the activity.
        myRunRecordDialog?.cancelJob()
        super.onDestroy()
    }

    override fun onBindViewModel(): Class<RARunViewModel> = RARunViewModel::class.java

    /**
     * Each handler runs on the activity with the value the LiveData emits, so the view is updated
     * only from these three streams.
     */
    override fun initViewObservable() = mViewModel.run {
        this@RARunActivity.observe(totalLiveData, this@RARunActivity::handleTotal)
        this@RARunActivity.observe(weatherLiveData, this@RARunActivity::handleWeather)
        this@RARunActivity.observe(unUploadLiveData, this@RARunActivity::handleUnUpload)
    }

    override fun onBindVariableId(): List<Pair<Int, Any>> = arrayListOf()
    /**
     * System back goes through back() so the refresh event is posted just as with the on-screen
     * back button.
     */
    override fun onBackPressed() {
        back()
    }

    override fun initListener() {
        requireBinding().run {
            ivbtnGoback.setOnClickListener {
                back()
            }
            // The dialog is made on the first tap only; later taps show the same instance.
            tvRecordTitle.setOnClickListener {
                initMyRecordList()
                myRunRecordDialog?.show()
            }
            // This starts the foreground and background permission chain, which opens
            // RARuningActivity only when it succeeds.
            tvStart.setOnClickListener {
                checkBackgroundLocationPermission()
            }
            tvUpload.setOnClickListener {
                if (NetworkHelper(this@RARunActivity).isConnected()) {
                    // With no pending rooms the tap does nothing, even when online.
                    if (mViewModel.sportRooms.isNotEmpty()) {
                        mViewModel.commitSportData(0)
                    }
                } else {
                    ToastUtil.showToastCenter(getString(R.string.check_net))
                }
            }
            ivClose.setOnClickListener {
                // This only hides the banner for now; a later isIgnoringBatteryOptimizations call
                // can show it again.
                requireBinding().clIgnoreBattery.visibility = View.GONE
            }
            tvOpen.setOnClickListener {
                requestIgnoreBatteryOptimizations()
            }
        }
    }

    /**
     * Called when no uploads are pending and after returning from battery settings. An exempt
     * package hides the banner and a non-exempt one shows it.
     */
    private fun isIgnoringBatteryOptimizations() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as? PowerManager
        if (powerManager != null)
            needIgnoreBattery = powerManager.isIgnoringBatteryOptimizations(packageName)
        needIgnoreBattery.let {
            if (it) {
                requireBinding().clIgnoreBattery.visibility = View.GONE
            } else {
                requireBinding().clIgnoreBattery.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Asks the system to exempt this package; the outcome comes back through register. Any
     * exception, such as no activity handling the intent, is printed and the banner stays as it
     * was.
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
     * The event is posted only after onNewIntent saw refreshHome="1"; finish() always follows.
     */
    private fun back() {
        if (needRefresh) {
            EventBus.getDefault().post(
                MessageEvent(
                    Constant.REFRESH_HOME,
                    1
                )
            )
        }
        finish()
    }

    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    /**
     * Item clicks open RARunDetailActivity with the record's id and isRecord=true; cancelling does
     * nothing.
     */
    private fun initMyRecordList() {
        if (myRunRecordDialog == null) {
            myRunRecordDialog = object : RAMyRunRecordDialog(mContext) {

            }.setOnClickListener(object : RAMyRunRecordDialog.OnClickListener {
                override fun onItemClick(item: RAWalkRecordBean) {
                    startActivity(
                        Intent(
                            this@RARunActivity,
                            RARunDetailActivity::class.java
                        ).apply {
                            putExtra("recordId", item.id)
                            putExtra("isRecord", true)
                        })
                }

                override fun onCancel() {}
            })
        }
    }

    /**
     * Either provider is enough; for example GPS off with network on still returns true.
     */
    fun checkLocationSerciceStatus(): Boolean {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager?
        val gps = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    /**
     * Location services must be on before any permission is asked. On Q and later this asks for
     * activity recognition and then location, otherwise for location. Baidu location starts once
     * location is granted.
     */
    private fun checkLocationPermission() {
        // When both providers are off, no permission is asked and location is not started; the
        // dialog only offers the system location settings.
        if (checkLocationSerciceStatus()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) //请求运动识别权限
            {
                // From Q on, activity recognition must be granted before location is asked; a
                // refusal stops the chain with a toast.
                PermissionCheckUtil.checkActivityRecognitionPermission(
                    this,
                    object : PermissionCallBack {
                        override fun result(result: Boolean) {
                            if (result) {
                                startBDLocationWhenAllowed(R.string.permission_location_run)
                            } else {
                                mViewModel.postShowToastViewEvent(getString(R.string.permission_sport_info_run))
                            }
                        }
                    })
            } else {
                startBDLocationWhenAllowed(R.string.permission_sport_info_run)
            }
        } else {
            object : RAConfirmDialog(mContext) {}.setOnClickListener(object :
                RAConfirmDialog.OnButtonClickListener {
                override fun onConfirm() {
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onCancel() {
                }
            })
                .setDialogTitle(getString(R.string.dialog_ti_shi))
                .setContent(getString(R.string.permission_location_service))
                .setConfirmText(getString(R.string.dialog_open))
                .setCancelText(getString(R.string.dialog_cancel))
                .setCancelTextColor(ContextCompat.getColor(mContext, R.color.color_2A2A2A))
                .setConfirmTextColor(ContextCompat.getColor(mContext, R.color.color_00C3D2))
                .show()
        }
    }

    /**
     * Foreground location is needed first. The condition holds only when both fine and coarse are
     * denied, so coarse alone (for example fine denied, coarse granted) moves straight on to the
     * background step.
     */
    private fun checkBackgroundLocationPermission() {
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
                override fun result(result: Boolean) {
                    if (result) {
                        // After a grant this runs again and, now that location is held, takes the
                        // background branch.
                        checkBackgroundLocationPermission()
                    } else {
                        mViewModel.postShowToastViewEvent(getString(R.string.permission_location_run))
                    }
                }
            })
        } else {
            // Background location is a separate permission only from Q on; below Q the run screen
            // opens at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) //请求后台定位权限
            {
                PermissionCheckUtil.checkBackgroundLocationPermission(
                    this,
                    object : PermissionCallBack {
                        override fun result(result: Boolean) {
                            if (result) {
                                startActivity(
                                    Intent(
                                        this@RARunActivity, RARuningActivity::class.java
                                    )
                                )
                            } else {
                                // On refusal the dialog offers this app's details page in system
                                // settings, where the permission can be granted by hand; the run
                                // screen is not opened.
                                object : RAConfirmDialog(mContext) {}.setOnClickListener(object :
                                    RAConfirmDialog.OnButtonClickListener {
                                    override fun onConfirm() {
                                        try {
                                            val intent = Intent()
                                            intent.action =
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                            val uri = Uri.fromParts(
                                                "package",
                                                packageName,
                                                null
                                            )
                                            intent.data = uri
                                            startActivity(intent)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    override fun onCancel() {
                                    }
                                })
                                    .setDialogTitle(getString(R.string.dialog_ti_shi))
                                    .setContent(getString(R.string.permission_background_location_run))
                                    .setConfirmText(getString(R.string.dialog_open))
                                    .setCancelText(getString(R.string.dialog_cancel))
                                    .setCancelTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.color_2A2A2A
                                        )
                                    )
                                    .setConfirmTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.color_00C3D2
                                        )
                                    )
                                    .show()
                            }
                        }
                    })
            } else {
                startActivity(
                    Intent(
                        this, RARuningActivity::class.java
                    )
                )
            }

        }
    }

    /** Asks for location; a grant starts Baidu location, a denial posts [deniedMessage]. */
    private fun startBDLocationWhenAllowed(deniedMessage: Int) {
        PermissionCheckUtil.checkLocationPermission(
            this,
            object : PermissionCallBack {
                override fun result(result: Boolean) {
                    if (result) {
                        startBDLocation()
                    } else {
                        mViewModel.postShowToastViewEvent(getString(deniedMessage))
                    }
                }
            })
    }

    /**
     * Each call creates and configures a new client. onStart, by contrast, only restarts an
     * existing one.
     */
    private fun startBDLocation() {
        mBaiduLocationClient = LocationClient(mContext)
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        option.firstLocType = LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC
        // Results are requested every 8000 ms, so the indicator and weather check refresh about
        // every 8 seconds while started.
        option.setScanSpan(8000)
        option.isOpenGnss = true
        option.setIgnoreKillProcess(false)
        option.SetIgnoreCacheException(false)
        // 5 * 60 * 1000 = 300000 ms, i.e. five minutes.
        option.wifiCacheTimeOut = 5 * 60 * 1000
        option.setEnableSimulateGnss(false)
        option.setNeedNewVersionRgc(true)
        // The address is needed because city and province feed the weather request below.
        option.setIsNeedAddress(true)
        mBaiduLocationClient!!.locOption = option
        //注册监听函数
        mBaiduLocationClient!!.registerLocationListener(object :
            BDAbstractLocationListener() {
            // A null location is ignored and leaves the indicator as it was.
            override fun onReceiveLocation(location: BDLocation?) {
                location?.let {
                    val locType = it.locType
                    // Status 1 gives three green balls, 2 gives two yellow and one white, 3 gives
                    // one red and two white, and 0 gives three white. Any other value keeps the
                    // previous colors.
                    if (it.gnssAccuracyStatus == 1) {
                        requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_green)
                        requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_green)
                        requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_green)
                    } else if (it.gnssAccuracyStatus == 2) {
                        requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_yellow)
                        requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_yellow)
                        requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    } else if (it.gnssAccuracyStatus == 3) {
                        requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_red)
                        requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_white)
                        requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    } else if (it.gnssAccuracyStatus == 0) {
                        requireBinding().tvBall1.setBackgroundResource(R.drawable.bg_gps_ball_white)
                        requireBinding().tvBall2.setBackgroundResource(R.drawable.bg_gps_ball_white)
                        requireBinding().tvBall3.setBackgroundResource(R.drawable.bg_gps_ball_white)
                    }


                    // Weather is asked for on every result while weatherBean is still null, so
                    // several requests can go out before the first answer. replace removes every
                    // "市" or "省" in the name, not only a trailing one.
                    if (mViewModel.weatherBean == null && it.city != null && it.province != null) {
                        val city = it.city.replace("市", "")
                        val province = it.province.replace("省", "")
                        mViewModel.getWeather(city, province)
                    }
                    // Both logs use error level for every location result.
                    Log.e(
                        TAG,
                        "onReceiveLocation: " + it.gnssAccuracyStatus + "---" + it.locTypeDescription + "--"
                    )
                    Log.e(
                        TAG,
                        "onReceiveLocation: longitude--" + it.longitude + "-city-" + it.city + "-radius-" + it.radius
                                + "-coorType-" + it.coorType + "-errorCode-" + locType + "-"
                    )
                }
            }
        })

        mBaiduLocationClient!!.start()
    }

    /**
     * The client is kept after stop, so onStart can restart it without redoing permissions or
     * options.
     */
    fun stopBDLocation() {
        mBaiduLocationClient?.stop()
    }

    private fun getBundleData() {

    }

    /**
     * A null sum shows "0.00"; a sum of 3.456 shows "3.46". A null count is stored as "0".
     */
    private fun handleTotal(bean: RAWalkRecordTotalDataBean) {
        requireBinding().tvKm.text = String.format("%.2f", bean.sum ?: 0.0)
        LoginManager.num_run = (bean.count ?: 0).toString()
    }

    private fun handleWeather(resource: RAWeatherBean) {
        requireBinding().tvWenDu.text = resource.tem + "°"
        // A null wea_img becomes "" and so gets the fallback icon.
        requireBinding().ivWeather.setImageResource(getWeatherImg(resource.wea_img ?: ""))
        requireBinding().tvWenDuDi.text = resource.tem_night + "℃"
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
     * Any unknown or empty code, like "qing", shows the sunny icon; "lei" uses the zhenyu
     * drawable.
     */
    private fun getWeatherImg(wea_img: String) = when (wea_img) {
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

    /**
     * Codes run from "1" to "6"; any other code, empty included, gets the same text as "2".
     */
    private fun getAirQuality(air_type: String) = when (air_type) {
        "1" -> getString(R.string.weather_you)
        "2" -> getString(R.string.weather_liang)
        "3" -> getString(R.string.weather_qing)
        "4" -> getString(R.string.weather_zhong)
        "5" -> getString(R.string.weather_zhong2)
        "6" -> getString(R.string.weather_yan_zhong)
        else -> getString(R.string.weather_liang)
    }

    /**
     * Same codes as getAirQuality, but an unknown code gets the color of "1".
     */
    private fun getAirQualityColor(air_type: String) = when (air_type) {
        "1" -> R.color.color_2ECD1C
        "2" -> R.color.color_FFFF00
        "3" -> R.color.color_F7C13F
        "4" -> R.color.color_F83434
        "5" -> R.color.color_9F5F9F
        "6" -> R.color.color_8E236B
        else -> R.color.color_2ECD1C
    }

    override fun initData() {

    }

    /**
     * The pending-upload banner takes priority and hides the battery banner. With nothing pending,
     * the battery banner's visibility depends on the exemption check.
     */
    private fun handleUnUpload(hasUnUpload: Boolean) {
        if (hasUnUpload) {
            requireBinding().clIgnoreBattery.visibility = View.GONE
            requireBinding().clUnUpload.visibility = View.VISIBLE
        } else {
            requireBinding().clUnUpload.visibility = View.GONE
            isIgnoringBatteryOptimizations()
        }
    }
}
