// Stand-in for the bracelet SDK's HealthActivity: one workout recorded on the bracelet.
package com.zhj.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;

public class HealthActivity implements Serializable {
    /** Start, epoch milliseconds. */
    private long date;
    /** Seconds. */
    private int durations;
    /** Metres. */
    private int distance;
    /** The bracelet's sport type. */
    private int type;
    private int step;
    private int calories;

    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public int getDurations() { return durations; }
    public void setDurations(int durations) { this.durations = durations; }
    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getStep() { return step; }
    public void setStep(int step) { this.step = step; }
    public int getCalories() { return calories; }
    public void setCalories(int calories) { this.calories = calories; }

    @Override
    public String toString() {
        return "HealthActivity{type " + type + ", date " + date + ", " + durations + " s, " + distance + " m, "
                + step + " steps, " + calories + " cal}";
    }
}
