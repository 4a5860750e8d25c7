// Stand-in for the drop-badge library's cover (not served): a full-window view that draws a dragged badge; a release beyond the max distance completes the drag.
package com.view.drop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class DropCover extends View {
    public interface OnDragCompeteListener {
        void onDragCompete();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDragCompeteListener onDragCompeteListener;
    private Bitmap target;
    private int statusBarHeight;
    private int maxDragDistance = 100;
    private float startX;
    private float startY;
    private float x;
    private float y;

    public DropCover(Context context) {
        super(context);
        paint.setColor(Color.RED);
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public void setMaxDragDistance(int maxDragDistance) {
        this.maxDragDistance = maxDragDistance;
    }

    public void setOnDragCompeteListener(OnDragCompeteListener listener) {
        onDragCompeteListener = listener;
    }

    public void setTarget(Bitmap target) {
        this.target = target;
    }

    /** Starts at the dragged view's top-left screen corner. */
    public void start(float left, float top) {
        startX = left;
        startY = top - statusBarHeight;
        x = startX;
        y = startY;
        invalidate();
    }

    /** Moves the badge under the finger (raw screen coordinates). */
    public void update(float rawX, float rawY) {
        x = rawX - target.getWidth() / 2f;
        y = rawY - statusBarHeight - target.getHeight() / 2f;
        invalidate();
    }

    /** Released at (rawX, rawY): beyond the max distance the drag completes and the view stays hidden, else it shows again. */
    public void finish(View view, float rawX, float rawY) {
        update(rawX, rawY);
        if (Math.hypot(x - startX, y - startY) > maxDragDistance) {
            target = null;
            if (onDragCompeteListener != null) {
                onDragCompeteListener.onDragCompete();
            }
        } else {
            view.setVisibility(View.VISIBLE);
        }
        invalidate();
        postDelayed(() -> {
            if (getParent() != null) {
                DropCoverManager.getInstance().getWindowManager().removeView(this);
            }
        }, target == null ? DropAnimator.getDuration() : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (target != null) {
            float r = Math.min(target.getWidth(), target.getHeight()) / 4f;
            canvas.drawCircle(startX + target.getWidth() / 2f, startY + target.getHeight() / 2f, r, paint);
            canvas.drawBitmap(target, x, y, null);
        }
    }
}
