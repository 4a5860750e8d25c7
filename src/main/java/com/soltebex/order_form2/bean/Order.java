/*
 * Holds one order contract: the client party and contact details, product, model, quantity,
 * warranty and money fields, permission flags for editing, approval and viewing, attached image
 * ids with their URLs, the client contacts, the sub-order list, and local files waiting to be
 * uploaded. Each accessor returns or replaces one field directly, with no parsing, copying or
 * validation. The doc block above the fields shows sample values under the same capitalised names
 * the fields use. The money fields, the permission flags, OACompanyProject, ClientUserList and
 * localFiles do not appear in that sample.
 */
package com.soltebex.order_form2.bean;

import com.soltebex.common.bean.UserInfo;
import com.soltebex.oa.bean.NoteProject;

import java.io.File;
import java.util.List;

/**
 * Implements neither Parcelable nor Serializable, unlike OnSite. Fields are null, 0 or false until
 * they are set.
 */
public class Order {

    /**
     * AttachedImages : 12,4,3,34
     * AttachedImagesUrlsArrays : ["http://t.cn/zlfdbUh@40w_40h_e.src","http://t.cn/zlfdbUh@40w_40h_e.src","http://t.cn/zlfdbUh@40w_40h_e.src","http://t.cn/zlfdbUh@40w_40h_e.src"]
     * Client : 12
     * ClientAddress : 保暖时
     * ClientDepartment : 12
     * ClientName : 12
     * ClientPhone : 12
     * ClientUser : 12
     * ClientUserId : 12
     * CreateHeaderUrl : http://t.cn/zlfdbUh@40w_40h_e.src
     * CreateName : 12
     * CreateTime : 07/31 10:06
     * CreateUserId : 2
     * DueTime : 09/06
     * OrderContractContent : 啦啦啦
     * OrderContractCustomNumber : 12
     * OrderContractId : 2814
     * OrderContractModelAndNorm : 12
     * OrderContractProduct : 12
     * OrderContractQuantity : 1
     * OrderContractWarrantyMonth : 12
     * OrderFormLists : [{"OrderFormId":9861,"OrderFormNo":"DDHT18064"}]
     * Remark : 12
     * Status : 1
     * StatusName : 进行中
     */

    private boolean IsCanEditOrderContract; //是否可编辑
    /**
     * Each permission flag is set on its own. This class never derives one flag from another or
     * from Status.
     */
    private boolean IsCanSubmitApprovalOrderContract; //是否可提交审批
    private boolean IsCanApprovalOrderContract;  //是否可审批
    private boolean IsCanShowOrderFormDetail; //是否可查看订单详情
    /**
     * IsCanApprovalContract and IsCanApprovalOrderContract are separate fields with separate
     * accessors, so mixing up their getters reads the wrong permission.
     */
    private boolean IsCanApprovalContract; //该订单是否可核对订单合同审批
    private boolean IsCanCheckContract;  //该用户是否可核对订单合同权限
    /**
     * The money fields are kept as text, so any sum or comparison needs parsing by the caller. A
     * null or non-numeric value passes through unchanged.
     */
    private String OrderContractWarrantyBackMoney;  //监理单位计量
    private String TotalMoney;  //合计款
    private String WarrantyMoney;  //保修金额


