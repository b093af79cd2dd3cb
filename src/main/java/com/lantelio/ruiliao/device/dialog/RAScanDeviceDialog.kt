/*
 * Shows a dialog that scans for nearby Bluetooth LE devices, lists the new ones and passes the one
 * the user binds to the caller. Construction sets up the list and then runs a chain of checks: the
 * Bluetooth permission prompt, Bluetooth being on, the connect permission on Android 12+, location
 * services and the location permission. Only when every check passes does getScanDevice run. It
 * starts two scanners at once: BleManager's callbacks drive the spinner, the empty view and
 * isScanning, while BluetoothLe's results fill showList. dismiss stops both scanners.
 */
package com.lantelio.ruiliao.device.dialog

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.benshanyang.toolslibrary.base.BaseDialog
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.common.utils.PermissionCallBack
import com.telsaren.lib.common.utils.PermissionCheckUtil
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogRaScanDeviceBinding
import com.lantelio.ruiliao.device.adapter.RAScanningAdapter
import com.lantelio.ruiliao.skip.dialog.RAPermissionDialog
import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeScanListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ScanBleException
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanRecord
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanResult

/**
 * 扫描设备弹窗
 */
abstract class RAScanDeviceDialog(context: Context, val activity: FragmentActivity, val hadDevices: List<String>) : BaseDialog(context, R.style.AlphaBaseDialogTheme) {

    /**
     * Inflated in init, so every other member can use it right away.
     */
    private lateinit var binding: DialogRaScanDeviceBinding
    private lateinit var mAdapter: RAScanningAdapter
    private var clickListener: OnClickListener? = null
    private val mBluetoothLe: BluetoothLe = BluetoothLe.getDefault()
    /**
     * Adapter data source, filled only by the BluetoothLe listener and cleared when a BleManager
     * scan starts.
     */
    private val showList: MutableList<BLEDevice> = ArrayList() //扫描到的设备
    private var bluetoothPermissionDialog: RAPermissionDialog? = null //授权弹窗
    /**
     * Tracks only the BleManager scan: set true in onScanStarted on success and false in
     * onScanFinished.
     */
    private var isScanning = false //是否扫描中

    /**
     * Returns the dialog so it can be chained after construction; if no listener is set, binding a
     * device just closes the dialog.
     */
    fun setOnClickListener(clickListener: OnClickListener): RAScanDeviceDialog {
        this.clickListener = clickListener
        return this
    }

    /**
     * onAdd gets the chosen device just before the dialog dismisses itself.
     */
    interface OnClickListener {
        fun onAdd(device: BLEDevice)
    }

    init {
        binding = DialogRaScanDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        initDeviceRecycleView()
        //判断是否授权
        if(ActivityCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED){
            // The prompt is shown only when both Bluetooth permissions are missing. Its onInit
            // starts the check chain, and the prompt stays open until checkLocationPermission
            // closes it.
            bluetoothPermissionDialog = object : RAPermissionDialog(context, 3){ }.setOnClickListener(object : RAPermissionDialog.OnClickListener{
                override fun onInit() {
                    startScan()
                }
            })
            bluetoothPermissionDialog?.show()
        }else{
            startScan()
        }

    }

    override fun onBackPressed() {
        dismiss()
    }

    /**
     * The BluetoothLe scan is always stopped, but BleManager is cancelled only while isScanning
     * says its scan is still running.
     */
    override fun dismiss() {
        mBluetoothLe.stopScan()
        if (isScanning) {
            BleManager.getInstance().cancelScan()
        }
        super.dismiss()
    }

    override fun getGravity(): Int = Gravity.CENTER

    fun setData(): RAScanDeviceDialog{
        return this
    }

