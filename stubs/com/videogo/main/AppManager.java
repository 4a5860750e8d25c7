// Stand-in for the Ezviz SDK's AppManager: hands out the (stand-in) native clients and the network type.
package com.videogo.main;

import com.hik.CASClient.CASClient;
import com.hik.RtspClient.RtspClient;
import com.hik.TTSClient.TTSClient;
import com.hik.streamclient.StreamClient;

import org.MediaPlayer.PlayM4.Player;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class AppManager {
    public static final int ISP_TYPE_DIANXIN = 0;
    private static final AppManager INSTANCE = new AppManager();
    private final CASClient casClient = new CASClient();
    private final RtspClient rtspClient = new RtspClient();
    private final TTSClient ttsClient = new TTSClient();
    private final StreamClient streamClient = new StreamClient();
    private final Player player = new Player();
    private final ServerInfo serverInfo = new ServerInfo();

    /** The STUN server the SDK would use; none is configured in this stand-in. */
    public static class ServerInfo {
        public String getStun1Addr() {
            return "";
        }

        public int getStun1Port() {
            return 0;
        }
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** The host's address as text, or null when it can't be resolved. */
    public static String getInetAddress(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }

    public CASClient getCASClientSDKInstance() {
        return casClient;
    }

    public RtspClient getRtspClientSDKInstance() {
        return rtspClient;
    }

    public TTSClient getTTSClientSDKInstance() {
        return ttsClient;
    }

    public StreamClient getStreamClientSDKInstance() {
        return streamClient;
    }

    public Player getPlaySDKInstance() {
        return player;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    /** The client's network type (the device's NET_TYPE numbering; 0 unknown). */
    public int getNetType() {
        return 0;
    }

    public int getPlayISPType(int defaultType) {
        return defaultType;
    }
}
