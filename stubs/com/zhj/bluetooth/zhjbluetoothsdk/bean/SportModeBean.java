// Stand-in for the bracelet SDK's SportModeBean: a sport mode of the bracelet and whether it is shown.
package com.zhj.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;

public class SportModeBean implements Serializable {
    private int sportType;
    private String sportName;
    public boolean sportStaus;

    public int getSportType() { return sportType; }
    public void setSportType(int sportType) { this.sportType = sportType; }
    public String getSportName() { return sportName; }
    public void setSportName(String sportName) { this.sportName = sportName; }
    public boolean isSportStaus() { return sportStaus; }
    public void setSportStaus(boolean sportStaus) { this.sportStaus = sportStaus; }

    @Override
    public String toString() {
        return "SportModeBean{" + sportType + (sportStaus ? " on" : " off") + "}";
    }
}
