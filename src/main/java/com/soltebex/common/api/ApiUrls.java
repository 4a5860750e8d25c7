/*
 * Holds the scheme, hosts, ports and full URLs for the server API as static strings. Each base URL
 * is joined once, when the class initializes, from scheme, "://", host, ":", port and "/";
 * assigning a host or port field later leaves the already-built base URL strings unchanged.
 */
package com.soltebex.common.api;

public class ApiUrls {
    public final static String scheme = "http";
    //可更改节点
    public static String defaultHost = "www.service-host.example";
    public static String defaultPort = "80";
    public static String serverHost = ApiUrls.defaultHost;
    public static String serverPort = ApiUrls.defaultPort;
    public static String preLoginCode = "0000";
    public static String preLoginPackageCode = "0000";
    public static String ipHost = "203.0.113.20";
    public static String ipPort = "80";
    public static String defaultBaseUrl = scheme + "://" + defaultHost + ":" + defaultPort + "/";
    public static String serverBaseUrl = scheme + "://" + serverHost + ":" + serverPort + "/";
    public static String ipBaseUrl = scheme + "://" + ipHost + ":" + ipPort + "/";
    public static final String uploadDiaryErrorUrl = scheme + "://" + "203.0.113.10:8001/Api/Account/UploadDiaryError";
    public static final String getAllAppConfigUrl = scheme + "://" + "203.0.113.10:8087/Api/Organization/GetAllAppConfig";
}
