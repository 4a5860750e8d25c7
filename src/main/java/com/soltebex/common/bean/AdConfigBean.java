package com.soltebex.common.bean;

import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * 广告配置的对象
 */

public class AdConfigBean {

    /**
     * 平台名称
     */
    private String PlatformName;

    /**
     * LogoImg
     */
    private String PlatformLogo;

    private String CustomerNo;

    /**
     * 备注
     */
    private String Remark;

    private int ConfigureId;

    private int CustomerId;

    private String Time;

    @Id
    private Long ID;
    @Generated(hash = 1045469342)
    public AdConfigBean(Long ID, String PlatformName, String PlatformLogo,
            String CustomerNo, String Remark, int ConfigureId, int CustomerId,
            String Time) {
        this.ID = ID;
        this.PlatformName = PlatformName;
        this.PlatformLogo = PlatformLogo;
        this.CustomerNo = CustomerNo;
        this.Remark = Remark;
        this.ConfigureId = ConfigureId;
        this.CustomerId = CustomerId;
        this.Time = Time;
    }

    @Generated(hash = 627226667)
    public AdConfigBean() {
    }

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    private List<BannerListBean> BannerList;

    public String getPlatformName() {
        return PlatformName;
    }

    public void setPlatformName(String PlatformName) {
        this.PlatformName = PlatformName;
    }

    public String getPlatformLogo() {
        return PlatformLogo;
    }

    public void setPlatformLogo(String PlatformLogo) {
        this.PlatformLogo = PlatformLogo;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String CustomerNo) {
        this.CustomerNo = CustomerNo;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getConfigureId() {
        return ConfigureId;
    }

    public void setConfigureId(int ConfigureId) {
        this.ConfigureId = ConfigureId;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int CustomerId) {
        this.CustomerId = CustomerId;
    }

    public List<BannerListBean> getBannerList() {
        return BannerList;
    }

    public void setBannerList(List<BannerListBean> BannerList) {
        this.BannerList = BannerList;
    }

    public String getTime() {
        return this.Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }


}
