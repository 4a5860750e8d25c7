/*
 * Holds one logistics record of an order form (shipment details, creator info, receipt data, image
 * lists and the list of Manufacture equipment entries) and lets it travel between Android
 * components as a Parcelable. The getters and setters only store and return fields; no value is
 * checked or converted. writeToParcel flattens every field in a fixed sequence. The protected
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence, so the two
 * must change together. Manufacture must itself be Parcelable, since its list is written and read
 * as a typed list.
 */
package com.soltebex.order_form2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息
 */

public class Logistic implements Parcelable {

    private int OrderForLogisticsId;
    private int OrderFormId;
    private String OrderForLogisticsType;
    private String OrderForLogisticsNumber;
    private String OrderForLogisticsCompany;
    private String OrderForLogisticsContent;
    private String OrderForLogisticsTime;
    /**
     * Image references kept as one string, separate from the URL list below; the two are stored
     * and parcelled independently and nothing here keeps them in step.
     */
    private String OrderForLogisticsImages;
    private String DepartmentName;
    private int CreateUserId;
    private String CreateTime;
    private String Remark;
    private String CreateName;
    private String CreateHeaderUrl;
    /**
     * Numeric status code; StatusName holds its display text, but the class sets each one
     * separately and never derives one from the other.
     */
    private int Status;
    private String StatusName;
    /**
     * Edit flag reached through two accessor pairs, isIsCanEdit/setIsCanEdit and
     * isCanEdit/setCanEdit, which read and write this same field.
     */
    private boolean IsCanEdit;

    private List<String> OrderForLogisticsImagesUrlsArrays;

    /**
     * Local files attached to the record; parcelled with writeList, which writes each File as a
     * generic value, and restored into a new ArrayList on the reading side.
     */
    private List<File> localFiles;

    private String CopyForOrderForLogisticsJoinEquipmentStrings;
    private int LogisticsCompanyId;
    private String LogisticsCompanyNameById;//物流企业名称
    /**
     * Distance and money are kept as strings, so no numeric parsing or rounding happens in this
     * class.
     */
    private String LogisticsDistance ;//结束距离
    private String LogisticsMoney;//物流费用
    /**
     * Planned and actual arrival times are kept as strings; no date parsing or comparison happens
     * in this class.
     */
    private String LogisticsPlanArrivalTime;
    private boolean IsCanEditLogistics;//当前用户是否有编辑物流信息权限
    private boolean IsCanAddLogisticsReceipt;//当前用户是否有添加物流签收信息权限
    private String LogisticsReceiptImages;//多张图片用逗号隔开
    private String LogisticsRealArrivalTime;
    private int LogisticsReceiptUserId;//收货人
    private List<String> LogisticsReceiptImagesUrlsArrays;//多张图片路径
    private String LogisticsReceiptUserNameById;//收货人名称
    /**
     * Weight is the only floating-point field; it is parcelled with writeDouble and read with
     * readDouble, so its value survives the round trip unchanged.
     */
    private double LogisticsWeight;

    /**
     * Equipment entries are parcelled as a typed list, so each Manufacture element is written by
     * its own writeToParcel and rebuilt through Manufacture.CREATOR.
     */
    private List<Manufacture> JoinEquipmentList;//设备流程清单

    public double getLogisticsWeight() {
        return LogisticsWeight;
    }

    public void setLogisticsWeight(double logisticsWeight) {
        LogisticsWeight = logisticsWeight;
    }

    public String getLogisticsCompanyNameById() {
        return LogisticsCompanyNameById;
    }

    public void setLogisticsCompanyNameById(String logisticsCompanyNameById) {
        LogisticsCompanyNameById = logisticsCompanyNameById;
    }

    public String getLogisticsReceiptImages() {
        return LogisticsReceiptImages;
    }

    public void setLogisticsReceiptImages(String logisticsReceiptImages) {
        LogisticsReceiptImages = logisticsReceiptImages;
    }

