/*
 * Plain holder for an advertisement record keyed by ADId, with file, location, link, date and file
 * URL strings. It defines no equals or hashCode, so instances compare by identity, unlike
 * ADBanner.
 */
package com.soltebex.common.bean;

public class ADBean {

    private int ADId;
    private String FileName;
    private String FileType;
    private String Describe;
    private String Location;
    private String Url;
    private String DateTime;
    private String FileUrl;

    public int getADId() {
        return ADId;
    }

    /**
     * The setter parameters share the field names, so this. is needed to assign the field instead
     * of the parameter.
     */
    public void setADId(int ADId) {
        this.ADId = ADId;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String FileType) {
        this.FileType = FileType;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
    }
}
