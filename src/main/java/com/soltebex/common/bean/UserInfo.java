/*
 * Holds one user's profile as flat fields with getter and setter pairs, filled by Gson from a
 * reply, by the full-argument constructor or from a Parcel. The Parcel path lets a user travel
 * between Android components: writeToParcel writes the fields in a fixed order and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Identity rests
 * on ID alone, which both equals and hashCode use. OaSignInLast and UserAndModules pass through
 * neither the full constructor nor the Parcel, so only instances given them by Gson or a setter
 * carry them.
 */
package com.soltebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.oa.bean.SignIn;

import java.util.List;

/**
 * A user of the company, as the server sends it (Gson fills the fields by their names) and as
 * greendao.UserInfoDao stores it in table USER_INFO. OaSignInLast, UserAndModules and the order
 * roles come from the server only and are not stored.
 */
public class UserInfo implements Parcelable {
    /**
     * Boxed Long, so a user without an ID holds null rather than 0; equals then treats two null-ID
     * users as different unless they are the same object, and hashCode gives them 0.
     */
    private Long ID;
    private int CustomerKeyID;
    private int DepartmentID;
    private String UserID;
    private String CompanyNo;
    /**
     * Lower-case, unlike most fields here; with Gson matching fields by name, the reply key must
     * be spelled exactly this way, and the same holds for generatorLimit and companyName.
     */
    private String departmentName;
    private boolean IsUsing;
    private String Email;
    private String Phone;
    private String Sex;
    private String Birthday;
    private String Country;
    private String State;
    private String Address;
    private String ZIP;
    private String ReMark;
    private String APN;
    private boolean IsEmailVerify;
    /**
     * Stays 0 when a reply leaves the key out, because Gson only overwrites fields whose keys are
     * present.
     */
    private int generatorLimit;
    private String HeadImgUrl;
    private String Roles;
    private boolean IsParentCustomer;
    private String DisplayName;
    private String UserName;
    private boolean IsManager;
    private String companyName;
    private boolean IsAdminRole;
    private boolean IsAccept;
    private boolean IsFriend;
    private boolean IsRequest;
    private int UnReadDiaryCount;
    private int UnReadTaskCount;
    private int UnReadSignCount;
    private int DistanceAccountMethod;
    private int Status;
    private String StatusName;
    private boolean IsAddRepairSheet;
    private boolean IsAgree;
    private boolean IsServiceDispatch;
    private boolean IsNotOpenDiaryPush;
    private boolean IsNotOpenWorkPush;
    private boolean IsNotOpenApprovalPush;
    private boolean IsNotOpenSigninPush;
    private boolean IsAppGenset;

    /**
     * Not set by the full constructor and neither written to nor read from a Parcel, so a user
     * rebuilt through CREATOR has this null.
     */
    private SignIn OaSignInLast;
    /**
     * Like OaSignInLast, it is left null by the full constructor and by a Parcel round trip.
     */
    private List<UserAndModulesBean> UserAndModules;
    /**
     * These three order-role flags have no setters and are not in the full constructor; they get
     * values only from reflective filling or from the Parcel, where they are the last three bytes.
     */
    private boolean IsOrderClerk;
    private boolean IsOrderDepartmentManager;
    private boolean IsOrderAdmin;

    /**
     * Leaves every field at its Java default (null, 0 or false); with this constructor present,
     * Gson uses it when it builds a user from a reply.
     */
    public UserInfo() {
    }

    /**
     * Takes a primitive long, so the ID can never be null here; since equals looks at ID only,
     * such a bare user equals any full UserInfo with that ID and can serve as the key in List
     * lookups such as indexOf or remove.
     */
    public UserInfo(long ID) {
        this.ID = ID;
    }

