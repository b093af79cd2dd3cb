// Stand-in for the bracelet SDK's ScanRecord: the advertisement of a scanned bracelet.
package com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner;

public class ScanRecord {
    private final byte[] bytes;
    private final String parcelId;

    public ScanRecord(byte[] bytes, String parcelId) {
        this.bytes = bytes;
        this.parcelId = parcelId;
    }

    public byte[] getBytes() { return bytes; }
    public String getParcelId() { return parcelId; }
}
