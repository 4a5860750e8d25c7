package com.soltebex.genset.ez_ui;

/**
 * What a square (shared demo) play URL says about its camera: read from the URL's query by the
 * monitor page.
 */
public class RealPlaySquareInfo {
    public int mSquareId;
    public int mChannelNo;
    public String mCameraName;
    public int mSoundType;
    public String mCoverUrl;
}
