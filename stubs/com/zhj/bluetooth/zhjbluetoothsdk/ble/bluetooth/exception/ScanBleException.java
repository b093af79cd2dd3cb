// Stand-in for the bracelet SDK's ScanBleException: a scan that could not run.
package com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception;

public class ScanBleException extends Exception {
    public ScanBleException(String message) {
        super(message);
    }
}
