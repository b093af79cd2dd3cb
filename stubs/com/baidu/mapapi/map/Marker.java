// Stand-in for the Baidu map SDK's Marker: an icon at a point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    /**
     * Fixed; the SDK's Marker has setPosition and setIcon.
     */
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final int yOffset;
    private LatLng infoWindowPosition;

    Marker(LatLng position, BitmapDescriptor icon, int yOffset) {
        this.position = position;
        this.icon = icon;
        this.yOffset = yOffset;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public int getYOffset() {
        return yOffset;
    }

    public void updateInfoWindowPosition(LatLng position) {
        infoWindowPosition = position;
    }
}
