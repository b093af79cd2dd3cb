// Stand-in for the bracelets and their radio: the state the driver and tests set, which the SDK stand-ins answer from.
package com.zhj.bluetooth.zhjbluetoothsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DeviceState;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DialCenterList;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.FirmwareUpdate;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.Goal;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthActivity;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthSport;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.SportModeBean;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.UserBean;
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeConnectListener;
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeScanListener;
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ConnBleException;
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ScanBleException;
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner.ScanRecord;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bracelets come into range when the driver advertises them and leave when it says so. One bracelet at a time is
 * linked (BluetoothLe.startConnect); the SDK's answers come from the linked bracelet's fields, always posted to
 * the main thread. The phone's Bluetooth is on unless the driver turns it off.
 */
public final class BraceletRadio {
    /** One simulated bracelet; the driver and tests set its fields directly. */
    public static final class Bracelet {
        public final String mac;
        public String name;
        public int rssi;
        boolean inRange;
        public String product = "T21NS5T7";
        public String version = "1.0.0";
        public int battery = 100;
        public UserBean user = new UserBean();
        public Goal goal = new Goal();
        /** Today's totals so far. */
        public HealthSport steps = new HealthSport();
        /** Totals of past days by "yyyy-MM-dd". */
        public final Map<String, HealthSport> stepHistory = new HashMap<>();
        public final List<HealthSleepItem> sleep = new ArrayList<>();
        public final List<HealthActivity> activities = new ArrayList<>();
        public DeviceState state = new DeviceState();
        /** Custom ids of the installed dials, and the one shown. */
        public final List<Integer> dials = new ArrayList<>();
        public int currentDial;
        public final List<SportModeBean> sportModes = new ArrayList<>();
        /** Set by the SDK: in firmware-update mode, the time last written, how often it vibrated. */
        public boolean updateMode;
        public long clock;
        public int vibrations;

        Bracelet(String mac) {
            this.mac = mac;
        }

        public boolean isInRange() {
            return inRange;
        }
    }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, Bracelet> bracelets = new LinkedHashMap<>();
    /** The newest firmware by product (its version, file, description, whether forced). */
    public static final Map<String, FirmwareUpdate> firmware = new HashMap<>();
    /** What the dial market serves. */
    public static DialCenterList dialMarket = new DialCenterList();

    private static boolean bluetoothOn = true;
    private static String linkedMac;
    private static String lastMac;
    private static boolean reconnecting;
    private static OnLeConnectListener connectListener;
    private static OnLeScanListener scanListener;
    private static String scanFilter;
    private static final Runnable scanEnd = BraceletRadio::endScan;

    private BraceletRadio() {
    }

    // ----- driver hooks -----

    /** A bracelet comes into range (or changes its advertisement); a pending reconnect to it links it. */
    public static Bracelet advertise(String name, String mac, int rssi) {
        Bracelet b = bracelets.get(mac);
        if (b == null) bracelets.put(mac, b = new Bracelet(mac));
        b.name = name;
        b.rssi = rssi;
        b.inRange = true;
        final Bracelet found = b;
        if (scanListener != null && (scanFilter == null || scanFilter.equals(mac))) post(() -> report(found));
        if (reconnecting && mac.equals(lastMac) && bluetoothOn) connect(mac);
        return b;
    }

    public static Bracelet get(String mac) {
        return bracelets.get(mac);
    }

    public static List<Bracelet> inRange() {
        List<Bracelet> list = new ArrayList<>();
        for (Bracelet b : bracelets.values()) if (b.inRange) list.add(b);
        return list;
    }

    /** The linked bracelet, or null. */
    public static Bracelet linked() {
        return linkedMac == null ? null : bracelets.get(linkedMac);
    }

    /** The bracelet goes out of range; a link to it breaks (onDeviceDisconnected). */
    public static void leave(String mac) {
        Bracelet b = bracelets.get(mac);
        if (b != null) b.inRange = false;
        if (mac.equals(linkedMac)) linkLost();
    }

    /** The phone's Bluetooth is switched on or off; off breaks the link. */
    public static void setBluetoothOn(boolean on) {
        bluetoothOn = on;
        if (!on && linkedMac != null) linkLost();
    }

    public static boolean isBluetoothOn() {
        return bluetoothOn;
    }

