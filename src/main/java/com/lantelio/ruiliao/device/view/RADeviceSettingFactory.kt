/*
 * Creates the native device settings view for a Flutter platform view, passing the activity,
 * messenger, view id and creation arguments.
 */
package com.lantelio.ruiliao.device.view

import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class RADeviceSettingFactory(
    val messenger: BinaryMessenger,
    val activity: FragmentActivity
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        Log.e("RADeviceFactory", "create: $args")
        // Unlike RADeviceFactory, this cast is nullable, so null arguments pass through to
        // RADeviceSettingView.
        return RADeviceSettingView(context, activity, messenger, viewId, args as Map<String, Any>?)
    }
}
