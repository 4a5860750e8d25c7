// Stand-in for the UMeng share SDK's utils (not served): the log messages CacheManager writes.
package com.umeng.socialize.utils;

public class UmengText {
    public static class CACHE {
        public static final String SD_NOT_FOUNT = "存储卡不可用，缓存写入应用目录";
    }

    public static class IMAGE {
        public static final String READ_IMAGE_ERROR = "读取缓存文件失败";
        public static final String CLOSE = "关闭缓存文件失败";
    }
}