    /** Forget every bracelet, link, scan and server list (between tests). */
    public static void reset() {
        main.removeCallbacksAndMessages(null);
        bracelets.clear();
        firmware.clear();
        dialMarket = new DialCenterList();
        bluetoothOn = true;
        linkedMac = lastMac = scanFilter = null;
        reconnecting = false;
        connectListener = null;
        scanListener = null;
    }

    // ----- the SDK's side -----

    public static void post(Runnable r) {
        main.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        main.postDelayed(r, delayMillis);
    }

    public static void setConnectListener(OnLeConnectListener listener) {
        connectListener = listener;
    }

    /** Links the bracelet of this address: connecting, then connected and services found, or a failure. */
    public static void connect(final String mac) {
        reconnecting = false;
        if (mac != null && mac.equals(linkedMac)) return;
        linkedMac = null;
        if (mac != null) lastMac = mac;
        post(() -> {
            if (connectListener != null) connectListener.onDeviceConnecting();
        });
        post(() -> {
            Bracelet b = mac == null ? null : bracelets.get(mac);
            if (!bluetoothOn || b == null || !b.inRange) {
                if (connectListener != null) {
                    connectListener.onDeviceConnectFail(new ConnBleException(
                            !bluetoothOn ? "Bluetooth is off" : "no bracelet " + mac + " in range"));
                }
                return;
            }
            linkedMac = mac;
            if (connectListener != null) {
                connectListener.onDeviceConnected();
                connectListener.onServicesDiscovered(null);
            }
        });
    }

    /** Links the last bracelet again, now if it is in range, else as soon as it is advertised. */
    public static void reconnect() {
        if (lastMac == null) return;
        Bracelet b = bracelets.get(lastMac);
        if (bluetoothOn && b != null && b.inRange) connect(lastMac);
        else reconnecting = true;
    }

    /** Drops the link on the phone's request (no callback). */
    public static void disconnect() {
        linkedMac = null;
        reconnecting = false;
    }

    /** Drops the link and forgets the bracelet. */
    public static void forget() {
        disconnect();
        lastMac = null;
    }

    private static void linkLost() {
        linkedMac = null;
        post(() -> {
            if (connectListener != null) connectListener.onDeviceDisconnected();
        });
    }

    /** Scans for periodMillis (only the bracelet of filterMac when not null), then onScanCompleted. */
    public static void startScan(OnLeScanListener listener, int periodMillis, String filterMac) {
        stopScan();
        if (!bluetoothOn) {
            post(() -> listener.onScanFailed(new ScanBleException("Bluetooth is off")));
            return;
        }
        scanListener = listener;
        scanFilter = filterMac;
        for (final Bracelet b : inRange()) {
            if (filterMac == null || filterMac.equals(b.mac)) post(() -> report(b));
        }
        main.postDelayed(scanEnd, periodMillis);
    }

    public static void stopScan() {
        main.removeCallbacks(scanEnd);
        scanListener = null;
        scanFilter = null;
    }

    private static void endScan() {
        OnLeScanListener listener = scanListener;
        stopScan();
        if (listener != null) listener.onScanCompleted();
    }

    private static void report(Bracelet b) {
        if (scanListener == null || !b.inRange) return;
        scanListener.onScanResult(bluetoothDevice(b.mac), b.rssi, new ScanRecord(advertisement(b.name), b.product));
    }

    /** The phone's BluetoothDevice of the address, named as the bracelet advertises (through Robolectric's shadow). */
    public static BluetoothDevice bluetoothDevice(String mac) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        Bracelet b = bracelets.get(mac);
        if (b != null) {
            try {
                Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                        .getMethod("extract", Object.class).invoke(null, device);
                shadow.getClass().getMethod("setName", String.class).invoke(shadow, b.name);
            } catch (ReflectiveOperationException e) {
                // not under Robolectric: the device keeps the name the system knows
            }
        }
        return device;
    }

    /** Advertisement bytes: the flags and the complete local name. */
    private static byte[] advertisement(String name) {
        byte[] n = name == null ? new byte[0] : name.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[5 + n.length];
        bytes[0] = 2;
        bytes[1] = 0x01;
        bytes[2] = 0x06;
        bytes[3] = (byte) (n.length + 1);
        bytes[4] = 0x09;
        System.arraycopy(n, 0, bytes, 5, n.length);
        return bytes;
    }

    /** A deep copy, so that what the app holds and what the bracelet keeps stay apart. */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T copy(T value) {
        if (value == null) return null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ObjectOutputStream o = new ObjectOutputStream(out)) {
                o.writeObject(value);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(out.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
