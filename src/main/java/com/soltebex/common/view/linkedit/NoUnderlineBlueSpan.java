/*
 * Span that draws text in the paint's link colour with underlining turned off.
 */
package com.soltebex.common.view.linkedit;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class NoUnderlineBlueSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(tp.linkColor);
        tp.setUnderlineText(false);
    }
}
