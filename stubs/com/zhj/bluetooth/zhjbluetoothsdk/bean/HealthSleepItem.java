// Stand-in for the bracelet SDK's HealthSleepItem: one sleep sample of a day's history.
package com.zhj.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;

public class HealthSleepItem implements Serializable {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minuter;
    /** 0 none (awake, not worn); other values are the bracelet's sleep stages. */
    private int sleepStatus;
    private int offsetMinute;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMinuter() { return minuter; }
    public void setMinuter(int minuter) { this.minuter = minuter; }
    public int getSleepStatus() { return sleepStatus; }
    public void setSleepStatus(int sleepStatus) { this.sleepStatus = sleepStatus; }
    public int getOffsetMinute() { return offsetMinute; }
    public void setOffsetMinute(int offsetMinute) { this.offsetMinute = offsetMinute; }
}
