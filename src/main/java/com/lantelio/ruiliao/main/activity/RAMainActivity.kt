/*
 * Hosts the Flutter screens and bridges them to a Bluetooth wristband SDK, Baidu location, sharing
 * and server work. Requests arrive in two ways: through the plugins registered in
 * configureFlutterEngine, and as EventBus MessageEvents handled by onMessageEvent. Answers go back
 * through jumpChannel and "device_connect_status" broadcasts. On start, BluetoothLe is
 * initialised, a connection listener is installed and the saved wristband is reconnected. Once
 * services are discovered, a callback chain reads user info and goal, writes device data, reads
 * battery and pulls sleep history. Connection state lives in MyApp statics and login state in
 * LoginManager, and coroutines run under job.
 */
package com.lantelio.ruiliao.main.activity

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.ShareParams
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.benshanyang.toolslibrary.utils.SPUtils
import com.clj.fastble.BleManager
import com.telsaren.lib.base.utils.LanguageUtils
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.base.view.BaseActivity
import com.telsaren.lib.common.utils.AppUtils
import com.telsaren.lib.common.utils.DateUtil
import com.telsaren.lib.common.utils.PermissionCallBack
import com.telsaren.lib.common.utils.PermissionCheckUtil
import com.telsaren.lib.domain.entity.MessageEvent
import com.telsaren.lib.domain.entity.RASleepItemBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.NetworkHelper
import com.telsaren.lib.net.utils.ThreadUtils
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.device.dialog.RAModifyDeviceAlisaDialog
import com.lantelio.ruiliao.device.dialog.RAScanDeviceDialog
import com.lantelio.ruiliao.device.view.RADevicePlugin
import com.lantelio.ruiliao.device.view.RADeviceSettingPlugin
import com.lantelio.ruiliao.main.dialog.RAContinueSportDialog
// Split pieces named like members of this activity, imported under other names for those members to call
import com.lantelio.ruiliao.main.activity.deleteUnUploadSportRoom as DeleteUnUploadSportRoomTask
import com.lantelio.ruiliao.main.activity.deleteSportRoom as DeleteSportRoomTask
import com.lantelio.ruiliao.main.activity.getSportModel as SportModelTask
import com.lantelio.ruiliao.run.activity.RARuningActivity
import com.lantelio.ruiliao.run.view.RARunPlugin
import com.lantelio.ruiliao.utils.JumpChannel
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.SpeechService
import com.lantelio.ruiliao.walk.activity.RAWalkingActivity
import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog
import com.lantelio.ruiliao.walk.view.RAWalkPlugin
import com.lantelio.ruiliao.wxapi.WXRegister
import com.lantelio.ruiliao.wxapi.WXShare
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DeviceState
import com.zhj.bluetooth.zhjbluetoothsdk.bean.Goal
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthActivity
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthSport
import com.zhj.bluetooth.zhjbluetoothsdk.bean.UserBean
import com.zhj.bluetooth.zhjbluetoothsdk.ble.BleCallbackWrapper
import com.zhj.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper
import com.zhj.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeConnectListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeScanListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ConnBleException
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ScanBleException
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanRecord
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanResult
import com.zhj.bluetooth.zhjbluetoothsdk.util.SPHelper
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.PluginRegistry
import io.flutter.plugin.common.BinaryMessenger
import java.util.Calendar
import java.util.Date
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

/**
 * Because the class is its own CoroutineScope, every bare launch here runs on the main dispatcher
 * as a child of job. Cancelling job in onDestroy therefore cancels all of them at once.
 */
