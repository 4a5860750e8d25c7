/*
 * Holds one on-site record of an order form: its text, time, address and coordinates, image and
 * signature references, creator details, warranty settings, permission flags, participating
 * equipment and local files waiting to be uploaded. The getters and setters read and write the
 * fields directly, with no checks or conversions. The class implements Parcelable, so a whole
 * record can be passed between Android components. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. A field added later must be written and read at the same position in both methods.
 */
package com.soltebex.order_form2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields start as null, 0 or false until they are set. No setter checks its argument, so null
 * strings and lists pass straight through and are later written to the Parcel as they are.
 */
public class OnSite implements Parcelable {
    /**
     * Id of the order form this record belongs to. It is the first value written to and read from
     * the Parcel.
     */
    private int OrderFormId;
    /**
     * 内容
     */
    private String OrderForOnSiteContent;
    // 时间
    private String OrderForOnSiteTime;
    // 图片
    private String OrderForOnSiteImages;
    // 附属图片
    private String OrderForOnSiteAttachedImages;
    // 客户签
    private String OrderForOnSiteSigns;
    // 地址
    private String Address;
    // 经度
    private String Longitude;
    // 纬度
    private String Latitude;
    // 备注
    private String Remark;
    /**
     * Id of this on-site record itself, separate from OrderFormId above. Both are written as plain
     * ints, so an id that was never set crosses the Parcel as 0.
     */
    private int OrderForOnSiteId;
    private int CreateUserId;
    //创建人部门
    private String DepartmentName;
    private String CreateTime;
    private String CreateName;

    private String CreateHeaderUrl;
    // 能否编辑
    private boolean IsCanEdit;
    //能否完善保修
    private boolean IsCanCompletWarranty;
    /**
     * Each of these four URL lists is parcelled with writeStringList and rebuilt with
     * createStringArrayList. The receiving side therefore gets a new ArrayList rather than the
     * sender's list object.
     */
    private List<String> OrderForOnSiteImagesUrlsArrays;
    private List<String> OrderForOnSiteAttachedImagesUrlsArrays;
    private List<String> OrderForOnSiteCustomerSignsUrlsArrays;
    private List<String> OrderForOnSiteEngineerSignsUrlsArrays;
    //默认保修日期，
    private String WarrantyDueTime;
    //保修提醒天数
    private String WarrantyReminderDays;
    //保修提醒时间
    private String WarrantyReminderTime;

   // 用于上传的文件
    private List<File> localFiles;

    /**
     * Text kept alongside JoinEquipmentList. The two are set and parcelled independently, so
     * nothing in this class keeps them in step.
     */
    private String CopyForOrderForOnSiteJoinEquipmentStrings;
    // 参与的设备
    private List<Manufacture> JoinEquipmentList;
    //是否能编辑 参与设备和保修
    private boolean IsCanEditOnSite;

    public boolean isCanEditOnSite() {
        return IsCanEditOnSite;
    }

    public void setCanEditOnSite(boolean canEditOnSite) {
        IsCanEditOnSite = canEditOnSite;
    }

    public List<Manufacture> getJoinEquipmentList() {
        return JoinEquipmentList;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getWarrantyReminderTime() {
        return WarrantyReminderTime;
    }

    public void setWarrantyReminderTime(String warrantyReminderTime) {
        WarrantyReminderTime = warrantyReminderTime;
    }

    public boolean isCanCompletWarranty() {
        return IsCanCompletWarranty;
    }

    public void setCanCompletWarranty(boolean canCompletWarranty) {
        IsCanCompletWarranty = canCompletWarranty;
    }

    public void setJoinEquipmentList(List<Manufacture> joinEquipmentList) {
        JoinEquipmentList = joinEquipmentList;
    }

    public String getCopyForOrderForOnSiteJoinEquipmentStrings() {
        return CopyForOrderForOnSiteJoinEquipmentStrings;
    }

    public void setCopyForOrderForOnSiteJoinEquipmentStrings(String copyForOrderForOnSiteJoinEquipmentStrings) {
        CopyForOrderForOnSiteJoinEquipmentStrings = copyForOrderForOnSiteJoinEquipmentStrings;
    }

    /**
     * Returns the stored list itself, so adding to it changes this record. After unparcelling,
     * this is the list created in the Parcel constructor.
     */
    public List<File> getLocalFiles() {
        return localFiles;
    }

    public void setLocalFiles(List<File> localFiles) {
        this.localFiles = localFiles;
    }

    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int orderFormId) {
        OrderFormId = orderFormId;
    }

