/*
 * Holds one work-log entry that can exist on the device before the server gives it an ID. It
 * carries text, start, end and work-time strings, company and other project ids and names, the
 * author, copy recipients, image lists, and conflict and pass flags. Identity has two sources, the
 * server ID and a nullable localId, and isLocalData, equals and hashCode each treat a localId of
 * null or 0 as absent. writeToParcel and the Parcel constructor must move the fields in the same
 * order with matching types, so a field added to one needs the same position in the other. Several
 * properties have a second accessor pair that reads and writes the same field.
 */
package com.soltebex.oa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.common.bean.UserInfo;

import java.util.List;

public class NotePContent implements Parcelable {

    /**
     * Server ID; a value of 0 together with a non-zero localId marks the entry as local in
     * isLocalData.
     */
    private int ID;
    /**
     * Boxed so it can be null; null and 0 both mean no local id, and a non-zero value takes
     * precedence over ID in equals and hashCode.
     */
    private Long localId;
    private String Content;
    private String Project;
    private String StartTime;
    private String EndTime;
    private String WorkTime;
    private boolean IsAdditional;
    private String SubmitTime;
    private String SaveTimestamp;
    private int UserId;
    private int CompanyProjectId;
    private String CompanyProjectName;
    private String CompanyOtherProjectName;
    /**
     * Shared by getUserName/setUserName and getName/setName, and filled from the name parameter of
     * the full constructor.
     */
    private String UserName;
    private String HeaderUrl;
    /**
     * Copy recipients are kept three ways: as names, as one id string and as UserInfo objects; no
     * method here keeps them in step.
     */
    private List<String> CopyForUserNames;
    private boolean isConflict;
    private int CompanyOtherProjectId;
    private boolean isPass;
    private String CopyForUserIds;
    private List<UserInfo> CopyForUser;
    private long saveUserId;
    /**
     * A single string, unlike ImageUrlArray, which is a list; both are parcelled at the end of the
     * field order.
     */
    private String localImageUrlArray;
    private int OACommentCount;
    private List<String> ImageUrlArray;

    public String getLocalImageUrlArray() {
        return localImageUrlArray;
    }

    public void setLocalImageUrlArray(String localImageUrlArray) {
        this.localImageUrlArray = localImageUrlArray;
    }

    public List<String> getImageUrlArray() {
        return ImageUrlArray;
    }

    public void setImageUrlArray(List<String> imageUrlArray) {
        ImageUrlArray = imageUrlArray;
    }

    /**
     * True only when ID is still 0 and localId is non-zero. A null localId counts as not local.
     * When ID is non-zero, localId is never read.
     */
    public static  boolean isLocalData(NotePContent pContent){
        // The null check must come before the comparisons with 0, because those unbox the Long and
        // would throw on null.
        if(pContent.getID()==0&&pContent.getLocalId()!=null&&pContent.getLocalId()!=0){
            return true;
        }
        return false;
    }

    public int getOACommentCount() {
        return OACommentCount;
    }

    public void setOACommentCount(int OACommentCount) {
        this.OACommentCount = OACommentCount;
    }

    public int getCompanyOtherProjectId() {
        return CompanyOtherProjectId;
    }

    public void setCompanyOtherProjectId(int companyOtherProjectId) {
        CompanyOtherProjectId = companyOtherProjectId;
    }

    public String getCompanyOtherProjectName() {
        return CompanyOtherProjectName;
    }

    public void setCompanyOtherProjectName(String companyOtherProjectName) {
        CompanyOtherProjectName = companyOtherProjectName;
    }



    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public long getSaveUserId() {
        return saveUserId;
    }

    public void setSaveUserId(long saveUserId) {
        this.saveUserId = saveUserId;
    }