    public String getLogisticsRealArrivalTime() {
        return LogisticsRealArrivalTime;
    }

    public void setLogisticsRealArrivalTime(String logisticsRealArrivalTime) {
        LogisticsRealArrivalTime = logisticsRealArrivalTime;
    }

    public int getLogisticsReceiptUserId() {
        return LogisticsReceiptUserId;
    }

    public void setLogisticsReceiptUserId(int logisticsReceiptUserId) {
        LogisticsReceiptUserId = logisticsReceiptUserId;
    }

    public List<String> getLogisticsReceiptImagesUrlsArrays() {
        return LogisticsReceiptImagesUrlsArrays;
    }

    public void setLogisticsReceiptImagesUrlsArrays(List<String> logisticsReceiptImagesUrlsArrays) {
        LogisticsReceiptImagesUrlsArrays = logisticsReceiptImagesUrlsArrays;
    }

    public String getLogisticsReceiptUserNameById() {
        return LogisticsReceiptUserNameById;
    }

    public void setLogisticsReceiptUserNameById(String logisticsReceiptUserNameById) {
        LogisticsReceiptUserNameById = logisticsReceiptUserNameById;
    }

    public boolean isCanEditLogistics() {
        return IsCanEditLogistics;
    }

    public void setCanEditLogistics(boolean canEditLogistics) {
        IsCanEditLogistics = canEditLogistics;
    }

    public boolean isCanAddLogisticsReceipt() {
        return IsCanAddLogisticsReceipt;
    }

    public void setCanAddLogisticsReceipt(boolean canAddLogisticsReceipt) {
        IsCanAddLogisticsReceipt = canAddLogisticsReceipt;
    }

    /**
     * Returns the stored list itself, not a copy, so any change the caller makes to it changes
     * this record.
     */
    public List<File> getLocalFiles() {
        return localFiles;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public int getLogisticsCompanyId() {
        return LogisticsCompanyId;
    }

    public void setLogisticsCompanyId(int logisticsCompanyId) {
        LogisticsCompanyId = logisticsCompanyId;
    }

    public String getLogisticsDistance() {
        return LogisticsDistance;
    }

    public void setLogisticsDistance(String logisticsDistance) {
        LogisticsDistance = logisticsDistance;
    }

    public String getLogisticsMoney() {
        return LogisticsMoney;
    }

    public void setLogisticsMoney(String logisticsMoney) {
        LogisticsMoney = logisticsMoney;
    }

    public String getLogisticsPlanArrivalTime() {
        return LogisticsPlanArrivalTime;
    }

    public void setLogisticsPlanArrivalTime(String logisticsPlanArrivalTime) {
        LogisticsPlanArrivalTime = logisticsPlanArrivalTime;
    }

    public List<Manufacture> getJoinEquipmentList() {
        return JoinEquipmentList;
    }

    public void setJoinEquipmentList(List<Manufacture> joinEquipmentList) {
        JoinEquipmentList = joinEquipmentList;
    }

    public void setLocalFiles(List<File> localFiles) {
        this.localFiles = localFiles;
    }

    public int getOrderForLogisticsId() {
        return OrderForLogisticsId;
    }

    public void setOrderForLogisticsId(int OrderForLogisticsId) {
        this.OrderForLogisticsId = OrderForLogisticsId;
    }

    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int OrderFormId) {
        this.OrderFormId = OrderFormId;
    }

    public String getOrderForLogisticsType() {
        return OrderForLogisticsType;
    }

    public void setOrderForLogisticsType(String OrderForLogisticsType) {
        this.OrderForLogisticsType = OrderForLogisticsType;
    }

    public String getOrderForLogisticsNumber() {
        return OrderForLogisticsNumber;
    }

    public void setOrderForLogisticsNumber(String OrderForLogisticsNumber) {
        this.OrderForLogisticsNumber = OrderForLogisticsNumber;
    }

