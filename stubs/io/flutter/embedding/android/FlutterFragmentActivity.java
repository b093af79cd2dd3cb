// Stand-in for Flutter's FlutterFragmentActivity: a FragmentActivity whose content is one container, on an engine.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.platform.PlatformView;

/**
 * In onCreate the activity takes the engine cached under the id its intent carries (CachedEngineIntentBuilder),
 * or makes and starts a new one, and hands it to configureFlutterEngine. The Flutter UI itself is not drawn:
 * the container shows the platform view the driver asks for (showPlatformView).
 */
public class FlutterFragmentActivity extends FragmentActivity {
    static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

    private FlutterEngine flutterEngine;
    private FrameLayout container;
    private PlatformView shownView;

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterFragmentActivity> activityClass;
        private final String cachedEngineId;

        public CachedEngineIntentBuilder(Class<? extends FlutterFragmentActivity> activityClass, String engineId) {
            this.activityClass = activityClass;
            this.cachedEngineId = engineId;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass).putExtra(EXTRA_CACHED_ENGINE_ID, cachedEngineId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        flutterEngine = engineFor(this, getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID));
        configureFlutterEngine(flutterEngine);
    }

    /** The cached engine of that id (which must be there), or a new engine running Dart. */
    static FlutterEngine engineFor(Context context, String cachedEngineId) {
        if (cachedEngineId == null) {
            FlutterEngine engine = new FlutterEngine(context);
            engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
            return engine;
        }
        FlutterEngine engine = FlutterEngineCache.getInstance().get(cachedEngineId);
        if (engine == null) {
            throw new IllegalStateException("The requested cached FlutterEngine did not exist in the "
                    + "FlutterEngineCache: '" + cachedEngineId + "'");
        }
        return engine;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /**
     * Driver hook: the Dart side shows a platform view of this type with these creation arguments; it replaces
     * (and disposes) the one shown before.
     */
    public PlatformView showPlatformView(String viewType, Object args) {
        disposeShownView();
        shownView = flutterEngine.getPlatformViewRegistry().createView(this, viewType, args);
        container.addView(shownView.getView(),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return shownView;
    }

    private void disposeShownView() {
        if (shownView == null) return;
        container.removeView(shownView.getView());
        shownView.dispose();
        shownView = null;
    }

    @Override
    protected void onDestroy() {
        disposeShownView();
        super.onDestroy();
    }
}
