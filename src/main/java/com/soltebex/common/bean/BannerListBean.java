package com.soltebex.common.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

@Entity(indexes = {
        @Index(value = "ID", unique = true)
})
public class BannerListBean {

    @Id
    private Long ID;

    private int BannerId;

    private String CustomerNo;

    private String ImageUrl;

    private String LinkUrl;

    private boolean IsUsing;

    private int CustomerId;

    private String Title;

    @Generated(hash = 670233417)
    public BannerListBean(Long ID, int BannerId, String CustomerNo,
                          String ImageUrl, String LinkUrl, boolean IsUsing, int CustomerId,
                          String Title, boolean isLocalImage) {
        this.ID = ID;
        this.BannerId = BannerId;
        this.CustomerNo = CustomerNo;
        this.ImageUrl = ImageUrl;
        this.LinkUrl = LinkUrl;
        this.IsUsing = IsUsing;
        this.CustomerId = CustomerId;
        this.Title = Title;
        this.isLocalImage = isLocalImage;
    }

    @Generated(hash = 1057102493)
    public BannerListBean() {
    }

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public int getBannerId() {
        return BannerId;
    }

    public void setBannerId(int BannerId) {
        this.BannerId = BannerId;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String CustomerNo) {
        this.CustomerNo = CustomerNo;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public boolean getIsUsing() {
        return this.IsUsing;
    }

    public void setIsUsing(boolean IsUsing) {
        this.IsUsing = IsUsing;
    }

    /**
     * 是否是本地图片
     */
    private boolean isLocalImage;

    public boolean getIsLocalImage() {
        return this.isLocalImage;
    }

    public void setIsLocalImage(boolean isLocalImage) {
        this.isLocalImage = isLocalImage;
    }


}