class RAMainActivity : FlutterFragmentActivity(), CoroutineScope {
    /**
     * Assigned in onCreate. Reading coroutineContext, and so any launch, before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var job: Job
    override val coroutineContext: CoroutineContext
        get() = (Dispatchers.Main + job)

    /**
     * Assigned only in configureFlutterEngine. Every androidCallFlutter path below relies on that
     * having run first, because reading a lateinit before assignment throws. This includes
     * Bluetooth callbacks, location fixes and event handlers.
     */
    lateinit var jumpChannel: JumpChannel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribes onMessageEvent. The matching unregister is the first step of onDestroy.
        EventBus.getDefault().register(this)
        job = Job()
        // Only starts SDK setup. Its completion callback, not this call, installs the connection
        // listener and reconnects the saved device.
        initBluetooth()
        val currentVersion = AppUtils.getVerName(MyApp.getContext())
        val lastVersion = SPUtils.getInstance().getString("appVersion", "")!!
        // Whatever branch runs, appVersion ends up holding the current version name. It is written
        // when absent, rewritten when it differs, and left alone only when it already matches.
        if (lastVersion.isEmpty()) {
            SPUtils.getInstance().putString("appVersion", currentVersion)
        } else {
            if (lastVersion != currentVersion) {
                SPUtils.getInstance().putString("appVersion", currentVersion)
            }
        }
        // AndroidX requires result launchers to be registered before the activity is started,
        // which is why this sits in onCreate. Whatever the settings screen returns, the callback
        // logs and schedules ResultScheduleTask 1000 ms later, handing it its own timer.
        register = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.e(BaseActivity.TAG, "CHANGE_SETTING")
            val timer = Timer()
            timer.schedule(ResultScheduleTask(timer), 1000)
        }
        // After 3000 ms, OnCreateRunnable is posted to the UI thread. The timer then cancels
        // itself, so its background thread ends after this single run.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread(OnCreateRunnable(this@RAMainActivity))
                timer.cancel()
            }
        }, 3000)
    }

    override fun onDestroy() {
        // Unregistering before job.cancel and stopLocation keeps new events from starting work
        // while teardown is under way.
        EventBus.getDefault().unregister(this)
        job.cancel()
        stopLocation()
        super.onDestroy()

    }

    /**
     * Called by the Flutter embedding with the engine for this activity. jumpChannel is built on
     * the Dart executor's messenger. Each of the four plugins receives this activity so it can
     * reach its public methods.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val binaryMessenger: BinaryMessenger = flutterEngine.getDartExecutor().getBinaryMessenger()
        jumpChannel = JumpChannel(binaryMessenger, this)
        val registry: PluginRegistry = flutterEngine.getPlugins()
        registry.add(RADevicePlugin(this))
        flutterEngine.getPlugins().add(RADeviceSettingPlugin(this))
        flutterEngine.getPlugins().add(RARunPlugin(this))
        flutterEngine.getPlugins().add(RAWalkPlugin(this))
    }

    /**
     * Runs when the activity is reused rather than recreated. refreshHome "1" asks Flutter to
     * refresh the home screen directly, while "2" and "3" post run and walk refresh events on
     * EventBus. A missing extra becomes "" and matches none.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val flag = intent.getStringExtra("refreshHome") ?: ""
        when (flag) {
            "1" -> {
                val parms: MutableMap<String, Any> = HashMap()
                jumpChannel.androidCallFlutter("refreshHomeSkip", parms)
                Log.e("RAMainActivity", "onNewIntent: $flag")
            }
            "2" -> {
                EventBus.getDefault().post(MessageEvent(Constant.REFRESH_Run_Date, 1))
            }
            "3" -> {
                EventBus.getDefault().post(MessageEvent(Constant.REFRESH_Walk_Date, 1))
            }
        }
        // Checked independently of refreshHome, so one intent can trigger both a refresh and the
        // push call. A missing extra defaults to "0".
        val status = intent.getStringExtra("receivePushNotification") ?: "0"
        if (status == "1") {
            val parms: MutableMap<String, Any> = HashMap()
            jumpChannel.androidCallFlutter("receivePushNotification", parms)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Opens the system home screen in a new task, moving the app to the background without
     * finishing this activity.
     */
    fun toLauncherHome() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    fun checkNotificationPermission() {
        // Runtime notification permission exists only from API 33, so nothing is checked on older
        // systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionCheckUtil.checkNotificationPermission(
                this,
                NotificationPermissionCallBack()
            )
        }
    }

    /**
     * Initialised in onCreate. If requestIgnoreBatteryOptimizations ran before then, the access
     * would throw inside its try and only print the stack trace.
     */
    private lateinit var register: ActivityResultLauncher<Intent>

    fun requestIgnoreBatteryOptimizations() {
        try {
            val intent = Intent()
            // Asks the system to exempt this package from battery optimisation. The "package:" URI
            // built from packageName tells the settings screen which app to show.
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.setData(Uri.parse("package:$packageName"))
            register.launch(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    //--------------------------------------SDK----------------------------------------------------
    private fun initBluetooth() {
        // The SDK reports readiness asynchronously through complete. setSuccess is left empty.
        BluetoothLe.getDefault().init(this, object : BleCallbackWrapper() {
            override fun complete(code: Int, data: Any?) {
                // Only code 1 counts as ready. Any other code is logged, and initBluetooth is
                // called only from onCreate, so there is no second attempt here.
                if (code == 1) {
                    Log.e("BluetoothLe", "complete-SUCCESS")
                    // Hops to the UI thread and installs the listener before getBindDevice. That
                    // way the connect started there already has a listener to report to.
                    ThreadUtils.runOnUiThread(Runnable {
                        setBluetoothConnectionListener()
                        getBindDevice()
                    })
                } else {
                    Log.e("BluetoothLe", "complete: SDK不能使用--$code")
                }
            }

            override fun setSuccess() {

            }

        })
    }

    private fun checkBluetoothOpen(): Boolean {
        if (!BluetoothLe.getDefault().isBluetoothOpen()) {
            val tips: String = getString(R.string.lan_ya_wei_kai_qi)
            ToastUtil.showToastCenter(tips)
            return false
        }
        return true
    }


    /**
     * Reconnects the wristband saved as main_device_mac, but only for a logged-in user with a
     * non-empty saved mac. Otherwise it does nothing.
     */
    private fun getBindDevice() {
        if (LoginManager.token.isEmpty()) return
        val deviceMac = SPUtils.getInstance().getString("main_device_mac", "")!!
        if (deviceMac.isNotEmpty()) {
            // 有绑定的手环，需获取本地保存的绑定设备信息
            val bleDevice: BLEDevice? = SPHelper.getBindBLEDevice(this)
            // A saved BLEDevice with the same address is reused, and connection begins without
            // scanning. A missing or different saved device instead goes through the permission
            // check and a scan for the mac.
            if (null != bleDevice && bleDevice.mDeviceAddress == deviceMac) {
                // 本地有保存，并且是同一个，则将设备对象赋值给静态变量
                MyApp.bleDevice = bleDevice
                // Battery level is reset to 0 until getPower reads a fresh value after connection.
                MyApp.power = 0
                BluetoothLe.getDefault().startConnect(deviceMac)
            } else {
                // 扫描获取设备对象并开始连接
                checkBluetoothScanPermission(deviceMac)
            }
        }
    }

    private fun checkBluetoothScanPermission(macString: String) {
        // Same guards as checkBluetoothPermission, but on success this path scans for macString
        // rather than connecting to MyApp.bleDevice.
        if (!BluetoothLe.getDefault().isBluetoothOpen()) {
            val tips: String = getString(R.string.lan_ya_wei_kai_qi)
            ToastUtil.showToastCenter(tips)
            return
        }
        // From Android 12 (API 31), the runtime Bluetooth connect permission is checked first.
        // Earlier versions go straight to the scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionCheckUtil.checkBluetoothConnectPermission(this, object : PermissionCallBack {
                override fun result(success: Boolean) {
                    if (success) {
                        getScanDevice(macString)
                    } else {
                        val tips: String = getString(R.string.need_bluethooth_permisson)
                        ToastUtil.showToastCenter(tips)
                    }
                }
            })
        } else {
            getScanDevice(macString)
        }
    }

    /**
     * Starts two scans: BleManager with ScanDeviceCallback, and BluetoothLe filtered to this address for
     * 10000 ms. A report delay of 0 gives results one by one instead of in batches.
     */
    private fun getScanDevice(macString: String) {
        // ScanDeviceCallback receives the BleManager scan. Only the BluetoothLe listener below
        // builds a BLEDevice and starts a connection.
        BleManager.getInstance().scan(ScanDeviceCallback())
        BluetoothLe.getDefault()
            .setScanPeriod(10000)
            .setReportDelay(0)
            .setScanWithDeviceAddress(macString)
            .startScan(this, object : OnLeScanListener {
                // Reached when the scan period ends, and also called from onScanFailed.
                override fun onScanCompleted() {
                    Log.e("BluetoothLe", "onScanCompleted")
                    BluetoothLe.getDefault().stopScan()
                }

                override fun onScanFailed(exception: ScanBleException) {
                    Log.e("BluetoothLe", "OnLeScanListener-扫描错误：$exception")
                    onScanCompleted()
                    BluetoothLe.getDefault().stopScan()
                }

                override fun onScanResult(
                    device: BluetoothDevice,
                    rssi: Int,
                    scanRecord: ScanRecord
                ) {
                    Log.e("BluetoothLe", "onScanResult-name--：${device.name}")
                    Log.e("BluetoothLe", "onScanResult-mac--：${device.address}")
                    // The scan is filtered to one address, so the first result is the wanted
                    // device and scanning stops at once.
                    BluetoothLe.getDefault().stopScan()
                    // The BLEDevice is rebuilt from the scan result and stored in MyApp.bleDevice.
                    // onServicesDiscovered later saves that object with SPHelper and reports its
                    // address to Flutter.
                    val bleDevice = BLEDevice()
                    bleDevice.mDeviceAddress = device.address//蓝牙地址
                    bleDevice.mDeviceName = device.name
                    bleDevice.mRssi = rssi
                    bleDevice.setmBytes(scanRecord.bytes)
                    bleDevice.setParcelId(scanRecord.parcelId)
                    MyApp.bleDevice = bleDevice
                    MyApp.power = 0
                    // Receivers of the "device_connect_status" broadcast learn that the scan
                    // finished before the connect attempt begins.
                    sendConnectStatus("scanOver")
                    // 扫描结果之后开始连接
                    BluetoothLe.getDefault().startConnect(bleDevice.mDeviceAddress)
                }

                override fun onBatchScanResults(results: List<ScanResult>) {
                    Log.e("BluetoothLe", "OnLeScanListener-扫描到设备：$results")
                }
            })
    }

    /**
     * isNewAdd, new_bracelet_id and process are set together by the Link_Device event. They are
     * read by onServicesDiscovered, which clears isNewAdd after sending goToBodyInfo.
     */
    var isNewAdd = false
    var new_bracelet_id = 0
    var process = 0

    /**
     * MyApp.connectStatus follows this listener: "0" while connecting, "1" after services are
     * discovered, and "2" after a disconnect or failure. MyApp.connected becomes true only in
     * onServicesDiscovered, not in onDeviceConnected.
     */
    private fun setBluetoothConnectionListener() {
        BluetoothLe.getDefault().setOnConnectListener(object : OnLeConnectListener {
            override fun onDeviceConnected() {
                Log.e("BluetoothLe", "onDeviceConnected: 连接成功")
                // The toast and the "connected" broadcast only happen for a logged-in user. The
                // toast is posted to the UI thread rather than shown from this callback directly.
                if (LoginManager.token.isNotEmpty()) {
                    ThreadUtils.runOnUiThread(Runnable {
                        val tips: String = getString(R.string.shou_huan_link_success)
                        ToastUtil.showToastCenter(tips)
                    })
                    sendConnectStatus("connected")
                }
            }

            override fun onDeviceConnecting() {
                Log.e("BluetoothLe", "onDeviceConnecting: 正在链接")
                MyApp.connected = false
                MyApp.connectStatus = "0"
                if (LoginManager.token.isNotEmpty()) {
                    sendConnectStatus("connecting")
                }
            }

            override fun onDeviceDisconnected() {
                Log.e("BluetoothLe", "onDeviceDisconnected: 连接中断")
                ThreadUtils.runOnUiThread(Runnable {
                    val tips: String = getString(R.string.shou_huan_link_fail)
                    ToastUtil.showToastCenter(tips)
                })
                // Clears connection state and tells Flutter the current bracelet is "1" in place
                // of a mac, then asks the SDK to reconnect. The toast and the Flutter call happen
                // even when logged out; only the broadcast needs a token.
                MyApp.connected = false
                MyApp.connectStatus = "2"
                val parms: MutableMap<String, Any> = HashMap()
                parms["mac"] = "1"
                jumpChannel.androidCallFlutter("current_link_bracelet_id", parms)
                // 要重新连接需调用重连方法
                BluetoothLe.getDefault().reconnect(this@RAMainActivity)
                if (LoginManager.token.isNotEmpty()) {
                    sendConnectStatus("disconnected")
                }
            }

            // Unlike a disconnect, a failed connect does not call reconnect. Another attempt must
            // come from linkDevice, a Link_Device event or the next getBindDevice.
            override fun onDeviceConnectFail(exception: ConnBleException?) {
                Log.e("BluetoothLe", "onDeviceConnectFail: 连接异常=" + exception)
                ThreadUtils.runOnUiThread(Runnable {
                    val tips: String = getString(R.string.shou_huan_link_fail)
                    ToastUtil.showToastCenter(tips)
                })
                MyApp.connectStatus = "2"
                MyApp.connected = false
                if (LoginManager.token.isNotEmpty()) {
                    sendConnectStatus("connectFail")
                }
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt?) {
                Log.e("BluetoothLe", "onServicesDiscovered: 发现服务，可以进行通信")
                // The device is marked connected and persisted with SPHelper. On a later start,
                // getBindDevice can then match the saved device and skip scanning.
                MyApp.connected = true
                MyApp.connectStatus = "1"
                SPHelper.saveBLEDevice(this@RAMainActivity, MyApp.bleDevice)
                val parms: MutableMap<String, Any> = HashMap()
                // The !! relies on MyApp.bleDevice having been set before connecting, as
                // getBindDevice and the scan result both do. If it were null, this callback would
                // throw NullPointerException.
                parms["mac"] = MyApp.bleDevice!!.mDeviceAddress
                jumpChannel.androidCallFlutter("current_link_bracelet_id", parms)
                // With a token, the sync chain starts: getDeviceUserInfo, getDeviceTarget,
                // setDeviceDate, getPower, then getSleepHistory. Each step moves on whether it
                // succeeds or fails, and "discovered" is broadcast.
                if (LoginManager.token.isNotEmpty()) {
                    // get user info
                    getDeviceUserInfo()
                    // discovered
                    sendConnectStatus("discovered")
                    // A device just linked through Link_Device is sent on to the body info page.
                    // Clearing isNewAdd first keeps later reconnects from repeating it.
                    if (isNewAdd) {
                        isNewAdd = false
                        val params: MutableMap<String, Any> = HashMap()
                        params["bracelet_id"] = new_bracelet_id.toString()
                        params["process"] = process.toString()
                        jumpChannel.androidCallFlutter("goToBodyInfo", params)
                    }
                }
            }

        })
    }

    /**
     * Broadcasts the action "device_connect_status" with a "status" extra. Statuses sent in this
     * class are scanOver, connecting, connected, discovered, disconnected and connectFail.
     * getPower also sends "power", together with an int "power" extra.
     */
    fun sendConnectStatus(status: String) {
        val intent = Intent("device_connect_status")
        intent.putExtra("status", status)
        this.sendBroadcast(intent)
    }

    /**
     * Last UserBean read from the device. The setDeviceUserInfo* methods reuse it, changing one
     * field and writing back the rest. It is null until a read succeeds, and a failed read keeps
     * the previous value.
     */
    private var deviceUserBean: UserBean? = null
    private fun getDeviceUserInfo() {
        BleSdkWrapper.getUserInfo(object : OnLeWriteCharacteristicListener {
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                deviceUserBean = handlerBleDataResult.data as UserBean
                Log.e("BluetoothLe", "设置手环的用户数据-onSuccess: ")
                getDeviceTarget()
            }

            override fun onFailed(exception: WriteBleException?) {
                Log.e("BluetoothLe", "设置手环的用户数据-onFailed: ")
                getDeviceTarget()
            }
        })
    }


    /**
     * App sex "1" maps to device gender 0, and "0" maps to 1. Any other value leaves gender as it
     * was, but the bean is still written back.
     */
    private fun setDeviceUserInfoSex(sex: String) {
        if (sex == "1") {  // 男
            deviceUserBean?.setGender(0)
        } else if (sex == "0") {  // 女
            deviceUserBean?.setGender(1)
        }
        BleSdkWrapper.setUserInfo(deviceUserBean, SetSexListener())
    }

    /**
     * The birthday is only checked for three dash-separated parts; its values are never used. The
     * device gets the age instead, falling back to 15 when age is empty or not a whole number. For
     * example, age "34" sends 34 and "" sends 15.
     */
    private fun setDeviceUserInfoBirthday(birthday: String, age: String) {
        val ary = birthday.split("-")
        if (ary.size == 3) {
            deviceUserBean?.setAge(age.toIntOrNull() ?: 15)
            BleSdkWrapper.setUserInfo(deviceUserBean, SetBirthdayListener())
        }
    }

    /**
     * toInt accepts whole numbers only. "170" is sent as 170, while "170.5" or "" throws
     * NumberFormatException inside the event handler.
     */
    private fun setDeviceUserInfoHeight(height: String) {
        deviceUserBean?.setHeight(height.toInt())
        BleSdkWrapper.setUserInfo(deviceUserBean, SetHeightListener())
    }

    /**
     * Weight is sent to the device in tenths, so "65" becomes 650. As with height, a non-integer
     * string such as "65.5" throws NumberFormatException.
     */
    private fun setDeviceUserInfoWeight(weight: String) {
        deviceUserBean?.setWeight(weight.toInt() * 10)
        BleSdkWrapper.setUserInfo(deviceUserBean, SetWeightListener())
    }

    /**
     * Goal read from the device during the sync chain and edited by setDeviceTarget. It stays null
     * if the read never succeeded.
     */
    private var deviceGoal: Goal? = null
    private fun getDeviceTarget() {
        BleSdkWrapper.getTarget(object : OnLeWriteCharacteristicListener {
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                deviceGoal = handlerBleDataResult.data as Goal
                Log.e("BluetoothLe", "设置手环目标-onSuccess: ")
                setDeviceDate()
            }

            override fun onFailed(exception: WriteBleException?) {
                Log.e("BluetoothLe", "设置手环目标-onFailed: ")
                setDeviceDate()
            }
        })
    }

    /**
     * Only the step and calorie goals change; other Goal fields keep what the device reported.
     * Both strings must parse as integers. A null deviceGoal skips the edits but still reaches
     * setTarget.
     */
    private fun setDeviceTarget(step: String, cal: String) {
        deviceGoal?.goalStep = step.toInt()
        deviceGoal?.goalCal = cal.toInt()
        BleSdkWrapper.setTarget(deviceGoal, SetTargetListener())
    }

    private var deviceState: DeviceState? = null
    /**
     * Third step of the sync chain. Both outcomes proceed to getPower, so a failed write does not
     * stop battery and sleep syncing.
     */
    private fun setDeviceDate() {
        BleSdkWrapper.setDeviceData(object : OnLeWriteCharacteristicListener {
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                Log.e("BluetoothLe", "设置手环时间-onSuccess: ")
                getPower()
            }

            override fun onFailed(exception: WriteBleException?) {
                Log.e("BluetoothLe", "设置手环时间-onFailed: ")
                getPower()
            }
        })
    }

    private fun getPower() {
        BleSdkWrapper.getPower(object : OnLeWriteCharacteristicListener {
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                // The result is cast to Int, stored in MyApp.power and broadcast with status
                // "power".
                var power = handlerBleDataResult.data as Int
                MyApp.power = power
                val intent = Intent("device_connect_status")
                intent.putExtra("status", "power")
                intent.putExtra("power", power)
                this@RAMainActivity.sendBroadcast(intent)
                // Passing true restarts sleep history from today with an empty sleepList. A failed
                // battery read still continues the chain the same way.
                getSleepHistory(true)
            }

            override fun onFailed(exception: WriteBleException) {
                getSleepHistory(true)
            }

        })
    }

    /**
     * isFirst starts a fresh sleepList and sets calendar to now. Later calls reuse calendar as
     * SleepHistoryCallback left it. MONTH is zero-based, so January is sent as 1.
     */
    fun getSleepHistory(isFirst: Boolean) {
        if (isFirst) {
            sleepList = HashMap()
            calendar = Calendar.getInstance()
        }
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        // SleepHistoryCallback also receives the year, month and day requested, isFirst, and this
        // activity, whose sleepList and calendar it shares.
        BleSdkWrapper.getStepOrSleepHistory(
            year,
            month,
            day,
            SleepHistoryCallback(year, month, day, isFirst, this)
        )
    }

    /**
     * Builds one night of sleep from the two lists in sleepList and uploads it as merged segments.
     * The status remapping edits the HealthSleepItem objects inside sleepList in place, so a
     * second run on the same lists sees already-remapped values. An empty sleepList uploads
     * nothing, and a missing key acts as an empty list.
     */
    fun dealSleepData() {
        // 先取出前一天的数据，筛选出21:00 至午夜的数据
        // 将睡眠状态为 1的置为2，5的置为3
        val fImportData = arrayListOf<HealthSleepItem>()
        if (sleepList.isNotEmpty()) {
            val yList = sleepList["yesterday"] ?: listOf()
            // Together with today's hour-below-11 filter, the window runs from 21:00 yesterday to
            // 10:59 today. Yesterday's items are added first, so the merged list stays in time
            // order as long as each input list is.
            val yFilter = yList.filter { o -> o.hour >= 21 }.toList()
            yFilter.stream().forEach { o ->
                if (o.sleepStatus == 1) {
                    o.sleepStatus = 2
                } else if (o.sleepStatus == 5) {
                    o.sleepStatus = 3
                }
            }
            fImportData.addAll(yFilter)
            // 取出当前的今天数据，筛选出 00:00至11:00 的数据
            // 将睡眠状态为 1的置为2，5的置为3
            val tList = sleepList["today"] ?: listOf()
            val tFilter = tList.filter { o -> o.hour < 11 }.toList()
            tFilter.stream().forEach { o ->
                if (o.sleepStatus == 1) {
                    o.sleepStatus = 2
                } else if (o.sleepStatus == 5) {
                    o.sleepStatus = 3
                }
            }
            fImportData.addAll(tFilter)
            // 合并21点至次日11:00的睡眠数据，若状态相同则合并 状态，睡眠长度相加
            val mergeData = arrayListOf<RASleepItemBean>()
            // 定义变量，是否返回新的段
            var isNew = true
            var temp: RASleepItemBean? = null
            // Runs of consecutive items with the same status collapse into one RASleepItemBean.
            // Example with offsetMinute 10 each: items at 21:00 status 2, 21:10 status 2 and 21:20
            // status 3 give two segments. The first is 21:00–21:20, status 2, length 20; the
            // second is 21:20–21:30, status 3, length 10.
            for (item in fImportData) {
                // 不是第一次遍历，判断状态是否相同
                if (temp != null && item.sleepStatus == temp.sleepStatus) {
                    isNew = false
                }
                // 判断是否是新的段落
                if (isNew) {
                    // 是新段，需要上传,并把当前段落保存为临时的
                    val stime = "${item.year}-${item.month}-${item.day} ${item.hour}:${item.minuter}"
                    val s_date: Date = DateUtil.parseTime(stime, "yyyy-MM-dd HH:mm")
                    val s_ds: String = DateUtil.formatDate(s_date, DateUtil.FormatType.yyyyMMddHHmm)

                    // This local calendar shadows the field of the same name, so the field that
                    // getSleepHistory reads is left untouched.
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.setTime(s_date)
                    // Each item is treated as covering 10 minutes, so a segment ends 10 minutes
                    // after the start of its last item. The length field, by contrast, sums
                    // offsetMinute values.
                    calendar.add(Calendar.MINUTE, 10)

                    val e_date: Date = calendar.getTime()
                    val e_ds: String = DateUtil.formatDate(e_date, DateUtil.FormatType.yyyyMMddHHmm)
                    temp = RASleepItemBean()
                    temp.stime = s_ds
                    temp.etime = e_ds
                    temp.sleepStatus = item.sleepStatus
                    temp.length = item.offsetMinute
                    mergeData.add(temp)
                } else {
                    // 不是新段，直接将temp的结束时间和时长更新
                    val stime = "${item.year}-${item.month}-${item.day} ${item.hour}:${item.minuter}"
                    val s_date: Date = DateUtil.parseTime(stime, "yyyy-MM-dd HH:mm")
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.setTime(s_date)
                    calendar.add(Calendar.MINUTE, 10)
                    val e_date: Date = calendar.getTime()
                    val e_ds: String = DateUtil.formatDate(e_date, DateUtil.FormatType.yyyyMMddHHmm)
                    // 合并
                    temp!!.etime = e_ds
                    // temp is non-null here, because the merge branch runs only when the status
                    // check above found an existing temp.
                    temp!!.length += item.offsetMinute
                    // 重置isNew，下次按状态重新判断
                    isNew = true
                }
            }
            // 上传整合后的数据
            uploadBraceletSleepAdd(mergeData)
        }
    }

    /**
     * Shared with SleepHistoryCallback, which gets this activity. It is keyed "yesterday" and
     * "today" for dealSleepData.
     */
    var sleepList: HashMap<String, List<HealthSleepItem>> = hashMapOf()
    /**
     * The day that getSleepHistory asks the device for. It is reset to now only when isFirst is
     * true.
     */
    var calendar: Calendar = Calendar.getInstance()

    /**
     * Activity records gathered by synchActiviy. getCurrentStep replaces it with an empty list at
     * the start of each sync.
     */
    var list: MutableList<HealthActivity> = mutableListOf()
    /**
     * Reads today's step total and uploads it through syncStepNum. Then, with network, it pages
     * activity records and schedules their upload. A failed step read skips syncStepNum but still
     * does the activity part.
     */
    fun getCurrentStep() {
        list = mutableListOf()
        BleSdkWrapper.getCurrentStep(object : OnLeWriteCharacteristicListener {
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                var sportData = handlerBleDataResult.data as HealthSport
                Log.e("BluetoothLe", "步数数据 = " + handlerBleDataResult.data)
                syncStepNum(sportData)
                if (NetworkHelper(this@RAMainActivity).isConnected()) {
                    synchActiviy()
                    uploadActivityData()
                }
            }

            override fun onFailed(exception: WriteBleException) {
                if (NetworkHelper(this@RAMainActivity).isConnected()) {
                    synchActiviy()
                    uploadActivityData()
                }
            }
        })
    }

    /**
     * Pages through the device's activity records. A complete response with hasNext asks again,
     * and a complete response without it appends its data to list. Incomplete responses and
     * failures add nothing.
     */
    private fun synchActiviy() {
        BleSdkWrapper.getActivity(object : OnLeWriteCharacteristicListener {
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                Log.e("BluetoothLe", "运动数据 = " + handlerBleDataResult.data)
                if (handlerBleDataResult.isComplete) {
                    if (handlerBleDataResult.hasNext) {
                        synchActiviy()
                    } else {
                        if (null != handlerBleDataResult.data) {
                            list.addAll(handlerBleDataResult.data as List<HealthActivity>)
                        }
                    }
                }
            }

            override fun onFailed(exception: WriteBleException) {
            }

        })
    }

    /**
     * Uploads only for a logged-in user and a non-empty list. The overall span runs from the first
     * segment's stime to the last one's etime, and length is the sum: segments of 20 and 10
     * minutes give 30.
     */
    private fun uploadBraceletSleepAdd(list: List<RASleepItemBean>) {
        if (LoginManager.token.isEmpty()) return
        if (list.isEmpty()) return
        val stime = list.first().stime
        val etime = list.last().etime
        var length = 0
        for (item in list) {
            length += item.length
        }
        launch { uploadBraceletSleepAddRequest(stime, etime, length, list) }
    }

    /**
     * UploadActivityDataRunnable runs on the UI thread 2000 ms after this call, whether or not
     * synchActiviy's paging has finished. The timer cancels itself after that one run.
     */
    private fun uploadActivityData() {
        // 延时执行
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread(UploadActivityDataRunnable(this@RAMainActivity))
                timer.cancel()
            }
        }, 2000)
    }

    /**
     * Nothing is sent without a token, and a zero step total is not uploaded.
     */
    private fun syncStepNum(bean: HealthSport) {
        if (LoginManager.token.isEmpty()) return
        if (bean.totalStepCount == 0) return
        launch { syncStepNumUpload(bean) }
    }

    /**
     * The call inside launch passes (bean, index) in the reverse order. Kotlin therefore resolves
     * it to a different commitSportData rather than to this method, so there is no recursion.
     */
    fun commitSportData(index: Int, bean: HealthActivity) {
        if (LoginManager.token.isEmpty()) return
        launch { commitSportData(bean, index) }
    }

    /**
     * Formats seconds as HH:MM:SS, with each part zero-padded to two digits. Example: 3725 gives
     * hours 1, minutes (3725-3600)/60 = 2 and seconds 5, so "01:02:05". 125 takes the short branch
     * and gives "00:02:05". Hours of 100 or more print all their digits.
     */
    fun getTime(count: Int): String {
        if (count >= 3600) {
            val hours = count / 3600
            val mins = (count - hours * 3600) / 60
            val seconds = count % 60
            val h = if (hours < 10) {
                "0" + hours
            } else {
                hours.toString()
            }
            val m = if (mins < 10) {
                "0" + mins
            } else {
                mins.toString()
            }
            val s = if (seconds < 10) {
                "0" + seconds
            } else {
                seconds.toString()
            }
            return "$h:$m:$s"
        }
        val mins = count / 60
        val seconds = count % 60
        val m = if (mins < 10) {
            "0" + mins
        } else {
            mins.toString()
        }
        val s = if (seconds < 10) {
            "0" + seconds
        } else {
            seconds.toString()
        }
        return "00:$m:$s"
    }

    private fun getSprotType(type: Int): String {
        if (type == 10) {
            return "2"
        } else {
            return "1"
        }
    }

    private fun getSID(type: Int): String {
        for (item in LoginManager.sportModels) {
            if (type.toString() == item.mark) {
                return item.sport_id.toString()
            }
        }
        return ""
    }

    val MYPERMISSIONS = arrayOf<String>(
        Manifest.permission.READ_PHONE_STATE
    )
    /**
     * Baidu location client. Each startLocation replaces it, and stopLocation stops it. It is null
     * until location is first started.
     */
    private var mBaiduLocationClient: LocationClient? = null
    /**
     * True when either the GPS or the network location provider is enabled. Callers use it to
     * choose between asking for permission and opening the location settings dialog.
     */
    fun checkLocationSerciceStatus(): Boolean {
        val locationManager: LocationManager =
            this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (gps || network) {
            return true
        }
        return false
    }

    /**
     * Triggered by the START_LOCATION event. With location services on, it starts locating if fine
     * location is already granted, or requests it otherwise. With services off, it shows a dialog
     * whose confirm button opens system location settings; cancelling does nothing.
     */
    private fun checkPermission() {
        if (checkLocationSerciceStatus()) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val mPermission = Manifest.permission.ACCESS_FINE_LOCATION
                // Whether or not a rationale should be shown, the request is sent with code 1,
                // which onRequestPermissionsResult matches.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, mPermission)) {
                    ActivityCompat.requestPermissions(this, arrayOf(mPermission), 1)
                    Log.e("info:", "-----get--Permissions--success--1-")
                } else {
                    Log.e("info:", "-----get--Permissions--success--2-")
                    ActivityCompat.requestPermissions(this, arrayOf(mPermission), 1)
                }
            } else {
                startLocation()
            }
        } else {
            val dialog = PermissionConfirmDialog(this)
                .setOnClickListener(object : RAConfirmDialog.OnButtonClickListener {
                    override fun onConfirm() {
                        try {
                            val intent =
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            this@RAMainActivity.startActivity(intent)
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
                .setCancelTextColor(ContextCompat.getColor(this, R.color.color_2A2A2A))
                .setConfirmTextColor(ContextCompat.getColor(this, R.color.color_00C3D2))
            dialog.show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only request code 1 is handled. startLocation runs once per granted entry, which is
            // once here since one permission is requested. A denial is only logged.
            1 -> for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("info:", "-----get--Permissions--success--3-")
                    startLocation()
                } else Log.e("info:", "-----get--Permissions--success--4-")
            }
        }
    }

    /**
     * stopLocation halts any previous client before a new one is created, so repeated
     * START_LOCATION events do not leave an earlier client running.
     */
    private fun startLocation() {
        stopLocation()
        mBaiduLocationClient = LocationClient(this)
        val option = LocationClientOption()
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy) //可选，设置定位模式为高精度
        option.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC) //可选，设置首次定位类型
        option.setScanSpan(0) //可选，设置发起定位请求的间隔，int 类型，单位 ms
        option.setOpenGnss(true) //可选，设置是否使用 gps
        option.setIgnoreKillProcess(false) //可选，设置是否在 stop 的时候杀死定位进程
        option.SetIgnoreCacheException(false)
        option.setWifiCacheTimeOut(5 * 60 * 1000) //可选，设置 WiFi 缓存超时时间，单位 ms
        option.setEnableSimulateGnss(false)
        option.setNeedNewVersionRgc(true) //可选，设置是否需要最新版本的地址信息
        option.setIsNeedAddress(true) //可选，是否需要地址信息
        mBaiduLocationClient?.setLocOption(option)
        // Each fix sends latitude and longitude to Flutter as "getLocation". A null location is
        // ignored, and locType is read only for the log.
        mBaiduLocationClient?.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(bdLocation: BDLocation?) {
                if (bdLocation != null) {
                    val locType =
                        bdLocation.locType
                    val parms: MutableMap<String, Any> = HashMap()
                    parms["latitude"] = bdLocation.latitude
                    parms["longitude"] = bdLocation.longitude
                    jumpChannel.androidCallFlutter("getLocation", parms)
                    Log.e(
                        BaseActivity.TAG,
                        "onReceiveLocation: " + bdLocation.gnssAccuracyStatus + "---" +
                            bdLocation.locTypeDescription + "--"
                    )
                    Log.e(
                        BaseActivity.TAG,
                        "onReceiveLocation: " + "longitude--" + bdLocation.longitude +
                            "-city-" +
                            bdLocation.city + "-radius-" + bdLocation.radius +
                            "-coorType-" +
                            bdLocation.coorType + "-errorCode-" + locType + "-"
                    )
                }
            }
        })
        mBaiduLocationClient?.start()
    }

    /**
     * Does nothing when no client has been created. The stopped client object stays referenced
     * until startLocation replaces it.
     */
    fun stopLocation() {
        mBaiduLocationClient?.stop()
    }

    /**
     * name selects the WeChat scene: "wechatSession" for a chat, "wechatTimeLine" for the
     * timeline. Any other name shares nothing. If WeChat is not installed, a toast is shown
     * instead.
     */
    private fun shareToWechat(url: String, title: String, des: String, name: String) {
        if (WXShare.getInstance(this).isWXAppInstalled) {
            if (name == "wechatSession") {
                WXShare.getInstance(this).shareWeb(url, title, des, null, WXShare.WXSceneSession)
            } else if (name == "wechatTimeLine") {
                WXShare.getInstance(this).shareWeb(url, title, des, null, WXShare.WXSceneTimeline)
            }
        } else {
            ToastUtil.showToastCenter("未安装微信App！")
        }
    }

    /**
     * Shares a web link through JShare to the platform named by name; onMessageEvent passes "QQ",
     * "QZone" or "SinaWeibo". Descriptions longer than 40 characters are cut to their first 40, so
     * a 55-character description loses its last 15.
     */
    private fun shareUrl(url: String, title: String, des: String, name: String) {
        var des = des
        if (des.length > 40) {
            des = des.substring(0, 40)
        }
        val p: ShareParams = ShareParams()
        p.setShareType(3)//网页分享
        p.setTitle(title)
        p.setText(des)
        p.setUrl(url)
        JShareInterface.share(name, p, ShareUrlListener())
    }

    private fun updateAlias() {
        launch { updateAliasRequest() }
    }

    /**
     * collectLatest suspends until its flow completes. Global settings are therefore collected
     * only after the sport room flow ends. Each sport room emission goes to handleSportRooms
     * together with this activity.
     */
    fun getSportRoom() {
        launch {
            var repository = DataRepository()
            repository.getSportRoom(0)
                .collectLatest { handleSportRooms(it, this@RAMainActivity) }
            repository.getGlobalSetting().collectLatest(::handleGlobalSettings)
        }
    }

    fun judgetTime(sportRoom: SportRoom) {
        launch { loadLocationRoomsAndJudgeTime(sportRoom) }
    }

    /**
     * Offers to resume an unfinished session. Ending deletes the room. Continuing opens walking
     * for type "1" and running for type "2", after storing the sport id and session count in
     * LoginManager; other types start nothing.
     */
    fun showContinuteSport(sportRoom: SportRoom) {
        val dialog = ContinueSportDialog(this)
            .setOnButtonClickListener(object :
                RAContinueSportDialog.OnButtonClickListener {
                override fun onEnd() {
                    deleteUnUploadSportRoom(sportRoom)
                }

                override fun onContinue() {
                    if (sportRoom.type == "1") {
                        LoginManager.sport_id_walk = "3"
                        LoginManager.num_walk = sportRoom.sportTimes.toString()
                        val intent = Intent(this@RAMainActivity, RAWalkingActivity::class.java)
                        intent.putExtra("walkType", sportRoom.subType)
                        intent.putExtra("startTime", sportRoom.stime)
                        this@RAMainActivity.startActivity(intent)
                    } else if (sportRoom.type == "2") {
                        LoginManager.sport_id_run = "2"
                        LoginManager.num_run = sportRoom.sportTimes.toString()
                        val intent = Intent(this@RAMainActivity, RARuningActivity::class.java)
                        intent.putExtra("startTime", sportRoom.stime)
                        this@RAMainActivity.startActivity(intent)
                    }
                }

            })
        dialog.show()
    }

    private fun deleteUnUploadSportRoom(sportRoom: SportRoom) {
        launch { DeleteUnUploadSportRoomTask(sportRoom) }
    }

    private fun deleteSportRoom() {
        launch { DeleteSportRoomTask() }
    }

    /**
     * pushType is reset to 0 before acting, so a stored push is handled at most once. Type 4 opens
     * RAReportActivity with the stored pushUrl as "url". Any other non-zero type tells Flutter a
     * push arrived, and 0 does nothing.
     */
    fun pushToActivity() {
        val pushType = SPUtils.getInstance().getInt("pushType", 0)
        Log.e(BaseActivity.TAG, "pushToActivity: $pushType")
        SPUtils.getInstance().putInt("pushType", 0)
        if (pushType == 4) {
            val url = SPUtils.getInstance().getString("pushUrl")
            val intent = Intent(this, RAReportActivity::class.java)
            val bundle = Bundle()
            bundle.putString("url", url)
            intent.putExtras(bundle)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(
                intent
            )
        } else if (pushType != 0 && pushType != 4) {
            val parms: MutableMap<String, Any> = HashMap()
            jumpChannel.androidCallFlutter("receivePushNotification", parms)
        }
    }

    private fun getSportModel() {
        launch { SportModelTask() }
    }

    private fun setUserLanguage(language: String) {
        launch { launchSetUserLanguage(language) }
    }

    /**
     * Opens the alias dialog pre-filled with the current nickname. Confirming passes the new name
     * and this id on to setBraceletAlias.
     */
    private fun setDeviceAlisa(nickname: String, id: String) {
        val dialog = SetDeviceAliasDialog(this)
            .setOnClickListener(object : RAModifyDeviceAlisaDialog.OnClickListener {
                override fun onConfirm(name: String) {
                    setBraceletAlias(name, id)
                }
            })
        dialog.setData(nickname)
        dialog.show()
    }

    /**
     * Needs a token. launchSetBraceletAlias takes the id first and the nickname second.
     */
    private fun setBraceletAlias(nickname: String, id: String) {
        if (LoginManager.token.isEmpty()) return
        launch { launchSetBraceletAlias(id, nickname) }
    }

    /**
     * One mac per known device (the scan dialog hides bracelets by mac), with "" where a device has none.
     */
    private fun bindingDevice() {
        var list: MutableList<String> = mutableListOf()
        for (item in LoginManager.devices) {
            val name = item["mac"] ?: ""
            list.add(name)
        }
        // Adding a device opens a second dialog for that device, whose confirm listener is given
        // this activity.
        val dialog = BindingDeviceScanDialog(this, list)
            .setOnClickListener(object : RAScanDeviceDialog.OnClickListener {
                override fun onAdd(device: BLEDevice) {
                    BindingDeviceAliasDialog(this@RAMainActivity, device)
                        .setOnClickListener(BindingDeviceConfirmListener(this@RAMainActivity))
                        .show()
                }
            })
        dialog.show()
    }

    /**
     * Connect path for the device already held in MyApp.bleDevice. It checks, in order, that
     * Bluetooth is on, the Bluetooth permission on API 31+, the location service and the location
     * permission, then calls startConnect. Each failed check shows a toast or the location
     * settings dialog and stops.
     */
    fun linkDevice() {
        checkBluetoothPermission()
    }

    private fun checkBluetoothPermission() {
        if (!BluetoothLe.getDefault().isBluetoothOpen()) {
            val tips: String = getString(R.string.lan_ya_wei_kai_qi)
            ToastUtil.showToastCenter(tips)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionCheckUtil.checkBluetoothConnectPermission(this, object : PermissionCallBack {
                override fun result(success: Boolean) {
                    if (success) {
                        checkLocationPermission()
                    } else {
                        val tips: String = getString(R.string.need_bluethooth_permisson)
                        ToastUtil.showToastCenter(tips)
                    }
                }
            })
        } else {
            checkLocationPermission()
        }
    }

    private fun checkLocationPermission() {
        if (checkLocationSerciceStatus()) {
            PermissionCheckUtil.checkLocationPermission(this, object : PermissionCallBack {
                override fun result(success: Boolean) {
                    if (success) {
                        BluetoothLe.getDefault()
                            .startConnect(MyApp.bleDevice?.mDeviceAddress)
                    } else {
                        val tips: String = getString(R.string.need_location_permisson)
                        ToastUtil.showToastCenter(tips)
                    }
                }
            })
        } else {
            val dialog = LocationPermissionConfirmDialog(this)
                .setOnClickListener(object : RAConfirmDialog.OnButtonClickListener {
                    override fun onConfirm() {
                        try {
                            val intent =
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            this@RAMainActivity.startActivity(intent)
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
                .setCancelTextColor(ContextCompat.getColor(this, R.color.color_2A2A2A))
                .setConfirmTextColor(ContextCompat.getColor(this, R.color.color_00C3D2))
            dialog.show()
        }
    }

    /**
     * Disconnects, unbinds in the SDK and clears MyApp state, but leaves main_device_mac in
     * SPUtils and connectStatus as it was. Only LOGOUT also blanks main_device_mac.
     */
    fun unBindDevice() {
        BluetoothLe.getDefault().disconnect()
        BluetoothLe.getDefault().unBind(this)
        MyApp.connected = false
        MyApp.bleDevice = null
        MyApp.raDevice = null
        MyApp.power = 0
    }

    /**
     * Asks Flutter to refresh the home page. Used after a device is added or deleted.
     */
    fun refreshHealthPage() {
        val parms: MutableMap<String, Any> = HashMap()
        jumpChannel.androidCallFlutter("refreshHome", parms)
    }

    /**
     * Delivered on the main thread, so handlers can show dialogs and call jumpChannel directly.
     * Events whose code matches no branch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent<Int>) {
        when (messageEvent.code) {
            // Sleep sync runs only while connected. It restarts sleep history from today and does
            // not rerun the earlier steps of the sync chain.
            Constant.SYNC_DATA -> {
                if (MyApp.connected) {
                    getSleepHistory(true)
                }
            }

            Constant.START_LOCATION -> checkPermission()
            // Share events carry shareType, title, description and share_url in map. Missing
            // values become "", and an unknown shareType shares nothing.
            Constant.SHARE -> {
                val data = messageEvent.map
                if (data != null) {
                    val mode = data["shareType"] ?: ""
                    val des = data["description"] ?: ""
                    val title = data["title"] ?: ""
                    val share_url = data["share_url"] ?: ""
                    Log.e("onMessageEvent", "share_url: $share_url")
                    when (mode) {
                        "wechatSession" -> {
                            shareToWechat(share_url, title, des, mode)
                        }

                        "wechatTimeLine" -> {
                            shareToWechat(share_url, title, des, mode)
                        }

                        "qq" -> {
                            shareUrl(share_url, title, des, "QQ")
                        }

                        "qZone" -> {
                            shareUrl(share_url, title, des, "QZone")
                        }
                        "sinaWeibo"->{
                            shareUrl(share_url, title, des, "SinaWeibo")
                        }
                    }
                }
            }

            // Besides unBindDevice, logout clears the token and user info and sets status "2". It
            // also blanks main_device_mac, so getBindDevice has nothing to reconnect on the next
            // start, and then runs deleteSportRoom.
            Constant.LOGOUT -> {
                unBindDevice()
                MyApp.raDevice = null
                MyApp.bleDevice = null
                MyApp.power = 0
                MyApp.connected = false
                MyApp.connectStatus = "2"
                LoginManager.token = ""
                LoginManager.userInfo = null
                SPUtils.getInstance().putString("main_device_mac", "")
                deleteSportRoom()
            }

            Constant.UPDATEALIAS -> {
                updateAlias()
                getSportModel()
            }

            Constant.REFRESH_HOME -> {
                val parms: MutableMap<String, Any> = HashMap()
                jumpChannel.androidCallFlutter("refreshHome", parms)
            }

            // The speech service is released for any language change. bean 1 switches the locale
            // to Chinese and 2 to English; other values change nothing else.
            Constant.CHANGE_LANGUAGE -> {
                SpeechService.release()
                if (messageEvent.bean == 1) {
                    LanguageUtils.updateApplicationLocale(applicationContext, "Chinese")
                } else if (messageEvent.bean == 2) {
                    LanguageUtils.updateApplicationLocale(applicationContext, "English")
                }
            }

            Constant.OPEN_Ignore_Battery -> {
                requestIgnoreBatteryOptimizations()
            }

            Constant.REFRESH_Binding_Device -> {
                bindingDevice()
            }

            Constant.Setting_Device_Alisa -> {
                val data = messageEvent.map
                if (data != null) {
                    val id = data["id"] ?: ""
                    val nickname = data["nickname"] ?: ""
                    setDeviceAlisa(nickname, id)
                }
            }

            Constant.Add_Device -> {
                refreshHealthPage()
            }

            Constant.Delete_Device -> {
                refreshHealthPage()
            }

            // Device setting events fall back to defaults when a key is missing: sex "0", and
            // height, weight and goals "0". Birthday and age fall back to "". A null map does
            // nothing.
            Constant.REFRESH_Device_Sex -> {
                val data = messageEvent.map
                if (data != null) {
                    val sex = data["sex"] ?: "0"
                    setDeviceUserInfoSex(sex)
                }
            }

            Constant.REFRESH_Device_Birthday -> {
                val data = messageEvent.map
                if (data != null) {
                    val birthday = data["birthday"] ?: ""
                    val age = data["age"] ?: ""
                    setDeviceUserInfoBirthday(birthday, age)
                }
            }

            Constant.REFRESH_Device_Height -> {
                val data = messageEvent.map
                if (data != null) {
                    val height = data["height"] ?: "0"
                    setDeviceUserInfoHeight(height)
                }
            }

            Constant.REFRESH_Device_Weight -> {
                val data = messageEvent.map
                if (data != null) {
                    val weight = data["weight"] ?: "0"
                    setDeviceUserInfoWeight(weight)
                }
            }

            Constant.REFRESH_Device_Goal -> {
                val data = messageEvent.map
                if (data != null) {
                    val step_target = data["step_target"] ?: "0"
                    val expend_target = data["expend_target"] ?: "0"
                    setDeviceTarget(step_target, expend_target)
                }
            }

            // bracelet_id and process must be integer strings, since toInt throws otherwise. If
            // the mac is the current device, Flutter goes straight to body info. Otherwise the
            // current device is unbound and the mac is scanned, and onServicesDiscovered later
            // sends goToBodyInfo because isNewAdd is set. A null mac leaves isNewAdd set for the
            // next discovery.
            Constant.Link_Device -> {
                val data = messageEvent.map
                if (data != null) {
                    val mac = data["mac"]
                    val bracelet_id = data["bracelet_id"] ?: "0"
                    this.process = (data["process"] ?: "0").toInt()
                    isNewAdd = true
                    new_bracelet_id = bracelet_id.toInt()
                    if (mac != null) {
                        if (MyApp.bleDevice != null && MyApp.bleDevice!!.mDeviceAddress != null && MyApp.bleDevice!!.mDeviceAddress == mac) {
                            isNewAdd = false
                            val params: MutableMap<String, Any> = HashMap()
                            params["bracelet_id"] = new_bracelet_id.toString()
                            params["process"] = process.toString()
                            jumpChannel.androidCallFlutter("goToBodyInfo", params)
                        } else {
                            unBindDevice()
                            getScanDevice(mac)
                        }
                    }
                }
            }

            Constant.WECHAT_LOGIN -> {
                val wxRegister = WXRegister.getInstance(this@RAMainActivity)
                wxRegister.sendAuth()
            }

            // Forwards the code from the event map to Flutter as "getWechatLoginCode". A missing
            // code is sent as "".
            Constant.GET_WECHAT_CODE -> {
                val data = messageEvent.map
                if (data != null) {
                    val code = data["code"] ?: ""
                    val parms: MutableMap<String, Any> = HashMap()
                    parms["code"] = code
                    jumpChannel.androidCallFlutter("getWechatLoginCode", parms)
                }
            }
        }
    }
}
