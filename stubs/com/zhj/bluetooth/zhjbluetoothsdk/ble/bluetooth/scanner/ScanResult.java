// Stand-in for the bracelet SDK's ScanResult: a scanned device with its signal and advertisement.
package com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner;

import android.bluetooth.BluetoothDevice;

public class ScanResult {
    private final BluetoothDevice device;
    private final int rssi;
    private final ScanRecord scanRecord;

    public ScanResult(BluetoothDevice device, int rssi, ScanRecord scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() { return device; }
    public int getRssi() { return rssi; }
    public ScanRecord getScanRecord() { return scanRecord; }

    @Override
    public String toString() {
        return "ScanResult{" + device.getAddress() + ", rssi " + rssi + "}";
    }
}
