// Stand-in for the bracelet SDK's OnLeConnectListener: what the link to the bracelet reports.
package com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import android.bluetooth.BluetoothGatt;
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ConnBleException;

public interface OnLeConnectListener {
    void onDeviceConnecting();

    void onDeviceConnected();

    void onDeviceDisconnected();

    void onServicesDiscovered(BluetoothGatt gatt);

    void onDeviceConnectFail(ConnBleException e);
}
