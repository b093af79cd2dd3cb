// Stand-in for the bracelet SDK's OnLeScanListener: what a scan reports.
package com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import android.bluetooth.BluetoothDevice;
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ScanBleException;
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanRecord;
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanResult;
import java.util.List;

public interface OnLeScanListener {
    void onScanResult(BluetoothDevice device, int rssi, ScanRecord scanRecord);

    void onBatchScanResults(List<ScanResult> results);

    void onScanCompleted();

    void onScanFailed(ScanBleException e);
}
