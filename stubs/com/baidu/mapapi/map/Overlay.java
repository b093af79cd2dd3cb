// Stand-in for the Baidu map SDK's Overlay: a thing drawn on the map, kept by its BaiduMap until removed.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
