/*
 * Holds the preference key that records whether registration on the guide was done.
 */
package com.soltebex.public_cloud.guide;

public class GuideConfig {
    public static final String GUIDE_IS_REGIST = "guide_is_regist";//是否已注册过
}
