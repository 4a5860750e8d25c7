/*
 * Describes one project that a work-log entry can point at, either a company project or an other
 * project, with descriptive text, date strings, customer and principal data and the id of the user
 * it was saved under. Identity in equals and hashCode is the saveUserId plus one project id,
 * chosen by whether type is 0. Two copies with different names, dates or localId therefore still
 * compare equal. toString prints all nineteen fields, and unlike NotePContent the class is not
 * Parcelable.
 */
package com.soltebex.oa.bean;

public class NoteProject {
    /**
     * Boxed and nullable; not part of equals or hashCode, so a stored and an unstored copy of the
     * same project compare equal.
     */
    private Long localId;
    /**
     * First part of identity: projects saved under different users never compare equal, even with
     * the same project id.
     */
    private long saveUserId;
    /**
     * Only zero versus non-zero matters to equals and hashCode, so types 1 and 2 with the same
     * OACompanyOtherProjectId and saveUserId count as the same project.
     */
    private int type;
    /**
     * Identifies the project when type is 0; equals ignores it otherwise.
     */
    private int OACompanyProjectId;
    private String Name;
    private String AbbreviationName;
    private String Intro;
    /**
     * Read through three getters, isUsing, isIsUsing and getIsUsing, and written through setUsing
     * and setIsUsing, all over this one field.
     */
    private boolean IsUsing;
    private String StartDateTime;
    private String EndDateTime;
    private String Remark;
    private int CustomerId;
    private String OACompanyProjectNum;
    /**
     * Identifies the project when type is non-zero.
     */
    private int OACompanyOtherProjectId;
    private String OACompanyProjectTypeName;
    private String OACompanyProjectTypeNameById;
    private String PrincipalNameById;
    private String OACompanyProjectModelAndNorm;
    private String OACompanyProjectSortNameById;

    /**
     * Assigns all nineteen fields one to one, in declaration order.
     */
    public NoteProject(Long localId, long saveUserId, int type, int OACompanyProjectId, String Name, String abbreviationName, String intro, boolean isUsing, String startDateTime, String endDateTime, String remark, int customerId, String OACompanyProjectNum, int OACompanyOtherProjectId, String OACompanyProjectTypeName, String OACompanyProjectTypeNameById, String PrincipalNameById, String OACompanyProjectModelAndNorm, String OACompanyProjectSortNameById) {
        this.localId = localId;
        this.saveUserId = saveUserId;
        this.type = type;
        this.OACompanyProjectId = OACompanyProjectId;
        this.Name = Name;
        AbbreviationName = abbreviationName;
        Intro = intro;
        IsUsing = isUsing;
        StartDateTime = startDateTime;
        EndDateTime = endDateTime;
        Remark = remark;
        CustomerId = customerId;
        this.OACompanyProjectNum = OACompanyProjectNum;
        this.OACompanyOtherProjectId = OACompanyOtherProjectId;
        this.OACompanyProjectTypeName = OACompanyProjectTypeName;
        this.OACompanyProjectTypeNameById = OACompanyProjectTypeNameById;
        this.PrincipalNameById = PrincipalNameById;
        this.OACompanyProjectModelAndNorm = OACompanyProjectModelAndNorm;
        this.OACompanyProjectSortNameById = OACompanyProjectSortNameById;
    }

    public String getOACompanyProjectSortNameById() {
        return OACompanyProjectSortNameById;
    }

    public void setOACompanyProjectSortNameById(String OACompanyProjectSortNameById) {
        this.OACompanyProjectSortNameById = OACompanyProjectSortNameById;
    }

    public String getOACompanyProjectModelAndNorm() {
        return OACompanyProjectModelAndNorm;
    }

    public void setOACompanyProjectModelAndNorm(String OACompanyProjectModelAndNorm) {
        this.OACompanyProjectModelAndNorm = OACompanyProjectModelAndNorm;
    }

