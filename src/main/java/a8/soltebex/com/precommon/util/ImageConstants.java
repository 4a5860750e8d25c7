/*
 * Limits for image compression. compressImageToFile reads MAX_WIDTH and MAX_HEIGHT to choose its
 * sample size.
 */
package a8.soltebex.com.precommon.util;

public class ImageConstants {

    //用于压缩图片时计算应该压缩多少
    public static final int JPEG_QUALITY = 100;
    public static final int MAX_WIDTH    = 480;
    public static final int MAX_HEIGHT   = 800;

    public static final int MIN_SAMPLE_SIZE = 5;

    public static final int MIN_SCALE = 5;

    public static final int RETRY_LIMIT = 10;

}
