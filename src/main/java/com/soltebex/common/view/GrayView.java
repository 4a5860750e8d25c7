/*
 * A View that paints itself a fixed very light gray background, parsed from a hex string in each
 * constructor. The attribute set and style are accepted but never read.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class GrayView extends View {


    public GrayView(Context context) {
        super(context);
        init(null, 0);
    }

    public GrayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public GrayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        this.setBackgroundColor(Color.parseColor("#f7f7f7"));
    }


}
