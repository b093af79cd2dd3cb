// Stand-in for the bracelet SDK's Goal: the daily step and calorie target kept on the bracelet.
package com.zhj.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;

public class Goal implements Serializable {
    private int goalStep;
    private int goalCal;

    public int getGoalStep() { return goalStep; }
    public void setGoalStep(int goalStep) { this.goalStep = goalStep; }
    public int getGoalCal() { return goalCal; }
    public void setGoalCal(int goalCal) { this.goalCal = goalCal; }

    @Override
    public String toString() {
        return "Goal{step " + goalStep + ", cal " + goalCal + "}";
    }
}
