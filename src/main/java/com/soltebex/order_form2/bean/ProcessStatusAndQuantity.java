/*
 * Combines an order form's header data (ids, numbers, product, quantity, model text, due and
 * create times, creator display data, status) with per-department progress for design, purchase,
 * manufacture, quality, logistics and on-site work. Design and purchase carry only a status code,
 * while the other four each pair a status code with a completion count. It is a plain mutable bean
 * with no logic, and values are stored as given. Nothing keeps a status within its commented
 * codes, keeps a count in step with its status, or parses the string times.
 */
package com.soltebex.order_form2.bean;

public class ProcessStatusAndQuantity {
    private int OrderFormId;
    private String OrderFormNumber;
    /**
     * Due and create times are unparsed strings, so comparing them as strings gives time order
     * only when every value uses the same zero-padded format.
     */
    private String DueTime;
    /**
     * This form-level Status is separate from the per-department codes below, and StatusName is
     * stored beside it rather than derived from it.
     */
    private int Status;
    private int CreateUserId;
    private String CreateTime;
    private String OrderFormCustomNumber;
    private String OrderFormProduct;
    /**
     * A whole-unit count that defaults to 0 until set; nothing ties it to the department counts.
     */
    private int OrderFormQuantity;
    private String OrderFormModelAndNorm;
    /**
     * Kept alongside OrderFormId without any check that the two belong together.
     */
    private int OrderContractId;
    private String CreateName;
    private String CreateHeaderUrl;
    private String StatusName;
    /**
     * Design, like purchase, has no matching count field, so its progress is known only as one of
     * the codes.
     */
    private int StatusForDesign; //设计部是否完成：0-未开始，1-进行中，2-已完成
    private int StatusForPurchase; //采购部是否完成：0-未开始，1-进行中，2-已完成
    private int StatusForManufacture; //生产部是否完成：0-未开始，1-进行中，2-已完成
    /**
     * Independent of StatusForManufacture: a status of 2 does not force any count value, and
     * nothing here bounds the count.
     */
    private int StatusForManufactureCount; //生产部完成数量（比如：2/3）
    private int StatusForQuality; //质量部是否完成：0-未开始，1-进行中，2-已完成
    private int StatusForQualityCount; //质量部完成数量
    /**
     * Unlike the other departments, 0 here means not operable rather than not started, so code
     * that reads 0 as not yet begun misreads logistics.
     */
    private int StatusForLogistics; //物流部是否完成：0-不可操作，1-进行中，2-已完成
    private int StatusForLogisticsCount; //物流部完成数量
    private int StatusForOnSite; //现场部是否完成：0-未开始，1-进行中，2-已完成
    private int StatusForOnSiteCount; //现场部完成数量

    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int orderFormId) {
        OrderFormId = orderFormId;
    }

    public String getOrderFormNumber() {
        return OrderFormNumber;
    }

    public void setOrderFormNumber(String orderFormNumber) {
        OrderFormNumber = orderFormNumber;
    }

    public String getDueTime() {
        return DueTime;
    }

    public void setDueTime(String dueTime) {
        DueTime = dueTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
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

    public String getOrderFormCustomNumber() {
        return OrderFormCustomNumber;
    }

    public void setOrderFormCustomNumber(String orderFormCustomNumber) {
        OrderFormCustomNumber = orderFormCustomNumber;
    }

    public String getOrderFormProduct() {
        return OrderFormProduct;
    }

    public void setOrderFormProduct(String orderFormProduct) {
        OrderFormProduct = orderFormProduct;
    }

    public int getOrderFormQuantity() {
        return OrderFormQuantity;
    }

    public void setOrderFormQuantity(int orderFormQuantity) {
        OrderFormQuantity = orderFormQuantity;
    }

    public String getOrderFormModelAndNorm() {
        return OrderFormModelAndNorm;
    }

    public void setOrderFormModelAndNorm(String orderFormModelAndNorm) {
        OrderFormModelAndNorm = orderFormModelAndNorm;
    }

    public int getOrderContractId() {
        return OrderContractId;
    }

    public void setOrderContractId(int orderContractId) {
        OrderContractId = orderContractId;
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

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public int getStatusForDesign() {
        return StatusForDesign;
    }

    /**
     * Accepts any int; callers must keep to the 0, 1 or 2 codes described on the field.
     */
    public void setStatusForDesign(int statusForDesign) {
        StatusForDesign = statusForDesign;
    }

    public int getStatusForPurchase() {
        return StatusForPurchase;
    }

    public void setStatusForPurchase(int statusForPurchase) {
        StatusForPurchase = statusForPurchase;
    }

    public int getStatusForManufacture() {
        return StatusForManufacture;
    }

    public void setStatusForManufacture(int statusForManufacture) {
        StatusForManufacture = statusForManufacture;
    }

    public int getStatusForManufactureCount() {
        return StatusForManufactureCount;
    }

    public void setStatusForManufactureCount(int statusForManufactureCount) {
        // Stored unchecked, so a count set before its status, or a negative count, is kept exactly
        // as given.
        StatusForManufactureCount = statusForManufactureCount;
    }

    public int getStatusForQuality() {
        return StatusForQuality;
    }

    public void setStatusForQuality(int statusForQuality) {
        StatusForQuality = statusForQuality;
    }

    public int getStatusForQualityCount() {
        return StatusForQualityCount;
    }

    public void setStatusForQualityCount(int statusForQualityCount) {
        StatusForQualityCount = statusForQualityCount;
    }

    public int getStatusForLogistics() {
        return StatusForLogistics;
    }

    public void setStatusForLogistics(int statusForLogistics) {
        StatusForLogistics = statusForLogistics;
    }

    public int getStatusForLogisticsCount() {
        return StatusForLogisticsCount;
    }

    public void setStatusForLogisticsCount(int statusForLogisticsCount) {
        StatusForLogisticsCount = statusForLogisticsCount;
    }

    public int getStatusForOnSite() {
        return StatusForOnSite;
    }

    public void setStatusForOnSite(int statusForOnSite) {
        StatusForOnSite = statusForOnSite;
    }

    public int getStatusForOnSiteCount() {
        return StatusForOnSiteCount;
    }

    /**
     * Like every setter in this class, it validates nothing and never touches the paired status
     * field.
     */
    public void setStatusForOnSiteCount(int statusForOnSiteCount) {
        StatusForOnSiteCount = statusForOnSiteCount;
    }
}
