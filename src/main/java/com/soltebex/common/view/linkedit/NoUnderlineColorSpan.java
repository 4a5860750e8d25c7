/*
 * Span base that paints text in a fixed colour with no underline; subclasses set color in their
 * constructors.
 */
package com.soltebex.common.view.linkedit;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class NoUnderlineColorSpan extends UnderlineSpan {

    protected int color;

    public NoUnderlineColorSpan() {
    }

    public NoUnderlineColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(color);
        tp.setUnderlineText(false);
    }
}