    public int getID() {
        return ID;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getProject() {
        return Project;
    }

    public void setProject(String project) {
        Project = project;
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

    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String workTime) {
        WorkTime = workTime;
    }

    public boolean isAdditional() {
        return IsAdditional;
    }

    public void setAdditional(boolean additional) {
        IsAdditional = additional;
    }

    public String getSubmitTime() {
        return SubmitTime;
    }

    public void setSubmitTime(String submitTime) {
        SubmitTime = submitTime;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getCompanyProjectId() {
        return CompanyProjectId;
    }

    public void setCompanyProjectId(int companyProjectId) {
        CompanyProjectId = companyProjectId;
    }

    public String getCopyForUserIds() {
        return CopyForUserIds;
    }

    public void setCopyForUserIds(String copyForUserIds) {
        CopyForUserIds = copyForUserIds;
    }

    public String getCompanyProjectName() {
        return CompanyProjectName;
    }

    public void setCompanyProjectName(String companyProjectName) {
        CompanyProjectName = companyProjectName;
    }

    public String getName() {
        return UserName;
    }

    public void setName(String name) {
        this.UserName = name;
    }

    public String getHeaderUrl() {
        return HeaderUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        HeaderUrl = headerUrl;
    }

    public List<UserInfo> getCopyForUser() {
        return CopyForUser;
    }

    public void setCopyForUser(List<UserInfo> copyForUser) {
        CopyForUser = copyForUser;
    }

    public List<String> getCopyForUserNames() {
        return CopyForUserNames;
    }

    public void setCopyForUserNames(List<String> copyForUserNames) {
        CopyForUserNames = copyForUserNames;
    }

    public String getSaveTimestamp() {
        return SaveTimestamp;
    }

    public void setSaveTimestamp(String saveTimestamp) {
        SaveTimestamp = saveTimestamp;
    }

    public boolean isConflict() {
        return isConflict;
    }

    public void setConflict(boolean conflict) {
        isConflict = conflict;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // NotePContent.
        if (o == null || getClass() != o.getClass()) return false;

        NotePContent pContent = (NotePContent) o;

        // The localId branch is taken when either side has a non-zero localId, so the result does
        // not depend on which side is compared first.
        boolean local = localId != null && localId != 0;
        boolean otherLocal = pContent.localId != null && pContent.localId != 0;
        // Example: localId 5 on both sides gives true whatever the IDs. localId 5 against a null
        // localId with ID 5 gives false, so a local entry never equals a server entry. localId 0
        // with ID 12 against a null localId with ID 12 gives true by ID.
        return local || otherLocal ?
                local && localId.equals(pContent.localId) : ID == pContent.ID;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Makes the same choice as equals, so equal entries hash alike; because result starts at 0
        // the multiplier by 31 has no effect, so localId 5 hashes to 5 and a non-local ID 12
        // hashes to 12.
        if (localId != null && localId != 0) {
            result = 31 * result + (int) (localId ^ (localId >>> 32));
        } else {
            result = 31 * result + ID;
        }
        return result;
    }

    /**
     * Second accessor pair over IsAdditional; it and isAdditional/setAdditional read and write the
     * same field, as do the pairs below for isConflict and isPass.
     */
    public boolean getIsAdditional() {
        return IsAdditional;
    }

    public void setIsAdditional(boolean Additional) {
        IsAdditional = Additional;
    }

    public boolean getIsConflict() {
        return isConflict;
    }

    public void setIsConflict(boolean conflict) {
        isConflict = conflict;
    }

    public boolean getIsPass() {
        return isPass;
    }

    public void setIsPass(boolean isp) {
        isPass = isp;
    }

    /**
     * Leaves ID 0 and localId null, so isLocalData is false and equals compares by ID until either
     * is set.
     */
    public NotePContent() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field written to the Parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, unlike writeLong, records a type tag, so a null localId survives the round
        // trip and readValue returns null.
        dest.writeValue(this.localId);
        dest.writeInt(this.ID);
        dest.writeString(this.Content);
        dest.writeString(this.Project);
        dest.writeString(this.StartTime);
        dest.writeString(this.EndTime);
        dest.writeString(this.WorkTime);
        // Booleans go out as one byte, 1 or 0; the reader turns any non-zero byte back into true.
        dest.writeByte(IsAdditional ? (byte) 1 : (byte) 0);
        dest.writeString(this.SubmitTime);
        dest.writeString(this.SaveTimestamp);
        dest.writeInt(this.UserId);
        dest.writeInt(this.CompanyProjectId);
        dest.writeString(this.CompanyProjectName);
        dest.writeString(this.CompanyOtherProjectName);
        dest.writeString(this.UserName);
        dest.writeString(this.HeaderUrl);
        // writeStringList and createStringArrayList keep a null list as null rather than turning
        // it into an empty one.
        dest.writeStringList(this.CopyForUserNames);
        dest.writeByte(isConflict ? (byte) 1 : (byte) 0);
        dest.writeInt(CompanyOtherProjectId);
        dest.writeByte(isPass ? (byte) 1 : (byte) 0);
        dest.writeString(this.CopyForUserIds);
        // UserInfo entries are written with their own writeToParcel and read back through
        // UserInfo.CREATOR, so UserInfo must stay Parcelable.
        dest.writeTypedList(CopyForUser);
        dest.writeLong(this.saveUserId);
        dest.writeInt(this.OACommentCount);
        dest.writeString(this.localImageUrlArray);
        dest.writeStringList(this.ImageUrlArray);
    }

    /**
     * Reads every field in exactly the order writeToParcel wrote it; the Parcel carries no field
     * names, so two swapped reads of the same type would silently exchange values.
     */
    protected NotePContent(Parcel in) {
        this.localId = (Long) in.readValue(Long.class.getClassLoader());
        this.ID = in.readInt();
        this.Content = in.readString();
        this.Project = in.readString();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        this.WorkTime = in.readString();
        this.IsAdditional = in.readByte() != 0;
        this.SubmitTime = in.readString();
        this.SaveTimestamp = in.readString();
        this.UserId = in.readInt();
        this.CompanyProjectId = in.readInt();
        this.CompanyProjectName = in.readString();
        this.CompanyOtherProjectName = in.readString();
        this.UserName = in.readString();
        this.HeaderUrl = in.readString();
        this.CopyForUserNames = in.createStringArrayList();
        this.isConflict = in.readByte() != 0;
        this.CompanyOtherProjectId = in.readInt();
        this.isPass = in.readByte() != 0;
        this.CopyForUserIds = in.readString();
        this.CopyForUser = in.createTypedArrayList(UserInfo.CREATOR);
        this.saveUserId = in.readLong();
        this.OACommentCount = in.readInt();
        this.localImageUrlArray = in.readString();
        this.ImageUrlArray = in.createStringArrayList();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild entries, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<NotePContent> CREATOR = new Creator<NotePContent>() {
        @Override
        public NotePContent createFromParcel(Parcel source) {
            return new NotePContent(source);
        }

        @Override
        public NotePContent[] newArray(int size) {
            return new NotePContent[size];
        }
    };


    /**
     * Sets every field except CopyForUser, OACommentCount and ImageUrlArray, which stay null, 0
     * and null; the name argument goes into UserName.
     */
    public NotePContent(Long localId, int ID, String content, String project, String startTime, String endTime, String workTime, boolean isAdditional, String submitTime, String saveTimestamp, int userId, int companyProjectId, String companyProjectName, String companyOtherProjectName, String name, String headerUrl, List<String> copyForUserNames, boolean isConflict, int companyOtherProjectId, boolean isPass, String copyForUserIds, long saveUserId, String localImageUrlArray) {
        this.localId = localId;
        this.ID = ID;
        Content = content;
        Project = project;
        StartTime = startTime;
        EndTime = endTime;
        WorkTime = workTime;
        IsAdditional = isAdditional;
        SubmitTime = submitTime;
        SaveTimestamp = saveTimestamp;
        UserId = userId;
        CompanyProjectId = companyProjectId;
        CompanyProjectName = companyProjectName;
        CompanyOtherProjectName = companyOtherProjectName;
        UserName = name;
        HeaderUrl = headerUrl;
        CopyForUserNames = copyForUserNames;
        this.isConflict = isConflict;
        CompanyOtherProjectId = companyOtherProjectId;
        this.isPass = isPass;
        CopyForUserIds = copyForUserIds;
        this.saveUserId = saveUserId;
        this.localImageUrlArray = localImageUrlArray;
    }
}
