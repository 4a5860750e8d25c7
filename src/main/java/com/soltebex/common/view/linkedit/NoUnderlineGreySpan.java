/*
 * Grey underline-free span, used by LinkEditText for display text without links.
 */
package com.soltebex.common.view.linkedit;

import android.graphics.Color;

public class NoUnderlineGreySpan extends NoUnderlineColorSpan {
    public NoUnderlineGreySpan() {
        color = Color.GRAY;
    }
}
