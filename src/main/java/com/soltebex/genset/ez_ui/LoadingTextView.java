package com.soltebex.genset.ez_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The loading percentage shown over the video while a stream starts.
 */
public class LoadingTextView extends TextView {
    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
