// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): an axis: its line, grid lines, range and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    /** The top of the axis; NaN until set, then the data's largest value is used. */
    public float mAxisMaximum = Float.NaN;
    /** The bottom of the axis; NaN until set, then the data's smallest value is used. */
    private float axisMinimum = Float.NaN;
    private boolean drawGridLines = true;
    private int axisLineColor = Color.GRAY;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
