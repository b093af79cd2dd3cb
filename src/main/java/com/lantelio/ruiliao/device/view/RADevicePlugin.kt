/*
 * Registers RADeviceFactory in the engine's platform view registry under VIEW_CHANNEL, so Flutter
 * can embed the device view, giving it the engine's messenger and this plugin's activity.
 */
package com.lantelio.ruiliao.device.view

import androidx.fragment.app.FragmentActivity

import io.flutter.embedding.engine.plugins.FlutterPlugin

class RADevicePlugin(val activity: FragmentActivity) : FlutterPlugin {
    val VIEW_CHANNEL = "com.ztqsn.nbim/view/device"
    val VIEW_CHANNEL2 = "com.ztqsn.nbim/view/device/setting"

    private val channelName = "com.zhongtixiaoguanjun.ruiao/Method_Channel_Device"

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val messenger = binding.binaryMessenger
        binding.platformViewRegistry.registerViewFactory(VIEW_CHANNEL, RADeviceFactory(messenger, activity))
    }

    /**
     * Nothing is released on detach.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {

    }
}
