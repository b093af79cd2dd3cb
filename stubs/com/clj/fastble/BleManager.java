// Stand-in for FastBle's BleManager: scans the simulated bracelets of BraceletRadio for 10 s.
package com.clj.fastble;

import android.app.Application;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BleManager {
    private static final BleManager instance = new BleManager();
    private static final long SCAN_TIMEOUT = 10000;
    private Application context;
    private final Set<BleScanCallback> scanning = new HashSet<>();

    public static BleManager getInstance() {
        return instance;
    }

    public void init(Application app) {
        context = app;
    }

    /** onScanStarted, onScanning for each bracelet in range, onScanFinished with them after the timeout. */
    public void scan(final BleScanCallback callback) {
        if (context == null || !BraceletRadio.isBluetoothOn()) {
            BraceletRadio.post(() -> callback.onScanStarted(false));
            return;
        }
        final List<BleDevice> found = new ArrayList<>();
        for (BraceletRadio.Bracelet b : BraceletRadio.inRange()) found.add(new BleDevice(b.name, b.mac, b.rssi));
        BraceletRadio.post(() -> {
            callback.onScanStarted(true);
            for (BleDevice device : found) callback.onScanning(device);
        });
        scanning.add(callback);
        BraceletRadio.postDelayed(() -> {
            if (scanning.remove(callback)) callback.onScanFinished(found);
        }, SCAN_TIMEOUT);
    }

    /** Stops the running scans: their onScanFinished never comes. */
    public void cancelScan() {
        scanning.clear();
    }
}
