/*
 * Carries one banner advertisement record: its file name and type, description, location, link,
 * title, date, in-use flag and file URL. Identity rests on BannerADId alone, so two instances with
 * the same id are equal and hash alike, whatever their other fields hold.
 */
package com.soltebex.common.bean;

public class ADBanner {

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to an ADBanner.
        if (object == null || getClass() != object.getClass()) return false;

        ADBanner ADBanner = (ADBanner) object;

        return BannerADId == ADBanner.BannerADId;

    }

    @Override
    public int hashCode() {
        // Returning the id itself keeps hashCode consistent with equals. Example: two banners with
        // id 7 both hash to 7.
        return BannerADId;
    }

    private int BannerADId;
    private String FileName;
    private String FileType;
    private String Describe;
    private String Location;
    private String Url;
    private String Title;
    private String DateTime;
    private boolean IsInUsing;
    private String FileUrl;

    public int getBannerADId() {
        return BannerADId;
    }

    public void setBannerADId(int bannerADId) {
        BannerADId = bannerADId;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    /**
     * The getter's name doubles the "Is" prefix because the field itself is named IsInUsing.
     */
    public boolean isIsInUsing() {
        return IsInUsing;
    }

    public void setIsInUsing(boolean isInUsing) {
        IsInUsing = isInUsing;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }
}
