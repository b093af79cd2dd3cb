// Stand-in for the bracelet SDK's BleCallbackWrapper: the answer to an SDK or server request (code 1 is success).
package com.zhj.bluetooth.zhjbluetoothsdk.ble;

public abstract class BleCallbackWrapper {
    public abstract void complete(int code, Object data);

    public abstract void setSuccess();
}
