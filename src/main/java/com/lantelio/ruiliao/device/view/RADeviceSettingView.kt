/*
 * Hosts a native Android settings screen inside a Flutter page as a PlatformView. It reads the
 * bound wristband's state over BLE, shows it in switches and labels, and writes each change back
 * to the band or to the server. Startup runs in init: the layout is inflated, a MethodChannel
 * opens two-way calls with Dart, a receiver listens for connection status, and the device state is
 * fetched, which chains to the device info query and the online firmware check. The firstLink
 * flag, shared by the switch listeners and onMethodCall, keeps the first fill of the UI from being
 * sent back out as user edits. Firmware upgrade runs as a fixed sequence: permission, download to
 * a bin file, enter-update command, a one-second delay, an OTA reconnection through Device, and
 * progress shown in one reused dialog.
 */
package com.lantelio.ruiliao.device.view

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.base.view.BaseActivity
import com.telsaren.lib.common.utils.PermissionCallBack
import com.telsaren.lib.common.utils.PermissionCheckUtil
import com.telsaren.lib.domain.entity.MessageEvent
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.utils.NetworkHelper
import com.telsaren.lib.net.utils.ThreadUtils
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ViewRaDeviceSettingBinding
import com.lantelio.ruiliao.device.activity.RADeviceDialActivity
import com.lantelio.ruiliao.device.activity.RADeviceSportModelActivity
import com.lantelio.ruiliao.device.dialog.RAFirmwareUpgradeDialog
import com.lantelio.ruiliao.device.dialog.RAModifyDeviceAlisaDialog
import com.lantelio.ruiliao.utils.HttpUtils
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.demo.utils.ImagePickerHelper
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DeviceState
import com.zhj.bluetooth.zhjbluetoothsdk.bean.FirmwareUpdate
import com.zhj.bluetooth.zhjbluetoothsdk.ble.BleCallbackWrapper
import com.zhj.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper
import com.zhj.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException
import com.zhj.bluetooth.zhjbluetoothsdk.net.NetConnect
import com.zhj.bluetooth.zhjbluetoothsdk.ota.Device
import com.zhj.bluetooth.zhjbluetoothsdk.util.SPHelper
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import com.lantelio.ruiliao.global.Constant

/**
 * 设备设置页面
 */
