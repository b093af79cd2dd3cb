// Stand-in for the bracelet SDK's ota.Device: the firmware-update link to a bracelet in update mode.
package com.zhj.bluetooth.zhjbluetoothsdk.ota;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio;
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio.Bracelet;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.FirmwareUpdate;
import java.util.Collections;
import java.util.UUID;

/**
 * connect: onConnected and onServicesDiscovered when the bracelet is in range and in update mode, else
 * onDisconnected. startOta: state 2 with the progress 0..100 (a step every 200 ms), then 1 (the bracelet runs
 * its product's newest firmware and leaves update mode) or 0 when the data are empty. States: 0 failed, 1 done,
 * 2 in progress.
 */
public class Device {
    public static final UUID CHARACTERISTIC_UUID_WRITE = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    private static final UUID OTA_SERVICE_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");

    public UUID SERVICE_UUID = OTA_SERVICE_UUID;

    public interface DeviceStateCallback {
        void onConnected(Device device);

        void onDisconnected(Device device);

        void onServicesDiscovered(Device device, java.util.List<BluetoothGattService> services);

        void onOtaStateChanged(Device device, int state);
    }

    private final BluetoothDevice device;
    private DeviceStateCallback callback;
    private boolean connected;
    private int otaProgress;

    public Device(BluetoothDevice device, byte[] scanRecord, int rssi) {
        this.device = device;
    }

    public void setDeviceStateCallback(DeviceStateCallback callback) {
        this.callback = callback;
    }

    public void connect(Context context) {
        BraceletRadio.post(() -> {
            Bracelet b = BraceletRadio.get(device.getAddress());
            if (!BraceletRadio.isBluetoothOn() || b == null || !b.isInRange() || !b.updateMode) {
                callback.onDisconnected(this);
                return;
            }
            connected = true;
            callback.onConnected(this);
            BluetoothGattService service = new BluetoothGattService(OTA_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(CHARACTERISTIC_UUID_WRITE,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            callback.onServicesDiscovered(this, Collections.singletonList(service));
        });
    }

    public void startOta(final byte[] data) {
        for (int p = 0; p <= 100; p += 10) {
            final int progress = p;
            BraceletRadio.postDelayed(() -> {
                if (!connected) return;
                otaProgress = progress;
                callback.onOtaStateChanged(this, 2);
                if (progress < 100) return;
                Bracelet b = BraceletRadio.get(device.getAddress());
                if (data == null || data.length == 0 || b == null) {
                    callback.onOtaStateChanged(this, 0);
                    return;
                }
                FirmwareUpdate newest = BraceletRadio.firmware.get(b.product);
                if (newest != null) b.version = newest.getVersion();
                b.updateMode = false;
                callback.onOtaStateChanged(this, 1);
            }, progress * 20L);
        }
    }

    public int getOtaProgress() {
        return otaProgress;
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
        BraceletRadio.post(() -> callback.onDisconnected(this));
    }
}
