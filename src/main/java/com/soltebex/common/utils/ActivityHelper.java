package com.soltebex.common.utils;

/**
 * Helper object held by the OA screens' base activity.
 */
public class ActivityHelper {
}
