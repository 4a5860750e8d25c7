/*
 * Describes one server configuration entry: id, name, url, port, a package name for each of two
 * platforms, and an IsUsing flag. The sample shows ServerPort keeping its leading colon. Nothing
 * here joins url and port or chooses among servers; it only stores what is set.
 */
package com.soltebex.common.bean;

public class Server {

    /**
     * AppConfigId : 1
     * ServerName : 资产测试服务器
     * ServerPort : :8888
     * PackageAndroid : null
     * PackageIOs : null
     * IsUsing : true
     */

    private int AppConfigId;
    private String ServerName;
    /**
     * Not among the sample keys above; it stays null until set.
     */
    private String ServerUrl;
    private String ServerPort;
    private String PackageAndroid;
    private String PackageIOs;
    private boolean IsUsing;

    public int getAppConfigId() {
        return AppConfigId;
    }

    public void setAppConfigId(int AppConfigId) {
        this.AppConfigId = AppConfigId;
    }

    public String getServerName() {
        return ServerName;
    }

    public void setServerName(String ServerName) {
        this.ServerName = ServerName;
    }

    public String getServerUrl() {
        return ServerUrl;
    }

    public void setServerUrl(String ServerUrl) {
        this.ServerUrl = ServerUrl;
    }

    public String getServerPort() {
        return ServerPort;
    }

    public void setServerPort(String ServerPort) {
        this.ServerPort = ServerPort;
    }

    public Object getPackageAndroid() {
        return PackageAndroid;
    }

    public void setPackageAndroid(String PackageAndroid) {
        this.PackageAndroid = PackageAndroid;
    }

    public String getPackageIOs() {
        return PackageIOs;
    }

    public void setPackageIOs(String PackageIOs) {
        this.PackageIOs = PackageIOs;
    }

    /**
     * This getter and isIsUsing read the same field, and both setters write it, so either naming
     * can be used.
     */
    public boolean isUsing() {
        return IsUsing;
    }

    public void setUsing(boolean using) {
        IsUsing = using;
    }

    public boolean isIsUsing() {
        return IsUsing;
    }

    public void setIsUsing(boolean IsUsing) {
        this.IsUsing = IsUsing;
    }
}
