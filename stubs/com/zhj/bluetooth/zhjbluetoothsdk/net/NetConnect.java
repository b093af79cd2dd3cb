// Stand-in for the bracelet SDK's NetConnect: the maker's firmware and dial servers, answered from BraceletRadio.
package com.zhj.bluetooth.zhjbluetoothsdk.net;

import android.content.Context;
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.FirmwareUpdate;
import com.zhj.bluetooth.zhjbluetoothsdk.ble.BleCallbackWrapper;

public class NetConnect {
    /** complete(1, FirmwareUpdate) telling whether the product's newest firmware differs from version; else 0. */
    public static void getUpdateInfo(Context context, String product, String version, BleCallbackWrapper callback) {
        BraceletRadio.post(() -> {
            FirmwareUpdate newest = BraceletRadio.firmware.get(product);
            if (newest == null) {
                callback.complete(0, "no firmware for " + product);
                return;
            }
            FirmwareUpdate update = BraceletRadio.copy(newest);
            update.setUpdate(!newest.getVersion().equals(version));
            update.setForceUpdate(newest.isForceUpdate() && update.isUpdate());
            callback.complete(1, update);
        });
    }

    /** complete(1, DialCenterList): the dial market. */
    public static void getDialCenterInfoList(Context context, String productCode, BleCallbackWrapper callback) {
        BraceletRadio.post(() -> callback.complete(1, BraceletRadio.copy(BraceletRadio.dialMarket)));
    }
}
