/*
 * Holds one arrival record for goods: time, quantity, photos, remark, the record and order ids,
 * and creator and department details, each behind a plain getter and setter. Purchase keeps a list
 * of these in PurchaseArrivalList. This class is not Parcelable, and Purchase's parcel code leaves
 * that list out. toString prints every field, including the local files.
 */
package com.soltebex.order_form2.bean;

import java.io.File;
import java.util.List;

/**
 * 货品到货记录
 */

public class PurchaseArrivalRecord {
    /**
     * Shares its name with Purchase.OrderForDepartId, but nothing in this class ties the two
     * values together.
     */
    private int OrderForDepartId;//到货单位单Id
    private String OrderForDepartArrivalTime;//	string	到货时间
    /**
     * Kept as text with no check, so a caller doing arithmetic must parse it and handle values
     * that are not numeric.
     */
    private String OrderForDepartArrivalQuantity;//	string	到货数量
    /**
     * May be null; the setter stores the given list by reference with no copy.
     */
    private List<String> OrderForDepartArrivalImagesArrays;//	IList<string>	到货现场图片
    private String OrderForDepartArrivalRemark;//	string	到货备注
    private int OrderForDepartPurchaseArrivalId;//	int	到货单位实体ID
    private int DepartmentId;//	int	部门Id
    private int CreateUserId;//	int	创建人Id
    private String CreateTime;//	string	创建时间
    private String Remark;//	string	备注
    private String CreateName;//	string	创建人
    private String DepartmentName;//	string	部门名称

    /**
     * Printed in toString through the List and File toString methods, which show each file's path.
     */
    private List<File> localFiles;//文件流

    /**
     * Returns the stored list, not a copy, so a caller's edits change this record.
     */
    public List<File> getLocalFiles() {
        return localFiles;
    }

    public void setLocalFiles(List<File> localFiles) {
        this.localFiles = localFiles;
    }

    public int getOrderForDepartId() {
        return OrderForDepartId;
    }

    public void setOrderForDepartId(int orderForDepartId) {
        OrderForDepartId = orderForDepartId;
    }

    public String getOrderForDepartArrivalTime() {
        return OrderForDepartArrivalTime;
    }

    public void setOrderForDepartArrivalTime(String orderForDepartArrivalTime) {
        OrderForDepartArrivalTime = orderForDepartArrivalTime;
    }

    public String getOrderForDepartArrivalQuantity() {
        return OrderForDepartArrivalQuantity;
    }

    public void setOrderForDepartArrivalQuantity(String orderForDepartArrivalQuantity) {
        OrderForDepartArrivalQuantity = orderForDepartArrivalQuantity;
    }

    public List<String> getOrderForDepartArrivalImagesArrays() {
        return OrderForDepartArrivalImagesArrays;
    }

    public void setOrderForDepartArrivalImagesArrays(List<String> orderForDepartArrivalImagesArrays) {
        OrderForDepartArrivalImagesArrays = orderForDepartArrivalImagesArrays;
    }

    public String getOrderForDepartArrivalRemark() {
        return OrderForDepartArrivalRemark;
    }

    public void setOrderForDepartArrivalRemark(String orderForDepartArrivalRemark) {
        OrderForDepartArrivalRemark = orderForDepartArrivalRemark;
    }

    public int getOrderForDepartPurchaseArrivalId() {
        return OrderForDepartPurchaseArrivalId;
    }

    public void setOrderForDepartPurchaseArrivalId(int orderForDepartPurchaseArrivalId) {
        OrderForDepartPurchaseArrivalId = orderForDepartPurchaseArrivalId;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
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

    @Override
    public String toString() {
        // Unlike Purchase.toString, this prints every field of the record, local files included,
        // and a null string appears as the text null inside the quotes.
        return "PurchaseArrivalRecord{" +
                "OrderForDepartId=" + OrderForDepartId +
                ", OrderForDepartArrivalTime='" + OrderForDepartArrivalTime + '\'' +
                ", OrderForDepartArrivalQuantity='" + OrderForDepartArrivalQuantity + '\'' +
                ", OrderForDepartArrivalImagesArrays=" + OrderForDepartArrivalImagesArrays +
                ", OrderForDepartArrivalRemark='" + OrderForDepartArrivalRemark + '\'' +
                ", OrderForDepartPurchaseArrivalId=" + OrderForDepartPurchaseArrivalId +
                ", DepartmentId=" + DepartmentId +
                ", CreateUserId=" + CreateUserId +
                ", CreateTime='" + CreateTime + '\'' +
                ", Remark='" + Remark + '\'' +
                ", CreateName='" + CreateName + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                ", localFiles=" + localFiles +
                '}';
    }
}