    public String getOrderForOnSiteContent() {
        return OrderForOnSiteContent;
    }

    public void setOrderForOnSiteContent(String orderForOnSiteContent) {
        OrderForOnSiteContent = orderForOnSiteContent;
    }

    public String getOrderForOnSiteTime() {
        return OrderForOnSiteTime;
    }

    public void setOrderForOnSiteTime(String orderForOnSiteTime) {
        OrderForOnSiteTime = orderForOnSiteTime;
    }

    public String getOrderForOnSiteImages() {
        return OrderForOnSiteImages;
    }

    public void setOrderForOnSiteImages(String orderForOnSiteImages) {
        OrderForOnSiteImages = orderForOnSiteImages;
    }

    public String getOrderForOnSiteAttachedImages() {
        return OrderForOnSiteAttachedImages;
    }

    public void setOrderForOnSiteAttachedImages(String orderForOnSiteAttachedImages) {
        OrderForOnSiteAttachedImages = orderForOnSiteAttachedImages;
    }

    public String getOrderForOnSiteSigns() {
        return OrderForOnSiteSigns;
    }

    public void setOrderForOnSiteSigns(String orderForOnSiteSigns) {
        OrderForOnSiteSigns = orderForOnSiteSigns;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getOrderForOnSiteId() {
        return OrderForOnSiteId;
    }

    public void setOrderForOnSiteId(int orderForOnSiteId) {
        OrderForOnSiteId = orderForOnSiteId;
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

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public String getCreateHeaderUrl() {
        return CreateHeaderUrl;
    }

    public void setCreateHeaderUrl(String createHeaderUrl) {
        CreateHeaderUrl = createHeaderUrl;
    }

    /**
     * isIsCanEdit and setIsCanEdit, like isCanEdit and setCanEdit further down, read and write the
     * same IsCanEdit field. Either pair may be used, and the two always agree.
     */
    public boolean isIsCanEdit() {
        return IsCanEdit;
    }

    public void setIsCanEdit(boolean isCanEdit) {
        IsCanEdit = isCanEdit;
    }

    public List<String> getOrderForOnSiteImagesUrlsArrays() {
        return OrderForOnSiteImagesUrlsArrays;
    }

    public void setOrderForOnSiteImagesUrlsArrays(List<String> orderForOnSiteImagesUrlsArrays) {
        OrderForOnSiteImagesUrlsArrays = orderForOnSiteImagesUrlsArrays;
    }

    public List<String> getOrderForOnSiteAttachedImagesUrlsArrays() {
        return OrderForOnSiteAttachedImagesUrlsArrays;
    }

    public void setOrderForOnSiteAttachedImagesUrlsArrays(List<String> orderForOnSiteAttachedImagesUrlsArrays) {
        OrderForOnSiteAttachedImagesUrlsArrays = orderForOnSiteAttachedImagesUrlsArrays;
    }

    public List<String> getOrderForOnSiteCustomerSignsUrlsArrays() {
        return OrderForOnSiteCustomerSignsUrlsArrays;
    }

    public void setOrderForOnSiteCustomerSignsUrlsArrays(List<String> orderForOnSiteCustomerSignsUrlsArrays) {
        OrderForOnSiteCustomerSignsUrlsArrays = orderForOnSiteCustomerSignsUrlsArrays;
    }

    public List<String> getOrderForOnSiteEngineerSignsUrlsArrays() {
        return OrderForOnSiteEngineerSignsUrlsArrays;
    }

    public void setOrderForOnSiteEngineerSignsUrlsArrays(List<String> orderForOnSiteEngineerSignsUrlsArrays) {
        OrderForOnSiteEngineerSignsUrlsArrays = orderForOnSiteEngineerSignsUrlsArrays;
    }

    /**
     * Same field as isIsCanEdit above.
     */
    public boolean isCanEdit() {
        return IsCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        IsCanEdit = canEdit;
    }

    public String getWarrantyDueTime() {
        return WarrantyDueTime;
    }

    public void setWarrantyDueTime(String warrantyDueTime) {
        WarrantyDueTime = warrantyDueTime;
    }

    public String getWarrantyReminderDays() {
        return WarrantyReminderDays;
    }

    public void setWarrantyReminderDays(String warrantyReminderDays) {
        WarrantyReminderDays = warrantyReminderDays;
    }

    /**
     * Returns 0 because no file descriptors are written. The File entries in localFiles are
     * written as serialised values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores values without names, so each write here pairs with the read at the same
     * position in the Parcel constructor. For example, swapping the Address and Longitude writes
     * without swapping the reads would silently put the longitude text into Address on the
     * receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.OrderFormId);
        dest.writeString(this.OrderForOnSiteContent);
        dest.writeString(this.OrderForOnSiteTime);
        dest.writeString(this.OrderForOnSiteImages);
        dest.writeString(this.OrderForOnSiteAttachedImages);
        dest.writeString(this.OrderForOnSiteSigns);
        dest.writeString(this.Address);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        dest.writeString(this.Remark);
        dest.writeInt(this.OrderForOnSiteId);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.DepartmentName);
        dest.writeString(this.CreateTime);
        dest.writeString(this.CreateName);
        dest.writeString(this.CreateHeaderUrl);
        // Each boolean is written as one byte, 1 for true and 0 for false. The constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.IsCanEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanCompletWarranty ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.OrderForOnSiteImagesUrlsArrays);
        dest.writeStringList(this.OrderForOnSiteAttachedImagesUrlsArrays);
        dest.writeStringList(this.OrderForOnSiteCustomerSignsUrlsArrays);
        dest.writeStringList(this.OrderForOnSiteEngineerSignsUrlsArrays);
        dest.writeString(this.WarrantyDueTime);
        dest.writeString(this.WarrantyReminderDays);
        dest.writeString(this.WarrantyReminderTime);
        // writeList passes each File through Parcel's generic value writer, which accepts it
        // because File is Serializable. That is why the matching readList in the constructor is
        // given a class loader.
        dest.writeList(this.localFiles);
        dest.writeString(this.CopyForOrderForOnSiteJoinEquipmentStrings);
        // The typed list requires Manufacture to be Parcelable with a CREATOR. The constructor
        // reads it back with Manufacture.CREATOR.
        dest.writeTypedList(this.JoinEquipmentList);
        // Written last, after the equipment list, so it must also stay the last read in the
        // constructor.
        dest.writeByte((byte) (IsCanEditOnSite?1:0));
    }

    /**
     * Leaves every field at its default, so a record can be built up through the setters.
     */
    public OnSite() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. It is called from
     * CREATOR.createFromParcel.
     */
    protected OnSite(Parcel in) {
        this.OrderFormId = in.readInt();
        this.OrderForOnSiteContent = in.readString();
        this.OrderForOnSiteTime = in.readString();
        this.OrderForOnSiteImages = in.readString();
        this.OrderForOnSiteAttachedImages = in.readString();
        this.OrderForOnSiteSigns = in.readString();
        this.Address = in.readString();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        this.Remark = in.readString();
        this.OrderForOnSiteId = in.readInt();
        this.CreateUserId = in.readInt();
        this.DepartmentName = in.readString();
        this.CreateTime = in.readString();
        this.CreateName = in.readString();
        this.CreateHeaderUrl = in.readString();
        this.IsCanEdit = in.readByte() != 0;
        this.IsCanCompletWarranty = in.readByte() != 0;
        this.OrderForOnSiteImagesUrlsArrays = in.createStringArrayList();
        this.OrderForOnSiteAttachedImagesUrlsArrays = in.createStringArrayList();
        this.OrderForOnSiteCustomerSignsUrlsArrays = in.createStringArrayList();
        this.OrderForOnSiteEngineerSignsUrlsArrays = in.createStringArrayList();
        this.WarrantyDueTime = in.readString();
        this.WarrantyReminderDays = in.readString();
        this.WarrantyReminderTime = in.readString();
        // readList adds into the list it is given, so a list must exist before the call. Without
        // this line, readList would have no list to fill.
        this.localFiles=new ArrayList<>();
        in.readList(this.localFiles, File.class.getClassLoader());
        this.CopyForOrderForOnSiteJoinEquipmentStrings = in.readString();
        this.JoinEquipmentList = in.createTypedArrayList(Manufacture.CREATOR);
        IsCanEditOnSite = in.readByte()!=0;
    }

    /**
     * Android finds this public static field by its name when rebuilding instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<OnSite> CREATOR = new Creator<OnSite>() {
        @Override
        public OnSite createFromParcel(Parcel source) {
            return new OnSite(source);
        }

        @Override
        public OnSite[] newArray(int size) {
            return new OnSite[size];
        }
    };
}
