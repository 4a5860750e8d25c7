/*
 * Shows a row of segments from an inflated layout whose root is a LinearLayout, and sizes each
 * child segment through layout weights. Each weight call marks a scale animation as pending.
 * playAnimation plays that animation on every segment and then clears the flag, so two calls in a
 * row animate only once.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.soltebex.A8.dherss.R;

public class FiveColorView extends FrameLayout {
    private static final String TAG = "FiveColorView";
    private View contentView=null;
    private boolean pendingAnimation;

    public FiveColorView(Context context) {
        this(context,null);
    }

    public FiveColorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FiveColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with attachToRoot false and added by hand, so the LinearLayout is
        // child 0, which both setWeight methods and playAnimation cast to.
        contentView=LayoutInflater.from(context).inflate(R.layout.view_five_color, this, false);
        addView(contentView);
    }

    /**
     * 设置进度数组
     *
     * @param number 每个视图占比的数组
     */
    public void setWeight(float... number) {
        pendingAnimation = true;
        LinearLayout layout = (LinearLayout) getChildAt(0);
        if (number.length == 5) {//必须是五个
            for (int i = 0; i < layout.getChildCount(); i++) {
                View view = layout.getChildAt(i);
                // Each weight is the value's share of the total. For example, 1, 1, 2, 0, 4 sums
                // to 8 and gives 0.125, 0.125, 0.25, 0 and 0.5. A width of 0 lets the weights
                // alone split the row.
                float weight = number[i] / sum(number);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight);
                view.setLayoutParams(param);
            }
        } else {
            // Input of the wrong length only logs an error, and the pending-animation flag set
            // above stays on.
            Log.e(TAG, "数组长度不对");
        }
        postInvalidate();
    }

    public void playAnimation() {
        if (pendingAnimation) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_scale_in);
            LinearLayout layout = (LinearLayout) getChildAt(0);
            for (int i = 0; i < layout.getChildCount(); i++) {
                View view = layout.getChildAt(i);
                view.startAnimation(animation);
            }
            pendingAnimation = false;
        }
    }

    private float sum(float[] array) {
        float sum = 0;
        for (int i = 0; i < array.length; i++) {
            sum += array[i];
        }
        return sum;

    }

    /**
     * Uses the weight exactly as given, not as a share of a total, and does not request a redraw.
     */
    public void setWeight(int index, float weight) {
        pendingAnimation = true;
        LinearLayout layout = (LinearLayout) getChildAt(0);
        View view = layout.getChildAt(index);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight);
        view.setLayoutParams(param);
    }
}
