// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): what a line chart reads of a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IFillFormatter;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();

    String getLabel();

    int getColor();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    boolean isDrawFilledEnabled();

    IFillFormatter getFillFormatter();

    Drawable getFillDrawable();

    int getFillColor();

    float getValueTextSize();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
