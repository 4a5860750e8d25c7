/*
 * Holds one purchase order record as plain fields with getters and setters, and implements
 * Android's Parcelable so the object can be passed inside a Parcel. writeToParcel writes the
 * fields in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in exactly that order, so the two must always change together. The arrival record list
 * and the risk evaluation list are held here but are not written to the parcel, and toString
 * prints only part of the fields. Every getter and setter only returns or stores the reference or
 * value it is given, with no checks.
 */
package com.soltebex.order_form2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * purchaseList(异地采购单 实体)
 */
public class Purchase implements Parcelable {
    private int OrderForDepartId;//	int	异地单位单Id
    private int OrderFormId;//	int	异地采购单Id
    private int DepartmentId;//	int	部门Id
    private String OrderForDepartTitle;//	string	标题
    private String OrderForDepartContent;//	string	内容
    /**
     * Times are kept as strings exactly as given; nothing here parses them or checks their format.
     */
    private String OrderForDepartTime;//	string	发单时间
    private String OrderForDepartPlanArriveTime;//	string	货品计划到货时间
    /**
     * OrderForDepartImages is one string and OrderForDepartImagesUrlsArrays is a list; they are
     * set separately and nothing here derives one from the other.
     */
    private String OrderForDepartImages;//	string	现场图片
    private String OrderForDepartForClientImages;//	string
    private String Address;//	string	地址
    /**
     * Longitude and Latitude are strings, not numbers, so they are stored and parceled as text
     * with no range check.
     */
    private String Longitude;//	string	经度
    private String Latitude;//	string	纬度
    private int CreateUserId;//	int	创建人Id
    private String CreateTime;//	string	创建时间
    /**
     * Status has a matching StatusName string; the two are set separately and nothing here keeps
     * them consistent.
     */
    private int Status;//	int	状态
    private String Remark;//	string	备注
    private String OrderForDepartRemark;//	string
    private String OrderForDepartForClientRemark;//	string
    private String CreateName;//	string	创建人
    private String DepartmentName;//	string	部门名字
    private String CreateHeaderUrl;//	string	创建人头像
    private String StatusName;//	string	状态名字
    private boolean IsCanEdit;//	bool	审批权限
    /**
     * May be null; Parcel's string-list writing keeps null apart from an empty list, so a null
     * here is null again after the round trip.
     */
    private List<String> OrderForDepartImagesUrlsArrays;//	IList<string>	异地采购单现场图片
    private List<String> OrderForDepartForClientImagesUrlsArrays;//	IList<string>
    /**
     * Stored as a plain int with no check, so values other than 1 and 0 are kept and parceled as
     * they are.
     */
    private int OrderForDepartType;//    1 客户    0  不是客户

    /**
     * Rebuilt from a parcel as a fresh ArrayList, so on a copy made through CREATOR it is never
     * null, even if it was null when written.
     */
    private List<File> localFiles;//文件流
    /**
     * Not written by writeToParcel, so a Purchase rebuilt through CREATOR has this list null.
     */
    private List<PurchaseArrivalRecord> PurchaseArrivalList;    //货品到货记录列表
    /**
     * Like PurchaseArrivalList, this list is not parceled and is null on a copy made through
     * CREATOR.
     */
    private List<PurchaseRiskEvaluate> PurchaseRiskList;        //风险评估列表

    /**
     * The design fields from here down are the first values written to and read from a parcel,
     * ahead of the ids declared above, so the parcel order does not follow the declaration order.
     */
    private int OrderForDepartForDesignId;// 所属标签id
    private String OrderForDesignPartName;// 所属零件名字
    private String OrderForDesignPartModelAndNorm;// 所型号规格的零件名字
    private String OrderForDesignPartBrand;// 所属零件品牌
    private int OrderForDesignPartId;// 所属零件
    private int OrderForDesignBrandId;// 品牌id
    private int OrderForDesignModelAndNormId;// 型号规格id
    private int OrderForDesignPartQuantity;// 数量
    /**
     * Kept as a double and parceled with writeDouble and readDouble, so the exact binary value
     * survives the round trip.
     */
    private double OrderForTotalMoney;// 费用

    /**
     * Returns the stored reference, which is null unless setPurchaseRiskList was called, since
     * nothing in this class creates the list.
     */
    public List<PurchaseRiskEvaluate> getPurchaseRiskList() {
        return PurchaseRiskList;
    }

