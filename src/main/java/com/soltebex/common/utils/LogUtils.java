package com.soltebex.common.utils;

/**
 * The app's log calls; the work is done by the shared precommon LogUtils.
 */
public class LogUtils extends a8.soltebex.com.precommon.util.LogUtils {
}
