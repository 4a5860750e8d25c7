package com.soltebex.genset.ez_ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress spinner with an optional line of text, shown while a setting is applied.
 */
public class WaitDialog extends Dialog {
    private final TextView waitText;

    public WaitDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // The translucent theme's window draws nothing: the spinner and its light words sit on a dark veil of their own.
        content.setBackgroundColor(0x99000000);
        content.addView(new ProgressBar(context));
        waitText = new TextView(context);
        waitText.setGravity(Gravity.CENTER);
        waitText.setTextColor(Color.WHITE);
        content.addView(waitText);
        setContentView(content);
    }

    /** Null hides the text. */
    public void setWaitText(String text) {
        waitText.setText(text);
        waitText.setVisibility(text == null ? TextView.GONE : TextView.VISIBLE);
    }
}
