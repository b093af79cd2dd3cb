// Stand-in for Flutter's BinaryMessenger: the engine's link to Dart, which keeps the handlers of the channels.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Dart calls on the channel go to this handler (null: none). */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** A call from native code to Dart on the channel. */
    void invokeMethod(String channel, String method, Object arguments);
}
