// Stand-in for Flutter's FlutterFragment: a fragment on a cached or new engine, showing an empty container.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragment extends Fragment {
    private FlutterEngine flutterEngine;

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;

        CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public FlutterFragment build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(FlutterFragmentActivity.EXTRA_CACHED_ENGINE_ID, engineId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String engineId = getArguments() == null ? null
                : getArguments().getString(FlutterFragmentActivity.EXTRA_CACHED_ENGINE_ID);
        flutterEngine = FlutterFragmentActivity.engineFor(context, engineId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This stub returns an empty FrameLayout, unlike Flutter, whose fragment returns a
        // FlutterView that draws the engine's UI.
        return new FrameLayout(inflater.getContext());
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /**
     * This and the other empty callbacks below do nothing here; Flutter passes each on to the
     * engine and its plugins.
     */
    public void onPostResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    /** The back press goes to Dart's navigator. */
    public void onBackPressed() {
        flutterEngine.getDartExecutor().invokeMethod("flutter/navigation", "popRoute", null);
    }

    public void onUserLeaveHint() {
    }

    public void onTrimMemory(int level) {
    }
}
