// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): gives the y value down (or up) to which a filled line chart is filled.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, LineChart dataProvider);
}
