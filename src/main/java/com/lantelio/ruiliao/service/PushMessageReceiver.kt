/*
 * Handles a tap on a JPush notification. It parses the notification's extras JSON and saves two of
 * its fields in shared preferences, where the main screen reads them later. It then starts or
 * reuses the main Flutter activity on the already cached engine.
 */
package com.lantelio.ruiliao.service

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.benshanyang.toolslibrary.utils.SPUtils
import com.lantelio.ruiliao.main.activity.RAMainActivity
import io.flutter.embedding.android.FlutterFragmentActivity
import org.json.JSONObject

/**
 * 极光推送：点开通知后记下推送的类型和链接（extras 的 type、url），打开主页：
 * 主页新建时由 pushToActivity 处理，已在时由 onNewIntent 交给 Flutter
 */
class PushMessageReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        val extras = JSONObject(message.notificationExtras)
        // optInt stores 0 when type is missing or not a number, and optString stores an empty
        // string when url is missing.
        SPUtils.getInstance().putInt("pushType", extras.optInt("type"))
        SPUtils.getInstance().putString("pushUrl", extras.optString("url"))
        // The intent attaches the activity to the Flutter engine cached under "mainEngineId". That
        // engine must already be in the cache.
        val intent = FlutterFragmentActivity.CachedEngineIntentBuilder(RAMainActivity::class.java, "mainEngineId")
            .build(context)
        intent.putExtra("receivePushNotification", "1")
        // NEW_TASK is required because a receiver's context is not an activity. CLEAR_TOP with
        // SINGLE_TOP reuses an existing main activity instead of stacking a second one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        context.startActivity(intent)
    }
}
