/*
 * Draws a row of five stars and keeps a rating in half steps. Every path into the rating goes
 * through setStar, which rounds the value to a half and clamps it to 0..5; a touch turns its x
 * position into a half-star value the same way. onDraw paints each star grey and then paints it
 * again in orange, clipped to the part of the star the rating fills. buildStar reuses a single
 * Path for each star.
 */
package com.soltebex.order_service.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row, in half-star steps (0 to 5). A touch sets the stars when the view is
 * clickable and reports them to the listener.
 */
public class RatingBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Always a multiple of 0.5 between 0 and 5, because every write goes through setStar.
     */
    private float stars;
    private OnRatingChangeListener listener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setStar(float stars) {
        // Rounds to the nearest half and then clamps. For example, 3.3 gives round(6.6) = 7, so
        // 3.5; 7 gives 5; -1 gives 0.
        this.stars = Math.max(0, Math.min(STARS, Math.round(stars * 2) / 2f));
        invalidate();
    }

    public float getStar() {
        return stars;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The zero-width check keeps the division on the next lines from dividing by zero before
        // layout.
        if (!isClickable() || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // Rounds the touch up to the next half star. With width 500 and x 230: 230 × 10 / 500
            // = 4.6, ceil gives 5, halved gives 2.5. A touch past the right edge gives more than
            // 5, and setStar clamps it.
            float touched = (float) Math.ceil(event.getX() * STARS * 2 / getWidth()) / 2;
            float old = stars;
            setStar(touched);
            // Fires only when the rounded value changes, so a drag that stays within one half star
            // reports once.
            if (listener != null && old != stars) {
                listener.onRatingChange(stars);
            }
        }
        // Returns true for every action so the view keeps getting the MOVE and UP events of a
        // gesture.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 20 dp per star: five cells wide and one cell high, unless the parent's spec
        // overrides it.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / STARS;
        // Takes the radius from the smaller of cell width and height, so each star fits its cell
        // either way.
        float r = Math.min(cell, getHeight()) / 2;
        for (int i = 0; i < STARS; i++) {
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            buildStar(cx, cy, r);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // The fraction of star i that is filled. With a rating of 2.5, star 2 gets 0.5 (left
            // half), star 3 gets -0.5 (no fill), and stars 0 and 1 are capped at 1.
            float filled = Math.min(1, stars - i);
            if (filled > 0) {
                canvas.save();
                // The clip starts at the left edge of the star's 2r-wide box and covers the filled
                // fraction of that width.
                canvas.clipRect(cx - r, 0, cx - r + 2 * r * filled, getHeight());
                paint.setColor(0xFFFFA740);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Builds a ten-point outline that alternates between the outer radius r and an inner radius of
     * 0.45r. The points are 36° apart, starting straight up at -90°.
     */
    private void buildStar(float cx, float cy, float r) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.45f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float star);
    }
}
