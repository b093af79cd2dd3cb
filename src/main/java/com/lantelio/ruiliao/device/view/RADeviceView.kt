/*
 * Hosts a native Android screen inside Flutter that lists the user's family members and bound
 * Bluetooth bands and forwards taps back to Flutter. Commands travel both ways over one
 * MethodChannel: Flutter calls in with updateFamilyList, and this view calls out to navigate
 * (login, add home, member sport, device settings, body info). Both lists come from DataRepository
 * in coroutines on the main dispatcher, and each reload rebuilds the list and hands it to its
 * adapter. A "device_connect_status" broadcast and EventBus messages trigger redraws and reloads,
 * and dealDeviceData marks the row whose mac matches MyApp.bleDevice. Connecting runs the chain
 * linkDevice → checkBluetoothPermission → checkLocationPermission → BluetoothLe.startConnect.
 */
package com.lantelio.ruiliao.device.view

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.benshanyang.toolslibrary.utils.SPUtils
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.common.utils.PermissionCallBack
import com.telsaren.lib.common.utils.PermissionCheckUtil
import com.telsaren.lib.domain.entity.MessageEvent
import com.telsaren.lib.domain.entity.RADeviceBean
import com.telsaren.lib.domain.entity.RAHomeBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.utils.ThreadUtils
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ViewRaDeviceBinding
import com.lantelio.ruiliao.device.adapter.RADeviceAdapter
import com.lantelio.ruiliao.device.adapter.RAHomeAdapter
import com.lantelio.ruiliao.device.dialog.RADeviceAlisaDialog
import com.lantelio.ruiliao.device.dialog.RAScanDeviceDialog
import com.lantelio.ruiliao.skip.dialog.RAPermissionDialog
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog
import com.lantelio.ruiliao.walk.dialog.RATimeShortReminderDialog
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DeviceState
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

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
 * Platform view created per Flutter view id; it is also its own channel handler and coroutine
 * scope, so every launch here is bound to the job that dispose cancels.
 */
