// Stand-in for MPAndroidChart 3.0.x's LineData: the line data sets of a LineChart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
}
