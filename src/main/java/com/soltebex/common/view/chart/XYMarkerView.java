/*
 * Inflates chart_marker_view and, on each highlight, writes into tv_content the supplied
 * formatter's label for the x value, a full-width colon and the y value cut to an int. It then
 * lets MarkerView update the marker for the new content.
 */
package com.soltebex.common.view.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.soltebex.A8.dherss.R;

/**
 * The marker shown over a selected bar: its x label and its count.
 */
public class XYMarkerView extends MarkerView {

    private final TextView contentView;
    private final IAxisValueFormatter xAxisValueFormatter;

    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.chart_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        contentView = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The formatter gets null for the axis argument. For example, x 5.0 and y 3.7 give "<label
        // for 5>：3".
        contentView.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null) + "：" + (int) e.getY());
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centred
        // just above the touched point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
