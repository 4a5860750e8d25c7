/*
 * Shows text that is cut to five lines with a toggle when it runs longer, and shows it in full
 * with the toggle hidden otherwise. setContent and each toggle click clear laidOut and request a
 * layout. The next onLayout counts the lines once and, for long text, posts ExpandToggle, which
 * switches between the five-line view and the full view according to state.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    private static final int STATE_SHORT = 0;
    private static final int STATE_EXPANDED = 1;
    private static final int STATE_COLLAPSED = 2;
    private static final int COLLAPSED_LINES = 5;
    private TextView contentView;
    private TextView toggleView;
    /**
     * This holds the next step of ExpandToggle, not what is on screen: STATE_COLLAPSED means the
     * next run limits the text to five lines, and STATE_EXPANDED means it lifts the limit.
     */
    private int state;
    private boolean laidOut;
    private String shrinkUpText;
    private String spreadText;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shrinkUpText = context.getString(R.string.desc_shrinkup);
        spreadText = context.getString(R.string.desc_spread);
        View view = inflate(context, R.layout.collapsible_content, this);
        view.setPadding(0, -1, 0, 0);
        contentView = view.findViewById(R.id.desc_tv);
        toggleView = view.findViewById(R.id.desc_op_tv);
        toggleView.setOnClickListener(this);
    }

    public final void setContent(CharSequence content, TextView.BufferType bufferType) {
        contentView.setText(content, bufferType);
        contentView.setMaxLines(Integer.MAX_VALUE);
        // laidOut is cleared here so that line counting reruns for the new text.
        this.laidOut = false;
        this.state = STATE_COLLAPSED;
        this.requestLayout();
    }

    @Override
    public void onClick(View view) {
        // This reruns the onLayout check; while the count still exceeds five lines, the posted
        // toggle flips to the other view.
        this.laidOut = false;
        this.requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!this.laidOut) {
            this.laidOut = true;
            if (this.contentView.getLineCount() <= COLLAPSED_LINES) {
                this.state = STATE_SHORT;
                this.toggleView.setVisibility(View.GONE);
                // A limit of six leaves text of five lines or fewer uncut.
                contentView.setMaxLines(COLLAPSED_LINES + 1);
            } else {
                // Posted so the line limit and toggle changes are applied after this layout pass
                // rather than during it.
                this.post(new CollapsibleTextView.ExpandToggle());
            }
        }

    }

    class ExpandToggle implements Runnable {
        ExpandToggle() {
        }

        @Override
        public void run() {
            if (state == STATE_COLLAPSED) {
                contentView.setMaxLines(COLLAPSED_LINES);
                toggleView.setVisibility(View.VISIBLE);
                toggleView.setText(spreadText);
                state = STATE_EXPANDED;
            } else if (state == STATE_EXPANDED) {
                contentView.setMaxLines(Integer.MAX_VALUE);
                toggleView.setVisibility(View.VISIBLE);
                toggleView.setText(shrinkUpText);
                state = STATE_COLLAPSED;
            }

        }
    }
}
