/*
 * Black underline-free span, which LinkEditText applies in edit mode.
 */
package com.soltebex.common.view.linkedit;

import android.graphics.Color;

public class NoUnderlineSpan extends NoUnderlineColorSpan {
    public NoUnderlineSpan() {
        color = Color.BLACK;
    }
}