    public String getOrderForLogisticsCompany() {
        return OrderForLogisticsCompany;
    }

    public void setOrderForLogisticsCompany(String OrderForLogisticsCompany) {
        this.OrderForLogisticsCompany = OrderForLogisticsCompany;
    }

    public String getOrderForLogisticsContent() {
        return OrderForLogisticsContent;
    }

    public void setOrderForLogisticsContent(String OrderForLogisticsContent) {
        this.OrderForLogisticsContent = OrderForLogisticsContent;
    }

    public String getOrderForLogisticsTime() {
        return OrderForLogisticsTime;
    }

    public void setOrderForLogisticsTime(String OrderForLogisticsTime) {
        this.OrderForLogisticsTime = OrderForLogisticsTime;
    }

    public String getCopyForOrderForLogisticsJoinEquipmentStrings() {
        return CopyForOrderForLogisticsJoinEquipmentStrings;
    }

    public void setCopyForOrderForLogisticsJoinEquipmentStrings(String copyForOrderForLogisticsJoinEquipmentStrings) {
        CopyForOrderForLogisticsJoinEquipmentStrings = copyForOrderForLogisticsJoinEquipmentStrings;
    }

    public String getOrderForLogisticsImages() {
        return OrderForLogisticsImages;
    }

    public void setOrderForLogisticsImages(String OrderForLogisticsImages) {
        this.OrderForLogisticsImages = OrderForLogisticsImages;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String CreateName) {
        this.CreateName = CreateName;
    }

    public String getCreateHeaderUrl() {
        return CreateHeaderUrl;
    }

