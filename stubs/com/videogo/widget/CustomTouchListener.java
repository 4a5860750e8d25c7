// Stand-in for the Ezviz SDK's CustomTouchListener: turns touches on the video into taps, pinch zoom and drags.
package com.videogo.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class CustomTouchListener implements View.OnTouchListener {
    /** Drag directions: 0 up, 1 down, 2 left, 3 right. */
    private static final int NONE = -1;
    private float maxScale = 4;
    private int left;
    private int top;
    private int width;
    private int height;
    private float scale = 1;
    private float downX;
    private float downY;
    private float startSpan;
    private float startScale;
    private int dragOrientation = NONE;
    private boolean zooming;
    private boolean moved;
    private long lastTapTime;

    public abstract boolean canZoom(float scale);

    public abstract boolean canDrag(int orientation);

    public abstract void onSingleClick();

    public abstract void onDoubleClick(MotionEvent event);

    public abstract void onZoom(float scale);

    public abstract void onDrag(int orientation, float xDistance, float yDistance);

    public abstract void onEnd(int orientation);

    public abstract void onZoomChange(float zoom, CustomRect originalRect, CustomRect currentRect);

    /** The largest zoom and the picture's rectangle; the zoom is reset to 1. */
    public void setSacaleRect(int maxScale, int left, int top, int width, int height) {
        this.maxScale = maxScale;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        scale = 1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                dragOrientation = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startSpan = span(event);
                    startScale = scale;
                    zooming = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() >= 2 && startSpan > 0) {
                    float s = Math.max(1, Math.min(maxScale, startScale * span(event) / startSpan));
                    if (canZoom(s)) {
                        moved = true;
                        scale = s;
                        onZoom(s);
                        onZoomChange(s, original(), current(event));
                    }
                } else if (!zooming) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    if (Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        moved = true;
                        int o = Math.abs(dy) >= Math.abs(dx) ? (dy < 0 ? 0 : 1) : (dx < 0 ? 2 : 3);
                        if (canDrag(o)) {
                            dragOrientation = o;
                            onDrag(o, dx, dy);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    long now = event.getEventTime();
                    if (now - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                        lastTapTime = 0;
                        onDoubleClick(event);
                    } else {
                        lastTapTime = now;
                        onSingleClick();
                    }
                } else if (moved) {
                    onEnd(dragOrientation);
                }
                zooming = false;
                break;
            default:
                break;
        }
        return true;
    }

    private static float span(MotionEvent e) {
        float dx = e.getX(0) - e.getX(1);
        float dy = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private CustomRect original() {
        return new CustomRect(left, top, left + width, top + height);
    }

    /** The part of the picture shown at the current zoom, centred on the fingers. */
    private CustomRect current(MotionEvent e) {
        int w = (int) (width * scale);
        int h = (int) (height * scale);
        float cx = (e.getX(0) + e.getX(1)) / 2;
        float cy = (e.getY(0) + e.getY(1)) / 2;
        int l = (int) Math.min(0, Math.max(width - w, cx - cx * scale));
        int t = (int) Math.min(0, Math.max(height - h, cy - cy * scale));
        return new CustomRect(left + l, top + t, left + l + w, top + t + h);
    }
}
