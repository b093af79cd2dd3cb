// Stand-in for the bracelet SDK's BluetoothLe: scanning for and linking the simulated bracelets (BraceletRadio).
package com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import android.content.Context;
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio;
import com.zhj.bluetooth.zhjbluetoothsdk.ble.BleCallbackWrapper;
import com.zhj.bluetooth.zhjbluetoothsdk.util.SPHelper;

public class BluetoothLe {
    private static final BluetoothLe instance = new BluetoothLe();
    private int scanPeriod = 10000;
    private int reportDelay;
    private String scanAddress;

    public static BluetoothLe getDefault() {
        return instance;
    }

    public void init(Context context, final BleCallbackWrapper callback) {
        BraceletRadio.post(() -> callback.complete(1, "ok"));
    }

    public boolean isBluetoothOpen() {
        return BraceletRadio.isBluetoothOn();
    }

    public BluetoothLe setScanPeriod(int millis) {
        scanPeriod = millis;
        return this;
    }

    /** Batching is not simulated: results come one by one. */
    public BluetoothLe setReportDelay(int millis) {
        reportDelay = millis;
        return this;
    }

    /** The next scan reports only this address. */
    public BluetoothLe setScanWithDeviceAddress(String address) {
        scanAddress = address;
        return this;
    }

    public void startScan(Context context, OnLeScanListener listener) {
        BraceletRadio.startScan(listener, scanPeriod, scanAddress);
        scanAddress = null;
    }

    public void stopScan() {
        BraceletRadio.stopScan();
    }

    public void setOnConnectListener(OnLeConnectListener listener) {
        BraceletRadio.setConnectListener(listener);
    }

    public void startConnect(String address) {
        BraceletRadio.connect(address);
    }

    public void reconnect(Context context) {
        BraceletRadio.reconnect();
    }

    public boolean getConnected() {
        return BraceletRadio.linked() != null;
    }

    public void disconnect() {
        BraceletRadio.disconnect();
    }

    /** Releases the link (before a firmware update connects on its own). */
    public void close() {
        BraceletRadio.disconnect();
    }

    /** Drops the link and forgets the bound bracelet. */
    public void unBind(Context context) {
        BraceletRadio.forget();
        SPHelper.saveBLEDevice(context, null);
    }

    public void destroy(String tag) {
        BraceletRadio.stopScan();
    }
}
