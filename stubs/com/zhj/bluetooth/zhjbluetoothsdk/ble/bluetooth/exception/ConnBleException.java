// Stand-in for the bracelet SDK's ConnBleException: a connection that failed.
package com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception;

public class ConnBleException extends Exception {
    public ConnBleException(String message) {
        super(message);
    }
}
