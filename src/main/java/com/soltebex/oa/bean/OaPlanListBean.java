/*
 * Holds one plan record as plain mutable state: every field has a getter and a setter that read or
 * replace it directly, with no checks, defaults or conversion beyond Java's own. Int fields read 0
 * and boolean fields read false until set, while the String and List fields read null. Lists are
 * stored by reference, so a caller that later changes a list it passed in also changes what the
 * matching getter returns.
 */
package com.soltebex.oa.bean;

import java.util.List;

/**
 * 计划的实体类
 */

public class OaPlanListBean {
    private int PlanId; //	计划Id
    private int CreateUserId; //	发起人id
    /**
     * Type and Status are bare ints with no constants or range defined here, so an unset plan
     * reads 0, which cannot be told apart from a caller that explicitly set 0.
     */
    private int Type; //	计划类型
    /**
     * Time, StartTime and EndTime are kept as raw strings; nothing here parses or orders them, so
     * an EndTime earlier than StartTime is stored exactly as given.
     */
    private String Time; //	时间
    private int Status; //	计划状态
    private String Project; //	计划项目名称
    private int CustomerId; //	计划客户ID
    private String Content; //	内容
    private int CompanyProjectId; //	项目Id
    private int CompanyOtherProjectId; //	其它项目Id
    /**
     * ImageUrls (one string) and ImageUrlArray (a list) are separate fields; neither setter
     * touches the other, so they agree only if callers set both.
     */
    private String ImageUrls; //	上传的图片Url
    private String StartTime; //	开始时间
    private String EndTime; //  结束时间
    private int SubmitUserId; //	提交人Id
    private String CreateName; //	发起人名称
    private String HeaderImgUrl; //	提交人头像
    private String SubmitName; //	提交人名称
    /**
     * StatusName is stored independently of Status; setStatus does not update it, so the two can
     * disagree.
     */
    private String StatusName; //	计划状态名称
    /**
     * AppointUserId is a single string while CopyForUserIds and CopyForUserName are lists; no code
     * here keeps the three aligned in length or content.
     */
    private String AppointUserId; //	抄送人Ids
    /**
     * The three flags default to false, so a bean that never had them set returns false from
     * isIsEdit, isIsDelete and isIsTranForm.
     */
    private boolean IsEdit; //	是否可以编辑
    private boolean IsDelete; //	是否可以删除
    private boolean IsTranForm; //	是否可以出差转正
    private List<String> ImageUrlArray; //	计划图片Url数组
    private String TiTle; //	 计划标题
    private List<String> CopyForUserName; //	 抄送人名称数组
    private List<Integer> CopyForUserIds; //	 抄送人idS数组

    public String getTiTle() {
        return TiTle;
    }

    public void setTiTle(String tiTle) {
        TiTle = tiTle;
    }

    public int getPlanId() {
        return PlanId;
    }

    public void setPlanId(int planId) {
        PlanId = planId;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int createUserId) {
        CreateUserId = createUserId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getProject() {
        return Project;
    }

    public void setProject(String project) {
        Project = project;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getCompanyProjectId() {
        return CompanyProjectId;
    }

    public void setCompanyProjectId(int companyProjectId) {
        CompanyProjectId = companyProjectId;
    }

    public int getCompanyOtherProjectId() {
        return CompanyOtherProjectId;
    }

    public void setCompanyOtherProjectId(int companyOtherProjectId) {
        CompanyOtherProjectId = companyOtherProjectId;
    }

    public String getImageUrls() {
        return ImageUrls;
    }

    public void setImageUrls(String imageUrls) {
        ImageUrls = imageUrls;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getSubmitUserId() {
        return SubmitUserId;
    }

    public void setSubmitUserId(int submitUserId) {
        SubmitUserId = submitUserId;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public String getHeaderImgUrl() {
        return HeaderImgUrl;
    }

    public void setHeaderImgUrl(String headerImgUrl) {
        HeaderImgUrl = headerImgUrl;
    }

    public String getSubmitName() {
        return SubmitName;
    }

    public void setSubmitName(String submitName) {
        SubmitName = submitName;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getAppointUserId() {
        return AppointUserId;
    }

    public void setAppointUserId(String appointUserId) {
        AppointUserId = appointUserId;
    }

    /**
     * Getter and setter both keep the Is prefix (isIsEdit, setIsEdit), so JavaBeans-style
     * reflection pairs them under the property name isEdit; renaming only one of them breaks that
     * pairing.
     */
    public boolean isIsEdit() {
        return IsEdit;
    }

    public void setIsEdit(boolean isEdit) {
        IsEdit = isEdit;
    }

    public boolean isIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(boolean isDelete) {
        IsDelete = isDelete;
    }

    public boolean isIsTranForm() {
        return IsTranForm;
    }

    public void setIsTranForm(boolean isTranForm) {
        IsTranForm = isTranForm;
    }

    public List<String> getImageUrlArray() {
        return ImageUrlArray;
    }

    public void setImageUrlArray(List<String> imageUrlArray) {
        ImageUrlArray = imageUrlArray;
    }

    public List<String> getCopyForUserName() {
        return CopyForUserName;
    }

    public void setCopyForUserName(List<String> copyForUserName) {
        CopyForUserName = copyForUserName;
    }

    public List<Integer> getCopyForUserIds() {
        return CopyForUserIds;
    }

    public void setCopyForUserIds(List<Integer> copyForUserIds) {
        CopyForUserIds = copyForUserIds;
    }
}
