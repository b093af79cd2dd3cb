// Stand-in for the bracelet SDK's HealthSport: a day's step and calorie totals.
package com.zhj.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;

public class HealthSport implements Serializable {
    private int totalStepCount;
    private int totalCalory;

    public int getTotalStepCount() { return totalStepCount; }
    public void setTotalStepCount(int totalStepCount) { this.totalStepCount = totalStepCount; }
    public int getTotalCalory() { return totalCalory; }
    public void setTotalCalory(int totalCalory) { this.totalCalory = totalCalory; }

    @Override
    public String toString() {
        return "HealthSport{steps " + totalStepCount + ", cal " + totalCalory + "}";
    }
}
