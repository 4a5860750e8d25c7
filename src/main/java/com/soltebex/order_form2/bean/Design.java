/*
 * Holds a design entry of an order form (ids, detail and remark text, image strings with separate
 * url lists, creator and department details, a list of SubDesign children and local File objects)
 * and lets Android pass it between components as a Parcelable. A Parcel is read back by position,
 * so writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR is
 * the entry point Android uses to rebuild instances, and the plain accessors do nothing beyond
 * reading and writing fields.
 */
package com.soltebex.order_form2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Design implements Parcelable {


    private int OrderForDepartmentForDesignContentId;
    private int OrderFormId;
    private String OrderForDesignContentDetail;
    /**
     * Image data as one string; the url list in DesignImagesUrlsArrays is a separate field and is
     * not derived from this one here.
     */
    private String DesignImages;
    private String DesignRemark;
    private String DesignForClientImages;
    private String DesignForClientRemark;
    private int CreateUserId;
    private String CreateTime;
    private String CreateName;
    private String CreateHeaderUrl;
    private int DepartmentId;
    private String DepartmentName;
    private List<String> DesignImagesUrlsArrays;
    private List<String> DesignForClientImagesUrlsArrays;
    /**
     * Children are parcelled with writeList, so each SubDesign element must be a type
     * Parcel.writeValue can write; reading uses SubDesign's class loader.
     */
    private List<SubDesign> OrderForDepartmentForDesignLists;
    /**
     * 本地中的fiel数组
     */
    private List<File> localFiles;
    /**
     * Returns the field itself, not a copy, so a caller that adds to the list changes this object.
     */
    public List<File> getLocalFiles() {
        return localFiles;
    }

    public int getOrderForDepartmentForDesignContentId() {
        return OrderForDepartmentForDesignContentId;
    }

    public void setOrderForDepartmentForDesignContentId(int orderForDepartmentForDesignContentId) {
        OrderForDepartmentForDesignContentId = orderForDepartmentForDesignContentId;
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

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public List<String> getDesignForClientImagesUrlsArrays() {
        return DesignForClientImagesUrlsArrays;
    }

    public void setDesignForClientImagesUrlsArrays(List<String> designForClientImagesUrlsArrays) {
        DesignForClientImagesUrlsArrays = designForClientImagesUrlsArrays;
    }

    public List<SubDesign> getOrderForDepartmentForDesignLists() {
        return OrderForDepartmentForDesignLists;
    }

    public void setOrderForDepartmentForDesignLists(List<SubDesign> orderForDepartmentForDesignLists) {
        OrderForDepartmentForDesignLists = orderForDepartmentForDesignLists;
    }


    public List<String> getDesignImagesUrlsArrays() {
        return DesignImagesUrlsArrays;
    }

    public void setDesignImagesUrlsArrays(List<String> designImagesUrlsArrays) {
        DesignImagesUrlsArrays = designImagesUrlsArrays;
    }

    public void setLocalFiles(List<File> localFiles) {
        this.localFiles = localFiles;
    }

    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int OrderFormId) {
        this.OrderFormId = OrderFormId;
    }

    public String getOrderForDesignContentDetail() {
        return OrderForDesignContentDetail;
    }

    public void setOrderForDesignContentDetail(String OrderForDesignContentDetail) {
        this.OrderForDesignContentDetail = OrderForDesignContentDetail;
    }

    public String getDesignImages() {
        return DesignImages;
    }

    public void setDesignImages(String DesignImages) {
        this.DesignImages = DesignImages;
    }

    public String getDesignRemark() {
        return DesignRemark;
    }

    public void setDesignRemark(String DesignRemark) {
        this.DesignRemark = DesignRemark;
    }

    public String getDesignForClientImages() {
        return DesignForClientImages;
    }

    public void setDesignForClientImages(String DesignForClientImages) {
        this.DesignForClientImages = DesignForClientImages;
    }

    public String getDesignForClientRemark() {
        return DesignForClientRemark;
    }

    public void setDesignForClientRemark(String DesignForClientRemark) {
        this.DesignForClientRemark = DesignForClientRemark;
    }

    /*** Parcel **/
    @Override
    public int describeContents() {
        // 0 means the parcelled content declares no file descriptors; the File entries travel as
        // written values, not as open descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in this exact sequence, OrderFormId before the content id even though the
        // declarations list them the other way round; the constructor reads in the same sequence,
        // and moving a line in only one of the two places shifts every later value into the wrong
        // field.
        dest.writeInt(this.OrderFormId);
        dest.writeInt(this.OrderForDepartmentForDesignContentId);
        dest.writeString(this.OrderForDesignContentDetail);
        dest.writeString(this.DesignImages);
        dest.writeString(this.DesignRemark);
        dest.writeString(this.DesignForClientImages);
        dest.writeString(this.DesignForClientRemark);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.CreateName);
        dest.writeString(this.CreateHeaderUrl);
        dest.writeInt(this.DepartmentId);
        dest.writeString(this.DepartmentName);
        // A null string list is written as a marker and comes back as null from
        // createStringArrayList, whereas the two writeList calls below come back as empty lists
        // when null, because the constructor creates each ArrayList before readList fills it.
        dest.writeStringList(this.DesignImagesUrlsArrays);
        dest.writeStringList(this.DesignForClientImagesUrlsArrays);
        dest.writeList(this.OrderForDepartmentForDesignLists);
        // File is Serializable, so each entry is written through Java serialization; only the File
        // object crosses the Parcel, not the bytes of the file it names.
        dest.writeList(this.localFiles);
    }

    /**
     * No-argument constructor for building an instance field by field; every list stays null until
     * set.
     */
    public Design() {
    }

    protected Design(Parcel in) {
        this.OrderFormId = in.readInt();
        this.OrderForDepartmentForDesignContentId = in.readInt();
        this.OrderForDesignContentDetail = in.readString();
        this.DesignImages = in.readString();
        this.DesignRemark = in.readString();
        this.DesignForClientImages = in.readString();
        this.DesignForClientRemark = in.readString();
        this.CreateUserId = in.readInt();
        this.CreateTime = in.readString();
        this.CreateName = in.readString();
        this.CreateHeaderUrl = in.readString();
        this.DepartmentId = in.readInt();
        this.DepartmentName = in.readString();
        this.DesignImagesUrlsArrays = in.createStringArrayList();
        this.DesignForClientImagesUrlsArrays = in.createStringArrayList();
        // The target list must exist before readList, which appends into it; this is also why a
        // null list written by writeToParcel is restored as an empty one.
        this.OrderForDepartmentForDesignLists=new ArrayList<>();
        in.readList(OrderForDepartmentForDesignLists,SubDesign.class.getClassLoader());
        this.localFiles = new ArrayList<File>();
        in.readList(this.localFiles, File.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild a Design from the positional data written by
     * writeToParcel, and newArray when it needs a typed array of the given size with null slots.
     */
    public static final Creator<Design> CREATOR = new Creator<Design>() {
        @Override
        public Design createFromParcel(Parcel source) {
            return new Design(source);
        }

        @Override
        public Design[] newArray(int size) {
            return new Design[size];
        }
    };


}
