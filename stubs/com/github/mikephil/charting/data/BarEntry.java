// Stand-in for MPAndroidChart 3.0.x's BarEntry: the value of one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
