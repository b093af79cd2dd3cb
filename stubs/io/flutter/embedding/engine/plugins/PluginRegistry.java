// Stand-in for Flutter's PluginRegistry: the plugins of an engine, one per class, attached as they are added.
package io.flutter.embedding.engine.plugins;

import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;

public class PluginRegistry {
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding binding;

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            Log.w("PluginRegistry", "Attempted to register plugin (" + plugin + ") but it was already registered"
                    + " with this FlutterEngine.");
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(binding);
    }
}
