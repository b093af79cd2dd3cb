package com.lantelio.ruiliao.run.view

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class RARunFactory(
    val messenger: BinaryMessenger,
    val activity: FragmentActivity
) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        Log.e("RARunFactory", "create: $args")

        // Creation params arrive as a map from the Dart side, or null when Dart passes none.
        return RARunView(context, activity, messenger, viewId, args as Map<String, Any>?)
    }
}
