/*
 * Red variant of the underline-free colour span.
 */
package com.soltebex.common.view.linkedit;

import android.graphics.Color;

public class NoUnderlineRedSpan extends NoUnderlineColorSpan {
    public NoUnderlineRedSpan() {
        color = Color.RED;
    }
}
