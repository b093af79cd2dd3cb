// Stand-in for the Baidu map SDK's MapStatusUpdateFactory: a new status, or the one that fits a box.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/** Fitting a box uses Web Mercator zoom levels of 256-pixel tiles. */
public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current) {
                return status;
            }
        };
    }

    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current) {
                double lngSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-9);
                double ySpan = Math.max(mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude), 1e-9);
                double zoomX = log2(Math.max(width, 1) * 360.0 / (256 * lngSpan));
                double zoomY = log2(Math.max(height, 1) * 2 * Math.PI / (256 * ySpan));
                float zoom = (float) Math.max(4, Math.min(21, Math.min(zoomX, zoomY)));
                return new MapStatus(bounds.getCenter(), zoom);
            }
        };
    }

    static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
