// Stand-in for Flutter's FlutterEngine: its DartExecutor (the channels), its plugins and its platform views.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewRegistry platformViewRegistry = new PlatformViewRegistry();
    private final PluginRegistry plugins;

    /**
     * Unlike Flutter's FlutterEngine, this stub loads no Flutter native library and registers no
     * generated plugins on construction.
     */
    public FlutterEngine(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        plugins = new PluginRegistry(new FlutterPlugin.FlutterPluginBinding(app, dartExecutor, platformViewRegistry));
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public PlatformViewRegistry getPlatformViewRegistry() {
        return platformViewRegistry;
    }
}