class RADeviceSettingView(
    val context: Context,
    val activity: FragmentActivity,
    val messenger: BinaryMessenger,
    val viewId: Int,
    val args: Map<String, Any>?
) : PlatformView, MethodChannel.MethodCallHandler, CoroutineScope {

    /**
     * Every launch in this class runs on the main thread as a child of job, so cancelling job in
     * dispose also cancels every server request started from here.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * The Dart side must open a channel with exactly this name. Calls go out as showLanguage and
     * pushToDailyTarget, and come in as chooseLanguage and targetData.
     */
    private val channelName = "com.zhongtixiaoguanjun.ruiao.android/Method_Channel_Device_Setting"
    /**
     * Stays true until showDeviceData has filled the switches from the band. While it is true, the
     * switch listeners and the targetData handler skip their writes. Nothing sets it back to true.
     */
    private var firstLink = true

    internal var binding: ViewRaDeviceSettingBinding
    private val deviceView: View
    private val methodChannel: MethodChannel
    private val job: Job = Job()
    private val mBluetoothLe: BluetoothLe = BluetoothLe.getDefault()

    /**
     * Last state read from the band. The set methods change a field on this same object and send
     * the whole object through setDeviceState, so each write also resends the other fields as last
     * read or set. While it is null, every setting write shows the read-failure toast instead.
     */
    private var deviceState: DeviceState? = null
    /**
     * Result of the server firmware check. checkPermission only starts an upgrade when this is
     * non-null, and its fileUrl is the file that gets downloaded.
     */
    private var firmwareUpdate: FirmwareUpdate? = null

    /**
     * OTA handle built in startDfu. deviceCallback dereferences it with !!, so the OTA callbacks
     * depend on startDfu having run first.
     */
    private var mdevice: Device? = null
    /**
     * Local path of the downloaded bin file, written by downloadBinFile and read in
     * onServicesDiscovered. While it is empty, the OTA is not started.
     */
    private var filePath: String = ""

    /**
     * Avatar image source. targetData sets it from Dart, and uploadAvatar replaces it with the
     * uploaded file's URL before setBraceletAvatar reloads the image from it.
     */
    internal var avatarUrl: String = ""

    /**
     * Only the uploadOver status does any work here: it reruns getDeviceInfo on the UI thread,
     * which repeats the server firmware check. Every other status is logged and otherwise ignored.
     */
    private val connectionChangeBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "device_connect_status") {
                // A missing extra becomes an empty string, which matches no branch below.
                val status = intent.getStringExtra("status") ?: ""
                Log.e("BluetoothLe", "status: $status")
                when (status) {
                    "uploadOver" -> {
                        ThreadUtils.runOnUiThread { getDeviceInfo() }
                    }
                    "discovered" -> {

                    }
                    "connected" -> {

                    }
                    "connecting" -> {

                    }
                    "disconnected" -> {

                    }
                    "connectFail" -> {

                    }
                    "scanOver" -> {

                    }
                    "power" -> {

                    }
                }
            }
        }
    }

    init {

        // The order matters. The binding must exist before initListener attaches to its views. The
        // channel handler is set before Dart can call in. getDeviceData goes last because its
        // callback writes to the views.
        binding = ViewRaDeviceSettingBinding.inflate(LayoutInflater.from(context))
        deviceView = binding.root
        methodChannel = MethodChannel(messenger, channelName)
        methodChannel.setMethodCallHandler(this)

        // Registered once per view instance. The matching unregister is in dispose.
        initBroadcastReceiver()
        initListener()
        getDeviceData()
    }

    override fun getView(): View {
        return deviceView
    }

    /**
     * Undoes init: it stops receiving Dart calls, unregisters the receiver, and cancels the
     * coroutine job.
     */
    override fun dispose() {
        methodChannel.setMethodCallHandler(null)
        context.unregisterReceiver(connectionChangeBroadcastReceiver)
        cancelJob()
        Log.e("RADeviceSettingView", "dispose: ")
    }

    /**
     * A cancelled Job cannot be restarted, so after this call any later launch from this view will
     * not run.
     */
    fun cancelJob() {
        job.cancel()
    }

    private fun initBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("device_connect_status")
        context.registerReceiver(connectionChangeBroadcastReceiver, intentFilter)
    }

    private fun initListener() {

        // Opens the alias dialog prefilled with the current alias. On confirm, the server request
        // is started and the label changes at once, without waiting for the response.
        binding.clDeviceAlias.setOnClickListener {
            object : RAModifyDeviceAlisaDialog(context) {}
                .setOnClickListener(object : RAModifyDeviceAlisaDialog.OnClickListener {
                    override fun onConfirm(name: String) {
                        setBraceletAlias(name)
                        binding.tvDeviceAlias.text = name
                    }
                })
                .setData(binding.tvDeviceAlias.text.toString())
                .show()
        }

        // The language list is shown on the Dart side. The choice comes back through onMethodCall
        // as chooseLanguage.
        binding.clDeviceLanguage.setOnClickListener {
            methodChannel.invokeMethod("showLanguage", "")
        }

        // Checked writes upHander 1 and unchecked writes 0, the same mapping that showDeviceData
        // reads back.
        binding.stBrightScreen.setOnCheckedChangeListener { _, isChecked ->
            Log.e(BaseActivity.TAG, "stBrightScreen: $isChecked")
            if (!firstLink) {
                if (isChecked) {
                    setDeviceBrightScreen(1)
                } else {
                    setDeviceBrightScreen(0)
                }
            }
        }

        // The mapping is inverted: checked (12-hour) writes timeFormat 0 and unchecked writes 1,
        // matching showDeviceData, where 0 checks the switch. The text style changes here only
        // once firstLink is false. During the first fill, showDeviceData sets the style itself.
        binding.st12Hour.setOnCheckedChangeListener { _, isChecked ->
            Log.e(BaseActivity.TAG, "st12Hour: $isChecked")
            if (!firstLink) {
                if (isChecked) {
                    binding.st12Hour.setSwitchTextAppearance(
                        context,
                        R.style.SwitchTextAppearanceOn
                    )
                    setDeviceTimeFormat(0)
                } else {
                    binding.st12Hour.setSwitchTextAppearance(
                        context,
                        R.style.SwitchTextAppearanceOff
                    )
                    setDeviceTimeFormat(1)
                }
            }
        }

        // This flag goes to the server, not to the band: checked sends is_main 1 and unchecked
        // sends 0.
        binding.stMain.setOnCheckedChangeListener { _, isChecked ->
            Log.e(BaseActivity.TAG, "stMain: $isChecked")
            if (!firstLink) {
                if (isChecked) {
                    setMainDevice(1)
                } else {
                    setMainDevice(0)
                }
            }
        }

        // Daily targets are edited in Dart. The new values come back through targetData.
        binding.clSportTarget.setOnClickListener {
            methodChannel.invokeMethod("pushToDailyTarget", "")
        }

        binding.clDeviceSearch.setOnClickListener {
            // Runs searchDevice, which sends BleSdkWrapper.findPhone and shows a toast only on
            // success.
            searchDevice()
        }

        binding.clDeviceDial.setOnClickListener {
            val intent = Intent(activity, RADeviceDialActivity::class.java)
            activity.startActivity(intent)
        }

        binding.clDeviceSportModel.setOnClickListener {
            val intent = Intent(activity, RADeviceSportModelActivity::class.java)
            activity.startActivity(intent)
        }

        binding.tvFirmwareUpgrade.setOnClickListener {
            // Starts the upgrade chain: network check, album permission, download, then DFU.
            firmwareUpgrade()
        }

        binding.ivDeviceAvatar.setOnClickListener {
            // Avatar chain: picture permission, image picker, upload, then setBraceletAvatar with
            // the returned file id.
            checkPicturePermission()
        }
    }

    /**
     * First step of the startup chain. The views are filled and the firmware check starts only if
     * the result is a DeviceState. Any other result leaves deviceState null without a message. A
     * BLE failure shows a toast. In both of those cases firstLink stays true, so the switches
     * never send changes.
     */
    private fun getDeviceData() {
        BleSdkWrapper.getDeviceState(object : OnLeWriteCharacteristicListener {
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                deviceState = if (handlerBleDataResult.data is DeviceState) {
                    handlerBleDataResult.data as DeviceState
                } else {
                    null
                }

                if (deviceState != null) {
                    showDeviceData()
                    getDeviceInfo()
                }
            }

            override fun onFailed(e: WriteBleException?) {
                ToastUtil.showToastCenter(context.getString(R.string.shou_huan_shu_ju_fail))
            }

        })
    }

    /**
     * Fills the views from MyApp.raDevice (alias, main flag) and from deviceState (language,
     * raise-to-wake, time format). A value other than 0 or 1 leaves that widget as it was. Setting
     * isChecked fires the change listeners synchronously, and firstLink is cleared only at the
     * end, so writes are still suppressed at that point. For example, timeFormat 0 checks st12Hour
     * here without calling setDeviceTimeFormat(0).
     */
    private fun showDeviceData() {
        //1、先设置设备名称
        MyApp.raDevice?.apply {
            binding.tvDeviceAlias.text = nickname
            if (is_main == 0) {
                binding.stMain.isChecked = false
            } else if (is_main == 1) {
                binding.stMain.isChecked = true
            }
        }

        //2、设置手环语言
        if (deviceState?.language == 0) {
            binding.tvDeviceLanguageSelect.text = "English"
        } else if (deviceState?.language == 1) {
            binding.tvDeviceLanguageSelect.text = "中文"
        }

        //3、是否抬腕亮屏
        if (deviceState?.upHander == 0) {
            binding.stBrightScreen.isChecked = false
        } else if (deviceState?.upHander == 1) {
            binding.stBrightScreen.isChecked = true
        }

        //4、设置时间制
        if (deviceState?.timeFormat == 0) {
            binding.st12Hour.setSwitchTextAppearance(context, R.style.SwitchTextAppearanceOn)
            binding.st12Hour.isChecked = true
        } else if (deviceState?.timeFormat == 1) {
            binding.st12Hour.setSwitchTextAppearance(context, R.style.SwitchTextAppearanceOff)
            binding.st12Hour.isChecked = false
        }

        firstLink = false
    }

    /**
     * Reads the band's product and version and passes them to getUpdateInfo. Failures and
     * non-BLEDevice results are ignored, leaving the firmware row unchanged. The receiver also
     * reruns this on uploadOver.
     */
    private fun getDeviceInfo() {
        BleSdkWrapper.getDeviceInfo(object : OnLeWriteCharacteristicListener {
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {

                val bleDevice: BLEDevice? = if (handlerBleDataResult.data is BLEDevice) {
                    handlerBleDataResult.data as BLEDevice
                } else {
                    null
                }

                if (bleDevice != null) {
                    getUpdateInfo(bleDevice)
                }
            }

            override fun onFailed(e: WriteBleException?) {

            }
        })
    }

    /**
     * Asks the server through NetConnect whether newer firmware exists for this product and
     * version. State 1 counts as an answer; any other state is only logged. The stored answer
     * decides the upgrade button: it is shown when isForceUpdate or isUpdate is true, and hidden
     * with the up-to-date text otherwise.
     */
    private fun getUpdateInfo(bleDevice: BLEDevice) {
        NetConnect.getUpdateInfo(
            context,
            bleDevice.mDeviceProduct,
            bleDevice.mDeviceVersion,
            object : BleCallbackWrapper() {
                override fun setSuccess() {
                    Log.e("BluetoothLe", "setSuccess")
                }

                override fun complete(state: Int, p1: Any?) {
                    if (state == 1) {
                        // The cast has no type check; it relies on state 1 always carrying a
                        // FirmwareUpdate.
                        val fwUpdate = p1 as FirmwareUpdate
                        firmwareUpdate = fwUpdate
                        Log.e("BluetoothLe", "complete: $fwUpdate")
                        // View changes are posted to the UI thread because this callback is not
                        // assumed to run on it.
                        ThreadUtils.runOnUiThread {
                            if (fwUpdate.isForceUpdate) {
                                binding.tvFirmwareUpgrade.visibility = View.VISIBLE
                                binding.tvFirmwareContent.text =
                                    context.getString(R.string.you_xin_de_gu_jian_ban_ben)
                            } else {
                                if (fwUpdate.isUpdate) {
                                    binding.tvFirmwareUpgrade.visibility = View.VISIBLE
                                    binding.tvFirmwareContent.text =
                                        context.getString(R.string.you_xin_de_gu_jian_ban_ben)
                                } else {
                                    binding.tvFirmwareUpgrade.visibility = View.GONE
                                    binding.tvFirmwareContent.text =
                                        context.getString(R.string.yi_shi_zui_xin_ban_ben)
                                }
                            }
                        }
                    } else {
                        Log.e("BluetoothLe", "complete: 失败")
                    }
                }
            }
        )
    }

    /**
     * 设置手环语言
     */
    private fun setDeviceLanguage(lan: Int) {
        // Only onMethodCall calls this, with 0 (English) or 1 (中文). The field is set before the
        // write, so onSuccess reads the new value when it updates the label. The label changes
        // only after the band confirms.
        if (deviceState != null) {
            deviceState?.language = lan
            BleSdkWrapper.setDeviceState(
                deviceState,
                object : OnLeWriteCharacteristicListener {
                    override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                        Log.e("BluetoothLe", "设置手环语言-onSuccess: ")
                        if (deviceState?.language == 0) {
                            binding.tvDeviceLanguageSelect.text = "English"
                        }else if (deviceState?.language == 1) {
                            binding.tvDeviceLanguageSelect.text = "中文"
                        }
                    }

                    override fun onFailed(e: WriteBleException?) {
                        Log.e("BluetoothLe", "设置手环语言-onFailed: ")
                        ToastUtil.showToastCenter(context.getString(R.string.she_zhi_shou_huan_yu_yan_fail))
                    }

                })
        } else {
            ToastUtil.showToastCenter(context.getString(R.string.shou_huan_shu_ju_fail))
        }

    }

    /**
     * 设置抬腕亮屏
     */
    private fun setDeviceBrightScreen(bright: Int) {
        // Same pattern as setDeviceLanguage: one field changes on the shared deviceState and the
        // whole state is written. A failure reaches the user as a toast; success is only logged.
        if (deviceState != null) {
            deviceState?.upHander = bright
            BleSdkWrapper.setDeviceState(
                deviceState,
                object : OnLeWriteCharacteristicListener {
                    override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                        Log.e("BluetoothLe", "设置抬腕亮屏-onSuccess: ")
                    }

                    override fun onFailed(e: WriteBleException?) {
                        Log.e("BluetoothLe", "设置抬腕亮屏-onFailed: ")
                        ToastUtil.showToastCenter(context.getString(R.string.she_zhi_tai_wan_fail))
                    }

                })
        } else {
            ToastUtil.showToastCenter(context.getString(R.string.shou_huan_shu_ju_fail))
        }
    }

    /**
     * 设置12小时制
     */
    private fun setDeviceTimeFormat(timeFormat: Int) {
        // timeFormat 0 means the 12-hour switch is on and 1 means off; see showDeviceData and the
        // st12Hour listener.
        if (deviceState != null) {
            deviceState?.timeFormat = timeFormat
            BleSdkWrapper.setDeviceState(
                deviceState,
                object : OnLeWriteCharacteristicListener {
                    override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                        Log.e("BluetoothLe", "设置12小时制-onSuccess: ")
                    }

                    override fun onFailed(e: WriteBleException?) {
                        Log.e("BluetoothLe", "设置12小时制-onFailed: ")
                        ToastUtil.showToastCenter(context.getString(R.string.she_zhi_12_xiao_shi_fail))
                    }

                })
        } else {
            ToastUtil.showToastCenter(context.getString(R.string.shou_huan_shu_ju_fail))
        }
    }

    /**
     * 查找设备
     */
    private fun searchDevice() {
        BleSdkWrapper.findPhone(object : OnLeWriteCharacteristicListener {
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                Log.e("BluetoothLe", "查找手环-onSuccess: ")
                // The user sees a toast only on success; a failure is only logged.
                ToastUtil.showToastCenter(context.getString(R.string.shou_huan_yi_zhen_dong))
            }

            override fun onFailed(e: WriteBleException?) {
                Log.e("BluetoothLe", "查找手环-onFailed: ")
            }

        })
    }

    /**
     * 设置为主设备
     * @param isMain 是否主设备，0或者1
     */
    private fun setMainDevice(isMain: Int) {
        // Needs a login token and a cached MyApp.raDevice. Without either one, the call returns
        // without a request or a message.
        if (LoginManager.getToken().isEmpty()) {
            return
        }
        if (MyApp.raDevice == null) {
            return
        }
        // The map holds the device id and the flag, and getRequestHeader is called on it before
        // setMainBracelet sends it. For each emitted result, the block given to its launch
        // extension posts REFRESH_DEVICE_LIST on EventBus.
        launch {
            val map: HashMap<String, String> = HashMap()
            map["id"] = MyApp.raDevice?.id.toString()
            map["is_main"] = isMain.toString()
            RequestHeaderUtils.getRequestHeader(map)
            val dataRepositorySource: DataRepositorySource = DataRepository()
            dataRepositorySource.setMainBracelet(map).collectLatest {
                it.launch {
                    EventBus.getDefault().post(MessageEvent(Constant.REFRESH_DEVICE_LIST, 1))
                }
            }
        }
    }

    /**
     * 手环自定义别名
     * @param nickname 别名
     */
    internal fun setBraceletAlias(nickname: String) {
        // Same guards and flow as setMainDevice, keyed by id and carrying the new nickname.
        if (LoginManager.getToken().isEmpty()) {
            return
        }
        if (MyApp.raDevice == null) {
            return
        }
        launch {
            val map: HashMap<String, String> = HashMap()
            map["id"] = MyApp.raDevice?.id.toString()
            map["nickname"] = nickname
            RequestHeaderUtils.getRequestHeader(map)
            val dataRepositorySource: DataRepositorySource = DataRepository()
            dataRepositorySource.setBraceletAlias(map).collectLatest {
                it.launch {
                    EventBus.getDefault().post(MessageEvent(Constant.REFRESH_DEVICE_LIST, 1))
                }
            }
        }
    }

    /**
     * 设置手环头像
     * @param avatar_id 头像id
     */
    internal fun setBraceletAvatar(avatar_id: String) {
        // Unlike the two requests above, this one is keyed by bracelet_id. Its result block
        // reloads the avatar from avatarUrl, which uploadAvatar set just before calling here.
        // Failed loads fall back to ic_avatar_logout.
        if (LoginManager.getToken().isEmpty()) {
            return
        }
        if (MyApp.raDevice == null) {
            return
        }
        launch {
            val map: HashMap<String, String> = HashMap()
            map["bracelet_id"] = MyApp.raDevice?.bracelet_id.toString()
            map["avatar_id"] = avatar_id
            RequestHeaderUtils.getRequestHeader(map)

            val dataRepositorySource: DataRepositorySource = DataRepository()
            dataRepositorySource.setBraceletAvatar(map).collectLatest {
                it.launch {
                    Glide.with(context).load(avatarUrl).placeholder(R.drawable.ic_avatar_logout)
                        .error(R.drawable.ic_avatar_logout)
                        .into(binding.ivDeviceAvatar)
                }
            }
        }
    }

    /**
     * 上传手环头像
     */
    private fun uploadAvatar(path:String) {
        // Sends the picked image file under the field name file. When the response has a file_id,
        // its file_url is stored in avatarUrl and the id goes to setBraceletAvatar, which checks
        // the token and device again.
        if (LoginManager.getToken().isEmpty()) {
            return
        }
        if (MyApp.raDevice == null) {
            return
        }
        launch {
            val file = File(path)
            val dataRepositorySource: DataRepositorySource = DataRepository()
            dataRepositorySource.fileUpload("file", file).collectLatest {
                it.launch {
                    if (it?.file_id != null) {
                        avatarUrl = it.file_url ?: ""
                        setBraceletAvatar(it.file_id!!.toString())
                    }
                }
            }
        }
    }

    /**
     * 固件升级
     */
    private fun firmwareUpgrade() {
        // The network is checked first. When offline, a toast is shown and nothing else runs.
        if (NetworkHelper(context).isConnected()) {
            checkPermission()
        } else {
            ToastUtil.showToastCenter(context.getString(R.string.check_net))
        }
    }

    /**
     * The album permission check gates the download to local storage. If permission is denied or
     * firmwareUpdate is null, nothing happens. Otherwise the dialog opens at stage 1 with 0 before
     * the download starts.
     */
    private fun checkPermission() {
        PermissionCheckUtil.checkAlbumPermission(activity, object : PermissionCallBack {
            override fun result(success: Boolean) {
                if (success) {
                    if (firmwareUpdate != null) {
                        initFirmwareUpgradeDialog()
                        firmwareUpgradeDialog?.setData("1", 0)
                            ?.show()
                        downloadBinFile(firmwareUpdate!!.fileUrl)//1、下载并转存为bin文件
                    }
                }
            }

        })
    }

    /**
     * Created once and reused by every upgrade. From its calls, stage "1" carries download
     * progress and stage "2" carries OTA progress, each as a value from 0 to 100.
     */
    internal var firmwareUpgradeDialog: RAFirmwareUpgradeDialog? = null

    /**
     * The null check keeps one instance, so a second upgrade reuses the same dialog and listener.
     */
    private fun initFirmwareUpgradeDialog() {
        if (firmwareUpgradeDialog == null) {
            firmwareUpgradeDialog = object : RAFirmwareUpgradeDialog(context) {}
                .setOnClickListener(object : RAFirmwareUpgradeDialog.OnClickListener {
                    override fun onSuccess() {

                    }
                })
        }
    }

    /**
     * 下载bin文件
     */
    private fun downloadBinFile(url: String) {
        // Only URLs starting with http are downloaded; any other URL does nothing. The file name
        // is the text after the last slash, so a URL ending in /fw/v2.bin is saved as v2.bin in
        // the Device_update folder under the app's files directory.
        if (url.startsWith("http")) {
            val fileName = url.split("/").last()
            val dirPath =
                context.applicationContext.filesDir.absolutePath + File.separator + "Device_update"
            HttpUtils.downFilePic(
                url, dirPath, fileName, object : HttpUtils.IDownLoadBack {
                    override fun finishDown(file: File?) {
                        Log.e(
                            "firmwareUpdate--HttpUtils",
                            "finishDown--file:${file?.absolutePath}"
                        )
                        // A null file means the download failed, so the dialog closes after a
                        // failure toast. On success the path is kept, the dialog jumps to 100, and
                        // the band is switched into update mode.
                        if (file != null) {
                            file.absolutePath?.let {
                                filePath = it//获取bin文件本地路径
                                ThreadUtils.runOnUiThread {
                                    firmwareUpgradeDialog?.setData("1", 100)
                                    updateDfu()
                                }
                            }
                        } else {
                            ThreadUtils.runOnUiThread {
                                ToastUtil.showToastCenter("固件升级失败")
                                firmwareUpgradeDialog?.dismiss()
                            }
                        }
                    }

                    override fun onFileDownLoad(progress: Int) {
                        Log.e("firmwareUpdate--HttpUtils", "onFileDownLoadProgress: $progress")
                        ThreadUtils.runOnUiThread {
                            firmwareUpgradeDialog?.setData("1", progress)
                        }
                    }

                    override fun downLoadFinish() {
                        Log.e("firmwareUpdate--HttpUtils", "downLoadFinish!!")
                    }
                })
        }
    }

    /**
     * Sends the enter-update command. After success it waits one second on a Timer thread, then on
     * the UI thread switches the dialog to stage 2 and starts the OTA connection. A failure shows
     * a toast and closes the dialog.
     */
    private fun updateDfu() {
        BleSdkWrapper.enterUpdate(object : OnLeWriteCharacteristicListener {
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                Log.e("firmwareUpdate--BluetoothLe", "enterUpdate-onSuccess: ")
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        ThreadUtils.runOnUiThread {
                            firmwareUpgradeDialog?.setData("2", 0)
                            startDfu()
                        }
                    }
                }, 1000)
            }

            override fun onFailed(e: WriteBleException?) {
                Log.e("firmwareUpdate--BluetoothLe", "enterUpdate-onFailed: ")

                ThreadUtils.runOnUiThread {
                    ToastUtil.showToastCenter("进入空升失败")
                    firmwareUpgradeDialog?.dismiss()
                }
            }

        })
    }

    /**
     * Builds an OTA Device from the bound band's saved address, bytes and RSSI, then hands control
     * to it. deviceCallback handles every step after this point.
     */
    internal fun startDfu() {
        val deviceBean = SPHelper.getBindBLEDevice(context)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceBean.mDeviceAddress)
        mdevice = Device(device, deviceBean.getmBytes(), deviceBean.mRssi)
        mdevice!!.setDeviceStateCallback(deviceCallback)
        //断开当前连接，重新链接
        BluetoothLe.getDefault().close()
        mdevice?.connect(context)
    }

    /**
     * Handles the OTA connection events. Every branch that touches the dialog or a toast posts to
     * the UI thread.
     */
    private val deviceCallback = object : Device.DeviceStateCallback {
        override fun onConnected(device: Device) {
            Log.e("firmwareUpdate--DeviceStateCallback", "Ota---onConnected")
        }

        // Any disconnect closes the dialog, whether the upgrade succeeded or failed.
        override fun onDisconnected(device: Device) {
            Log.e("firmwareUpdate--DeviceStateCallback", "Ota---onDisconnected")
            ThreadUtils.runOnUiThread {
                firmwareUpgradeDialog?.dismiss()
            }
        }

        override fun onServicesDiscovered(
            device: Device,
            services: List<BluetoothGattService>
        ) {
            Log.e("firmwareUpdate--DeviceStateCallback", "Ota---onServicesDiscovered")
            // 在发现的服务中查找含写特征的服务，并更新设备的 SERVICE_UUID
            var serviceUUID: UUID? = null
            for (service in services) {
                for (c in service.characteristics) {
                    if (c.uuid == Device.CHARACTERISTIC_UUID_WRITE) {
                        serviceUUID = service.uuid
                        break
                    }
                }
            }

            // If no service has the write characteristic, SERVICE_UUID keeps the value it already
            // had.
            if (serviceUUID != null) {
                device.SERVICE_UUID = serviceUUID
            }

            // The OTA starts only when a downloaded path exists and its bytes could be read.
            // Otherwise this returns after logging, without calling startOta.
            if (filePath.isEmpty()) {
                Log.e("firmwareUpdate--DeviceStateCallback", "Ota---filePath 空")
                return
            }
            val data = readFirmware(filePath)
            if (data == null) {
                Log.e("firmwareUpdate--DeviceStateCallback", "Ota---firmware null")
                return
            }
            mdevice!!.startOta(data)//开始升级
        }

        override fun onOtaStateChanged(device: Device, state: Int) {
            // State 2 reports progress, 1 means success and 0 means failure. On 1 or 0 the OTA
            // link is dropped if it is still connected, a toast is shown, and
            // BluetoothLe.reconnect runs three seconds later on a Timer thread.
            when (state) {
                2 -> {
                    Log.e(
                        "firmwareUpdate--DeviceStateCallback",
                        "Ota---升级中：state = ${device.otaProgress}"
                    )
                    ThreadUtils.runOnUiThread {
                        firmwareUpgradeDialog?.setData("2", device.otaProgress)
                    }
                }
                1 -> {
                    Log.e("firmwareUpdate--DeviceStateCallback", "Ota---升级成功：state = $state")
                    if (mdevice!!.isConnected) {
                        mdevice!!.disconnect()//升级成功后断开连接
                    }
                    ThreadUtils.runOnUiThread {
                        ToastUtil.showToastCenter("固件升级成功")
                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                //3秒后重新链接设备
                                BluetoothLe.getDefault().reconnect(context)
                            }
                        }, 3000)
                    }
                }
                0 -> {
                    Log.e("firmwareUpdate--DeviceStateCallback", "Ota---升级失败：state = $state")
                    if (mdevice!!.isConnected) {
                        mdevice!!.disconnect()//升级失败后断开连接
                    }
                    ThreadUtils.runOnUiThread {
                        ToastUtil.showToastCenter("固件升级失败")
                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                //3秒后重新链接设备
                                BluetoothLe.getDefault().reconnect(context)
                            }
                        }, 3000)
                    }
                }
            }
        }
    }

    /**
     * Reads the file into one array sized by available(). If the path cannot be opened, the
     * IOException is printed and null comes back, and onServicesDiscovered then stops before
     * startOta.
     */
    private fun readFirmware(filePath: String?): ByteArray? {
        var data: ByteArray? = null
        try {
            val `is` = FileInputStream(filePath)
            data = ByteArray(`is`.available())
            `is`.read(data)
            `is`.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * If permission is denied, a confirm dialog offers to open the system application settings.
     * Cancel does nothing, and an exception while opening settings is only printed.
     */
    private fun checkPicturePermission() {
        PermissionCheckUtil.checkPicturePermission(activity, object : PermissionCallBack {
            override fun result(success: Boolean) {
                if (success) {
                    chooseImage()
                } else {
                    object : RAConfirmDialog(context) {}
                        .setOnClickListener(object : RAConfirmDialog.OnButtonClickListener {
                            override fun onConfirm() {

                                try {
                                    val localIntent = Intent(
                                        Settings.ACTION_APPLICATION_SETTINGS
                                    )
                                    activity.startActivity(localIntent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onCancel() {

                            }
                        })
                        .setDialogTitle(context.getString(R.string.dialog_ti_shi))
                        .setContent(context.getString(R.string.permission_album_service))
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
    }

    /**
     * Configures the picker for a single image with the camera offered. The mime type 0 and the
     * setWeChat flag are passed through as given. Every returned item is uploaded in turn.
     */
    private fun chooseImage() {
        val config = ImagePickerHelper.Config()
        ImagePickerHelper.Builder(config).apply {
            build()
            setWeChat(true)
            setMimeType(0)
            setShowCamera(true)
            setSingle(true)
        }
        ImagePickerHelper(activity, null, object :
            ImagePickerHelper.OnResultCallBack {
            override fun onResult(items: ArrayList<ImageItem>?) {
                Log.e(BaseActivity.TAG, "onResult---items: $items")
                items?.forEach {
                    Log.e(BaseActivity.TAG, "onResult---path: ${it.path}")
                    uploadAvatar(it.path)
                }
            }
        }, config).startPick()
    }

    /**
     * Handles the two calls from Dart and answers each one with an empty string.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "chooseLanguage") {
            // lan arrives as a string. Only "0" and "1" reach setDeviceLanguage; any other value
            // is ignored but still answered with success.
            val lan = call.argument<String>("lan") ?: ""
            if (lan == "0") {
                setDeviceLanguage(0)
            }else if (lan == "1") {
                setDeviceLanguage(1)
            }
            result.success("")
        } else if (call.method == "targetData") {
            // Missing arguments default to empty and show as blanks in the label. For example, 30,
            // 200 and 8000 display as (30 分钟 200 千卡 8000 步)/天.
            val length_target = call.argument<String>("length_target") ?: ""
            val expend_target = call.argument<String>("expend_target") ?: ""
            val step_target = call.argument<String>("step_target") ?: ""
            avatarUrl = call.argument<String>("avatar_url") ?: ""
            binding.tvSportTarget.text = "(" + length_target + " 分钟 " + expend_target + " 千卡 " + step_target + " 步)/天"
            Glide.with(context).load(avatarUrl).placeholder(R.drawable.ic_avatar_logout)
                .error(R.drawable.ic_avatar_logout)
                .into(binding.ivDeviceAvatar)

            // The goals are posted on EventBus only after the band state has been shown. A
            // targetData call that arrives earlier only updates this view. length_target is not
            // included in the posted map.
            if (!firstLink) {
                val map = HashMap<String, String>()
                map["expend_target"] = expend_target
                map["step_target"] = step_target
                EventBus.getDefault().post(MessageEvent(Constant.REFRESH_Device_Goal, 1, map))
            }

            result.success("")
        }
    }
}
