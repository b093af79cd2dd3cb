// Stand-in for Flutter's PlatformViewRegistry: the view factories of an engine by view type.
package io.flutter.plugin.platform;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private int nextViewId;

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) return false;
        factories.put(viewTypeId, factory);
        return true;
    }

    /**
     * Driver hook: what the Dart side does when it shows a platform view of this type; the creation arguments
     * pass through the factory's codec.
     */
    public PlatformView createView(Context context, String viewTypeId, Object args) {
        PlatformViewFactory factory = factories.get(viewTypeId);
        if (factory == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewTypeId);
        }
        Object creationArgs = factory.getCreateArgsCodec() == null ? null : factory.getCreateArgsCodec().transfer(args);
        return factory.create(context, nextViewId++, creationArgs);
    }
}