    public void setCreateHeaderUrl(String CreateHeaderUrl) {
        this.CreateHeaderUrl = CreateHeaderUrl;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    /**
     * Same field as isCanEdit below; the two names stay in step because neither pair keeps its own
     * copy.
     */
    public boolean isIsCanEdit() {
        return IsCanEdit;
    }

    public void setIsCanEdit(boolean IsCanEdit) {
        this.IsCanEdit = IsCanEdit;
    }

    public boolean isCanEdit() {
        return IsCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        IsCanEdit = canEdit;
    }

    public List<String> getOrderForLogisticsImagesUrlsArrays() {
        return OrderForLogisticsImagesUrlsArrays;
    }

    public void setOrderForLogisticsImagesUrlsArrays(List<String> orderForLogisticsImagesUrlsArrays) {
        OrderForLogisticsImagesUrlsArrays = orderForLogisticsImagesUrlsArrays;
    }

    /**
     * No-argument constructor leaves ints at 0, booleans false, the weight 0.0, and every string
     * and list null until setters run.
     */
    public Logistic() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, the only special content this flag
        // marks.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed order that the Parcel constructor must read back exactly. A
        // Parcel carries no field names, so inserting, removing or reordering a write here without
        // the matching read shifts every later value into the wrong field.
        dest.writeInt(this.OrderForLogisticsId);
        dest.writeInt(this.OrderFormId);
        dest.writeString(this.OrderForLogisticsType);
        dest.writeString(this.OrderForLogisticsNumber);
        dest.writeString(this.OrderForLogisticsCompany);
        dest.writeString(this.OrderForLogisticsContent);
        dest.writeString(this.OrderForLogisticsTime);
        dest.writeString(this.OrderForLogisticsImages);
        dest.writeString(this.DepartmentName);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Remark);
        dest.writeString(this.CreateName);
        dest.writeString(this.CreateHeaderUrl);
        dest.writeInt(this.Status);
        dest.writeString(this.StatusName);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.IsCanEdit ? (byte) 1 : (byte) 0);
        // A null list is accepted here and comes back as null from createStringArrayList on the
        // reading side.
        dest.writeStringList(this.OrderForLogisticsImagesUrlsArrays);
        // Written after the URL list and before the copy string; the matching read uses File's
        // class loader to rebuild each element.
        dest.writeList(this.localFiles);
        dest.writeString(this.CopyForOrderForLogisticsJoinEquipmentStrings);
        dest.writeInt(this.LogisticsCompanyId);
        dest.writeString(this.LogisticsCompanyNameById);
        dest.writeString(this.LogisticsDistance);
        dest.writeString(this.LogisticsMoney);
        dest.writeString(this.LogisticsPlanArrivalTime);
        dest.writeByte(this.IsCanEditLogistics ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanAddLogisticsReceipt ? (byte) 1 : (byte) 0);
        dest.writeString(this.LogisticsReceiptImages);
        dest.writeString(this.LogisticsRealArrivalTime);
        dest.writeInt(this.LogisticsReceiptUserId);
        dest.writeStringList(this.LogisticsReceiptImagesUrlsArrays);
        dest.writeString(this.LogisticsReceiptUserNameById);
        dest.writeDouble(this.LogisticsWeight);
        // Last write, matched by the last read in the constructor.
        dest.writeTypedList(this.JoinEquipmentList);
    }

    /**
     * Rebuilds a record from a Parcel produced by writeToParcel; each read consumes the next
     * value, so this sequence mirrors the writes one for one. For example, OrderForLogisticsId and
     * OrderFormId are the first two ints, and swapping these reads would silently swap the two
     * ids.
     */
    protected Logistic(Parcel in) {
        this.OrderForLogisticsId = in.readInt();
        this.OrderFormId = in.readInt();
        this.OrderForLogisticsType = in.readString();
        this.OrderForLogisticsNumber = in.readString();
        this.OrderForLogisticsCompany = in.readString();
        this.OrderForLogisticsContent = in.readString();
        this.OrderForLogisticsTime = in.readString();
        this.OrderForLogisticsImages = in.readString();
        this.DepartmentName = in.readString();
        this.CreateUserId = in.readInt();
        this.CreateTime = in.readString();
        this.Remark = in.readString();
        this.CreateName = in.readString();
        this.CreateHeaderUrl = in.readString();
        this.Status = in.readInt();
        this.StatusName = in.readString();
        this.IsCanEdit = in.readByte() != 0;
        this.OrderForLogisticsImagesUrlsArrays = in.createStringArrayList();
        // A fresh list is created first because readList fills an existing list rather than
        // returning one, so the field is non-null after this step.
        this.localFiles = new ArrayList<File>();
        in.readList(this.localFiles, File.class.getClassLoader());
        this.CopyForOrderForLogisticsJoinEquipmentStrings = in.readString();
        this.LogisticsCompanyId = in.readInt();
        this.LogisticsCompanyNameById = in.readString();
        this.LogisticsDistance = in.readString();
        this.LogisticsMoney = in.readString();
        this.LogisticsPlanArrivalTime = in.readString();
        this.IsCanEditLogistics = in.readByte() != 0;
        this.IsCanAddLogisticsReceipt = in.readByte() != 0;
        this.LogisticsReceiptImages = in.readString();
        this.LogisticsRealArrivalTime = in.readString();
        this.LogisticsReceiptUserId = in.readInt();
        this.LogisticsReceiptImagesUrlsArrays = in.createStringArrayList();
        this.LogisticsReceiptUserNameById = in.readString();
        this.LogisticsWeight = in.readDouble();
        // Manufacture.CREATOR builds each element, so the element type's own parcel layout decides
        // how each entry is read.
        this.JoinEquipmentList = in.createTypedArrayList(Manufacture.CREATOR);
    }

    /**
     * Android finds the factory through this public static field named CREATOR when it unparcels a
     * Logistic, for example from an Intent extra or Bundle.
     */
    public static final Parcelable.Creator<Logistic> CREATOR = new Parcelable.Creator<Logistic>() {
        @Override
        public Logistic createFromParcel(Parcel source) {
            return new Logistic(source);
        }

        @Override
        public Logistic[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new Logistic[size];
        }
    };
}
