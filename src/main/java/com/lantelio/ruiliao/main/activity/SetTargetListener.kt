/*
 * Logs whether the step-target write succeeded or failed, at error level with tag BluetoothLe.
 * Nothing else reacts to the result.
 */
package com.lantelio.ruiliao.main.activity

import android.util.Log

import com.zhj.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException

//设置手环的目标步数
internal class SetTargetListener :OnLeWriteCharacteristicListener{
    override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
        Log.e("BluetoothLe", "设置手环目标步数-onSuccess: ")
    }

    /**
     * The nullable exception is dropped, so no failure reason reaches the log.
     */
    override fun onFailed(e: WriteBleException?) {
        Log.e("BluetoothLe", "设置手环目标步数-onFailed: ")
    }
}
