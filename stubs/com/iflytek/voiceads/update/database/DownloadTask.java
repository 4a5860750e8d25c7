// Stand-in for the iFlytek ad SDK's update module (not served): one download as DownloadTaskDao stores it.
package com.iflytek.voiceads.update.database;

public class DownloadTask {
    public long id;
    public int type;
    public String title;
    public String url;
    public String filePath;
    public String specifiedPath;
    public String mimeType;
    public int status;
    public int errorCode;
    public int totalLength;
    public int currentLength;
    public boolean visibility;
    public String etag;
    public int retryCount;
    public boolean foreground;
    public boolean view;
    public boolean range;
    public boolean cover;
    public boolean deleteDb;
    public String additionalInfo;
    public byte[] postData;

    public DownloadTask(long id, int type, String title, String url, String filePath, String specifiedPath,
                        String mimeType, int status, int errorCode, int totalLength, int currentLength,
                        boolean visibility, String etag, int retryCount, boolean foreground, boolean view,
                        boolean range, boolean cover, boolean deleteDb, String additionalInfo, byte[] postData) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.url = url;
        this.filePath = filePath;
        this.specifiedPath = specifiedPath;
        this.mimeType = mimeType;
        this.status = status;
        this.errorCode = errorCode;
        this.totalLength = totalLength;
        this.currentLength = currentLength;
        this.visibility = visibility;
        this.etag = etag;
        this.retryCount = retryCount;
        this.foreground = foreground;
        this.view = view;
        this.range = range;
        this.cover = cover;
        this.deleteDb = deleteDb;
        this.additionalInfo = additionalInfo;
        this.postData = postData;
    }
}
