/*
 * Fills the marker's time and value texts from the highlighted entry, then places the marker
 * centred above the point.
 */
package com.soltebex.genset.lineUtlis;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.soltebex.A8.dherss.R;
import com.soltebex.genset.bean.GensetThistoryData;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Marker of the history charts: the selected point's time and value. The charts put x as
 * milliseconds after the window's start time, and each entry's data is its history DataBean.
 */
public class MyMarkView extends MarkerView {

    private final TextView timeView;
    private final TextView valueView;
    /**
     * One formatter per marker, used from refreshContent; times are printed in the device's
     * default time zone.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private long startTime;

    public MyMarkView(Context context, int layoutResource, long startTime) {
        super(context, layoutResource);
        this.startTime = startTime;
        timeView = (TextView) findViewById(R.id.tv_mark_time);
        valueView = (TextView) findViewById(R.id.tv_mark_value);
    }

    /**
     * Call this whenever the chart's window changes, or the marker's times keep the old start as
     * their base.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is an offset in ms: startTime 1,000,000 and x 60,000 show the time of 1,060,000 ms.
        timeView.setText(timeFormat.format(new Date(startTime + (long) e.getX())));
        String unit = "";
        // Entries without a DataBean, or with a null unit, show the bare number.
        if (e.getData() instanceof GensetThistoryData.DatasBean.DataBean) {
            GensetThistoryData.DatasBean.DataBean bean = (GensetThistoryData.DatasBean.DataBean) e.getData();
            unit = bean.getUnit() == null ? "" : bean.getUnit();
        }
        // The float is joined to the unit as is, e.g. 220.5f and "V" give "220.5V".
        valueView.setText(e.getY() + unit);
        // MarkerView measures and lays itself out here, so this must come after the texts are set,
        // or the size is taken from the old texts.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width and up by its full height, so its bottom centre
        // sits on the point; a 200×80 marker is drawn at (-100, -80).
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