    /**
     * Comma-separated id text, as in the sample above. It is set separately from
     * AttachedImagesUrlsArrays, and nothing here keeps the two lists the same length.
     */
    private String AttachedImages;
    private String Client;  //甲方
    private String ClientAddress;  //甲方地址
    private String ClientDepartment;  //甲方客户部门
    private String ClientName;  //甲方客户
    private String ClientPhone;  //甲方客户手机号
    private String ClientUser;  //甲方下单人
    /**
     * Kept as a String, while CreateUserId is an int, so the two ids cannot be compared without
     * converting one of them.
     */
    private String ClientUserId;
    private String CreateHeaderUrl;
    private String CreateName;
    private String CreateTime;  //创建时间
    private int CreateUserId;
    /**
     * Times and dates are plain strings in whatever format they were received. This class does not
     * parse them.
     */
    private String DueTime;  //履约时间
    private String OrderContractContent;
    private String OrderContractCustomNumber;
    private int OrderContractId;
    private String OrderContractModelAndNorm;
    private String OrderContractProduct;
    /**
     * Quantity and warranty month are ints, so a missing value reads as 0 rather than null.
     */
    private int OrderContractQuantity;
    private int OrderContractWarrantyMonth;
    private String Remark;
    /**
     * Status holds the numeric code and StatusName its display text. They are set separately, so
     * they match only if the caller sets both.
     */
    private int Status;
    private String StatusName;
    private NoteProject OACompanyProject;   //甲方
    private List<String> AttachedImagesUrlsArrays;
    private List<UserInfo> ClientUserList;   //客户联系人
    /**
     * The setter stores the given list reference as it is and replaces any earlier list.
     */
    private List<SubOrder> OrderFormLists;  //子订单
    /**
     * Does not appear in the sample data and is changed only through setLocalFiles or through the
     * list that getLocalFiles returns.
     */
    private List<File> localFiles; //用于上传的附件

    public String getClientAddress() {
        return ClientAddress;
    }

    public void setClientAddress(String clientAddress) {
        ClientAddress = clientAddress;
    }

    /**
     * Reads IsCanApprovalContract, not IsCanApprovalOrderContract, which
     * isCanApprovalOrderContract reads further down.
     */
    public boolean isCanApprovalContract() {
        return IsCanApprovalContract;
    }

    public void setCanApprovalContract(boolean canApprovalContract) {
        IsCanApprovalContract = canApprovalContract;
    }

    public boolean isCanCheckContract() {
        return IsCanCheckContract;
    }

    public void setCanCheckContract(boolean canCheckContract) {
        IsCanCheckContract = canCheckContract;
    }

    public NoteProject getOACompanyProject() {
        return OACompanyProject;
    }

    public void setOACompanyProject(NoteProject OACompanyProject) {
        this.OACompanyProject = OACompanyProject;
    }

    public String getOrderContractWarrantyBackMoney() {
        return OrderContractWarrantyBackMoney;
    }

    public void setOrderContractWarrantyBackMoney(String orderContractWarrantyBackMoney) {
        OrderContractWarrantyBackMoney = orderContractWarrantyBackMoney;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        TotalMoney = totalMoney;
    }

    public String getWarrantyMoney() {
        return WarrantyMoney;
    }

    public void setWarrantyMoney(String warrantyMoney) {
        WarrantyMoney = warrantyMoney;
    }

    public boolean isCanEditOrderContract() {
        return IsCanEditOrderContract;
    }

    public void setCanEditOrderContract(boolean canEditOrderContract) {
        IsCanEditOrderContract = canEditOrderContract;
    }

    public boolean isCanSubmitApprovalOrderContract() {
        return IsCanSubmitApprovalOrderContract;
    }

    public void setCanSubmitApprovalOrderContract(boolean canSubmitApprovalOrderContract) {
        IsCanSubmitApprovalOrderContract = canSubmitApprovalOrderContract;
    }

    public boolean isCanApprovalOrderContract() {
        return IsCanApprovalOrderContract;
    }

    public void setCanApprovalOrderContract(boolean canApprovalOrderContract) {
        IsCanApprovalOrderContract = canApprovalOrderContract;
    }

    public boolean isCanShowOrderFormDetail() {
        return IsCanShowOrderFormDetail;
    }

    public void setCanShowOrderFormDetail(boolean canShowOrderFormDetail) {
        IsCanShowOrderFormDetail = canShowOrderFormDetail;
    }

    /**
     * Returns the stored list itself, so files the caller adds become part of this order.
     */
    public List<File> getLocalFiles() {
        return localFiles;
    }

    public void setLocalFiles(List<File> localFiles) {
        this.localFiles = localFiles;
    }

    public String getAttachedImages() {
        return AttachedImages;
    }

