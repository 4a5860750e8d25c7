// Stand-in for Hikvision's native stream client: no stream server, so no client or stream is created.
package com.hik.streamclient;

public class StreamClient {
    public long creatStreamClient(StreamClientCallback callback) {
        return 0;
    }

    /** A negative session id: the stream did not start. */
    public int startRealStream(long handle, boolean preview, CLN_REALSTREAM_INFO_S info) {
        return -1;
    }

    public int stopRealStream(long handle, int sessionId) {
        return 0;
    }

    public int deleteStreamClient(long handle) {
        return 0;
    }
}
