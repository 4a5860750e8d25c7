/*
 * Holds a cloud server's settings as strings: name, code, address, port and URL.
 * PublicCloudRepository parses server responses into this type through GsonUtils, and callers read
 * the values through the getters. Every field starts as null until it is set.
 */
package com.soltebex.public_cloud.bean;

public class CloudInfoBean {

    private String ServerName;
    private String ServerCode;
    private String ServerAddress;
    /**
     * The port is kept as text, in the same form as the other settings.
     */
    private String ServerPort;
    private String ServerUrl;

    public String getServerName() {
        return ServerName;
    }

    public void setServerName(String ServerName) {
        this.ServerName = ServerName;
    }

    public String getServerCode() {
        return ServerCode;
    }

    public void setServerCode(String ServerCode) {
        this.ServerCode = ServerCode;
    }

    public String getServerAddress() {
        return ServerAddress;
    }

    public void setServerAddress(String ServerAddress) {
        this.ServerAddress = ServerAddress;
    }

    public String getServerPort() {
        return ServerPort;
    }

    public void setServerPort(String ServerPort) {
        this.ServerPort = ServerPort;
    }

    public String getServerUrl() {
        return ServerUrl;
    }

    public void setServerUrl(String ServerUrl) {
        this.ServerUrl = ServerUrl;
    }
}
