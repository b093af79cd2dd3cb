/*
 * Shows the bracelet screen. If a device is already bound it shows that device, and if none is
 * bound it scans for nearby ones and lets the user bind one. It then reads the device's settings
 * and lets the user change them. Connection progress arrives as "device_connect_status"
 * broadcasts, and their "status" extra drives isConnecting, the loading view, and the link and
 * binding views. Scanning only starts after a chain of checks and requests: Bluetooth must be on,
 * then on Android 12 and later the connect permission, then the location service and location
 * permission. After that, two scanners start together: one fills showList, and the other drives
 * the loading view and isSearching. Settings are read into deviceState by getDeviceData and shown
 * by showDeviceData, and each change writes the whole edited state back through
 * BleSdkWrapper.setDeviceState.
 */
package com.lantelio.ruiliao.mine.activity

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.common.utils.PermissionCallBack
import com.telsaren.lib.common.utils.PermissionCheckUtil
import com.telsaren.lib.net.utils.ThreadUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaMyBraceletBinding
import com.lantelio.ruiliao.mine.adapter.RAMyBraceletAdapter
import com.lantelio.ruiliao.mine.dialog.LanguageDialog
import com.lantelio.ruiliao.mine.viewmodel.RAMyBraceletViewModel
import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DeviceState
import com.zhj.bluetooth.zhjbluetoothsdk.bean.FirmwareUpdate
import com.zhj.bluetooth.zhjbluetoothsdk.ble.BleCallbackWrapper
import com.zhj.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper
import com.zhj.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeScanListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ScanBleException
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanRecord
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanResult
import com.zhj.bluetooth.zhjbluetoothsdk.net.NetConnect
import com.zhj.bluetooth.zhjbluetoothsdk.util.SPHelper

import java.util.Collections

import kotlin.Pair

class RAMyBraceletActivity : BaseMvvmDataBindingActivity<ActivityRaMyBraceletBinding, RAMyBraceletViewModel>(){
    //是否正在连接
    private var isConnecting = false

    /**
     * Created in initRecycleView and used by the scan callbacks, the receiver and getBindDevice,
     * so any of those paths running before initView would hit an uninitialized lateinit.
     */
    lateinit var mAdapter : RAMyBraceletAdapter
    private val mBluetoothLe: BluetoothLe = BluetoothLe.getDefault()
    /**
     * Holds devices found by the BluetoothLe scan, kept sorted in BLEDevice's natural order;
     * connectSelectedDevice reads it by the adapter's row position, so the adapter must show this
     * list in this same order.
     */
    private val showList: MutableList<BLEDevice> = mutableListOf()
    /**
     * True from a successful BleManager scan start until that scan finishes; it blocks a second
     * scan from the search button and tells onDestroy to cancel the BleManager scan.
     */
    private var isSearching = false
    /**
     * While true, both switch listeners skip device writes, so the isChecked changes made by
     * showDeviceData while filling in the read state are not sent back to the bracelet;
     * showDeviceData clears it and unbinding sets it again.
     */
    var firstLink = true

    private var mDeviceName = ""
    /**
     * Row index of the last bind tap; -1 until the first one.
     */
    private var mPosition = -1

    /**
     * Last settings read from the bracelet; null until getDeviceData succeeds, and the three
     * setters refuse with a toast while it is null.
     */
    private var deviceState: DeviceState? = null

    override fun onBindLayout(): Int {
        return R.layout.activity_ra_my_bracelet
    }

    override fun onBindViewModel(): Class<RAMyBraceletViewModel> {
        return RAMyBraceletViewModel::class.java
    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return mutableListOf()
    }

    override fun initData() {

    }

