// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays, map status and my-location data of its MapView.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData locationData;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.redraw();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.redraw();
    }

    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    /**
     * This stub applies the update at once, whereas the SDK moves the map there in an animation.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.apply(mapStatus);
        view.redraw();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.redraw();
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return myLocationConfiguration;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        // This is only stored here, whereas the SDK draws the my-location point with this mode and
        // marker.
        myLocationConfiguration = configuration;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.redraw();
    }

    /** Draws the map view into a bitmap and hands it over on the main thread. */
    public void snapshot(final SnapshotReadyCallback callback) {
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new Handler(Looper.getMainLooper()).post(() -> callback.onSnapshotReady(bitmap));
    }
}
