/*
 * Carries one quality record of an order form, with its text, creator details, image references
 * and an attached Manufacture, and passes it between Android components as a Parcelable. Each
 * image group is stored in two shapes, a single String and a List<String>, kept side by side, and
 * no code here converts one into the other. writeToParcel and the Parcel constructor must handle
 * the fields in exactly the same order and with matching types, because a Parcel stores no field
 * names. CREATOR is the entry point Android uses to rebuild an instance from that stream.
 */
package com.soltebex.order_form2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QualityBean implements Parcelable {
    private int OrderForDepartForQualityId;
    private int OrderFormId;
    private int DepartmentId;
    /**
     * The check, factory, client and product image groups each have a String field and a matching
     * List<String> field further down; setting one leaves the other unchanged.
     */
    private String OrderForQualityContent;
    private String OrderForQualityTime;
    private String OrderForQualityRemark;
    private String OrderForQualityCheckImages;
    private String OrderForQualityFactoryImages;
    private String OrderForQualityFactoryImagesForClient;
    private int CreateUserId;
    private String CreateTime;
    private String Remark;
    private String CreateName;
    private String DepartmentName;
    private String CreateHeaderUrl;
    private List<String> OrderForQualityCheckImagesArrays;
    private List<String> OrderForQualityFactoryImagesArrays;
    private List<String> OrderForQualityFactoryImagesForClientArrays;
    private int OrderForDepartForManufactureId;
    /**
     * Because this is written with writeParcelable, Manufacture must implement Parcelable for
     * writeToParcel to compile.
     */
    private Manufacture OrderForDepartmentForManufacture;
    private String OrderForQualityProductImages;
    /**
     * Both booleans default to false, and their getters drop the Is prefix, as in isQualified and
     * isCanEditQuality.
     */
    private boolean IsQualified;
    private boolean IsCanEditQuality;
    private String OrderForQualityQualifiedContent;
    private List<String> OrderForQualityProductImagesArrays;
    private String OrderForQualitySignatureImages;

    /**
     * The File objects in localFiles are not Parcelable; writeList stores each one through
     * writeValue, which uses File's Serializable form, so they travel with the rest of the bean.
     */
    private List<File> localFiles;

    public String getOrderForQualitySignatureImages() {
        return OrderForQualitySignatureImages;
    }

    public void setOrderForQualitySignatureImages(String orderForQualitySignatureImages) {
        OrderForQualitySignatureImages = orderForQualitySignatureImages;
    }


    public String getOrderForQualityQualifiedContent() {
        return OrderForQualityQualifiedContent;
    }

    public String getOrderForQualityProductImages() {
        return OrderForQualityProductImages;
    }

    public List<String> getOrderForQualityProductImagesArrays() {
        return OrderForQualityProductImagesArrays;
    }

    public void setOrderForQualityProductImagesArrays(List<String> orderForQualityProductImagesArrays) {
        OrderForQualityProductImagesArrays = orderForQualityProductImagesArrays;
    }

    public void setOrderForQualityProductImages(String orderForQualityProductImages) {
        OrderForQualityProductImages = orderForQualityProductImages;
    }

    public void setOrderForQualityQualifiedContent(String orderForQualityQualifiedContent) {
        OrderForQualityQualifiedContent = orderForQualityQualifiedContent;
    }

    public boolean isQualified() {
        return IsQualified;
    }

    public void setQualified(boolean qualified) {
        IsQualified = qualified;
    }

    public boolean isCanEditQuality() {
        return IsCanEditQuality;
    }

    public void setCanEditQuality(boolean canEditQuality) {
        IsCanEditQuality = canEditQuality;
    }

    public Manufacture getOrderForDepartmentForManufacture() {
        return OrderForDepartmentForManufacture;
    }

    public void setOrderForDepartmentForManufacture(Manufacture orderForDepartmentForManufacture) {
        OrderForDepartmentForManufacture = orderForDepartmentForManufacture;
    }

    public List<File> getLocalFiles() {
        return localFiles;
    }

    public int getOrderForDepartForManufactureId() {
        return OrderForDepartForManufactureId;
    }

    public void setOrderForDepartForManufactureId(int orderForDepartForManufactureId) {
        OrderForDepartForManufactureId = orderForDepartForManufactureId;
    }

    public void setLocalFiles(List<File> localFiles) {
        this.localFiles = localFiles;
    }

    public int getOrderForDepartForQualityId() {
        return OrderForDepartForQualityId;
    }

    public void setOrderForDepartForQualityId(int orderForDepartForQualityId) {
        OrderForDepartForQualityId = orderForDepartForQualityId;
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

    public String getOrderForQualityContent() {
        return OrderForQualityContent;
    }

    public void setOrderForQualityContent(String orderForQualityContent) {
        OrderForQualityContent = orderForQualityContent;
    }

    public String getOrderForQualityTime() {
        return OrderForQualityTime;
    }

    public void setOrderForQualityTime(String orderForQualityTime) {
        OrderForQualityTime = orderForQualityTime;
    }

    public String getOrderForQualityRemark() {
        return OrderForQualityRemark;
    }

    public void setOrderForQualityRemark(String orderForQualityRemark) {
        OrderForQualityRemark = orderForQualityRemark;
    }

    public String getOrderForQualityCheckImages() {
        return OrderForQualityCheckImages;
    }

    public void setOrderForQualityCheckImages(String orderForQualityCheckImages) {
        OrderForQualityCheckImages = orderForQualityCheckImages;
    }

    public String getOrderForQualityFactoryImages() {
        return OrderForQualityFactoryImages;
    }

    public void setOrderForQualityFactoryImages(String orderForQualityFactoryImages) {
        OrderForQualityFactoryImages = orderForQualityFactoryImages;
    }

    public String getOrderForQualityFactoryImagesForClient() {
        return OrderForQualityFactoryImagesForClient;
    }

    public void setOrderForQualityFactoryImagesForClient(String orderForQualityFactoryImagesForClient) {
        OrderForQualityFactoryImagesForClient = orderForQualityFactoryImagesForClient;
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

    public List<String> getOrderForQualityCheckImagesArrays() {
        return OrderForQualityCheckImagesArrays;
    }

    public void setOrderForQualityCheckImagesArrays(List<String> orderForQualityCheckImagesArrays) {
        OrderForQualityCheckImagesArrays = orderForQualityCheckImagesArrays;
    }

    public List<String> getOrderForQualityFactoryImagesArrays() {
        return OrderForQualityFactoryImagesArrays;
    }

    public void setOrderForQualityFactoryImagesArrays(List<String> orderForQualityFactoryImagesArrays) {
        OrderForQualityFactoryImagesArrays = orderForQualityFactoryImagesArrays;
    }

    public List<String> getOrderForQualityFactoryImagesForClientArrays() {
        return OrderForQualityFactoryImagesForClientArrays;
    }

    public void setOrderForQualityFactoryImagesForClientArrays(List<String> orderForQualityFactoryImagesForClientArrays) {
        OrderForQualityFactoryImagesForClientArrays = orderForQualityFactoryImagesForClientArrays;
    }

    /**
     * Returns 0 because no field carries a file descriptor; the return value only needs a flag
     * when a parcel carries one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the declaration order. For example,
     * OrderForDepartForManufactureId is written second, and OrderForQualityProductImages sits
     * between the check and factory image strings. The constructor below repeats this exact
     * sequence, so a new field must go in at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.OrderForDepartForQualityId);
        dest.writeInt(this.OrderForDepartForManufactureId);
        dest.writeInt(this.OrderFormId);
        dest.writeInt(this.DepartmentId);
        dest.writeString(this.OrderForQualityContent);
        dest.writeString(this.OrderForQualityTime);
        dest.writeString(this.OrderForQualityRemark);
        dest.writeString(this.OrderForQualityCheckImages);
        dest.writeString(this.OrderForQualityProductImages);
        dest.writeString(this.OrderForQualityFactoryImages);
        dest.writeString(this.OrderForQualityFactoryImagesForClient);
        // Ints and strings are interleaved here; reading a string where an int was written would
        // shift every field that follows.
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Remark);
        dest.writeString(this.CreateName);
        dest.writeString(this.DepartmentName);
        dest.writeString(this.CreateHeaderUrl);
        // writeStringList records a null list as length -1, and createStringArrayList turns that
        // back into null, so a missing list stays null instead of becoming empty.
        dest.writeStringList(this.OrderForQualityCheckImagesArrays);
        dest.writeStringList(this.OrderForQualityFactoryImagesArrays);
        dest.writeStringList(this.OrderForQualityFactoryImagesForClientArrays);
        dest.writeStringList(this.OrderForQualityProductImagesArrays);
        // writeParcelable stores the class name before the contents, or a null marker when the
        // field is null, so a missing Manufacture comes back as null.
        dest.writeParcelable(this.OrderForDepartmentForManufacture, flags);
        // Each boolean is written as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true; IsCanEditQuality comes before IsQualified, and the constructor reads them in that
        // order.
        dest.writeByte(this.IsCanEditQuality ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsQualified ? (byte) 1 : (byte) 0);
        dest.writeString(this.OrderForQualityQualifiedContent);
        dest.writeString(this.OrderForQualitySignatureImages);
        // writeList writes the list size and then each element; a null list is written as a size
        // marker with no elements.
        dest.writeList(this.localFiles);
    }

    public QualityBean() {
    }

    /**
     * Rebuilds the bean for CREATOR by reading the parcel strictly in writeToParcel's sequence,
     * one field per call.
     */
    protected QualityBean(Parcel in) {
        this.OrderForDepartForQualityId = in.readInt();
        this.OrderForDepartForManufactureId = in.readInt();
        this.OrderFormId = in.readInt();
        this.DepartmentId = in.readInt();
        this.OrderForQualityContent = in.readString();
        this.OrderForQualityTime = in.readString();
        this.OrderForQualityRemark = in.readString();
        this.OrderForQualityCheckImages = in.readString();
        this.OrderForQualityProductImages = in.readString();
        this.OrderForQualityFactoryImages = in.readString();
        this.OrderForQualityFactoryImagesForClient = in.readString();
        this.CreateUserId = in.readInt();
        this.CreateTime = in.readString();
        this.Remark = in.readString();
        this.CreateName = in.readString();
        this.DepartmentName = in.readString();
        this.CreateHeaderUrl = in.readString();
        this.OrderForQualityCheckImagesArrays = in.createStringArrayList();
        this.OrderForQualityFactoryImagesArrays = in.createStringArrayList();
        this.OrderForQualityFactoryImagesForClientArrays = in.createStringArrayList();
        this.OrderForQualityProductImagesArrays = in.createStringArrayList();
        // The Manufacture class loader is passed so the class name stored by writeParcelable can
        // be resolved to that class's CREATOR.
        this.OrderForDepartmentForManufacture = in.readParcelable(Manufacture.class.getClassLoader());
        this.IsCanEditQuality = in.readByte() != 0;
        this.IsQualified = in.readByte() != 0;
        this.OrderForQualityQualifiedContent = in.readString();
        this.OrderForQualitySignatureImages = in.readString();
        // A new list is assigned before readList appends into it, so localFiles is never null
        // after unparceling, even if it was null when written.
        this.localFiles = new ArrayList<File>();
        in.readList(this.localFiles, File.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to unparcel the type. createFromParcel delegates
     * to the protected constructor, and newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Creator<QualityBean> CREATOR = new Creator<QualityBean>() {
        @Override
        public QualityBean createFromParcel(Parcel source) {
            return new QualityBean(source);
        }

        @Override
        public QualityBean[] newArray(int size) {
            return new QualityBean[size];
        }
    };
}
