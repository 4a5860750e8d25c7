// Stand-in for Hikvision's AudioCodecParam struct (talk audio format).
package com.hikvision.audio;

public class AudioCodecParam {
    public int nCodecType;
    public int nBitWidth;
    public int nSampleRate;
    public int nChannel;
    public int nBitRate;
    public int nVolume;
}
