// Stand-in for Flutter's DartExecutor: the engine's BinaryMessenger, for the Dart side the driver plays.
package io.flutter.embedding.engine.dart;

import android.util.Log;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs no Dart: it keeps the channel handlers that native code sets, answers the calls the driver makes as Dart
 * (callFromDart) and records what native code sends to Dart (getCallsToDart).
 */
public class DartExecutor implements BinaryMessenger {
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }

    /** A call native code made to Dart. */
    public static final class Call {
        public final String channel;
        public final String method;
        public final Object arguments;

        Call(String channel, String method, Object arguments) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
        }

        @Override
        public String toString() {
            return channel + " " + method + " " + arguments;
        }
    }

    /** The reply native code gives to a call from Dart: pending until answered. */
    public static final class Reply implements MethodChannel.Result {
        public String kind = "pending";
        public Object value;
        public String errorCode;
        public String errorMessage;

        @Override
        public void success(Object result) {
            answer("success");
            value = StandardMessageCodec.INSTANCE.transfer(result);
        }

        @Override
        public void error(String code, String message, Object details) {
            answer("error");
            errorCode = code;
            errorMessage = message;
            value = StandardMessageCodec.INSTANCE.transfer(details);
        }

        @Override
        public void notImplemented() {
            answer("notImplemented");
        }

        private void answer(String kind) {
            if (!this.kind.equals("pending")) throw new IllegalStateException("Reply already submitted");
            this.kind = kind;
        }

        @Override
        public String toString() {
            switch (kind) {
                case "success": return "success " + value;
                case "error": return "error " + errorCode + " " + errorMessage + (value == null ? "" : " " + value);
                default: return kind;
            }
        }
    }

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<Call> callsToDart = new ArrayList<>();
    private DartEntrypoint entrypoint;

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        if (this.entrypoint != null) {
            Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.");
            return;
        }
        this.entrypoint = entrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    @Override
    public void invokeMethod(String channel, String method, Object arguments) {
        callsToDart.add(new Call(channel, method, StandardMessageCodec.INSTANCE.transfer(arguments)));
    }

    /** Driver hook: what native code has sent to Dart so far, oldest first. */
    public List<Call> getCallsToDart() {
        return Collections.unmodifiableList(callsToDart);
    }

    /**
     * Driver hook: Dart calls the method on the channel, on the calling (main) thread. A channel without a
     * handler answers notImplemented; a handler that throws answers an error, as the real channel does.
     */
    public Reply callFromDart(String channel, String method, Object arguments) {
        if (!isExecutingDart()) throw new IllegalStateException("Dart is not running on this engine");
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return reply;
        }
        try {
            handler.onMethodCall(new MethodCall(method, StandardMessageCodec.INSTANCE.transfer(arguments)), reply);
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + channel, "Failed to handle method call", e);
            if (reply.kind.equals("pending")) reply.error("error", e.getMessage(), Log.getStackTraceString(e));
        }
        return reply;
    }
}
