// Stand-in for the bracelet SDK's OnLeWriteCharacteristicListener: the answer to a command sent to the bracelet.
package com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import com.zhj.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult;
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException;

public interface OnLeWriteCharacteristicListener {
    void onSuccess(HandlerBleDataResult result);

    void onFailed(WriteBleException e);
}