    public void setAttachedImages(String AttachedImages) {
        this.AttachedImages = AttachedImages;
    }

    /**
     * Returns the stored list itself, or null if the list was never set. Changes the caller makes
     * to it show up in this object.
     */
    public List<String> getAttachedImagesUrlsArrays() {
        return AttachedImagesUrlsArrays;
    }

    public void setAttachedImagesUrlsArrays(List<String> AttachedImagesUrlsArrays) {
        this.AttachedImagesUrlsArrays = AttachedImagesUrlsArrays;
    }

    public String getClient() {
        return Client;
    }

    public void setClient(String Client) {
        this.Client = Client;
    }

    public String getClientDepartment() {
        return ClientDepartment;
    }

    public void setClientDepartment(String ClientDepartment) {
        this.ClientDepartment = ClientDepartment;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String ClientName) {
        this.ClientName = ClientName;
    }

    public String getClientPhone() {
        return ClientPhone;
    }

    public void setClientPhone(String ClientPhone) {
        this.ClientPhone = ClientPhone;
    }

    public String getClientUser() {
        return ClientUser;
    }

    public void setClientUser(String ClientUser) {
        this.ClientUser = ClientUser;
    }

    public String getClientUserId() {
        return ClientUserId;
    }

    public void setClientUserId(String ClientUserId) {
        this.ClientUserId = ClientUserId;
    }

    /**
     * Returns null until setClientUserList has been called. A caller that iterates the list needs
     * to check for null first.
     */
    public List<UserInfo> getClientUserList() {
        return ClientUserList;
    }

    public void setClientUserList(List<UserInfo> ClientUserList) {
        this.ClientUserList = ClientUserList;
    }

    public String getCreateHeaderUrl() {
        return CreateHeaderUrl;
    }

    public void setCreateHeaderUrl(String CreateHeaderUrl) {
        this.CreateHeaderUrl = CreateHeaderUrl;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String CreateName) {
        this.CreateName = CreateName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getDueTime() {
        return DueTime;
    }

    public void setDueTime(String DueTime) {
        this.DueTime = DueTime;
    }

    public String getOrderContractContent() {
        return OrderContractContent;
    }

    public void setOrderContractContent(String OrderContractContent) {
        this.OrderContractContent = OrderContractContent;
    }

    public String getOrderContractCustomNumber() {
        return OrderContractCustomNumber;
    }

    public void setOrderContractCustomNumber(String OrderContractCustomNumber) {
        this.OrderContractCustomNumber = OrderContractCustomNumber;
    }

    public int getOrderContractId() {
        return OrderContractId;
    }

    public void setOrderContractId(int OrderContractId) {
        this.OrderContractId = OrderContractId;
    }

    public String getOrderContractModelAndNorm() {
        return OrderContractModelAndNorm;
    }

    public void setOrderContractModelAndNorm(String OrderContractModelAndNorm) {
        this.OrderContractModelAndNorm = OrderContractModelAndNorm;
    }

    public String getOrderContractProduct() {
        return OrderContractProduct;
    }

    public void setOrderContractProduct(String OrderContractProduct) {
        this.OrderContractProduct = OrderContractProduct;
    }

    public int getOrderContractQuantity() {
        return OrderContractQuantity;
    }

    public void setOrderContractQuantity(int OrderContractQuantity) {
        this.OrderContractQuantity = OrderContractQuantity;
    }

    public int getOrderContractWarrantyMonth() {
        return OrderContractWarrantyMonth;
    }

    public void setOrderContractWarrantyMonth(int OrderContractWarrantyMonth) {
        this.OrderContractWarrantyMonth = OrderContractWarrantyMonth;
    }

    /**
     * Returns null if the list was never set. Otherwise it returns the same list object that was
     * last passed to setOrderFormLists.
     */
    public List<SubOrder> getOrderFormLists() {
        return OrderFormLists;
    }

    public void setOrderFormLists(List<SubOrder> subOrders) {
        OrderFormLists = subOrders;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * The raw status code, with no mapping to StatusName inside this class.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

}
