/*
 * Logs the three stages of a FastBle device scan under the BluetoothLe tag: the start, each device
 * found and the final count of results; it keeps no state.
 */
package com.lantelio.ruiliao.main.activity

import android.util.Log
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice

    // 监听蓝牙扫描进程
    class ScanDeviceCallback : BleScanCallback() {
        override fun onScanStarted(success: Boolean) {
            Log.e("BluetoothLe", "开始扫描设备...")
        }

        override fun onScanning(bleDevice: BleDevice) {
            Log.e("BluetoothLe", "扫描到设备==" + bleDevice.name)
        }

        override fun onScanFinished(scanResultList: MutableList<BleDevice>) {
            Log.e("BluetoothLe","扫描结束--"+scanResultList.size)
        }
    }
