// Stand-in for the bracelet SDK's BleSdkWrapper: the commands to the linked bracelet, answered from its state.
package com.zhj.bluetooth.zhjbluetoothsdk.ble;

import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio;
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio.Bracelet;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DeviceState;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DialInfoBean;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DialInfoList;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.Goal;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthActivity;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.SportModeBean;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.UserBean;
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener;
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Each command answers once on the main thread: onSuccess with its data, or onFailed when no bracelet is linked or
 * the command cannot be carried out. Data handed out are copies of the bracelet's.
 */
public class BleSdkWrapper {
    private interface Command {
        Object run(Bracelet b) throws WriteBleException;
    }

    private static void send(final OnLeWriteCharacteristicListener l, final Command command) {
        BraceletRadio.post(() -> {
            Bracelet b = BraceletRadio.linked();
            if (b == null) {
                l.onFailed(new WriteBleException("no bracelet linked"));
                return;
            }
            Object data;
            try {
                data = command.run(b);
            } catch (WriteBleException e) {
                l.onFailed(e);
                return;
            }
            l.onSuccess(data instanceof HandlerBleDataResult ? (HandlerBleDataResult) data : new HandlerBleDataResult(data));
        });
    }

    private static <T> T given(T value) throws WriteBleException {
        if (value == null) throw new WriteBleException("nothing to write");
        return value;
    }

    public static void getPower(OnLeWriteCharacteristicListener l) {
        send(l, b -> b.battery);
    }

    public static void getUserInfo(OnLeWriteCharacteristicListener l) {
        send(l, b -> BraceletRadio.copy(b.user));
    }

    public static void setUserInfo(UserBean user, OnLeWriteCharacteristicListener l) {
        send(l, b -> b.user = BraceletRadio.copy(given(user)));
    }

    public static void getTarget(OnLeWriteCharacteristicListener l) {
        send(l, b -> BraceletRadio.copy(b.goal));
    }

    public static void setTarget(Goal goal, OnLeWriteCharacteristicListener l) {
        send(l, b -> b.goal = BraceletRadio.copy(given(goal)));
    }

    /** Sets the bracelet's clock to the phone's time. */
    public static void setDeviceData(OnLeWriteCharacteristicListener l) {
        send(l, b -> {
            b.clock = System.currentTimeMillis();
            return null;
        });
    }

    public static void getCurrentStep(OnLeWriteCharacteristicListener l) {
        send(l, b -> BraceletRadio.copy(b.steps));
    }

    /**
     * The day's history: data its step totals (if kept), sleepItems its sleep records; hasNext tells that sleep
     * records came with it.
     */
    public static void getStepOrSleepHistory(int year, int month, int day, OnLeWriteCharacteristicListener l) {
        send(l, b -> {
            ArrayList<HealthSleepItem> items = new ArrayList<>();
            for (HealthSleepItem item : b.sleep) {
                if (item.getYear() == year && item.getMonth() == month && item.getDay() == day) {
                    items.add(BraceletRadio.copy(item));
                }
            }
            HandlerBleDataResult result = new HandlerBleDataResult(
                    BraceletRadio.copy(b.stepHistory.get(String.format(Locale.US, "%04d-%02d-%02d", year, month, day))));
            result.sleepItems = items;
            result.hasNext = !items.isEmpty();
            return result;
        });
    }

    /** All recorded activities in one answer. */
    public static void getActivity(OnLeWriteCharacteristicListener l) {
        send(l, b -> BraceletRadio.copy(new ArrayList<HealthActivity>(b.activities)));
    }

    public static void getDeviceState(OnLeWriteCharacteristicListener l) {
        send(l, b -> BraceletRadio.copy(b.state));
    }

    public static void setDeviceState(DeviceState state, OnLeWriteCharacteristicListener l) {
        send(l, b -> b.state = BraceletRadio.copy(given(state)));
    }

    public static void getDeviceInfo(OnLeWriteCharacteristicListener l) {
        send(l, b -> {
            BLEDevice device = new BLEDevice();
            device.mDeviceAddress = b.mac;
            device.mDeviceName = b.name;
            device.mRssi = b.rssi;
            device.mDeviceProduct = b.product;
            device.mDeviceVersion = b.version;
            return device;
        });
    }

    /** Makes the bracelet vibrate. */
    public static void findPhone(OnLeWriteCharacteristicListener l) {
        send(l, b -> ++b.vibrations);
    }

    /** Puts the bracelet into firmware-update mode (ota.Device can then connect). */
    public static void enterUpdate(OnLeWriteCharacteristicListener l) {
        send(l, b -> b.updateMode = true);
    }

    public static void getSportMode(OnLeWriteCharacteristicListener l) {
        send(l, b -> BraceletRadio.copy(new ArrayList<SportModeBean>(b.sportModes)));
    }

    public static void setSportMode(List<SportModeBean> modes, OnLeWriteCharacteristicListener l) {
        send(l, b -> {
            ArrayList<SportModeBean> copy = BraceletRadio.copy(new ArrayList<>(given(modes)));
            b.sportModes.clear();
            b.sportModes.addAll(copy);
            return null;
        });
    }

    public static void getDialInfo(OnLeWriteCharacteristicListener l) {
        send(l, b -> {
            List<DialInfoBean> installed = new ArrayList<>();
            for (int id : b.dials) installed.add(new DialInfoBean(id));
            return new DialInfoList(new DialInfoBean(b.currentDial), installed);
        });
    }

    /** Shows an installed dial. */
    public static void switchCustomDial(int customId, OnLeWriteCharacteristicListener l) {
        send(l, b -> {
            if (!b.dials.contains(customId)) throw new WriteBleException("dial " + customId + " is not installed");
            b.currentDial = customId;
            return null;
        });
    }

    /**
     * Sends a dial file: onSuccess with the progress 0, 10, ... 100 (one step every 100 ms); at 100 the dial is
     * installed and shown.
     */
    public static void sendDailCenter(int customId, File file, OnLeWriteCharacteristicListener l) {
        send(l, b -> {
            if (file == null || !file.isFile()) throw new WriteBleException("no dial file");
            final boolean[] failed = {false};
            for (int p = 10; p <= 100; p += 10) {
                final int progress = p;
                BraceletRadio.postDelayed(() -> {
                    if (failed[0]) return;
                    if (BraceletRadio.linked() != b) {
                        failed[0] = true;
                        l.onFailed(new WriteBleException("link lost"));
                        return;
                    }
                    if (progress == 100) {
                        if (!b.dials.contains(customId)) b.dials.add(customId);
                        b.currentDial = customId;
                    }
                    l.onSuccess(new HandlerBleDataResult(progress));
                }, progress * 10L);
            }
            return 0;
        });
    }
}
