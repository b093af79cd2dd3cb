/*
 * Registers a platform view factory when the plugin attaches to a Flutter engine, handing it the
 * engine's messenger and the host activity; detaching does nothing.
 */
package com.lantelio.ruiliao.run.view

import androidx.fragment.app.FragmentActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

class RARunPlugin(val activity: FragmentActivity) : FlutterPlugin {

    val VIEW_CHANNEL = "com.ztqsn.nbim/view/run"

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val messenger: BinaryMessenger = binding.binaryMessenger
        val factory = RARunFactory(messenger, activity)
        // Dart must request this same string as its view type, or the factory is never used.
        binding.platformViewRegistry.registerViewFactory(VIEW_CHANNEL, factory)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    }

}