    /**
     * Order matters: initRecycleView creates mAdapter before getBindDevice calls
     * setBindingDeviceName on it, and the receiver is registered before getBindDevice may start a
     * connection whose status broadcasts it must catch.
     */
    override fun initView() {
        setStatusBar()
        initBroadcastReceiver()
        initRecycleView()
        getBindDevice()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Routed through back() so the system back key is also refused while a connection is pending.
     */
    override fun onBackPressed() {
        back()
    }

    override fun initListener() {
        requireBinding().ivbtnGoback.setOnClickListener {
            back()
        }
        //解除绑定
        requireBinding().tvUnbinding.setOnClickListener {
            object : RAConfirmDialog(mContext){}
                .setOnClickListener(object : RAConfirmDialog.OnButtonClickListener {
                    // Clears both the shared MyApp connection state and this screen's views, then
                    // restarts the scan chain; firstLink is set back so the next showDeviceData
                    // fill does not write to a newly bound device.
                    override fun onConfirm() {
                        mBluetoothLe.unBind(mContext)
                        isConnecting = false
                        MyApp.connected = false
                        MyApp.bleDevice = null
                        mAdapter.setBindingDeviceName("")
                        setBindingView()
                        setLinkView()
                        mAdapter.notifyDataSetChanged()
                        startScan()
                        firstLink = true
                    }

                    override fun onCancel() {

                    }

                }).setDialogTitle(getString(R.string.dialog_ti_shi))
                .setContent(getString(R.string.jie_chu_bang_ding_trip))
                .setConfirmText(getString(R.string.dialog_ok))
                .setCancelText(getString(R.string.dialog_cancel))
                .setCancelTextColor(ContextCompat.getColor(mContext,R.color.color_2A2A2A))
                .setConfirmTextColor(ContextCompat.getColor(mContext,R.color.color_00C3D2)).show()
        }
        //搜索设备
        requireBinding().tvSearch.setOnClickListener {
            // Ignored while a BleManager scan is still running.
            if(!isSearching) startScan()
        }
        //手环语言
        requireBinding().clDeviceLanguage.setOnClickListener {
            // The dialog opens with the device's current language code, or 1 when no state has
            // been read yet.
            object : LanguageDialog(mContext){}
                .setOnButtonClickListener(object : LanguageDialog.OnButtonClickListener {
                    // The dialog index is the reverse of the device code: dialog 0 sends language
                    // 1, dialog 1 sends language 0, and any other value sends nothing.
                    override fun onConfirm(language: Int) {
                        when(language){
                            0 -> {
                                setDeviceLanguage(1)
                            }
                            1 -> {
                                setDeviceLanguage(0)
                            }
                        }
                    }

                    override fun onCancel() {

                    }
                }).setData(deviceState?.language ?: 1).show()
        }
        //抬腕亮屏
        requireBinding().stBrightScreen.setOnCheckedChangeListener { buttonView, isChecked ->
            Log.e(TAG,"stBrightScreen: $isChecked")
            // Checked sends upHander 1 and unchecked sends 0, but only after showDeviceData has
            // cleared firstLink.
            if (!firstLink){
                if(isChecked){
                    setDeviceBrightScreen(1)
                }else{
                    setDeviceBrightScreen(0)
                }
            }
        }
        //时间制式 0,=12小时制，1=24小时制；
        requireBinding().st12Hour.setOnCheckedChangeListener { buttonView, isChecked ->
            Log.e(TAG,"st12Hour: $isChecked")
            // Checked means 12-hour and is sent as timeFormat 0, unchecked sends 1; while
            // firstLink is true neither the write nor the text style change happens here, so
            // showDeviceData sets the style itself.
            if (!firstLink){
                if(isChecked){
                    requireBinding().st12Hour.setSwitchTextAppearance(mContext,R.style.SwitchTextAppearanceOn)
                    setDeviceTimeFormat(0)
                }else{
                    requireBinding().st12Hour.setSwitchTextAppearance(mContext,R.style.SwitchTextAppearanceOff)
                    setDeviceTimeFormat(1)
                }
            }
        }
        //运动模式
        requireBinding().clDeviceSportModel.setOnClickListener {
            startActivity(Intent(this@RAMyBraceletActivity, RASportModelActivity::class.java))
        }
    }

    private fun setStatusBar(){
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    private fun initRecycleView(){
        mAdapter = RAMyBraceletAdapter()
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(mContext)
        requireBinding().recyclerView.adapter = mAdapter
        // Only taps on the tv_binding child view act; plain row clicks run no code.
        mAdapter.addChildClickViewIds(R.id.tv_binding)
        mAdapter.setOnItemClickListener{ adapter, view, position ->

        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_binding){
                //绑定设备
                mPosition = position
                connectSelectedDevice(mPosition)
            }
        }
        // The adapter is handed showList, which the scan callbacks later add to or clear before
        // calling notifyDataSetChanged.
        mAdapter.setNewInstance(showList)
    }

    /**
     * 连接选中的设备
     */
    private fun connectSelectedDevice(position: Int){
        //判断是否开启蓝牙
        if(!BluetoothLe.getDefault().isBluetoothOpen()){
            // With Bluetooth off only a toast is shown and no state changes.
            val string = getString(R.string.lan_ya_wei_kai_qi)
            ToastUtil.showToastCenter(string)
        }else{
            // A second tap while a connection is pending is ignored; isConnecting is cleared again
            // only by the discovered, disconnected or connectFail broadcast, or by unbinding.
            if(!isConnecting) {
                MyApp.bleDevice = showList[position]
                isConnecting = true
                mAdapter.setBindingDeviceName(MyApp.bleDevice!!.mDeviceName)
                setLinkView()
                setBindingView()
                // Only the BluetoothLe scan is stopped before connecting to the chosen address.
                mBluetoothLe.stopScan()
                mBluetoothLe.startConnect(MyApp.bleDevice!!.mDeviceAddress)
            }
        }
    }

    /**
     * Refuses to leave, with a toast, while isConnecting is true; otherwise it stops the
     * BluetoothLe scan and finishes.
     */
    private fun back(){
        if(isConnecting){
            val string = getString(R.string.zheng_zai_lian_jie)
            ToastUtil.showToastCenter(string)
        }else{
            mBluetoothLe.stopScan()
            finish()
        }
    }

    /**
     * Unregisters the receiver registered in initView. The BleManager scan is cancelled only when
     * isSearching says it is still running, and the BluetoothLe instance is released under this
     * activity's TAG.
     */
    override fun onDestroy() {
        unregisterReceiver(connectionChangeBroadcastReceiver)
        super.onDestroy()
        mBluetoothLe.stopScan()
        if (isSearching) {
            BleManager.getInstance().cancelScan()
        }
        mBluetoothLe.destroy(TAG)
    }

    /**
     * Switches on the status extra of the device_connect_status action; a missing extra becomes an
     * empty string and matches no branch. isConnecting is updated before the UI calls because
     * setLinkView reads it.
     */
    private val connectionChangeBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "device_connect_status") {
                val status = intent.getStringExtra("status") ?: ""
                Log.e("BluetoothLe","status: $status")
                when (status) {
                    "connecting" -> {
                        isConnecting = true

                        // Every branch that touches views posts that work through
                        // ThreadUtils.runOnUiThread.
                        ThreadUtils.runOnUiThread {
                            setLinkView()
                            showTransLoadingView()
                        }
                    }
                    "connected" -> {
                    }

                    "disconnected" -> {
                        isConnecting = false
                        ThreadUtils.runOnUiThread {
                            hideTransLoadingView()
                            setLinkView()
                            val string = getString(R.string.lian_jie_zhong_duan)
                            ToastUtil.showToastCenter(string)
                        }
                    }

                    "uploadOver" -> {
                        //读取手环数据
                        getDeviceData()
                    }

                    "power" -> {
                        // The level comes from the power int extra, 0 if absent; for example 87
                        // gives the text 87%, the ic_electricity_90 image and the color_008B38
                        // text color.
                        val power = intent.getIntExtra("power", 0)
                        ThreadUtils.runOnUiThread {
                            requireBinding().tvNum.text = "$power%"
                            requireBinding().ivElectricity.setImageResource(getElectricityImage(power))
                            requireBinding().tvNum.setTextColor(ContextCompat.getColor(mContext, getElectricityColor(power)))
                        }
                    }

                    //连接成功
                    "discovered" -> {
                        // discovered is handled as the successful connection: the pending state
                        // ends and the binding views are redrawn from the stored bound device.
                        isConnecting = false
                        ThreadUtils.runOnUiThread {
                            hideTransLoadingView()
                            setBindingView()
                            setLinkView()
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    //连接失败
                    "connectFail" -> {
                        isConnecting = false
                        ThreadUtils.runOnUiThread {
                            hideTransLoadingView()
                            setLinkView()
                            val string = getString(R.string.lian_jie_yi_chang)
                            ToastUtil.showToastCenter(string)
                        }
                    }
                }
            }
        }
    }
    /**
     * Registers for the same action string the receiver compares against.
     */
    private fun initBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("device_connect_status")
        registerReceiver(connectionChangeBroadcastReceiver, intentFilter)
    }

    /**
     * Runs once from initView and stops after a toast if Bluetooth is off. With a stored bound
     * device it restores that device into MyApp.bleDevice and the adapter; without one it starts
     * the scan chain.
     */
    private fun getBindDevice() {
        if(!checkBluetoothOpen()){
            return
        }
        //获取绑定设备
        val bleDevice = SPHelper.getBindBLEDevice(this)
        if (bleDevice != null) {
            Log.e("BluetoothLe", "getBindDevice---：" + bleDevice.mDeviceAddress)
            MyApp.bleDevice = bleDevice
            mDeviceName = bleDevice.mDeviceName
            mAdapter.setBindingDeviceName(bleDevice.mDeviceName)
            // When already connected, the data read starts with getPower, which moves on to
            // getDeviceData whether or not it succeeds.
            if (mBluetoothLe.getConnected()) {
                //已连接
                setBindingView()
                setLinkView()
                //获取手环数据
                getPower()
            } else {
                // No read is started here; device data is read when the uploadOver broadcast
                // arrives after connecting.
                mBluetoothLe.startConnect(bleDevice.mDeviceAddress)
            }
        } else {  //未绑定设备,扫描设备
            startScan()
        }
    }

    /**
     * 手环连接状态
     */
    internal fun setLinkView(){
        // isConnecting takes priority over MyApp.connected: while a connection is pending, the
        // pending text and the unlink icon show even if MyApp.connected is true.
        binding?.apply {
            if(isConnecting){    //"连接中"
                tvLinkStatus.text = getString(R.string.lian_jie_zhong)
                tvLinkStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlink, 0, 0, 0)
            }else{
                //已连接状态
                if(MyApp.connected){
                    tvLinkStatus.text = getString(R.string.yi_lian_jie)
                    tvLinkStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_link, 0, 0, 0)
                }else{   // 未连接
                    tvLinkStatus.text = getString(R.string.wei_lian_jie)
                    tvLinkStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlink, 0, 0, 0)
                }
            }
        }
    }

    /**
     * 绑定设备的显示
     */
    @SuppressLint("SetTextI18n")
    internal fun setBindingView(){
        // Reads the persisted bound device from SPHelper rather than MyApp.bleDevice, so the
        // layout follows what is stored. Bound shows the device name and settings area and hides
        // the search and scan list; unbound does the reverse.
        binding?.apply {
            //已绑定设备
            val bleDevice = SPHelper.getBindBLEDevice(this@RAMyBraceletActivity)
            if(bleDevice != null){
                // INVISIBLE rather than GONE, so the search area keeps its space in the layout.
                clSearch.visibility = View.INVISIBLE   // 搜索设备
                clLinkDevice.visibility = View.VISIBLE   // 连接设备的手环号
                tvDevice.text = bleDevice.mDeviceName
                clSetDevice.visibility = View.VISIBLE    // 语言、运动模式
                clScanDevice.visibility = View.GONE     //扫描到的设备
            }else{      //未绑定设备
                clSearch.visibility = View.VISIBLE   // 搜索设备
                clLinkDevice.visibility = View.GONE   // 连接设备的手环号
                tvDevice.text = ""
                clSetDevice.visibility = View.GONE    // 语言、运动模式
                clScanDevice.visibility = View.VISIBLE     //扫描到的设备
            }
        }
    }

    /**
     * 扫描设备
     */
    internal fun startScan(){
        //检查权限
        checkBluetoothPermission()
    }

    /**
     * 判断蓝牙是否开启
     */
    private fun checkBluetoothOpen() :Boolean{
        // Called only from getBindDevice; the scan chain repeats its own Bluetooth check in
        // checkBluetoothPermission.
        if(!mBluetoothLe.isBluetoothOpen()){
            val string = getString(R.string.lan_ya_wei_kai_qi)
            ToastUtil.showToastCenter(string)
            return false
        }
        return true
    }

    /**
     * 蓝牙权限申请
     */
    private fun checkBluetoothPermission() {
        // First step of the scan chain: Bluetooth must be on, then on Android 12 (API S) and later
        // the connect permission must be granted before the location checks. A refusal posts a
        // toast event through the view model and ends the chain.
        val string = getString(R.string.lan_ya_wei_kai_qi)
        if(!mBluetoothLe.isBluetoothOpen()){
            ToastUtil.showToastCenter(string)
            return
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)  {   //Android 12以上，需要蓝牙连接权限
            //蓝牙连接
            PermissionCheckUtil.checkBluetoothConnectPermission(this, object:
                PermissionCallBack {
                override fun result(success: Boolean) {
                    if(success){
                       checkLocationPermission()
                    }else{
                        getMViewModel().postShowToastViewEvent(getString(R.string.need_bluethooth_permisson))
                    }
                }

            })
        }else{
           checkLocationPermission()
        }
    }

    /**
     * 判断定位开关是否开启
     */
    @Suppress("DEPRECATION")
    fun checkLocationSerciceStatus() : Boolean{
        // Returns true when either the GPS or the network provider is enabled; only when both are
        // off does checkLocationPermission show the settings dialog instead of requesting
        // permission.
        val manager = this.getSystemService(LOCATION_SERVICE) as LocationManager
        // 通过GPS卫星定位
        val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 通过WLAN或移动网络确定的位置
        val network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    /**
     * Last step before scanning. With a location provider on, it requests the location permission
     * and runs getScanDevice on success. With both providers off, it offers the location settings
     * screen, and scanning does not resume by itself afterwards, so startScan must be called
     * again.
     */
    private fun checkLocationPermission(){
        if(checkLocationSerciceStatus()){
            PermissionCheckUtil.checkLocationPermission(this,object :PermissionCallBack{
                override fun result(success: Boolean) {
                    if(success){
                        //扫描设备
                        getScanDevice()
                    }else{
                        getMViewModel().postShowToastViewEvent(getString(R.string.need_location_permisson))
                    }
                }

            })
        }else{
            //跳转到定位服务打开页面
            object : RAConfirmDialog(mContext){}
                .setOnClickListener(object : RAConfirmDialog.OnButtonClickListener {
                    override fun onConfirm() {
                        // startActivity throws ActivityNotFoundException when nothing handles the
                        // settings action; the exception is only printed, so the app keeps
                        // running.
                        try {
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivity(intent)
                        } catch (ignored: Exception) {
                            ignored.printStackTrace()
                        }
                    }
                    override fun onCancel() {

                    }
                }).setDialogTitle(getString(R.string.dialog_ti_shi))
                 .setContent(getString(R.string.permission_location_service))
                 .setConfirmText(getString(R.string.dialog_open))
                 .setCancelText(getString(R.string.dialog_cancel))
                 .setCancelTextColor(ContextCompat.getColor(mContext,R.color.color_2A2A2A))
                 .setConfirmTextColor(ContextCompat.getColor(mContext,R.color.color_00C3D2)).show()
        }
    }

    /**
     * 获取手环电量
     */
    private fun getPower(){
        // Shows the battery level as text, image and color, then calls getDeviceData on both
        // success and failure, so the settings are read either way; the result data is cast
        // directly to Int.
        BleSdkWrapper.getPower(object :OnLeWriteCharacteristicListener{
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                val power = handlerBleDataResult.data as Int
                requireBinding().tvNum.text = "$power%"
                requireBinding().ivElectricity.setImageResource(getElectricityImage(power))
                requireBinding().tvNum.setTextColor(ContextCompat.getColor(mContext, getElectricityColor(power)))

                getDeviceData()
            }

            override fun onFailed(e: WriteBleException) {
                val string = getString(R.string.dian_liang_fail)
                ToastUtil.showToastCenter(string)

                //异常情况下，再读取设备
                getDeviceData()
            }
        })
    }

    //获取手环数据
    private fun getDeviceData(){
        // On success it replaces deviceState and fills the settings views. On failure deviceState
        // keeps its previous value, which is null on the first read.
        BleSdkWrapper.getDeviceState(object :OnLeWriteCharacteristicListener{
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                deviceState = handlerBleDataResult.data as DeviceState
                showDeviceData()
            }

            override fun onFailed(e: WriteBleException?) {
                val string = getString(R.string.shou_huan_shu_ju_fail)
                ToastUtil.showToastCenter(string)
            }
        })
    }

    /**
     * Each setting is applied only for the codes named in the comments; any other code, or a null
     * deviceState, leaves that view as it was. firstLink is cleared last, so the isChecked changes
     * above reach the switch listeners while writes are still skipped.
     */
    private fun showDeviceData(){
        //手环语言 0=英文，1=中文，
        if(deviceState != null && deviceState!!.language == 0){
            //英文
            requireBinding().tvDeviceLanguageSelect.text = "English"
        }else if(deviceState != null && deviceState!!.language == 1){
            //中文
            requireBinding().tvDeviceLanguageSelect.text = "中文"
        }

        //抬腕亮屏 0=关闭,1=开启
        if(deviceState != null && deviceState!!.upHander == 0){
            requireBinding().stBrightScreen.isChecked = false
        }else if(deviceState != null && deviceState!!.upHander == 1){
            requireBinding().stBrightScreen.isChecked = true
        }

        //时间制式 0,=12小时制，1=24小时制；
        if(deviceState != null && deviceState!!.timeFormat == 0){
            requireBinding().st12Hour.isChecked = true
            requireBinding().st12Hour.setSwitchTextAppearance(mContext,R.style.SwitchTextAppearanceOn)
        }else if(deviceState != null && deviceState!!.timeFormat == 1){
            requireBinding().st12Hour.isChecked = false
            requireBinding().st12Hour.setSwitchTextAppearance(mContext,R.style.SwitchTextAppearanceOff)
        }
        firstLink = false
    }

    /**
     * 获取设备信息，检测设备是否更新
     */
    private fun getDeviceInfo(){
        // Reads product and version from the bracelet and passes them to getUpdateInfo; a failed
        // read runs no code.
        BleSdkWrapper.getDeviceInfo(object :OnLeWriteCharacteristicListener{
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                val data = handlerBleDataResult.data
                val bleDevice = data as BLEDevice
                getUpdateInfo(bleDevice)
            }
            override fun onFailed(exception: WriteBleException?) {

            }
        })
    }

    //检测更新
    private fun getUpdateInfo(bleDevice: BLEDevice){
        // Asks NetConnect for firmware info by product and version; resultCode 1 carries a
        // FirmwareUpdate. The dialog appears only when isUpdate is true and isForceUpdate is
        // false, and its two buttons run no code of their own.
        NetConnect.getUpdateInfo(mContext,bleDevice.mDeviceProduct, bleDevice.mDeviceVersion,object : BleCallbackWrapper() {
            override fun complete(resultCode: Int, obj: Any?) {
                if (resultCode == 1) {
                    val update = obj as FirmwareUpdate
                    Log.e("BluetoothLe","complete: $update")
                    if (!update.isForceUpdate && update.isUpdate) {
                        //表示有更新
                        ThreadUtils.runOnUiThread {
                            object : RAConfirmDialog(mContext){}
                                .setOnClickListener(object : RAConfirmDialog.OnButtonClickListener {
                                    override fun onConfirm() {

                                    }
                                    override fun onCancel() {
                                    }
                                }).setDialogTitle("固件升级")
                                .setContent("${update.description}")
                                .setConfirmText(getString(R.string.dialog_ok))
                                .setCancelText(getString(R.string.dialog_cancel))
                                .setCancelTextColor(ContextCompat.getColor(mContext,R.color.color_2A2A2A))
                                .setConfirmTextColor(ContextCompat.getColor(mContext,R.color.color_00C3D2)).show()

                        }
                    }
                } else {
                    Log.e("BluetoothLe","complete: 失败")
                }
            }

            override fun setSuccess() {
                Log.e("BluetoothLe","setSuccess")
            }
        })
    }

    /**
     * 设置手环语言
     * 语言 英文=0 中文=1
     */
    internal fun setDeviceLanguage(lan: Int){
        // Writes the whole edited deviceState. The label is refreshed only after a successful
        // write, from the value now held in deviceState; codes other than 0 and 1 are sent but
        // leave the label unchanged.
        if(deviceState != null){
            deviceState?.language = lan
            BleSdkWrapper.setDeviceState(deviceState,object :OnLeWriteCharacteristicListener{
                override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                    Log.e("BluetoothLe","设置手环语言-onSuccess: ")
                    if(deviceState != null && deviceState!!.language == 0){
                        //英文
                        requireBinding().tvDeviceLanguageSelect.text = "English"
                    }else if(deviceState != null && deviceState!!.language == 1){
                        //中文
                        requireBinding().tvDeviceLanguageSelect.text = "中文"
                    }
                }

                override fun onFailed(e: WriteBleException?) {
                    Log.e("BluetoothLe","设置手环语言-onFailed: ")
                    val string = getString(R.string.she_zhi_shou_huan_yu_yan_fail)
                    ToastUtil.showToastCenter(string)
                }
            })
        }else{
            val string = getString(R.string.shou_huan_shu_ju_fail)
            ToastUtil.showToastCenter(string)
        }
    }

    //设置抬腕亮屏
    private fun setDeviceBrightScreen(isBright: Int){
        // Same write pattern as setDeviceLanguage; nothing is redrawn on success because the
        // switch already shows the user's choice.
        if(deviceState != null){
            //设置的是isBright = 1或者0
            deviceState?.upHander = isBright
            BleSdkWrapper.setDeviceState(deviceState,object :OnLeWriteCharacteristicListener{
                override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                    Log.e("BluetoothLe","设置抬腕亮屏-onSuccess: ")
                }

                override fun onFailed(e: WriteBleException?) {
                    Log.e("BluetoothLe","设置抬腕亮屏-onFailed: ")
                    val string = getString(R.string.she_zhi_tai_wan_fail)
                    ToastUtil.showToastCenter(string)
                }
            })
        }else{
            val string = getString(R.string.shou_huan_shu_ju_fail)
            ToastUtil.showToastCenter(string)
        }
    }

    //设置12小时制
    private fun setDeviceTimeFormat(timeStyle: Int){
        // Same write pattern; the caller passes 0 for 12-hour and 1 for 24-hour.
        if(deviceState != null){
            //设置的是timeStyle = 0或者1
            deviceState?.timeFormat = timeStyle
            BleSdkWrapper.setDeviceState(deviceState,object :OnLeWriteCharacteristicListener{
                override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                    Log.e("BluetoothLe","设置12小时制-onSuccess: ")
                }

                override fun onFailed(e: WriteBleException?) {
                    Log.e("BluetoothLe","设置12小时制-onFailed: ")
                    val string = getString(R.string.she_zhi_12_xiao_shi_fail)
                    ToastUtil.showToastCenter(string)
                }
            })
        }else{
            val string = getString(R.string.shou_huan_shu_ju_fail)
            ToastUtil.showToastCenter(string)
        }
    }


    //---------扫描部分----

    /**
     * 位置权限申请
     */
    private fun checkLocationPermission1() {
        // Requests location permission only when neither fine nor coarse location is granted; if
        // either is already held it goes straight to getScanDevice, without the location-service
        // check that checkLocationPermission makes.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionCheckUtil.checkLocationPermission(this,object :PermissionCallBack{
                override fun result(success: Boolean) {
                    if(success){
                        //扫描设备
                        getScanDevice()
                    }else{
                        getMViewModel().postShowToastViewEvent(getString(R.string.need_location_permisson))
                    }
                }

            })
        }else{
            //扫描设备
            getScanDevice()
        }
    }

    /**
     * 扫描设备
     */
    private fun getScanDevice(){
        // Two scanners run at once. This BleManager scan owns isSearching and the loading view and
        // clears showList when it starts; its own results are only logged.
        BleManager.getInstance().scan(object :BleScanCallback(){
            override fun onScanFinished(scanResultList: MutableList<BleDevice>) {
                Log.e("BluetoothLe","扫描结束--" + scanResultList.size)
                isSearching = false
                hideTransLoadingView()
            }
            override fun onScanStarted(success: Boolean) {
                Log.e("BluetoothLe","开始扫描设备...")
                // isSearching and the loading view are set only when the start succeeded, but the
                // old list is cleared in either case.
                if (success) {
                    showTransLoadingView()
                    isSearching = true
                }

                //清空以前扫描的设备
                if (!showList.isEmpty()) {
                    showList.clear()
                    mAdapter.notifyDataSetChanged()
                }
            }

            override fun onScanning(bleDevice: BleDevice) {
                Log.e("BluetoothLe","扫描到设备==" + bleDevice.name)
            }
        })
        // The BluetoothLe scan is the one that fills showList; it uses a scan period of 10000 and
        // a report delay of 0, so each device arrives through onScanResult rather than in batches.
        mBluetoothLe.setScanPeriod(10000).setReportDelay(0).startScan(this, object :
            OnLeScanListener {
            override fun onScanResult(
                bluetoothDevice: BluetoothDevice,
                rssi: Int,
                scanRecord: ScanRecord
            ) {
                Log.e("BluetoothLe","onScanResult-name--：" + bluetoothDevice.name)
                Log.e("BluetoothLe","onScanResult-mac--：" + bluetoothDevice.address)

                val bleDevice = BLEDevice()
                bleDevice.mDeviceAddress = bluetoothDevice.address
                bleDevice.mDeviceName = bluetoothDevice.name
                bleDevice.mRssi = rssi
                bleDevice.setmBytes(scanRecord.bytes)
                bleDevice.setParcelId(scanRecord.parcelId)

                // Duplicates are dropped using BLEDevice equality. Each new device re-sorts the
                // list before the adapter refreshes, so row positions can shift between taps.
                if (!showList.contains(bleDevice)) {
                    showList.add(bleDevice)
                    Collections.sort(showList)
                    mAdapter.notifyDataSetChanged()
                }
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                Log.e("BluetoothLe","OnLeScanListener-扫描到设备：" + results.toString())
            }

            // Both this and onScanFailed stop the BluetoothLe scan; onScanFailed also calls this
            // method first.
            override fun onScanCompleted() {
                Log.e("BluetoothLe","onScanCompleted")
                mBluetoothLe.stopScan()
            }

            override fun onScanFailed(e: ScanBleException) {
                Log.e("BluetoothLe","OnLeScanListener-扫描错误：" + e.toString())
                onScanCompleted()
                mBluetoothLe.stopScan()
            }
        })
    }

    /**
     * 根据电量获取电量的图片(5%分段)
     */
    private fun getElectricityImage(power: Int): Int {
        // Maps the percentage to an image in 5-point bands, rounding up within each band: 87 falls
        // in 86..90 and gets ic_electricity_90, and 93 falls in 91..99 and gets ic_electricity_95.
        // Only exactly 100 gets the full image, and values below 0 or above 100 get the lowest
        // image.
        return when (power) {
            100 -> R.drawable.ic_electricity_100       //100
            in 91..99 -> R.drawable.ic_electricity_95       //95
            in 86..90 -> R.drawable.ic_electricity_90       //90
            in 81..85 -> R.drawable.ic_electricity_85       //85
            in 76..80 -> R.drawable.ic_electricity_80       //80
            in 71..75 -> R.drawable.ic_electricity_75       //75
            in 66..70 -> R.drawable.ic_electricity_70       //70
            in 61..65 -> R.drawable.ic_electricity_65       //65
            in 56..60 -> R.drawable.ic_electricity_60       //60
            in 51..55 -> R.drawable.ic_electricity_55       //55
            in 46..50 -> R.drawable.ic_electricity_50       //50
            in 41..45 -> R.drawable.ic_electricity_45       //45
            in 36..40 -> R.drawable.ic_electricity_40       //40
            in 31..35 -> R.drawable.ic_electricity_35       //35
            in 26..30 -> R.drawable.ic_electricity_30       //30
            in 21..25 -> R.drawable.ic_electricity_25       //25
            in 16..20 -> R.drawable.ic_electricity_20       //20
            in 11..15 -> R.drawable.ic_electricity_15       //15
            in 6..10 -> R.drawable.ic_electricity_10       //10
            in 0..5 -> R.drawable.ic_electricity_5       //5
            else -> R.drawable.ic_electricity_5       //5
        }
    }

    /**
     * Three bands: 61..100, 21..60 and 0..20, with values outside 0..100 taking the 0..20 color;
     * for example 60 gives color_FC8017 and 61 gives color_008B38.
     */
    private fun getElectricityColor(power: Int):Int{
        return when(power) {
            in 61..100 -> R.color.color_008B38
            in 21..60 -> R.color.color_FC8017
            in 0..20 -> R.color.color_FF3B30
            else -> R.color.color_FF3B30
        }
    }

    override fun initViewObservable() {

    }
}
