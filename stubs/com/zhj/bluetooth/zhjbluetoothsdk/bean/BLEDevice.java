// Stand-in for the bracelet SDK's BLEDevice: a bracelet as scanned or as it describes itself.
package com.zhj.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;

public class BLEDevice implements Serializable, Comparable<BLEDevice> {
    public String mDeviceAddress;
    public String mDeviceName;
    public int mRssi;
    public String mDeviceProduct;
    public String mDeviceVersion;
    private byte[] mBytes;
    private String parcelId;

    public byte[] getmBytes() { return mBytes; }
    public void setmBytes(byte[] bytes) { mBytes = bytes; }
    public String getParcelId() { return parcelId; }
    public void setParcelId(String parcelId) { this.parcelId = parcelId; }

    /** The same bracelet is the same address. */
    @Override
    public boolean equals(Object o) {
        return o instanceof BLEDevice && mDeviceAddress != null && mDeviceAddress.equals(((BLEDevice) o).mDeviceAddress);
    }

    @Override
    public int hashCode() {
        return mDeviceAddress == null ? 0 : mDeviceAddress.hashCode();
    }

    /** Stronger signal first. */
    @Override
    public int compareTo(BLEDevice other) {
        return Integer.compare(other.mRssi, mRssi);
    }

    @Override
    public String toString() {
        return "BLEDevice{" + mDeviceName + ", " + mDeviceAddress + ", rssi " + mRssi + ", " + mDeviceProduct + " "
                + mDeviceVersion + "}";
    }
}
