// Stand-in for the bracelet SDK's DeviceState: the bracelet's settings.
package com.zhj.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;

public class DeviceState implements Serializable {
    /** 0 English, 1 Chinese. */
    private int language = 1;
    /** Raise to wake: 0 off, 1 on. */
    private int upHander = 1;
    /** 0 twelve-hour, 1 twenty-four-hour clock. */
    private int timeFormat = 1;

    public int getLanguage() { return language; }
    public void setLanguage(int language) { this.language = language; }
    public int getUpHander() { return upHander; }
    public void setUpHander(int upHander) { this.upHander = upHander; }
    public int getTimeFormat() { return timeFormat; }
    public void setTimeFormat(int timeFormat) { this.timeFormat = timeFormat; }

    @Override
    public String toString() {
        return "DeviceState{language " + language + ", upHander " + upHander + ", timeFormat " + timeFormat + "}";
    }
}
