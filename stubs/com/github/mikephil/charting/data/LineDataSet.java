// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): the points of one line and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private List<Entry> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 2.5f;
    private boolean drawIcons = true;
    private boolean drawCircles = true;
    private boolean drawFilled = false;
    private float valueTextSize = 17f;
    /**
     * Null until set, unlike MPAndroidChart, where it starts as a DefaultFillFormatter and setting
     * null brings that default back.
     */
    private IFillFormatter fillFormatter;
    private Drawable fillDrawable;
    private int fillColor = Color.rgb(140, 234, 255);
    private float xMin, xMax, yMin, yMax;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
        notifyDataSetChanged();
    }

    /** Recomputes the bounds after the values changed. */
    public void notifyDataSetChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Entry e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    @Override
    public List<Entry> getValues() {
        return values;
    }

    public void setValues(List<Entry> values) {
        this.values = values == null ? new ArrayList<>() : values;
        notifyDataSetChanged();
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    /** In dp. */
    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Keeps the width as given, unlike MPAndroidChart, whose setter limits the width and converts
     * it to pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /** In dp. */
    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    /**
     * Keeps the size as given, unlike MPAndroidChart, which converts it to pixels.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public IFillFormatter getFillFormatter() {
        return fillFormatter;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }
}