    /**
     * Leaves type 0, so until setType is called the entry is identified by OACompanyProjectId.
     */
    public NoteProject() {
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public int getType() {
        return type;
    }

    public long getSaveUserId() {
        return saveUserId;
    }

    public void setSaveUserId(long saveUserId) {
        this.saveUserId = saveUserId;
    }



    public void setType(int type) {
        this.type = type;
    }

    public String getPrincipalNameById() {
        return PrincipalNameById;
    }

    public void setPrincipalNameById(String principalNameById) {
        PrincipalNameById = principalNameById;
    }

    public int getOACompanyOtherProjectId() {
        return OACompanyOtherProjectId;
    }

    public void setOACompanyOtherProjectId(int OACompanyOtherProjectId) {
        this.OACompanyOtherProjectId = OACompanyOtherProjectId;
    }

    public boolean isUsing() {
        return IsUsing;
    }

    public void setUsing(boolean using) {
        IsUsing = using;
    }

    public String getOACompanyProjectNum() {
        return OACompanyProjectNum;
    }

    public void setOACompanyProjectNum(String OACompanyProjectNum) {
        this.OACompanyProjectNum = OACompanyProjectNum;
    }

    public int getOACompanyProjectId() {
        return OACompanyProjectId;
    }

    public void setOACompanyProjectId(int OACompanyProjectId) {
        this.OACompanyProjectId = OACompanyProjectId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getAbbreviationName() {
        return AbbreviationName;
    }

    public void setAbbreviationName(String abbreviationName) {
        AbbreviationName = abbreviationName;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public boolean isIsUsing() {
        return IsUsing;
    }

    public void setIsUsing(boolean isUsing) {
        IsUsing = isUsing;
    }

    public String getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        StartDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        EndDateTime = endDateTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public String getOACompanyProjectTypeName() {
        return OACompanyProjectTypeName;
    }

    public void setOACompanyProjectTypeName(String OACompanyProjectTypeName) {
        this.OACompanyProjectTypeName = OACompanyProjectTypeName;
    }

    public String getOACompanyProjectTypeNameById() {
        return OACompanyProjectTypeNameById;
    }

    public void setOACompanyProjectTypeNameById(String OACompanyProjectTypeNameById) {
        this.OACompanyProjectTypeNameById = OACompanyProjectTypeNameById;
    }

    @Override
    public String toString() {
        // String concatenation prints unset object fields as the text null.
        return "NoteProject{" +
                "localId=" + localId +
                ", saveUserId=" + saveUserId +
                ", type=" + type +
                ", OACompanyProjectId=" + OACompanyProjectId +
                ", Name='" + Name + '\'' +
                ", AbbreviationName='" + AbbreviationName + '\'' +
                ", Intro='" + Intro + '\'' +
                ", IsUsing=" + IsUsing +
                ", StartDateTime='" + StartDateTime + '\'' +
                ", EndDateTime='" + EndDateTime + '\'' +
                ", Remark='" + Remark + '\'' +
                ", CustomerId=" + CustomerId +
                ", OACompanyProjectNum='" + OACompanyProjectNum + '\'' +
                ", OACompanyOtherProjectId=" + OACompanyOtherProjectId +
                ", OACompanyProjectTypeName='" + OACompanyProjectTypeName + '\'' +
                ", OACompanyProjectTypeNameById='" + OACompanyProjectTypeNameById + '\'' +
                ", PrincipalNameById='" + PrincipalNameById + '\'' +
                ", OACompanyProjectModelAndNorm='" + OACompanyProjectModelAndNorm + '\'' +
                ", OACompanyProjectSortNameById='" + OACompanyProjectSortNameById + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so subclass instances never equal a NoteProject.
        if (o == null || getClass() != o.getClass()) return false;

        NoteProject that = (NoteProject) o;

        //type 0 比较公司项目 id，其他类型比较其他项目 id
        if(saveUserId != that.saveUserId) return false;
        // Both objects must agree on whether type is 0. With type 0
        // OACompanyOtherProjectId is ignored, and with any other value OACompanyProjectId is
        // ignored.
        if ((type == 0) != (that.type == 0)) return false;
        // Example, both with saveUserId 7 and type 0: company ids 3 and 3 with other ids 8 and 9
        // are equal, because the other ids are not read on this branch.
        if( type==0){
            return OACompanyProjectId == that.OACompanyProjectId;
        }else {
            // Example, saveUserId 7 with types 1 and 2: other ids 5 and 5 are equal even if the
            // company ids differ.
            return OACompanyOtherProjectId == that.OACompanyOtherProjectId;  
        }
    }

    @Override
    public int hashCode() {
        // Starts from the folded saveUserId, then mixes in the project id that equals uses for the type.
        // With type 0, saveUserId 7 and OACompanyProjectId 3 the result is
        // 7*31+3 = 220.
        int result = (int) (saveUserId ^ (saveUserId >>> 32));
        // Uses the same type test as equals, so an id that equals ignores never changes the hash;
        // type 2 with saveUserId 7 and other id 5 gives 7*31+5 = 222.
        result = 31 * result + (type == 0 ? OACompanyProjectId : OACompanyOtherProjectId);
        return result;
    }
    /**
     * Third getter over IsUsing; returns the same value as isUsing and isIsUsing.
     */
    public boolean  getIsUsing() {
        return IsUsing;
    }
}
