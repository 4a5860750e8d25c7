/*
 * Holds one risk evaluation entry: its own id, the order and department ids, the evaluation text,
 * and the creator, time, remark and department name, each with a plain getter and setter. Purchase
 * keeps a list of these in PurchaseRiskList, which its parcel code leaves out; this class is not
 * Parcelable itself. toString prints every field.
 */
package com.soltebex.order_form2.bean;

/**
 * 风险评估
 */

public class PurchaseRiskEvaluate {
    /**
     * 0 until setOrderForDepartPurchaseRiskId is called; nothing here generates ids.
     */
    private int OrderForDepartPurchaseRiskId;//	int	风险评估实体ID
    /**
     * Shares its name with Purchase.OrderForDepartId, yet nothing here ties this value to the
     * Purchase whose list holds the entry.
     */
    private int OrderForDepartId;//	int	到货单位单Id
    private int DepartmentId;//	int	部门Id
    /**
     * Free text stored as given, with no length or null check.
     */
    private String OrderForDepartRiskContent;//	string	风险评估内容
    private int CreateUserId;//	int	创建人Id
    /**
     * The creation time is a string, kept and printed as given without parsing.
     */
    private String CreateTime;//	string	创建时间
    private String Remark;//	string	备注
    private String CreateName;//	string	创建人
    private String DepartmentName;//	string	部门名称

    public int getOrderForDepartPurchaseRiskId() {
        return OrderForDepartPurchaseRiskId;
    }

    public void setOrderForDepartPurchaseRiskId(int orderForDepartPurchaseRiskId) {
        OrderForDepartPurchaseRiskId = orderForDepartPurchaseRiskId;
    }

    public int getOrderForDepartId() {
        return OrderForDepartId;
    }

    public void setOrderForDepartId(int orderForDepartId) {
        OrderForDepartId = orderForDepartId;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
    }

    public String getOrderForDepartRiskContent() {
        return OrderForDepartRiskContent;
    }

    public void setOrderForDepartRiskContent(String orderForDepartRiskContent) {
        OrderForDepartRiskContent = orderForDepartRiskContent;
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
        // Every field is printed; a null string shows as the word null inside the quotes.
        return "PurchaseRiskEvaluate{" +
                "OrderForDepartPurchaseRiskId=" + OrderForDepartPurchaseRiskId +
                ", OrderForDepartId=" + OrderForDepartId +
                ", DepartmentId=" + DepartmentId +
                ", OrderForDepartRiskContent='" + OrderForDepartRiskContent + '\'' +
                ", CreateUserId=" + CreateUserId +
                ", CreateTime='" + CreateTime + '\'' +
                ", Remark='" + Remark + '\'' +
                ", CreateName='" + CreateName + '\'' +
                ", DepartmentName='" + DepartmentName + '\'' +
                '}';
    }
}
