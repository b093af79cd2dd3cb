// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): a line chart view that keeps its data and draws the axes, the lines, their fill and the limit lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The x range runs from the x axis minimum (or the smallest x) to the largest x; the y range from
 * the left axis minimum (or the smallest y) to its mAxisMaximum (or the largest y). Touch, drag and
 * zoom are off when set so; this chart has no gestures either way.
 */
public class LineChart extends View {
    private LineData data;
    /**
     * Neither the description nor the legend is ever drawn here, whatever their settings, while
     * the library draws the description text and a legend by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean touchEnabled = true;
    private boolean drawGridBackground = false;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Takes in changed data: the bounds are recomputed when drawn. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    private float xMin() {
        return Float.isNaN(xAxis.getAxisMinimum()) ? data.getXMin() : xAxis.getAxisMinimum();
    }

    private float yMin() {
        return Float.isNaN(axisLeft.getAxisMinimum()) ? data.getYMin() : axisLeft.getAxisMinimum();
    }

    private float yMax() {
        return Float.isNaN(axisLeft.mAxisMaximum) ? data.getYMax() : axisLeft.mAxisMaximum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        data.notifyDataChanged();
        float pad = 8 * density;
        float left = getPaddingLeft() + pad, top = getPaddingTop() + pad;
        float right = getWidth() - getPaddingRight() - pad, bottom = getHeight() - getPaddingBottom() - pad;
        if (right <= left || bottom <= top) {
            return;
        }
        float x0 = xMin(), x1 = Math.max(data.getXMax(), x0 + 1e-3f);
        float y0 = yMin(), y1 = Math.max(yMax(), y0 + 1e-3f);
        Mapper m = new Mapper(left, top, right, bottom, x0, x1, y0, y1);

        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, linePaint);
            linePaint.setStyle(Paint.Style.STROKE);
        }
        linePaint.setPathEffect(null);
        linePaint.setStrokeWidth(density);
        // Only the bare axis lines are drawn here, with no labels and no grid lines whatever
        // setDrawGridLines says, while the library draws both by default.
        if (xAxis.isEnabled()) {
            linePaint.setColor(xAxis.getAxisLineColor());
            // The x axis line always runs along the bottom here, while the library's x axis sits
            // at the top by default.
            canvas.drawLine(left, bottom, right, bottom, linePaint);
        }
        if (axisLeft.isEnabled()) {
            linePaint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, linePaint);
        }
        if (axisRight.isEnabled()) {
            linePaint.setColor(axisRight.getAxisLineColor());
            canvas.drawLine(right, top, right, bottom, linePaint);
        }

        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set, m);
        }

        for (LimitLine limit : axisLeft.getLimitLines()) {
            if (!limit.isEnabled()) {
                continue;
            }
            float y = m.y(limit.getLimit());
            linePaint.setColor(limit.getLineColor());
            linePaint.setStrokeWidth(limit.getLineWidth() * density);
            linePaint.setPathEffect(limit.getDashPathEffect());
            path.reset();
            path.moveTo(left, y);
            path.lineTo(right, y);
            canvas.drawPath(path, linePaint);
            linePaint.setPathEffect(null);
            String label = limit.getLabel();
            if (label != null && !label.isEmpty()) {
                // RIGHT_BOTTOM: right-aligned, just under the line
                textPaint.setColor(limit.getTextColor());
                textPaint.setTextSize(limit.getTextSize() * density);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, right, y + textPaint.getTextSize() + 2 * density, textPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, Mapper m) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) {
            return;
        }
        path.reset();
        for (int i = 0; i < values.size(); i++) {
            Entry e = values.get(i);
            if (i == 0) {
                path.moveTo(m.x(e.getX()), m.y(e.getY()));
            } else {
                path.lineTo(m.x(e.getX()), m.y(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            float fillY = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : yMin();
            Path fill = new Path(path);
            fill.lineTo(m.x(values.get(values.size() - 1).getX()), m.y(fillY));
            fill.lineTo(m.x(values.get(0).getX()), m.y(fillY));
            fill.close();
            Drawable drawable = set.getFillDrawable();
            int save = canvas.save();
            canvas.clipPath(fill);
            if (drawable != null) {
                drawable.setBounds((int) m.left, (int) m.top, (int) m.right, (int) m.bottom);
                drawable.draw(canvas);
            } else {
                canvas.drawColor(set.getFillColor());
            }
            canvas.restoreToCount(save);
        }
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(path, linePaint);
        if (set.isDrawCirclesEnabled()) {
            linePaint.setStyle(Paint.Style.FILL);
            for (Entry e : values) {
                canvas.drawCircle(m.x(e.getX()), m.y(e.getY()), 3 * density, linePaint);
            }
            linePaint.setStyle(Paint.Style.STROKE);
        }
        if (data.isDrawValuesEnabled()) {
            textPaint.setColor(set.getColor());
            textPaint.setTextSize(set.getValueTextSize() * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : values) {
                canvas.drawText(String.valueOf(e.getY()), m.x(e.getX()), m.y(e.getY()) - 4 * density, textPaint);
            }
        }
    }

    /** Maps chart values to view pixels. */
    private static final class Mapper {
        final float left, top, right, bottom, x0, x1, y0, y1;

        Mapper(float left, float top, float right, float bottom, float x0, float x1, float y0, float y1) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.x0 = x0;
            this.x1 = x1;
            this.y0 = y0;
            this.y1 = y1;
        }

        float x(float v) {
            return left + (v - x0) / (x1 - x0) * (right - left);
        }

        float y(float v) {
            return bottom - (v - y0) / (y1 - y0) * (bottom - top);
        }
    }
}