    public void setPurchaseRiskList(List<PurchaseRiskEvaluate> purchaseRiskList) {
        PurchaseRiskList = purchaseRiskList;
    }

    /**
     * Returns the stored reference, null unless set, since nothing in this class creates the list.
     */
    public List<PurchaseArrivalRecord> getPurchaseArrivalList() {
        return PurchaseArrivalList;
    }

    public void setPurchaseArrivalList(List<PurchaseArrivalRecord> purchaseArrivalList) {
        PurchaseArrivalList = purchaseArrivalList;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes show up in this
     * object and in what writeToParcel later writes.
     */
    public List<File> getLocalFiles() {
        return localFiles;
    }

    public String getOrderForDepartPlanArriveTime() {
        return OrderForDepartPlanArriveTime;
    }

    public int getOrderForDepartType() {
        return OrderForDepartType;
    }

    public void setOrderForDepartType(int orderForDepartType) {
        OrderForDepartType = orderForDepartType;
    }

    public void setOrderForDepartPlanArriveTime(String orderForDepartPlanArriveTime) {
        OrderForDepartPlanArriveTime = orderForDepartPlanArriveTime;
    }

    /**
     * Stores the caller's list by reference; later changes to that list change this object.
     */
    public void setLocalFiles(List<File> localFiles) {
        this.localFiles = localFiles;
    }

    public int getOrderForDepartId() {
        return OrderForDepartId;
    }

    public void setOrderForDepartId(int orderForDepartId) {
        OrderForDepartId = orderForDepartId;
    }

    public String getOrderForDepartForClientImages() {
        return OrderForDepartForClientImages;
    }

    public void setOrderForDepartForClientImagesUrlsArrays(List<String> orderForDepartForClientImagesUrlsArrays) {
        OrderForDepartForClientImagesUrlsArrays = orderForDepartForClientImagesUrlsArrays;
    }

    public int getOrderForDepartForDesignId() {
        return OrderForDepartForDesignId;
    }

    public void setOrderForDepartForDesignId(int orderForDepartForDesignId) {
        OrderForDepartForDesignId = orderForDepartForDesignId;
    }

    public String getOrderForDesignPartName() {
        return OrderForDesignPartName;
    }

    public void setOrderForDesignPartName(String orderForDesignPartName) {
        OrderForDesignPartName = orderForDesignPartName;
    }

    public String getOrderForDesignPartModelAndNorm() {
        return OrderForDesignPartModelAndNorm;
    }

    public void setOrderForDesignPartModelAndNorm(String orderForDesignPartModelAndNorm) {
        OrderForDesignPartModelAndNorm = orderForDesignPartModelAndNorm;
    }

    public String getOrderForDesignPartBrand() {
        return OrderForDesignPartBrand;
    }

    public void setOrderForDesignPartBrand(String orderForDesignPartBrand) {
        OrderForDesignPartBrand = orderForDesignPartBrand;
    }

    public int getOrderForDesignPartId() {
        return OrderForDesignPartId;
    }

    public void setOrderForDesignPartId(int orderForDesignPartId) {
        OrderForDesignPartId = orderForDesignPartId;
    }

    public int getOrderForDesignBrandId() {
        return OrderForDesignBrandId;
    }

    public void setOrderForDesignBrandId(int orderForDesignBrandId) {
        OrderForDesignBrandId = orderForDesignBrandId;
    }

    public int getOrderForDesignModelAndNormId() {
        return OrderForDesignModelAndNormId;
    }

    public void setOrderForDesignModelAndNormId(int orderForDesignModelAndNormId) {
        OrderForDesignModelAndNormId = orderForDesignModelAndNormId;
    }

    public int getOrderForDesignPartQuantity() {
        return OrderForDesignPartQuantity;
    }

    public void setOrderForDesignPartQuantity(int orderForDesignPartQuantity) {
        OrderForDesignPartQuantity = orderForDesignPartQuantity;
    }

    public double getOrderForTotalMoney() {
        return OrderForTotalMoney;
    }

    public void setOrderForTotalMoney(double orderForTotalMoney) {
        OrderForTotalMoney = orderForTotalMoney;
    }

    public List<String> getOrderForDepartForClientImagesUrlsArrays() {
        return OrderForDepartForClientImagesUrlsArrays;
    }

    public void setOrderForDepartForClientImages(String orderForDepartForClientImages) {
        OrderForDepartForClientImages = orderForDepartForClientImages;
    }

    public String getOrderForDepartRemark() {
        return OrderForDepartRemark;
    }

    public void setOrderForDepartRemark(String orderForDepartRemark) {
        OrderForDepartRemark = orderForDepartRemark;
    }

    public String getOrderForDepartForClientRemark() {
        return OrderForDepartForClientRemark;
    }

    public void setOrderForDepartForClientRemark(String orderForDepartForClientRemark) {
        OrderForDepartForClientRemark = orderForDepartForClientRemark;
    }

    /**
     * This pair and isIsCanEdit/setIsCanEdit below read and write the same IsCanEdit field, so a
     * value set through either is seen by both.
     */
    public boolean isCanEdit() {
        return IsCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        IsCanEdit = canEdit;
    }

    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int orderFormId) {
        OrderFormId = orderFormId;
    }


    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
    }

    public String getOrderForDepartTitle() {
        return OrderForDepartTitle;
    }

    public void setOrderForDepartTitle(String orderForDepartTitle) {
        OrderForDepartTitle = orderForDepartTitle;
    }

    public String getOrderForDepartContent() {
        return OrderForDepartContent;
    }

    public void setOrderForDepartContent(String orderForDepartContent) {
        OrderForDepartContent = orderForDepartContent;
    }

    public String getOrderForDepartTime() {
        return OrderForDepartTime;
    }

    public void setOrderForDepartTime(String orderForDepartTime) {
        OrderForDepartTime = orderForDepartTime;
    }

    public String getOrderForDepartImages() {
        return OrderForDepartImages;
    }

    public void setOrderForDepartImages(String orderForDepartImages) {
        OrderForDepartImages = orderForDepartImages;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int createUserId) {
        CreateUserId = createUserId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getCreateHeaderUrl() {
        return CreateHeaderUrl;
    }

    public void setCreateHeaderUrl(String createHeaderUrl) {
        CreateHeaderUrl = createHeaderUrl;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public boolean isIsCanEdit() {
        return IsCanEdit;
    }

    public void setIsCanEdit(boolean canEdit1) {
        IsCanEdit = canEdit1;
    }

    public List<String> getOrderForDepartImagesUrlsArrays() {
        return OrderForDepartImagesUrlsArrays;
    }

    public void setOrderForDepartImagesUrlsArrays(List<String> orderForDepartImagesUrlsArrays) {
        OrderForDepartImagesUrlsArrays = orderForDepartImagesUrlsArrays;
    }

    @Override
    public String toString() {
        // Prints the ids, title, content, OrderForDepartTime, CreateTime, the single image string
        // and image list, location, creator, status and edit flag; it leaves out the design
        // fields, the plan arrival time, the client image and remark fields, the type, the local
        // files and both record lists, and its label reads DepartContent.
        return "DepartContent{" +
                "OrderForDepartId=" + OrderForDepartId +
                ", OrderFormId=" + OrderFormId +
                ", DepartmentId=" + DepartmentId +
                ", OrderForDepartTitle='" + OrderForDepartTitle + '\'' +
                ", OrderForDepartContent='" + OrderForDepartContent + '\'' +
                ", OrderForDepartTime='" + OrderForDepartTime + '\'' +
                ", OrderForDepartImages='" + OrderForDepartImages + '\'' +
                ", Address='" + Address + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", CreateUserId=" + CreateUserId +
                ", CreateTime='" + CreateTime + '\'' +
                ", Status=" + Status +
                ", Remark='" + Remark + '\'' +
                ", CreateName='" + CreateName + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", CreateHeaderUrl='" + CreateHeaderUrl + '\'' +
                ", StatusName='" + StatusName + '\'' +
                ", IsCanEdit=" + IsCanEdit +
                ", OrderForDepartImagesUrlsArrays=" + OrderForDepartImagesUrlsArrays +
                '}';
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field here is a file descriptor, the only content flag Parcelable
        // defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format: each write needs a read of the same type at
        // the same position in Purchase(Parcel), or every value after a mismatch is read from the
        // wrong bytes.
        dest.writeInt(this.OrderForDepartForDesignId);
        dest.writeString(this.OrderForDesignPartName);
        dest.writeString(this.OrderForDesignPartModelAndNorm);
        dest.writeString(this.OrderForDesignPartBrand);
        dest.writeInt(this.OrderForDesignPartId);
        dest.writeInt(this.OrderForDesignBrandId);
        dest.writeInt(this.OrderForDesignModelAndNormId);
        dest.writeInt(this.OrderForDesignPartQuantity);
        dest.writeDouble(this.OrderForTotalMoney);
        dest.writeInt(this.OrderForDepartId);
        dest.writeInt(this.OrderFormId);
        dest.writeInt(this.DepartmentId);
        dest.writeString(this.OrderForDepartTitle);
        dest.writeString(this.OrderForDepartContent);
        dest.writeString(this.OrderForDepartTime);
        dest.writeString(this.OrderForDepartPlanArriveTime);
        dest.writeString(this.OrderForDepartImages);
        dest.writeString(this.OrderForDepartForClientImages);
        dest.writeString(this.Address);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateTime);
        dest.writeInt(this.Status);
        dest.writeString(this.Remark);
        dest.writeString(this.OrderForDepartRemark);
        dest.writeString(this.OrderForDepartForClientRemark);
        dest.writeString(this.CreateName);
        dest.writeString(this.DepartmentName);
        dest.writeString(this.CreateHeaderUrl);
        dest.writeString(this.StatusName);
        // The flag is written as a byte, 1 for true and 0 for false, matching the readByte() != 0
        // test in the constructor, so any nonzero byte reads back as true.
        dest.writeByte(this.IsCanEdit ? (byte) 1 : (byte) 0);
        // Writes a count followed by each string, or -1 for a null list, which
        // createStringArrayList turns back into null.
        dest.writeStringList(this.OrderForDepartImagesUrlsArrays);
        dest.writeStringList(this.OrderForDepartForClientImagesUrlsArrays);
        dest.writeInt(this.OrderForDepartType);
        // File implements Serializable, so writeList stores each entry in serialized form and
        // readList in the constructor rebuilds new File objects from it; a null list is written as
        // -1 and read back as an empty list.
        dest.writeList(this.localFiles);
    }

    /**
     * Empty constructor for building a Purchase field by field through the setters; every int and
     * double starts at 0, the flag at false and every reference at null.
     */
    public Purchase() {
    }

    /**
     * Rebuilds a Purchase by reading back what writeToParcel wrote, value by value in the same
     * order; it is protected and reached through CREATOR.
     */
    protected Purchase(Parcel in) {
        this.OrderForDepartForDesignId = in.readInt();
        this.OrderForDesignPartName = in.readString();
        this.OrderForDesignPartModelAndNorm = in.readString();
        this.OrderForDesignPartBrand = in.readString();
        this.OrderForDesignPartId = in.readInt();
        this.OrderForDesignBrandId = in.readInt();
        this.OrderForDesignModelAndNormId = in.readInt();
        this.OrderForDesignPartQuantity = in.readInt();
        this.OrderForTotalMoney = in.readDouble();
        this.OrderForDepartId = in.readInt();
        this.OrderFormId = in.readInt();
        this.DepartmentId = in.readInt();
        this.OrderForDepartTitle = in.readString();
        this.OrderForDepartContent = in.readString();
        this.OrderForDepartTime = in.readString();
        this.OrderForDepartPlanArriveTime = in.readString();
        this.OrderForDepartImages = in.readString();
        this.OrderForDepartForClientImages = in.readString();
        this.Address = in.readString();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        this.CreateUserId = in.readInt();
        this.CreateTime = in.readString();
        this.Status = in.readInt();
        this.Remark = in.readString();
        this.OrderForDepartRemark = in.readString();
        this.OrderForDepartForClientRemark = in.readString();
        this.CreateName = in.readString();
        this.DepartmentName = in.readString();
        this.CreateHeaderUrl = in.readString();
        this.StatusName = in.readString();
        this.IsCanEdit = in.readByte() != 0;
        this.OrderForDepartImagesUrlsArrays = in.createStringArrayList();
        this.OrderForDepartForClientImagesUrlsArrays = in.createStringArrayList();
        this.OrderForDepartType = in.readInt();
        // readList appends into the list it is given rather than returning one, so the list must
        // exist before the call.
        this.localFiles = new ArrayList<>();
        in.readList(this.localFiles, File.class.getClassLoader());
    }

    /**
     * Android looks up this static field to rebuild Purchase objects and arrays of them from a
     * parcel; Parcelable requires this exact name and a static final form.
     */
    public static final Creator<Purchase> CREATOR = new Creator<Purchase>() {
        @Override
        public Purchase createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new Purchase(source);
        }

        @Override
        public Purchase[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new Purchase[size];
        }
    };
}
