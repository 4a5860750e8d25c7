// Stand-in for Hikvision's StreamConvertCB: the callback that receives converted (recorded) stream data.
package com.hik.streamconvert;

public class StreamConvertCB {
    public interface OutputDataCB {
        void onOutputData(byte[] data, int len, int dataType, byte[] reserved);
    }
}
