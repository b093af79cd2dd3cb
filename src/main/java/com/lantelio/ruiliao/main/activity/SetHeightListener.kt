/*
 * BLE write callback for setting the bracelet height. Success and failure are only logged, at
 * error level with tag BluetoothLe.
 */
package com.lantelio.ruiliao.main.activity

import android.util.Log

import com.zhj.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException

internal class SetHeightListener:OnLeWriteCharacteristicListener{
    override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
        Log.e("BluetoothLe", "设置手环的身高-onSuccess: ")
    }

    /**
     * The nullable exception is ignored, so the log shows only that the write failed.
     */
    override fun onFailed(e: WriteBleException?) {
        Log.e("BluetoothLe", "设置手环的身高-onFailed: ")
    }
}
