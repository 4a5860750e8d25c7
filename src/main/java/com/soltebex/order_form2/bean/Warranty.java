/*
 * Plain holder for one warranty entry that links OrderFormFundingId and OrderFromId to money, time
 * and remark text, read and written only through getters and setters.
 */
package com.soltebex.order_form2.bean;

public class Warranty {

    private int OrderFormFundingId;
    private int OrderFromId;
    /**
     * Money and time are kept as Strings, so no parsing, format or range check happens here; an
     * unset string is null, while both ids default to 0.
     */
    private String WarrantyBackMoney;
    private String WarrantyBackTime;
    private String Remark;

    public int getOrderFormFundingId() {
        return OrderFormFundingId;
    }

    public void setOrderFormFundingId(int orderFormFundingId) {
        OrderFormFundingId = orderFormFundingId;
    }

    public int getOrderFromId() {
        return OrderFromId;
    }

    public void setOrderFromId(int orderFromId) {
        OrderFromId = orderFromId;
    }

    public String getWarrantyBackMoney() {
        return WarrantyBackMoney;
    }

    public void setWarrantyBackMoney(String warrantyBackMoney) {
        WarrantyBackMoney = warrantyBackMoney;
    }

    public String getWarrantyBackTime() {
        return WarrantyBackTime;
    }

    public void setWarrantyBackTime(String warrantyBackTime) {
        WarrantyBackTime = warrantyBackTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
