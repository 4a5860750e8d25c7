// Stand-in for the Ezviz SDK's RingView: rings drawn around the talk button while talking.
package com.videogo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minRadius;
    private int distance;

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.rgb(0x33, 0x99, 0xff));
    }

    /** Innermost ring radius (the talk button's) and the gap between rings. */
    public void setMinRadiusAndDistance(float minRadius, int distance) {
        this.minRadius = minRadius;
        this.distance = distance;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 1; i <= 3 && distance > 0; i++) {
            canvas.drawCircle(cx, cy, minRadius + i * distance, paint);
        }
    }
}
