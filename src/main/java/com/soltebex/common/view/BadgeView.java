/*
 * Builds a small white-on-red rounded label and, when the target already sits in a ViewGroup,
 * wraps the target and the label together in a new FrameLayout that takes the target's old place.
 * The label starts GONE, and show() and hide() switch it between VISIBLE and GONE. dp() converts
 * density-independent sizes to pixels for the padding, corner radius, minimum width and height.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count shown over the top-right corner of another view. It starts hidden; show()
 * makes it visible. The target is moved into a frame that also holds the badge.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int pad = dp(4);
        setPadding(pad, 0, pad, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(8));
        setBackground(background);
        setMinWidth(dp(16));
        setVisibility(GONE);
        // With no parent there is nothing to swap, so the badge stays detached and the caller must
        // add it to a layout itself.
        if (target != null && target.getParent() instanceof ViewGroup) {
            attachTo(context, target);
        }
    }

    private void attachTo(Context context, View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        // The index and layout params are read before removeView because the frame reuses both to
        // land in the same slot with the same size.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        frame.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                dp(16), Gravity.TOP | Gravity.END));
        // For example, a target at index 2 of a LinearLayout becomes a frame at index 2 that
        // carries the target's original weight and margins.
        parent.addView(frame, index, params);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
