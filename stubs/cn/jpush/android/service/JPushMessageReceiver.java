// Stand-in for JiGuang JPush's JPushMessageReceiver: the app's receiver of push events, declared in its manifest.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.NotificationMessage;

/** Hands the events the push service broadcasts (JPushInterface.ACTION_RECEIVER_MESSAGE) to their callbacks. */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_EVENT = "event";
    public static final String EVENT_NOTIFY_OPENED = "notify_opened";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (EVENT_NOTIFY_OPENED.equals(intent.getStringExtra(EXTRA_EVENT))) {
            onNotifyMessageOpened(context, new NotificationMessage(intent.getStringExtra("title"),
                    intent.getStringExtra("content"), intent.getStringExtra("extras")));
        }
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