class RADeviceView(
    val context: Context,           //上下文
    val activity: FragmentActivity,           //FragmentActivity
    val messenger: BinaryMessenger, //通道，通信管理员
    val viewId: Int,                //viewID
    val args: Map<String, Any?>?)    //参数
    : PlatformView, MethodChannel.MethodCallHandler,
    CoroutineScope {

    /**
     * Flutter reaches onMethodCall only through a channel with this exact name on the same
     * messenger.
     */
    private val channelName = "com.zhongtixiaoguanjun.ruiao.android/Method_Channel_Device"
    private var methodChannel: MethodChannel = MethodChannel(messenger, channelName)

    /**
     * Inflated without a parent; its root is the view that getView hands to Flutter.
     */
    private var binding: ViewRaDeviceBinding = ViewRaDeviceBinding.inflate(LayoutInflater.from(context))

    /**
     * Process-wide BluetoothLe instance; disconnect, unBind and startConnect here act on the same
     * shared connection other screens see.
     */
    private val mBluetoothLe = BluetoothLe.getDefault()
    /**
     * Assigned in initDeviceRecycleView during init; the receiver, click handlers and
     * getDeviceData all use it afterwards.
     */
    internal lateinit var mDeviceAdapter: RADeviceAdapter
    internal lateinit var mHomeAdapter: RAHomeAdapter

    private var deviceState: DeviceState? = null

    /**
     * Both lists are replaced by new instances on reload and passed to setNewInstance, so the
     * adapter always holds the object these fields point to.
     */
    internal var homeList = mutableListOf<RAHomeBean>()
    internal var deviceList = mutableListOf<RADeviceBean>()

    /**
     * Set only when a device is confirmed in the alias dialog and cleared on the next "discovered"
     * status, so goToBodyInfo is sent once per newly added device.
     */
    internal var isNewAdd = false       //新添加设备（用于标识连接成功后去拉取基本信息）

    private var job: Job = Job()
    /**
     * Main dispatcher plus the view's job: UI can be touched directly inside launch blocks, and
     * cancelling job stops every pending request.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    private val deviceView: View = binding.root

    /**
     * Reacts to connection broadcasts; only the "device_connect_status" action is handled, and its
     * "status" extra picks the branch.
     */
    private val connectionChangeBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "device_connect_status") {
                // 更新状态
                val status = intent.getStringExtra("status") ?: ""
                Log.e("BluetoothLe", "status: $status")
                when (status) {
                    "disconnected", "connecting", "connectFail" ->{
                        ThreadUtils.runOnUiThread {
                            mDeviceAdapter.notifyDataSetChanged()
                        }
                        return
                    }
                    "connected", "uploadOver" ->
                        return
                    "discovered" -> {
                        // For a freshly added band, the flag is cleared before invoking
                        // goToBodyInfo so repeat broadcasts don't send it twice; bracelet_id comes
                        // from MyApp.raDevice, which dealDeviceData fills, or is "" if no current
                        // row was found.
                        ThreadUtils.runOnUiThread {
                            mDeviceAdapter.notifyDataSetChanged()
                            if (isNewAdd) {
                                isNewAdd = false
                                val param = hashMapOf("bracelet_id" to (MyApp.raDevice?.bracelet_id
                                    ?: "").toString())
                                methodChannel.invokeMethod("goToBodyInfo", param)
                            }
                        }

                    }
                    "power" -> {
                        // A missing extra gives 0; the value goes only to the row whose mac equals
                        // the connected device's address, e.g. a row with mac equal to
                        // MyApp.bleDevice's mDeviceAddress gets the new power, others keep theirs.
                        val power = intent.getIntExtra("power", 0)
                        ThreadUtils.runOnUiThread {
                            for (device in deviceList) {
                                if (device.mac == MyApp.bleDevice?.mDeviceAddress){
                                    device.power = power
                                }
                            }
                            mDeviceAdapter.notifyDataSetChanged()
                        }
                    }
                    "scanOver" ->{
                        // Recomputes isCurrent flags and the main-device preferences from the
                        // current list.
                        dealDeviceData()
                    }
                }
            }
        }
    }

    /**
     * Order matters: both recycler setups assign the lateinit adapters before getData, whose
     * branches call setNewInstance on them; reversing this would throw an uninitialized-property
     * error.
     */
    init {
        // add the handler
        methodChannel.setMethodCallHandler(this)
        EventBus.getDefault().register(this)
        initBroadcastReceiver()
        initHomeRecycleView()
        initDeviceRecycleView()
        // Logged out leads to Flutter login; logged in opens scanning only below four bound
        // devices, so with four bound the tap does nothing.
        binding.ivDeviceLogo.setOnClickListener {
            if (LoginManager.getToken().isEmpty()) {
                methodChannel.invokeMethod("goToLogin", "")
            } else {
                if (deviceList.size < 4){
                    showScanDeviceDialog()
                }
            }
        }
        getData()
    }

    /**
     * Bound macs go to the scan dialog; picking a device opens the alias dialog, and its confirm
     * switches the app to that device and reloads the list with isAdd = true so linkDevice runs
     * once the server list arrives.
     */
    private fun showScanDeviceDialog() {
        // The macs of the devices already bound are passed to the scan dialog.
        val nameList = mutableListOf<String>()
        deviceList.forEach {
            it.mac?.let { mac -> nameList.add(mac) }
        }
        val dialog = object : RAScanDeviceDialog(context, activity, nameList){}
            .setOnClickListener(object : RAScanDeviceDialog.OnClickListener{
                override fun onAdd(device: BLEDevice) {
                    val dialog = object : RADeviceAlisaDialog(context, device){}
                        .setOnClickListener(object : RADeviceAlisaDialog.OnClickListener{
                            override fun onConfirm(device: BLEDevice, bracelet_id: Int) {
                                // Must run before MyApp.bleDevice is set, since unBindDevice
                                // resets it to null and would discard the new device.
                                unBindDevice()
                                MyApp.bleDevice = device
                                isNewAdd = true
                                getDeviceData(true)

                                // Tells other EventBus subscribers that a device was added.
                                EventBus.getDefault().post(MessageEvent(Constant.Add_Device,1))

                            }
                        })
                    dialog.show()
                }
            })
        dialog.show()
    }

    override fun getView(): View {
        return deviceView
    }

    /**
     * Releases, in reverse, what init registered: channel handler, receiver, EventBus
     * subscription, then the coroutine job.
     */
    override fun dispose() {
        methodChannel.setMethodCallHandler(null)
        context.unregisterReceiver(connectionChangeBroadcastReceiver)
        EventBus.getDefault().unregister(this)
        cancelJob()
    }

    /**
     * Replies success right away; when logged in, getHomeData only launches a request, so the
     * reply comes before the family list has reloaded.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "updateFamilyList") {
            getHomeData()
            result.success(null)
        }
    }

    private fun initBroadcastReceiver() {
        val filter = IntentFilter()
        filter.addAction("device_connect_status")
        context.registerReceiver(connectionChangeBroadcastReceiver, filter)
    }

    /**
     * Two-row horizontal staggered grid; clicks are dispatched by the first matching flag in the
     * order isAdd, isHome, isSelf, isClear, and any other item is treated as a real member.
     */
    private fun initHomeRecycleView() {
        mHomeAdapter = RAHomeAdapter()
        binding.homeRecyclerView.layoutManager = StaggeredGridLayoutManager(2,
            StaggeredGridLayoutManager.HORIZONTAL)
        binding.homeRecyclerView.adapter = mHomeAdapter
        mHomeAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as RAHomeBean
            if (bean.isAdd) {
                Log.e("RADeviceView", "initHomeRecycleView: 添加")
                // The add item asks Flutter for login first when there is no token.
                if (LoginManager.getToken().isEmpty()) {
                    methodChannel.invokeMethod("goToLogin", "")
                } else {
                    methodChannel.invokeMethod("addHome", "")
                }
            } else if (bean.isHome) {
                Log.e("RADeviceView", "initHomeRecycleView: home")
            } else if (bean.isSelf) {
                Log.e("RADeviceView", "initHomeRecycleView: 我自己")
            } else if (bean.isClear) {
                Log.e("RADeviceView", "initHomeRecycleView: 透明item")
            } else {
                Log.e("RADeviceView", "initHomeRecycleView: 其他人")
                // member_id is sent as a string, e.g. member 12 becomes "12".
                val param: HashMap<String, Any?> = HashMap<String, Any?>()
                param["member_id"] = bean.member_id.toString()
                methodChannel.invokeMethod("pushToFamilySport", param)

            }
        }
        mHomeAdapter.setNewInstance(homeList)
    }

    private fun initDeviceRecycleView() {
        mDeviceAdapter = RADeviceAdapter()
        binding.deviceRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.deviceRecyclerView.adapter = mDeviceAdapter
        // Child clicks are delivered only for the views registered here: disconnect, reconnect and
        // delete.
        mDeviceAdapter.addChildClickViewIds(R.id.tv_disconnect,
            R.id.tv_reconnect,
            R.id.tv_delete_device)
        mDeviceAdapter.setOnItemClickListener { adapter, view, position ->
            val device = adapter.getItem(position) as RADeviceBean
            // Only the current (connected) row opens settings; taps on other rows are ignored.
            if (device.isCurrent) {
                val param = hashMapOf("id" to device.id.toString(), "bracelet_id" to device.bracelet_id.toString())
                methodChannel.invokeMethod("pushToSetting", param)
            }
        }
        mDeviceAdapter.setOnItemChildClickListener { adapter, childView, position ->
            val device = adapter.getItem(position) as RADeviceBean
            if(childView.id == R.id.tv_disconnect){
                // Marks the app as disconnected and redraws so the row's buttons reflect the new
                // MyApp state; the device stays bound and selected.
                mBluetoothLe.disconnect()
                MyApp.connected = false
                MyApp.connectStatus = "2"
                mDeviceAdapter.notifyDataSetChanged()
                Log.e("BluetoothLe", "disconnect()")

            }else if(childView.id == R.id.tv_reconnect){
                // Drops any current connection first, then rebuilds a BLEDevice from this row's
                // mac and name, marks it current and connects; a null or empty mac stops after the
                // unbind.
                unBindDevice()
                device.mac?.let {
                    if(it.length > 0 ){
                        val bleDevice = BLEDevice()
                        bleDevice.mDeviceAddress = device.mac
                        bleDevice.mDeviceName = device.name
                        MyApp.bleDevice = bleDevice
                        dealDeviceData()
                        mDeviceAdapter.notifyDataSetChanged()
                        linkDevice()
                    }
                }
            }else if(childView.id == R.id.tv_delete_device){
                // Deletion runs only after the user confirms; onEnd leaves everything as is.
                val dialog = object : RATimeShortReminderDialog(context){}
                    .setOnButtonClickListener(object : RATimeShortReminderDialog.OnButtonClickListener{
                        override fun onContinue() {
                            deleteDevice(device, position)
                        }

                        override fun onEnd() {

                        }
                    })
                    .setTitle(context.getString(R.string.dialog_delete_device_trip))
                    .setConfirmText(context.getString(R.string.dialog_ok))
                    .setCancelText(context.getString(R.string.dialog_cancel))
                dialog.show()
            }
        }
        mDeviceAdapter.setNewInstance(deviceList)
    }

    /**
     * Full refresh of both lists, used at startup and after login-state or alias changes.
     */
    private fun getData() {
        getHomeData()
        getDeviceData(false)
    }

    private fun getHomeData() {
        // Logged-out layout is three placeholders: add, transparent filler, home.
        if (LoginManager.getToken().isEmpty()) {
            homeList = mutableListOf()
            homeList.add(RAHomeBean(0, 0, 0, "", "", "", "", isAdd = true))
            homeList.add(RAHomeBean(0, 0, 0, "", "", "", "", isClear = true))
            homeList.add(RAHomeBean(0, 0, 0, "", "", "", "", isHome = true))
            mHomeAdapter.setNewInstance(homeList)
        } else {
            launch {
                // The request is issued only after getRequestHeader, called here with an empty
                // map.
                RequestHeaderUtils.getRequestHeader(hashMapOf())
                DataRepository().getFamilyList().collectLatest {
                    it.launch { bean ->
                        homeList = mutableListOf()
                        homeList.add(RAHomeBean(0, 0, 0, "", "", "", "", isAdd = true))
                        homeList.add(RAHomeBean(0, 0, 0, "", "", "", "", isHome = true))
                        homeList.add(RAHomeBean(0, 0, 0, "", "", "", "", isSelf = true))
                        if (bean != null) {
                            val list = bean.list
                            if (list.isNullOrEmpty()) {
                                // No members fills both slots with transparent items: [add, clear,
                                // home, clear, self].
                                homeList.add(1, RAHomeBean(0, 0, 0, "", "", "", "", isClear = true))
                                homeList.add(3, RAHomeBean(0, 0, 0, "", "", "", "", isClear = true))
                            } else if (list.size == 1) {
                                homeList.add(1, list.first())
                                homeList.add(3, RAHomeBean(0, 0, 0, "", "", "", "", isClear = true))
                            } else if (list.size == 2) {
                                homeList.add(1, list.first())
                                homeList.add(3, list.last())
                            } else {
                                homeList.add(1, list.first())
                                homeList.add(3, list[1])
                                homeList.addAll(list.subList(2, list.size))
                            }
                            mHomeAdapter.setNewInstance(homeList)
                        } else {
                            // A null response gets the same layout as an empty member list.
                            homeList.add(1, RAHomeBean(0, 0, 0, "", "", "", "", isClear = true))
                            homeList.add(3, RAHomeBean(0, 0, 0, "", "", "", "", isClear = true))
                            mHomeAdapter.setNewInstance(homeList)
                        }
                    }
                }
            }
        }
    }

    /**
     * isAdd is true only after a device is added, and then linkDevice is called once the new list
     * is applied; logged out simply empties the list.
     */
    internal fun getDeviceData(isAdd: Boolean) {
        if (LoginManager.getToken().isEmpty()) {
            deviceList = mutableListOf()
            mDeviceAdapter.setNewInstance(deviceList)
        } else {
            launch {
                RequestHeaderUtils.getRequestHeader(hashMapOf())
                DataRepository().getBraceletList().collectLatest {
                    it.launch { list ->
                        if (list != null) {
                            // Cleared before dealDeviceData so a main device no longer in the list
                            // doesn't stay in preferences.
                            SPUtils.getInstance().putString("main_device_mac", "")
                            SPUtils.getInstance().putString("main_device_id", "")
                            if (list.isEmpty()) {
                                binding.deviceRecyclerView.visibility = View.GONE
                                binding.ivDeviceEmpty.visibility = View.VISIBLE
                                binding.tvAddDevice.text =
                                    context.getString(R.string.tian_jia_she_bei) + "0/4"
                                binding.ivAdd.visibility = View.VISIBLE
                                deviceList = mutableListOf()
                                dealDeviceData()
                                mDeviceAdapter.setNewInstance(deviceList)
                            } else {
                                binding.deviceRecyclerView.visibility = View.VISIBLE
                                binding.ivDeviceEmpty.visibility = View.GONE
                                deviceList = mutableListOf()
                                deviceList.addAll(list)
                                // Must run before setNewInstance so the adapter's first draw
                                // already has isCurrent and power set.
                                dealDeviceData()
                                mDeviceAdapter.setNewInstance(deviceList)
                                // At four or more the add icon is hidden; fewer shows the count,
                                // e.g. two devices give "2/4".
                                if (list.size >= 4) {
                                    binding.ivAdd.visibility = View.GONE
                                    binding.tvAddDevice.text =
                                        context.getString(R.string.she_bei_yi_man)
                                } else {
                                    binding.ivAdd.visibility = View.VISIBLE
                                    binding.tvAddDevice.text =
                                        context.getString(R.string.tian_jia_she_bei) + "${list.size}/4"
                                }
                                if (isAdd) {
                                    linkDevice()
                                }
                            }

                        } else {
                            // A null list only switches the views to the empty state; deviceList
                            // and the adapter keep their previous contents.
                            binding.deviceRecyclerView.visibility = View.GONE
                            binding.ivDeviceEmpty.visibility = View.VISIBLE
                            binding.tvAddDevice.text =
                                context.getString(R.string.tian_jia_she_bei) + "0/4"
                        }
                    }
                }
            }
        }

    }

    // 处理设备列表信息
    internal fun dealDeviceData() {
        // Each row gets its flag reset, so exactly the rows whose mac equals MyApp.bleDevice's
        // address end up current; if several rows have is_main == 1 the last one's values stay in
        // preferences.
        deviceList.forEach {
            if (it.is_main == 1) {
                SPUtils.getInstance().putString("main_device_mac", it.mac ?: "")
                SPUtils.getInstance().putString("main_device_id", "${it.bracelet_id}")
            }
            it.isCurrent = false
            MyApp.bleDevice?.let { itt ->
                if (itt.mDeviceAddress == it.mac) {
                    // The current row takes the app-wide power value and becomes MyApp.raDevice;
                    // when MyApp.bleDevice is null no row is marked, and MyApp.raDevice is left as
                    // it was.
                    it.isCurrent = true
                    it.power = MyApp.power
                    MyApp.raDevice = it
                }
            }
        }
    }


    /**
     * Logged out returns without a request; otherwise the unbind request carries the row id and,
     * on response, reloads the list and announces the deletion.
     */
    internal fun deleteDevice(device: RADeviceBean, index: Int) {
        if(LoginManager.getToken().isEmpty()){
            return
        }
        launch {
            val map = hashMapOf<String, String>("id" to device.id.toString())
            RequestHeaderUtils.getRequestHeader(map)
            DataRepository().unbindBracelet(map).collectLatest {
                it.launch {
                    getDeviceData(false)
                    EventBus.getDefault().post(MessageEvent<Int>(Constant.Delete_Device,1))
                }
            }
        }
    }

    /**
     * Runs on the main thread and only while registered, between init and dispose; codes other
     * than these three are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent<Int>) {
        when (event.code) {
            Constant.LOGOUT, Constant.UPDATEALIAS -> {
                getData()
            }
            Constant.REFRESH_DEVICE_LIST -> {
                getDeviceData(false)
            }
        }
    }

    /**
     * Kept so checkLocationPermission can dismiss it at the end of the permission chain.
     */
    private var bluetoothPermissionDialog : RAPermissionDialog?=null
    // 连接设备
    internal fun linkDevice() {
        // The explanatory dialog is shown only when both connect and scan permissions are missing;
        // its onInit continues the same chain that runs directly otherwise.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            bluetoothPermissionDialog = object : RAPermissionDialog(context, 3){}
                .setOnClickListener(object : RAPermissionDialog.OnClickListener{
                    override fun onInit() {
                        checkBluetoothPermission()
                    }
                })
            bluetoothPermissionDialog?.show()
        }else{
            checkBluetoothPermission()
        }
    }

    /**
     * Returns false and shows a centered toast when Bluetooth is off, true otherwise.
     */
    private fun checkBluetoothOpen(): Boolean {
        // 检查蓝牙是否打开
        if (!mBluetoothLe.isBluetoothOpen()) {
            val msg = context.getString(
                R.string.lan_ya_wei_kai_qi
            )
            ToastUtil.showToastCenter(msg)
            return false
        }
        return true
    }

    private fun checkBluetoothPermission() {
        //蓝牙权限申请(申请定位权限和蓝牙权限最终会走到checkLocationPermission)
        //【1】检查蓝牙是否打开
        if (!mBluetoothLe.isBluetoothOpen()) {
            val msg = context.getString(
                R.string.lan_ya_wei_kai_qi
            )
            ToastUtil.showToastCenter(msg)
            return
        }
        //【2】动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionCheckUtil.checkBluetoothConnectPermission(
                activity,
                object : PermissionCallBack {
                    override fun result(success: Boolean) {
                        if (success) {
                            checkLocationPermission()
                        } else {
                            val msg = context.getString(
                                R.string.need_bluethooth_permisson
                            )
                            ToastUtil.showToastCenter(msg)
                        }
                    }
                })
        } else {
            checkLocationPermission()
        }
    }

    /**
     * 检查GPS是否打开
     */
    fun checkLocationSerciceStatus(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider counts, so network location alone is enough to proceed.
        return gps || network
    }

    private fun checkLocationPermission() {
        //定位服务已开启时申请定位权限，否则引导打开定位服务
        if (checkLocationSerciceStatus()) {
            PermissionCheckUtil.checkLocationPermission(activity, object : PermissionCallBack {
                override fun result(success: Boolean) {
                    // The dialog is closed whether or not permission was granted; on success the
                    // connect target is MyApp.bleDevice's address.
                    bluetoothPermissionDialog?.dismiss()
                    if (success) {
                        //有权限，连接设备
                        mBluetoothLe.startConnect(MyApp.bleDevice?.mDeviceAddress)
                    } else {
                        val msg = context.getString(
                            R.string.need_location_permisson
                        )
                        ToastUtil.showToastCenter(msg)
                    }
                }
            })
        } else {
            // With location services off, the user is offered system location settings; returning
            // from there doesn't resume the connection, so it has to be triggered again.
            bluetoothPermissionDialog?.dismiss()
            val dialog = object : RAConfirmDialog(context){}
                .setOnClickListener(object : RAConfirmDialog.OnButtonClickListener{
                    override fun onConfirm() {
                        // Failure to open the settings screen is only printed, not shown to the
                        // user.
                        try {
                            val intent =
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            context.startActivity(intent)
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
            dialog.show()
        }
    }

    // 解绑设备
    internal fun unBindDevice() {
        mBluetoothLe.disconnect();
        mBluetoothLe.unBind(context);
        MyApp.connected = false;
        MyApp.bleDevice = null
        MyApp.raDevice = null;
        MyApp.power = 0
    }

    /**
     * Once cancelled, the job stays cancelled, so later launch calls on this view don't run.
     */
    fun cancelJob() {
        job.cancel()
    }
}
