/*
 * BLE write callback for setting the bracelet sex. Each outcome is only logged, at error level
 * with tag BluetoothLe.
 */
package com.lantelio.ruiliao.main.activity

import android.util.Log

import com.zhj.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException

internal class SetSexListener:OnLeWriteCharacteristicListener{
    override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
        Log.e("BluetoothLe", "设置手环的性别-onSuccess: ")
    }

    /**
     * The exception, which may be null, is not logged. Only the fact of failure is recorded.
     */
    override fun onFailed(e: WriteBleException?) {
        Log.e("BluetoothLe", "设置手环的性别-onFailed: ")
    }
}
