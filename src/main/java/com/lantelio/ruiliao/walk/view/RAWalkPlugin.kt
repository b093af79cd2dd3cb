/*
 * Registers the walk platform view with the Flutter engine. On attach, it creates an RAWalkFactory
 * that holds the engine's messenger and the host activity, under the view type VIEW_CHANNEL, which
 * the Dart side must use.
 */
package com.lantelio.ruiliao.walk.view

import androidx.fragment.app.FragmentActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

class RAWalkPlugin(val activity: FragmentActivity) : FlutterPlugin {

    val VIEW_CHANNEL = "com.ztqsn.nbim/view/walk"

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val messenger: BinaryMessenger = binding.binaryMessenger
        val factory = RAWalkFactory(messenger, activity)
        binding.platformViewRegistry.registerViewFactory(VIEW_CHANNEL, factory)
    }

    /**
     * Nothing is released here, and the factory registration stays in place.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    }

}
