/*
 * Registers RADeviceSettingFactory under VIEW_CHANNEL in the engine's platform view registry,
 * giving it the engine's messenger and this plugin's activity; detaching releases nothing.
 */
package com.lantelio.ruiliao.device.view

import androidx.fragment.app.FragmentActivity

import io.flutter.embedding.engine.plugins.FlutterPlugin

class RADeviceSettingPlugin(val activity: FragmentActivity) : FlutterPlugin {
    /**
     * Same string as VIEW_CHANNEL2 in RADevicePlugin.
     */
    val VIEW_CHANNEL = "com.ztqsn.nbim/view/device/setting"

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val messenger = binding.binaryMessenger
        binding.platformViewRegistry.registerViewFactory(
            VIEW_CHANNEL,
            RADeviceSettingFactory(messenger, activity)
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {

    }
}
