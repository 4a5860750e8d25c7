// Stand-in for the Ezviz SDK's Constant: thread pool sizing.
package com.videogo.constant;

public class Constant {
    public static final int CPU_NUMS = Runtime.getRuntime().availableProcessors();
    public static final int POOL_SIZE = 2;
}
