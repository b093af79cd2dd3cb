// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): a horizontal line at a value of the y axis, with a label.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition { RIGHT_BOTTOM }

    private final float limit;
    private float lineWidth = 2f;
    private int lineColor = Color.RED;
    /**
     * The default label position here is RIGHT_BOTTOM, while the library defaults to RIGHT_TOP.
     */
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_BOTTOM;
    private String label = "";
    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private DashPathEffect dashPathEffect;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() {
        return limit;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        // Any width is kept as given here, while the library clamps it to between 0.2 and 12 dp.
        lineWidth = width;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public LimitLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** In dp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    /** Dashes of lineLength and gaps of spaceLength (dp), starting phase into the pattern. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }
}
