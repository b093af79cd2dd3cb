package com.lantelio.ruiliao.walk.view

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class RAWalkFactory(
    val messenger: BinaryMessenger,
    val activity: FragmentActivity
) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        Log.e("RAWalkFactory", "create: $args")

        // RAWalkView takes its creation params as an optional map, so a null or non-map value
        // from the Dart side reaches it as null.
        return RAWalkView(context, activity, messenger, viewId, args as? Map<String, Any>)
    }
}