    /**
     * 初始化循环列表
     */
    private fun initDeviceRecycleView() {
        mAdapter = RAScanningAdapter()
        binding.deviceRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.deviceRecyclerView.adapter = mAdapter
        // Only taps on tv_binding reach the child-click listener below, so the when branch handles
        // just that view.
        mAdapter.addChildClickViewIds(
            R.id.tv_binding
        )
        mAdapter.setOnItemClickListener { adapter, _, position ->

        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val device = adapter.getItem(position) as BLEDevice
            when (view.id) {
                R.id.tv_binding -> {
                    // The scan is stopped before onAdd, and dismiss stops it again and cancels
                    // BleManager.
                    if(isScanning){
                        mBluetoothLe.stopScan()
                    }
                    clickListener?.onAdd(device)
                    dismiss()
                }
            }
        }
        // Hands showList itself to the adapter, which is why later code changes showList and then
        // calls notifyDataSetChanged rather than passing a new list.
        mAdapter.setNewInstance(showList)
    }

    /**
     * 开始扫描设备
     */
    private fun startScan(){
        checkBluetoothPermission()
    }

    /**
     * 检查蓝牙权限
     */
    private fun checkBluetoothPermission() {
        // When Bluetooth is off, the method shows a toast and returns without scanning, and an
        // open permission prompt stays on screen.
        if (!mBluetoothLe.isBluetoothOpen()) {
            val str = context.getString(R.string.lan_ya_wei_kai_qi)
            ToastUtil.showToastCenter(str)
            return
        }
        // On API 31 and later, BLUETOOTH_CONNECT must be granted before the location step; a
        // denial ends the chain with a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionCheckUtil.checkBluetoothConnectPermission(activity, object : PermissionCallBack {
                override fun result(result: Boolean) {
                    if (result) {
                        //安卓12及以上，需要检查定位权限
                        checkLocationPermission()
                    } else {
                        val str = context.getString(R.string.need_bluethooth_permisson)
                        ToastUtil.showToastCenter(str)
                    }
                }
            })

        } else {
            checkLocationPermission()
        }
    }

    /** 检查定位服务是否开启
     */
    fun checkLocationSerciceStatus(): Boolean {
        // Returns true if either the GPS or the network provider is enabled, so location from
        // network alone is enough to continue.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    /**
     * 安卓12以下，或者安卓12以上并且授权了蓝牙权限后,请求定位权限
     */
    private fun checkLocationPermission() {
        if (checkLocationSerciceStatus()) {
            PermissionCheckUtil.checkLocationPermission(activity, object : PermissionCallBack {
                override fun result(result: Boolean) {
                    // The permission prompt is closed whether or not location permission was
                    // granted.
                    bluetoothPermissionDialog?.dismiss()
                    if (result) {
                        getScanDevice()
                    } else {
                        val str = context.getString(R.string.need_location_permisson)
                        ToastUtil.showToastCenter(str)
                    }
                }
            })
        } else {
            // With location services off, no permission is asked. The user is offered the system
            // settings screen instead, and nothing restarts the scan after they come back.
            bluetoothPermissionDialog?.dismiss()
            val dialog = object : RAConfirmDialog(context){}.setOnClickListener(object : RAConfirmDialog.OnButtonClickListener{
                override fun onConfirm() {
                    // Any exception from launching the settings screen is only printed, so the
                    // dialog stays usable.
                    try {
                        val localIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        context.startActivity(localIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onCancel() {

                }

            }).setDialogTitle(context.getString(R.string.dialog_ti_shi))
                .setContent(context.getString(R.string.permission_location_service))
                .setConfirmText(context.getString(R.string.dialog_open))
                .setCancelText(context.getString(R.string.dialog_cancel))
                .setCancelTextColor(ContextCompat.getColor(context,R.color.color_2A2A2A)) //设置取消文字颜色
                .setConfirmTextColor(ContextCompat.getColor(context,R.color.color_00C3D2)) //设置确定文字颜色
            dialog.show()
        }
    }

    /**
     * 扫描设备
     */
    @SuppressLint("MissingPermission")
    private fun getScanDevice() {

        val animation = AnimationUtils.loadAnimation(context, R.anim.rotaterepeat) //加载旋转动画
        // The linear interpolator keeps the repeating rotation at a constant speed, and
        // onScanFinished clears the animation.
        animation.interpolator = LinearInterpolator()
        binding.ivScanningHand.visibility = View.VISIBLE //显示扫描图
        binding.ivScanningHand.startAnimation(animation)
        //扫描设备
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanFinished(scanResultList: MutableList<BleDevice>) {
                Log.e("BluetoothLe", "扫描结束--" + scanResultList.size)
                //停止扫描
                binding.ivScanningHand.clearAnimation()
                binding.ivScanningHand.visibility = View.INVISIBLE
                isScanning = false
                // The empty state depends on showList, which BluetoothLe fills, not on
                // BleManager's scanResultList, which is only logged.
                if (showList.isEmpty()) {
                    binding.deviceRecyclerView.visibility = View.GONE
                    binding.ivDeviceEmpty.visibility = View.VISIBLE
                } else {
                    binding.deviceRecyclerView.visibility = View.VISIBLE
                    binding.ivDeviceEmpty.visibility = View.GONE
                }

            }

            override fun onScanStarted(success: Boolean) {
                Log.e("BluetoothLe", "开始扫描设备...")
                // A failed start reuses onScanFinished with an empty list, which stops the
                // spinner, leaves isScanning false and shows the empty image if nothing was
                // listed.
                if (!success) {
                    onScanFinished(ArrayList())
                    return
                }
                isScanning = true
                // A new BleManager scan starts from an empty list, and the adapter is notified
                // because it shares showList.
                if(showList.isNotEmpty()){
                    showList.clear()
                    mAdapter.notifyDataSetChanged()
                }
            }

            override fun onScanning(result: BleDevice) {
                Log.e("BluetoothLe", "扫描到设备==" + result.name)
            }
        })

        //这个sdk暂时只是显示接收数据，没有连接设备
        mBluetoothLe.setScanPeriod(10000).setReportDelay(0).startScan(context, object : OnLeScanListener {
            // Addresses in hadDevices are skipped. A found device is added only if showList does
            // not already contain an equal BLEDevice, so repeated advertisements don't create
            // duplicate rows. The list is then re-sorted by BLEDevice's own ordering before the
            // adapter refreshes.
            override fun onScanResult(device: BluetoothDevice, rssi: Int, scanRecord: ScanRecord) {
                Log.e("BluetoothLe", "onScanResult-name--：" + device.name)
                Log.e("BluetoothLe", "onScanResult-mac--：" + device.address)
                if(device.address in hadDevices){
                    return
                }
                val bleDevice = BLEDevice()
                bleDevice.mDeviceAddress = device.address //设备地址
                bleDevice.mDeviceName = device.name //设备名称
                bleDevice.mRssi = rssi //设备信号
                bleDevice.setmBytes(scanRecord.getBytes()) //广播内容
                bleDevice.parcelId = scanRecord.getParcelId()
                // Duplicate detection uses BLEDevice's equality, so rows are compared through that
                // class's own rules rather than by reference.
                if(!showList.contains(bleDevice)) {
                    showList.add(bleDevice)
                    showList.sort()
                    mAdapter.notifyDataSetChanged()
                }
            }

            @SuppressLint("MissingPermission")
            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                // Batched results are only logged; with a report delay of 0 set above, results are
                // handled one by one in onScanResult.
                Log.e("BluetoothLe", "OnLeScanListener-扫描到设备：" + results.toString())
            }

            @SuppressLint("MissingPermission")
            override fun onScanCompleted() {
                // Ends only the BluetoothLe scan; BleManager's scan and the spinner follow their
                // own callbacks.
                Log.e("BluetoothLe", "onScanCompleted")
                //停止扫描
                mBluetoothLe.stopScan()
            }

            @SuppressLint("MissingPermission")
            override fun onScanFailed(e: ScanBleException) {
                // A scan error goes through the same stop path as a normal completion, so nothing
                // else in the dialog reacts to the failure.
                Log.e("BluetoothLe", "OnLeScanListener-扫描错误：" + e.toString())
                onScanCompleted()
                //停止扫描
                mBluetoothLe.stopScan()
            }

        })

    }



}
