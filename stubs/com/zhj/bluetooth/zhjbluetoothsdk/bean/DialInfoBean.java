// Stand-in for the bracelet SDK's DialInfoBean: a dial installed on the bracelet.
package com.zhj.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;

public class DialInfoBean implements Serializable {
    private int dialId;

    public DialInfoBean(int dialId) { this.dialId = dialId; }

    public int getDialId() { return dialId; }
    public void setDialId(int dialId) { this.dialId = dialId; }
}
