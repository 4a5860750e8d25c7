// Stand-in for the Ezviz SDK's TitleBar: a row with left views (e.g. a back button) and a title.
package com.videogo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {
    private final TextView title;
    private int leftCount;
    private Drawable backIcon;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** Title colour, bar background and the back button's icon. */
    public void setStyle(int textColor, Drawable background, Drawable backIcon) {
        title.setTextColor(textColor);
        setBackground(background);
        this.backIcon = backIcon;
    }

    public void addLeftView(View view) {
        addView(view, leftCount++);
    }

    public View addBackButton(OnClickListener listener) {
        TextView back = new TextView(getContext());
        back.setText("<");
        back.setPadding(24, 0, 24, 0);
        if (backIcon != null) {
            back.setBackground(backIcon);
        }
        back.setOnClickListener(listener);
        addLeftView(back);
        return back;
    }
}
