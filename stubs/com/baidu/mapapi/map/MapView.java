// Stand-in for the Baidu map SDK's MapView: a plain view holding its BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.baidu.mapapi.model.LatLng;

/** Child 0 draws the overlays and the my-location point around the map status (no tiles); child 1 is the logo. */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final View surface;
    private boolean scaleControlShown = true;
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surface = new Surface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new ImageView(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These flags are only recorded, and nothing here draws a scale bar or zoom buttons, which the
     * SDK shows or hides.
     */
    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /**
     * These bodies are empty here, whereas the SDK's MapView needs these calls to resume, pause
     * and free its map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void redraw() {
        surface.invalidate();
    }

    private final class Surface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Surface(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.rgb(0xEE, 0xEC, 0xE4));
            MapStatus status = map.getMapStatus();
            if (status.target == null) return;
            for (Overlay overlay : map.getOverlays()) {
                if (overlay instanceof Polyline) {
                    Polyline line = (Polyline) overlay;
                    paint.setColor(line.getColor());
                    paint.setStrokeWidth(line.getWidth());
                    float[] last = null;
                    for (LatLng point : line.getPoints()) {
                        float[] xy = toScreen(status, point);
                        if (last != null) canvas.drawLine(last[0], last[1], xy[0], xy[1], paint);
                        last = xy;
                    }
                } else if (overlay instanceof Marker) {
                    // This stub draws a marker as a fixed red dot, not as its icon the way the SDK
                    // does.
                    float[] xy = toScreen(status, ((Marker) overlay).getPosition());
                    paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                    canvas.drawCircle(xy[0], xy[1] - ((Marker) overlay).getYOffset(), 12, paint);
                }
            }
            MyLocationData data = map.getLocationData();
            if (map.isMyLocationEnabled() && data != null) {
                float[] xy = toScreen(status, new LatLng(data.latitude, data.longitude));
                paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                // This stub draws a fixed-size dot and ignores the configured marker the SDK would
                // show.
                canvas.drawCircle(xy[0], xy[1], 14, paint);
            }
        }

        private float[] toScreen(MapStatus status, LatLng point) {
            double world = 256 * Math.pow(2, status.zoom);
            double dx = (point.longitude - status.target.longitude) / 360 * world;
            double dy = (MapStatusUpdateFactory.mercatorY(status.target.latitude)
                    - MapStatusUpdateFactory.mercatorY(point.latitude)) / (2 * Math.PI) * world;
            return new float[] {(float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + dy)};
        }
    }
}
