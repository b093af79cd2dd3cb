// Stand-in for the Baidu location SDK's LocationClient: delivers the fixes the driver gives.
package com.baidu.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * The device position is the last fix the driver gave (deliverFix / deliver); every started client gets each fix,
 * and the last one when it starts, through its listeners on the main thread. A client whose scan span is under
 * 1000 ms gets one fix per start; one of 1000 ms or more gets the position again every scan span while started, as
 * continuous location does. Foreground mode shows the given notification.
 */
public class LocationClient {
    private static boolean privacyAgreed;
    private static BDLocation lastFix;
    private static final List<LocationClient> started = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean waiting;
    private int foregroundId = -1;
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!isStarted() || option.getScanSpan() < 1000) return;
            if (lastFix != null) post(new BDLocation(lastFix));
            main.postDelayed(this, option.getScanSpan());
        }
    };

    public static void setAgreePrivacy(boolean agree) {
        privacyAgreed = agree;
    }

    public LocationClient(Context context) {
        if (!privacyAgreed) throw new IllegalStateException("LocationClient: privacy not agreed");
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started.contains(this)) started.add(this);
        waiting = true;
        if (lastFix != null) post(new BDLocation(lastFix));
        main.removeCallbacks(scan);
        if (option.getScanSpan() >= 1000) main.postDelayed(scan, option.getScanSpan());
    }

    public void stop() {
        started.remove(this);
        main.removeCallbacks(scan);
        waiting = false;
    }

    public boolean isStarted() {
        return started.contains(this);
    }

    public void enableLocInForeground(int id, Notification notification) {
        foregroundId = id;
        notificationManager().notify(id, notification);
    }

    public void disableLocInForeground(boolean removeNotification) {
        if (removeNotification && foregroundId != -1) notificationManager().cancel(foregroundId);
        foregroundId = -1;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void post(final BDLocation fix) {
        main.post(() -> {
            if (!waiting || !started.contains(this)) return;
            if (option.getScanSpan() < 1000) waiting = false;
            if (!option.isIsNeedAddress()) {
                fix.setCity(null);
                fix.setProvince(null);
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        });
    }

    /** Driver hook: the device reports a fix (a GPS fix at lat, lng, good accuracy, no address). */
    public static void deliverFix(double latitude, double longitude) {
        BDLocation fix = new BDLocation();
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        deliver(fix);
    }

    /** Driver hook: forget the position and every started client (between tests). */
    public static void reset() {
        lastFix = null;
        started.clear();
    }

    /** Driver hook: the device reports this fix to every started client. */
    public static void deliver(BDLocation fix) {
        lastFix = new BDLocation(fix);
        for (LocationClient client : new ArrayList<>(started)) {
            client.post(new BDLocation(fix));
        }
    }
}
