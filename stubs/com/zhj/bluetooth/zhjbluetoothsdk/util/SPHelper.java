// Stand-in for the bracelet SDK's SPHelper: the bound bracelet kept in SharedPreferences.
package com.zhj.bluetooth.zhjbluetoothsdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SPHelper {
    private static final String KEY = "bind_device";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("zhj_bluetooth_sdk", Context.MODE_PRIVATE);
    }

    public static void saveBLEDevice(Context context, BLEDevice device) {
        if (device == null) {
            prefs(context).edit().remove(KEY).apply();
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ObjectOutputStream o = new ObjectOutputStream(out)) {
            o.writeObject(device);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        prefs(context).edit().putString(KEY, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)).apply();
    }

    public static BLEDevice getBindBLEDevice(Context context) {
        String saved = prefs(context).getString(KEY, null);
        if (saved == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)))) {
            return (BLEDevice) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
