// Stand-in for Hikvision's native stream converter (recording): without a stream nothing is converted.
package com.hik.streamconvert;

public class StreamConvert {
    private static final StreamConvert INSTANCE = new StreamConvert();

    public static StreamConvert getInstance() {
        return INSTANCE;
    }

    public int Create(byte[] header, int len, int type) {
        return -1;
    }

    public boolean SetEncryptKey(int handle, int type, byte[] key, int bits) {
        return false;
    }

    public boolean Start(int handle, StreamConvertCB.OutputDataCB callback, String outputPath) {
        return false;
    }

    public boolean InputData(int handle, int type, byte[] data, int len) {
        return false;
    }

    public boolean Stop(int handle) {
        return true;
    }

    public boolean Release(int handle) {
        return true;
    }

    public boolean RegisterOutputDataCB(int handle, StreamConvertCB.OutputDataCB callback, Object user) {
        return false;
    }
}
