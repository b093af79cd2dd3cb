// Stand-in for the bracelet SDK's DialInfoList: the dials installed on the bracelet and the one shown.
package com.zhj.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;
import java.util.List;

public class DialInfoList implements Serializable {
    private DialInfoBean currentDial;
    private List<DialInfoBean> dialInfoBeans;

    public DialInfoList(DialInfoBean currentDial, List<DialInfoBean> dialInfoBeans) {
        this.currentDial = currentDial;
        this.dialInfoBeans = dialInfoBeans;
    }

    public DialInfoBean getCurrentDial() { return currentDial; }
    public List<DialInfoBean> getDialInfoBeans() { return dialInfoBeans; }
}
