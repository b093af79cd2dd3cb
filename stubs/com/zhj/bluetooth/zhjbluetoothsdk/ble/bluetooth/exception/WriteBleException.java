// Stand-in for the bracelet SDK's WriteBleException: a command the bracelet did not answer.
package com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception;

public class WriteBleException extends Exception {
    public WriteBleException(String message) {
        super(message);
    }
}
