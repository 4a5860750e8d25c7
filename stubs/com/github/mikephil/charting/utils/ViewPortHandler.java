// Stand-in for MPAndroidChart 3.0.x's ViewPortHandler: the chart's drawing area as handed to value formatters (no members are read).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