    /**
     * Sets every field except OaSignInLast, UserAndModules and the three order-role flags, which
     * keep null and false; the parameters follow the field declaration order, so swapping two
     * arguments of the same type, such as Email and Phone, compiles but mixes the values.
     */
    public UserInfo(Long ID, int CustomerKeyID, int DepartmentID, String UserID, String CompanyNo, String departmentName, boolean IsUsing, String Email, String Phone, String Sex, String Birthday, String Country, String State, String Address, String ZIP, String ReMark, String APN, boolean IsEmailVerify, int generatorLimit, String HeadImgUrl, String Roles, boolean IsParentCustomer, String DisplayName, String UserName, boolean IsManager, String companyName, boolean IsAdminRole, boolean IsAccept, boolean IsFriend, boolean IsRequest, int UnReadDiaryCount, int UnReadTaskCount, int UnReadSignCount, int DistanceAccountMethod, int Status, String StatusName, boolean IsAddRepairSheet, boolean IsAgree, boolean IsServiceDispatch, boolean IsNotOpenDiaryPush, boolean IsNotOpenWorkPush, boolean IsNotOpenApprovalPush, boolean IsNotOpenSigninPush, boolean IsAppGenset) {
        this.ID = ID;
        this.CustomerKeyID = CustomerKeyID;
        this.DepartmentID = DepartmentID;
        this.UserID = UserID;
        this.CompanyNo = CompanyNo;
        this.departmentName = departmentName;
        this.IsUsing = IsUsing;
        this.Email = Email;
        this.Phone = Phone;
        this.Sex = Sex;
        this.Birthday = Birthday;
        this.Country = Country;
        this.State = State;
        this.Address = Address;
        this.ZIP = ZIP;
        this.ReMark = ReMark;
        this.APN = APN;
        this.IsEmailVerify = IsEmailVerify;
        this.generatorLimit = generatorLimit;
        this.HeadImgUrl = HeadImgUrl;
        this.Roles = Roles;
        this.IsParentCustomer = IsParentCustomer;
        this.DisplayName = DisplayName;
        this.UserName = UserName;
        this.IsManager = IsManager;
        this.companyName = companyName;
        this.IsAdminRole = IsAdminRole;
        this.IsAccept = IsAccept;
        this.IsFriend = IsFriend;
        this.IsRequest = IsRequest;
        this.UnReadDiaryCount = UnReadDiaryCount;
        this.UnReadTaskCount = UnReadTaskCount;
        this.UnReadSignCount = UnReadSignCount;
        this.DistanceAccountMethod = DistanceAccountMethod;
        this.Status = Status;
        this.StatusName = StatusName;
        this.IsAddRepairSheet = IsAddRepairSheet;
        this.IsAgree = IsAgree;
        this.IsServiceDispatch = IsServiceDispatch;
        this.IsNotOpenDiaryPush = IsNotOpenDiaryPush;
        this.IsNotOpenWorkPush = IsNotOpenWorkPush;
        this.IsNotOpenApprovalPush = IsNotOpenApprovalPush;
        this.IsNotOpenSigninPush = IsNotOpenSigninPush;
        this.IsAppGenset = IsAppGenset;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public int getCustomerKeyID() {
        return CustomerKeyID;
    }

    public void setCustomerKeyID(int CustomerKeyID) {
        this.CustomerKeyID = CustomerKeyID;
    }

    public int getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(int DepartmentID) {
        this.DepartmentID = DepartmentID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getCompanyNo() {
        return CompanyNo;
    }

    public void setCompanyNo(String CompanyNo) {
        this.CompanyNo = CompanyNo;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Boolean getters come in two spellings: getIsUsing-style ones here and isManager-style ones
     * further down read the very same fields, so either spelling returns the same value.
     */
    public boolean getIsUsing() {
        return IsUsing;
    }

    public void setIsUsing(boolean IsUsing) {
        this.IsUsing = IsUsing;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getZIP() {
        return ZIP;
    }

    public void setZIP(String ZIP) {
        this.ZIP = ZIP;
    }

    public String getReMark() {
        return ReMark;
    }

    public void setReMark(String ReMark) {
        this.ReMark = ReMark;
    }

    public String getAPN() {
        return APN;
    }

    public void setAPN(String APN) {
        this.APN = APN;
    }

    public boolean getIsEmailVerify() {
        return IsEmailVerify;
    }

    public void setIsEmailVerify(boolean IsEmailVerify) {
        this.IsEmailVerify = IsEmailVerify;
    }

    public int getGeneratorLimit() {
        return generatorLimit;
    }

    public void setGeneratorLimit(int generatorLimit) {
        this.generatorLimit = generatorLimit;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String HeadImgUrl) {
        this.HeadImgUrl = HeadImgUrl;
    }

    public String getRoles() {
        return Roles;
    }

    public void setRoles(String Roles) {
        this.Roles = Roles;
    }

    public boolean getIsParentCustomer() {
        return IsParentCustomer;
    }

    public void setIsParentCustomer(boolean IsParentCustomer) {
        this.IsParentCustomer = IsParentCustomer;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public boolean getIsManager() {
        return IsManager;
    }

    public void setIsManager(boolean IsManager) {
        this.IsManager = IsManager;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean getIsAdminRole() {
        return IsAdminRole;
    }

    public void setIsAdminRole(boolean IsAdminRole) {
        this.IsAdminRole = IsAdminRole;
    }

    public boolean getIsAccept() {
        return IsAccept;
    }

    public void setIsAccept(boolean IsAccept) {
        this.IsAccept = IsAccept;
    }

    public boolean getIsFriend() {
        return IsFriend;
    }

    public void setIsFriend(boolean IsFriend) {
        this.IsFriend = IsFriend;
    }

    public boolean getIsRequest() {
        return IsRequest;
    }

    public void setIsRequest(boolean IsRequest) {
        this.IsRequest = IsRequest;
    }

    public int getUnReadDiaryCount() {
        return UnReadDiaryCount;
    }

    public void setUnReadDiaryCount(int UnReadDiaryCount) {
        this.UnReadDiaryCount = UnReadDiaryCount;
    }

    public int getUnReadTaskCount() {
        return UnReadTaskCount;
    }

    public void setUnReadTaskCount(int UnReadTaskCount) {
        this.UnReadTaskCount = UnReadTaskCount;
    }

    public int getUnReadSignCount() {
        return UnReadSignCount;
    }

    public void setUnReadSignCount(int UnReadSignCount) {
        this.UnReadSignCount = UnReadSignCount;
    }

    public int getDistanceAccountMethod() {
        return DistanceAccountMethod;
    }

    public void setDistanceAccountMethod(int DistanceAccountMethod) {
        this.DistanceAccountMethod = DistanceAccountMethod;
    }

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

    public boolean getIsAddRepairSheet() {
        return IsAddRepairSheet;
    }

    public void setIsAddRepairSheet(boolean IsAddRepairSheet) {
        this.IsAddRepairSheet = IsAddRepairSheet;
    }

    public boolean getIsAgree() {
        return IsAgree;
    }

    public void setIsAgree(boolean IsAgree) {
        this.IsAgree = IsAgree;
    }

    public boolean getIsServiceDispatch() {
        return IsServiceDispatch;
    }

    public void setIsServiceDispatch(boolean IsServiceDispatch) {
        this.IsServiceDispatch = IsServiceDispatch;
    }

    /**
     * setIsNotOpenDiaryPush here and setNotOpenDiaryPush further down write the same field, and so
     * do the other three push setter pairs.
     */
    public boolean getIsNotOpenDiaryPush() {
        return IsNotOpenDiaryPush;
    }

    public void setIsNotOpenDiaryPush(boolean IsNotOpenDiaryPush) {
        this.IsNotOpenDiaryPush = IsNotOpenDiaryPush;
    }

    public boolean getIsNotOpenWorkPush() {
        return IsNotOpenWorkPush;
    }

    public void setIsNotOpenWorkPush(boolean IsNotOpenWorkPush) {
        this.IsNotOpenWorkPush = IsNotOpenWorkPush;
    }

    public boolean getIsNotOpenApprovalPush() {
        return IsNotOpenApprovalPush;
    }

    public void setIsNotOpenApprovalPush(boolean IsNotOpenApprovalPush) {
        this.IsNotOpenApprovalPush = IsNotOpenApprovalPush;
    }

    public boolean getIsNotOpenSigninPush() {
        return IsNotOpenSigninPush;
    }

    public void setIsNotOpenSigninPush(boolean IsNotOpenSigninPush) {
        this.IsNotOpenSigninPush = IsNotOpenSigninPush;
    }

    public boolean getIsAppGenset() {
        return IsAppGenset;
    }

    public void setIsAppGenset(boolean IsAppGenset) {
        this.IsAppGenset = IsAppGenset;
    }

    public SignIn getOaSignInLast() {
        return OaSignInLast;
    }

    public void setOaSignInLast(SignIn oaSignInLast) {
        OaSignInLast = oaSignInLast;
    }

    public List<UserAndModulesBean> getUserAndModules() {
        return UserAndModules;
    }

    /**
     * Stores the caller's list itself, so later changes made to that list show through
     * getUserAndModules.
     */
    public void setUserAndModules(List<UserAndModulesBean> userAndModules) {
        UserAndModules = userAndModules;
    }

    /**
     * Reads the same field as getIsManager; each is-named getter from here on mirrors a get-named
     * one, except isOrderClerk, isOrderDepartmentManager and isOrderAdmin, which have no
     * counterpart.
     */
    public boolean isManager() {
        return IsManager;
    }

    public boolean isAccept() {
        return IsAccept;
    }

    public boolean isFriend() {
        return IsFriend;
    }

    public boolean isAddRepairSheet() {
        return IsAddRepairSheet;
    }

    public boolean isAgree() {
        return IsAgree;
    }

    public boolean isNotOpenDiaryPush() {
        return IsNotOpenDiaryPush;
    }

    public void setNotOpenDiaryPush(boolean notOpenDiaryPush) {
        IsNotOpenDiaryPush = notOpenDiaryPush;
    }

    public boolean isNotOpenWorkPush() {
        return IsNotOpenWorkPush;
    }

    public void setNotOpenWorkPush(boolean notOpenWorkPush) {
        IsNotOpenWorkPush = notOpenWorkPush;
    }

    public boolean isNotOpenApprovalPush() {
        return IsNotOpenApprovalPush;
    }

    public void setNotOpenApprovalPush(boolean notOpenApprovalPush) {
        IsNotOpenApprovalPush = notOpenApprovalPush;
    }

    public boolean isNotOpenSigninPush() {
        return IsNotOpenSigninPush;
    }

    public void setNotOpenSigninPush(boolean notOpenSigninPush) {
        IsNotOpenSigninPush = notOpenSigninPush;
    }

    public boolean isAdminRole() {
        return IsAdminRole;
    }

    public boolean isParentCustomer() {
        return IsParentCustomer;
    }

    public boolean isAppGenset() {
        return IsAppGenset;
    }

    /**
     * The only way to read IsOrderClerk, and no method writes it.
     */
    public boolean isOrderClerk() {
        return IsOrderClerk;
    }

    public boolean isOrderDepartmentManager() {
        return IsOrderDepartmentManager;
    }

    public boolean isOrderAdmin() {
        return IsOrderAdmin;
    }

    /**
     * Users are the same user when their IDs are.
     */
    @Override
    public boolean equals(Object o) {
        // Two users with ID 7 are equal even when their names differ, while a null-ID user equals
        // only itself, because the null check runs before ID.equals; subclasses also pass the
        // instanceof test.
        return this == o || (o instanceof UserInfo && ID != null && ID.equals(((UserInfo) o).ID));
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null ID and Long's hash otherwise, which keeps it consistent with
        // equals; changing ID while the user sits in a HashSet or HashMap changes its hash, so it
        // can no longer be found there.
        return ID == null ? 0 : ID.hashCode();
    }

    @Override
    public int describeContents() {
        // 0 because no field written to the Parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than writeLong because ID may be null; writeValue stores a type tag
        // first, so readValue can give back either null or a Long.
        dest.writeValue(ID);
        // From here the sequence must match the Parcel constructor exactly, because a Parcel keeps
        // no field names: if Email were written before Phone but read after it, each would get the
        // other's value, and one skipped or extra write shifts every read after it.
        dest.writeInt(CustomerKeyID);
        dest.writeInt(DepartmentID);
        dest.writeString(UserID);
        dest.writeString(CompanyNo);
        dest.writeString(departmentName);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the reader turns any
        // nonzero byte back into true.
        dest.writeByte(IsUsing ? (byte) 1 : (byte) 0);
        dest.writeString(Email);
        dest.writeString(Phone);
        dest.writeString(Sex);
        dest.writeString(Birthday);
        dest.writeString(Country);
        dest.writeString(State);
        dest.writeString(Address);
        dest.writeString(ZIP);
        dest.writeString(ReMark);
        dest.writeString(APN);
        dest.writeByte(IsEmailVerify ? (byte) 1 : (byte) 0);
        dest.writeInt(generatorLimit);
        dest.writeString(HeadImgUrl);
        dest.writeString(Roles);
        dest.writeByte(IsParentCustomer ? (byte) 1 : (byte) 0);
        dest.writeString(DisplayName);
        dest.writeString(UserName);
        dest.writeByte(IsManager ? (byte) 1 : (byte) 0);
        dest.writeString(companyName);
        dest.writeByte(IsAdminRole ? (byte) 1 : (byte) 0);
        dest.writeByte(IsAccept ? (byte) 1 : (byte) 0);
        dest.writeByte(IsFriend ? (byte) 1 : (byte) 0);
        dest.writeByte(IsRequest ? (byte) 1 : (byte) 0);
        dest.writeInt(UnReadDiaryCount);
        dest.writeInt(UnReadTaskCount);
        dest.writeInt(UnReadSignCount);
        dest.writeInt(DistanceAccountMethod);
        dest.writeInt(Status);
        dest.writeString(StatusName);
        dest.writeByte(IsAddRepairSheet ? (byte) 1 : (byte) 0);
        dest.writeByte(IsAgree ? (byte) 1 : (byte) 0);
        dest.writeByte(IsServiceDispatch ? (byte) 1 : (byte) 0);
        dest.writeByte(IsNotOpenDiaryPush ? (byte) 1 : (byte) 0);
        dest.writeByte(IsNotOpenWorkPush ? (byte) 1 : (byte) 0);
        dest.writeByte(IsNotOpenApprovalPush ? (byte) 1 : (byte) 0);
        dest.writeByte(IsNotOpenSigninPush ? (byte) 1 : (byte) 0);
        dest.writeByte(IsAppGenset ? (byte) 1 : (byte) 0);
        // The three order-role flags come last, after IsAppGenset; OaSignInLast and UserAndModules
        // are not written at all.
        dest.writeByte(IsOrderClerk ? (byte) 1 : (byte) 0);
        dest.writeByte(IsOrderDepartmentManager ? (byte) 1 : (byte) 0);
        dest.writeByte(IsOrderAdmin ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field for field; because it is protected, code outside the package and
     * subclasses reaches it only through CREATOR.
     */
    protected UserInfo(Parcel in) {
        // readValue reads the type tag that writeValue stored, so a null ID comes back as null and
        // a number as a Long, and the cast succeeds either way.
        ID = (Long) in.readValue(Long.class.getClassLoader());
        CustomerKeyID = in.readInt();
        DepartmentID = in.readInt();
        UserID = in.readString();
        CompanyNo = in.readString();
        departmentName = in.readString();
        IsUsing = in.readByte() != 0;
        Email = in.readString();
        Phone = in.readString();
        Sex = in.readString();
        Birthday = in.readString();
        Country = in.readString();
        State = in.readString();
        Address = in.readString();
        ZIP = in.readString();
        ReMark = in.readString();
        APN = in.readString();
        IsEmailVerify = in.readByte() != 0;
        generatorLimit = in.readInt();
        HeadImgUrl = in.readString();
        Roles = in.readString();
        IsParentCustomer = in.readByte() != 0;
        DisplayName = in.readString();
        UserName = in.readString();
        IsManager = in.readByte() != 0;
        companyName = in.readString();
        IsAdminRole = in.readByte() != 0;
        IsAccept = in.readByte() != 0;
        IsFriend = in.readByte() != 0;
        IsRequest = in.readByte() != 0;
        UnReadDiaryCount = in.readInt();
        UnReadTaskCount = in.readInt();
        UnReadSignCount = in.readInt();
        DistanceAccountMethod = in.readInt();
        Status = in.readInt();
        StatusName = in.readString();
        IsAddRepairSheet = in.readByte() != 0;
        IsAgree = in.readByte() != 0;
        IsServiceDispatch = in.readByte() != 0;
        IsNotOpenDiaryPush = in.readByte() != 0;
        IsNotOpenWorkPush = in.readByte() != 0;
        IsNotOpenApprovalPush = in.readByte() != 0;
        IsNotOpenSigninPush = in.readByte() != 0;
        IsAppGenset = in.readByte() != 0;
        // Nothing was written for OaSignInLast or UserAndModules, so after these last reads both
        // stay null.
        IsOrderClerk = in.readByte() != 0;
        IsOrderDepartmentManager = in.readByte() != 0;
        IsOrderAdmin = in.readByte() != 0;
    }

    /**
     * Android looks this field up by reflection under the exact name CREATOR when it unparcels a
     * UserInfo, for example from an Intent extra, so it must stay public, static and named this
     * way.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of the requested size whose entries all start as null; the Parcel
            // machinery fills them afterwards.
            return new UserInfo[size];
        }
    };

    @Override
    public String toString() {
        // Prints only ID, UserID, UserName and DisplayName, so a logged user shows none of its
        // contact, address, role or flag fields.
        return "UserInfo{ID=" + ID + ", UserID='" + UserID + "', UserName='" + UserName + "', DisplayName='" + DisplayName + "'}";
    }
}
