// Stand-in for Flutter's FlutterLoader: there is no Flutter library to load; it records the start.
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {
    private boolean initialized;

    public void startInitialization(Context applicationContext) {
        initialized = true;
    }

    public boolean initialized() {
        return initialized;
    }
}
