package com.soltebex.common.utils;

/**
 * The app's image-file helpers; the work is done by the shared precommon BitmapUtils.
 */
public class BitmapUtils extends a8.soltebex.com.precommon.util.BitmapUtils {
}
