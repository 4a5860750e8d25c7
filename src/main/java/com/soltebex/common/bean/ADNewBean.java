package com.soltebex.common.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * 新的广告图对象
 */
@Entity(indexes = {
        @Index(value = "ID", unique = true)
})
public class ADNewBean {
    public boolean isLocalImage() {
        return isLocalImage;
    }

    public void setLocalImage(boolean localImage) {
        isLocalImage = localImage;
    }

    @Id
    private long ID;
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
    private int CustomerId;

    /**
     * 是否是本地图片
     */
    private boolean isLocalImage;

    @Generated(hash = 1291622299)
    public ADNewBean(long ID, int BannerADId, String FileName, String FileType, String Describe,
            String Location, String Url, String Title, String DateTime, boolean IsInUsing,
            String FileUrl, int CustomerId, boolean isLocalImage) {
        this.ID = ID;
        this.BannerADId = BannerADId;
        this.FileName = FileName;
        this.FileType = FileType;
        this.Describe = Describe;
        this.Location = Location;
        this.Url = Url;
        this.Title = Title;
        this.DateTime = DateTime;
        this.IsInUsing = IsInUsing;
        this.FileUrl = FileUrl;
        this.CustomerId = CustomerId;
        this.isLocalImage = isLocalImage;
    }

    @Generated(hash = 1193167389)
    public ADNewBean() {
    }

    public long getID() {
        return this.ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        ADNewBean ADBanner = (ADNewBean) object;

        return BannerADId == ADBanner.BannerADId;

    }

    @Override
    public int hashCode() {
        return BannerADId;
    }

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

    public boolean getIsInUsing() {
        return this.IsInUsing;
    }

    public boolean getIsLocalImage() {
        return this.isLocalImage;
    }

    public void setIsLocalImage(boolean isLocalImage) {
        this.isLocalImage = isLocalImage;
    }
}
