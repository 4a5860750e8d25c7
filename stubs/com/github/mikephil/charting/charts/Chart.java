// Stand-in for MPAndroidChart 3.0.x's Chart: holds the data, legend, description and marker; a tap selects the nearest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {

    protected T mData;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private final Legend legend = new Legend();
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private Highlight highlighted;
    private boolean touchEnabled = true;
    /**
     * Drag highlighting and deceleration are stored but not read here; a selection changes only on
     * a tap.
     */
    private boolean highlightPerDragEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float downX;
    private float downY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data; the chart shows that it has none. */
    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    /** The data is read again at the next drawing. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setMarkerView(IMarker marker) {
        setMarker(marker);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    /** Values are drawn at once, without animation. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Selects the first highlight, or nothing for null or an empty array. */
    public void highlightValues(Highlight[] highs) {
        // The real chart keeps every given highlight; only the first is kept here.
        highlighted = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** Pixel position of an entry. */
    public abstract MPPointF getPosition(Entry e, YAxis.AxisDependency axis);

    protected abstract void drawChart(Canvas canvas);

    protected boolean hasValues() {
        if (mData == null) {
            return false;
        }
        for (IDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * density);
        // The message also shows when every set is empty; the real chart shows it only for null
        // data.
        if (!hasValues()) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawChart(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(10 * density);
        if (legend.isEnabled()) {
            float x = 8 * density;
            float y = getHeight() - 6 * density;
            paint.setTextAlign(Paint.Align.LEFT);
            for (IDataSet set : mData.getDataSets()) {
                String label = set.getLabel() == null ? "" : set.getLabel();
                paint.setColor(set.getColor(0));
                canvas.drawRect(x, y - 8 * density, x + 8 * density, y, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(label, x + 11 * density, y, paint);
                x += 20 * density + paint.measureText(label);
            }
        }
        if (description.isEnabled() && description.getText().length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 8 * density, getHeight() - 20 * density, paint);
        }
        Entry selected = highlighted == null ? null : entryFor(highlighted);
        if (selected != null && marker != null) {
            IDataSet set = mData.getDataSetByIndex(highlighted.getDataSetIndex());
            MPPointF p = getPosition(selected, set.getAxisDependency());
            marker.refreshContent(selected, highlighted);
            marker.draw(canvas, p.x, p.y);
        }
    }

    private Entry entryFor(Highlight h) {
        IDataSet set = mData == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            if (gestureListener != null) {
                gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            boolean tap = Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop;
            if (tap) {
                if (gestureListener != null) {
                    gestureListener.onChartSingleTapped(event);
                }
                selectNearest(event.getX(), event.getY());
            }
            if (gestureListener != null) {
                gestureListener.onChartGestureEnd(event, tap ? ChartTouchListener.ChartGesture.SINGLE_TAP
                        : ChartTouchListener.ChartGesture.DRAG);
            }
        }
        return true;
    }

    private void selectNearest(float x, float y) {
        Entry best = null;
        int bestSet = -1;
        // A tap selects the point nearest in pixels within 48 dp; the real chart finds the value
        // by x and allows up to 500 dp.
        double bestDistance = 48 * getResources().getDisplayMetrics().density;
        for (int s = 0; hasValues() && s < mData.getDataSetCount(); s++) {
            IDataSet set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = getPosition(e, set.getAxisDependency());
                double d = Math.hypot(p.x - x, p.y - y);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                    bestSet = s;
                }
            }
        }
        // Tapping the selected value again keeps it selected, where the real chart clears the
        // selection.
        highlighted = best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
        invalidate();
        if (selectionListener != null) {
            if (best == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(best, highlighted);
            }
        }
    }
}
