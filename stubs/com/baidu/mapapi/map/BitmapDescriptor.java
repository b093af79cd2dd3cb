// Stand-in for the Baidu map SDK's BitmapDescriptor: the icon of a marker (a drawable resource id).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
