/*
 * Creates the native device view for a Flutter platform view, passing the creation arguments as a
 * map together with the activity and messenger.
 */
package com.lantelio.ruiliao.device.view

import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class RADeviceFactory(
    val messenger: BinaryMessenger,
    val activity: FragmentActivity
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        Log.e("RADeviceFactory", "create: $args")
        // The cast is non-nullable, so null or non-map arguments throw here.
        val params = args as Map<String, Any>
        return RADeviceView(context, activity, messenger, viewId, params)
    }
}
