/*
 * Models a response envelope: Code, Message and IsSuccess sit beside one DataBean, which carries a
 * record with project ids, times, image references and the users it is copied to. Each copied user
 * is a full CopyForUserBean with profile strings, role flags and counters, and it may point to one
 * OaSignInLastBean holding an address, coordinates and a time. All four classes are plain mutable
 * holders nested statically, so each can be created without an instance of the class around it.
 * None implements Serializable or overrides equals, hashCode or toString, so comparison is by
 * reference and printing shows only the class name and hash.
 */
package com.soltebex.oa.bean;

import java.util.List;

public class TestGsonBean {

    /**
     * Code, Message and IsSuccess are set independently and none is derived from another, so a
     * reader must check whichever one it relies on. If never set, Code reads 0 and IsSuccess reads
     * false.
     */
    private int Code;
    private String Message;
    /**
     * Data is null until setData is called, so a chain such as getData().getID() needs a null
     * check first.
     */
    private DataBean Data;
    /**
     * Because the accessors are isIsSuccess and setIsSuccess, JavaBeans introspection names this
     * property "isSuccess", not "success".
     */
    private boolean IsSuccess;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * There is only the implicit no-argument constructor, so a fresh DataBean has every int at 0,
     * WorkDuration at 0.0, IsAdditional false and every reference null.
     */
    public static class DataBean {

        private int ID;
        private String Content;
        private String Project;
        /**
         * StartTime, EndTime, WorkTime and SubmitTime are kept as given strings. Nothing here
         * parses them or checks that EndTime comes after StartTime.
         */
        private String StartTime;
        private String EndTime;
        private String WorkTime;
        /**
         * WorkDuration is a double here, so a value such as 1.5 keeps its fraction. The Taskbean
         * field of the same name is a String, so moving a value between the two needs an explicit
         * conversion.
         */
        private double WorkDuration;
        private boolean IsAdditional;
        private String SubmitTime;
        private int UserId;
        /**
         * Both project ids are ints here, unlike the String ids in Taskbean. An unset id reads 0,
         * which cannot be told apart from a real id of 0. The two project names are separate
         * strings, and no lookup ties them to the ids.
         */
        private int CompanyProjectId;
        private int CompanyOtherProjectId;
        private String CompanyOtherProjectName;
        private String CompanyProjectName;
        private String UserName;
        private String DepartmentName;
        /**
         * HeaderUrl is typed Object, so getHeaderUrl tells callers nothing about its type. They
         * must test with instanceof (for String, say) before casting, and must handle null.
         */
        private Object HeaderUrl;
        private int OACommentCount;
        /**
         * ImageUrls is a single String and ImageUrlArray is a separate list. Setting one never
         * updates the other.
         */
        private String ImageUrls;
        /**
         * CopyForUser holds full user objects and CopyForUserNames holds plain names. The two
         * lists are set separately, and nothing keeps their sizes or order matched.
         */
        private List<CopyForUserBean> CopyForUser;
        private List<String> CopyForUserNames;
        /**
         * Because the type is List<?>, setImageUrlArray accepts a list of any element type.
         * Elements come back as Object, and through this type the list accepts no additions other
         * than null.
         */
        private List<?> ImageUrlArray;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getProject() {
            return Project;
        }

        public void setProject(String Project) {
            this.Project = Project;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(String WorkTime) {
            this.WorkTime = WorkTime;
        }

        public double getWorkDuration() {
            return WorkDuration;
        }

        public void setWorkDuration(double WorkDuration) {
            this.WorkDuration = WorkDuration;
        }

        public boolean isIsAdditional() {
            return IsAdditional;
        }

        public void setIsAdditional(boolean IsAdditional) {
            this.IsAdditional = IsAdditional;
        }

        public String getSubmitTime() {
            return SubmitTime;
        }

        public void setSubmitTime(String SubmitTime) {
            this.SubmitTime = SubmitTime;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getCompanyProjectId() {
            return CompanyProjectId;
        }

        public void setCompanyProjectId(int CompanyProjectId) {
            this.CompanyProjectId = CompanyProjectId;
        }

        public int getCompanyOtherProjectId() {
            return CompanyOtherProjectId;
        }

        public void setCompanyOtherProjectId(int CompanyOtherProjectId) {
            this.CompanyOtherProjectId = CompanyOtherProjectId;
        }

        public String getCompanyOtherProjectName() {
            return CompanyOtherProjectName;
        }

        public void setCompanyOtherProjectName(String CompanyOtherProjectName) {
            this.CompanyOtherProjectName = CompanyOtherProjectName;
        }

        public String getCompanyProjectName() {
            return CompanyProjectName;
        }

        public void setCompanyProjectName(String CompanyProjectName) {
            this.CompanyProjectName = CompanyProjectName;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public Object getHeaderUrl() {
            return HeaderUrl;
        }

        public void setHeaderUrl(Object HeaderUrl) {
            this.HeaderUrl = HeaderUrl;
        }

        public int getOACommentCount() {
            return OACommentCount;
        }

        public void setOACommentCount(int OACommentCount) {
            this.OACommentCount = OACommentCount;
        }

        public String getImageUrls() {
            return ImageUrls;
        }

        public void setImageUrls(String ImageUrls) {
            this.ImageUrls = ImageUrls;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it are seen by every other
         * holder of this DataBean.
         */
        public List<CopyForUserBean> getCopyForUser() {
            return CopyForUser;
        }

        public void setCopyForUser(List<CopyForUserBean> CopyForUser) {
            this.CopyForUser = CopyForUser;
        }

        public List<String> getCopyForUserNames() {
            return CopyForUserNames;
        }

        public void setCopyForUserNames(List<String> CopyForUserNames) {
            this.CopyForUserNames = CopyForUserNames;
        }

        public List<?> getImageUrlArray() {
            return ImageUrlArray;
        }

        public void setImageUrlArray(List<?> ImageUrlArray) {
            this.ImageUrlArray = ImageUrlArray;
        }

        /**
         * CopyForUserBean is nested two levels deep, so code outside names it
         * TestGsonBean.DataBean.CopyForUserBean. Like the classes around it, it has only the
         * implicit no-argument constructor.
         */
        public static class CopyForUserBean {

            /**
             * ID is an int and UserID is a String. They are separate fields, and there is no
             * conversion between them.
             */
            private int ID;
            private int CustomerKeyID;
            private int DepartmentID;
            private String UserID;
            private String CompanyNo;
            /**
             * departmentName, companyName and generatorLimit start in lower case while the other
             * fields are capitalized. Their accessors still follow the usual pattern, for example
             * getDepartmentName.
             */
            private String departmentName;
            private String companyName;
            /**
             * Every boolean in this class reads false when never set, so false does not show
             * whether a value was given explicitly or left out.
             */
            private boolean IsUsing;
            private String UserName;
            private String LoginName;
            private String Email;
            private String Phone;
            /**
             * Sex, Birthday and DueTime are free-form strings. No format is checked or parsed
             * here.
             */
            private String Sex;
            private String Birthday;
            private String DisplayName;
            private String Country;
            private String State;
            private String Address;
            private String ZIP;
            private String ReMark;
            private String APN;
            private boolean IsEmailVerify;
            private int generatorLimit;
            private String HeadImgUrl;
            /**
             * Roles is a single String, not a list, so splitting it into separate roles would have
             * to happen outside this class.
             */
            private String Roles;
            /**
             * Status is an int and StatusName is its own string. No code here maps between them.
             */
            private int Status;
            private String StatusName;
            private boolean IsParentCustomer;
            private boolean IsFriend;
            private boolean IsNotOpenDiaryPush;
            private boolean IsNotOpenWorkPush;
            private boolean IsNotOpenApprovalPush;
            private boolean IsNotOpenSigninPush;
            private String DueTime;
            /**
             * The UnRead counters are plain ints with no range check, and nothing in this class
             * increments or resets them.
             */
            private int UnReadDiaryCount;
            private int UnReadTaskCount;
            private int UnReadSignCount;
            /**
             * The flags from IsManager through IsAccept, and the IsOrder flags below, are
             * independent booleans. Setting one never changes or implies another.
             */
            private boolean IsManager;
            private boolean IsAddRepairSheet;
            private boolean IsAgree;
            private boolean IsServiceApproval;
            private boolean IsMoneyApproval;
            private boolean IsServiceReview;
            private boolean IsServiceDispatch;
            private boolean IsAdminRole;
            private boolean IsAccept;
            /**
             * DistanceAccountMethod is an int with no allowed values defined here, so any int is
             * stored.
             */
            private int DistanceAccountMethod;
            /**
             * UnCompeletedCount, CompeletedCount and AgreeCount are set one by one. No total or
             * ratio is derived from them.
             */
            private int UnCompeletedCount;
            private int CompeletedCount;
            private int AgreeCount;
            /**
             * OaSignInLast is null until set, so getOaSignInLast().getLatitude() needs a null
             * check first.
             */
            private OaSignInLastBean OaSignInLast;
            private boolean IsOrderClerk;
            private boolean IsOrderDepartmentManager;
            private boolean IsOrderAdmin;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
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

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            /**
             * With the accessor named isIsUsing, JavaBeans introspection names this property
             * "isUsing". The other isIs... accessors in this class follow the same pattern.
             */
            public boolean isIsUsing() {
                return IsUsing;
            }

            public void setIsUsing(boolean IsUsing) {
                this.IsUsing = IsUsing;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getLoginName() {
                return LoginName;
            }

            public void setLoginName(String LoginName) {
                this.LoginName = LoginName;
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

            public String getDisplayName() {
                return DisplayName;
            }

            public void setDisplayName(String DisplayName) {
                this.DisplayName = DisplayName;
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

            public boolean isIsEmailVerify() {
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

            public boolean isIsParentCustomer() {
                return IsParentCustomer;
            }

            public void setIsParentCustomer(boolean IsParentCustomer) {
                this.IsParentCustomer = IsParentCustomer;
            }

            public boolean isIsFriend() {
                return IsFriend;
            }

            public void setIsFriend(boolean IsFriend) {
                this.IsFriend = IsFriend;
            }

            public boolean isIsNotOpenDiaryPush() {
                return IsNotOpenDiaryPush;
            }

            public void setIsNotOpenDiaryPush(boolean IsNotOpenDiaryPush) {
                this.IsNotOpenDiaryPush = IsNotOpenDiaryPush;
            }

            public boolean isIsNotOpenWorkPush() {
                return IsNotOpenWorkPush;
            }

            public void setIsNotOpenWorkPush(boolean IsNotOpenWorkPush) {
                this.IsNotOpenWorkPush = IsNotOpenWorkPush;
            }

            public boolean isIsNotOpenApprovalPush() {
                return IsNotOpenApprovalPush;
            }

            public void setIsNotOpenApprovalPush(boolean IsNotOpenApprovalPush) {
                this.IsNotOpenApprovalPush = IsNotOpenApprovalPush;
            }

            public boolean isIsNotOpenSigninPush() {
                return IsNotOpenSigninPush;
            }

            public void setIsNotOpenSigninPush(boolean IsNotOpenSigninPush) {
                this.IsNotOpenSigninPush = IsNotOpenSigninPush;
            }

            public String getDueTime() {
                return DueTime;
            }

            public void setDueTime(String DueTime) {
                this.DueTime = DueTime;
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

            public boolean isIsManager() {
                return IsManager;
            }

            public void setIsManager(boolean IsManager) {
                this.IsManager = IsManager;
            }

            public boolean isIsAddRepairSheet() {
                return IsAddRepairSheet;
            }

            public void setIsAddRepairSheet(boolean IsAddRepairSheet) {
                this.IsAddRepairSheet = IsAddRepairSheet;
            }

            public boolean isIsAgree() {
                return IsAgree;
            }

            public void setIsAgree(boolean IsAgree) {
                this.IsAgree = IsAgree;
            }

            public boolean isIsServiceApproval() {
                return IsServiceApproval;
            }

            public void setIsServiceApproval(boolean IsServiceApproval) {
                this.IsServiceApproval = IsServiceApproval;
            }

            public boolean isIsMoneyApproval() {
                return IsMoneyApproval;
            }

            public void setIsMoneyApproval(boolean IsMoneyApproval) {
                this.IsMoneyApproval = IsMoneyApproval;
            }

            public boolean isIsServiceReview() {
                return IsServiceReview;
            }

            public void setIsServiceReview(boolean IsServiceReview) {
                this.IsServiceReview = IsServiceReview;
            }

            public boolean isIsServiceDispatch() {
                return IsServiceDispatch;
            }

            public void setIsServiceDispatch(boolean IsServiceDispatch) {
                this.IsServiceDispatch = IsServiceDispatch;
            }

            public boolean isIsAdminRole() {
                return IsAdminRole;
            }

            public void setIsAdminRole(boolean IsAdminRole) {
                this.IsAdminRole = IsAdminRole;
            }

            public boolean isIsAccept() {
                return IsAccept;
            }

            public void setIsAccept(boolean IsAccept) {
                this.IsAccept = IsAccept;
            }

            public int getDistanceAccountMethod() {
                return DistanceAccountMethod;
            }

            public void setDistanceAccountMethod(int DistanceAccountMethod) {
                this.DistanceAccountMethod = DistanceAccountMethod;
            }

            public int getUnCompeletedCount() {
                return UnCompeletedCount;
            }

            public void setUnCompeletedCount(int UnCompeletedCount) {
                this.UnCompeletedCount = UnCompeletedCount;
            }

            public int getCompeletedCount() {
                return CompeletedCount;
            }

            public void setCompeletedCount(int CompeletedCount) {
                this.CompeletedCount = CompeletedCount;
            }

            public int getAgreeCount() {
                return AgreeCount;
            }

            public void setAgreeCount(int AgreeCount) {
                this.AgreeCount = AgreeCount;
            }

            /**
             * Returns the nested bean itself, so setting fields on the result changes this
             * CopyForUserBean's data.
             */
            public OaSignInLastBean getOaSignInLast() {
                return OaSignInLast;
            }

            public void setOaSignInLast(OaSignInLastBean OaSignInLast) {
                this.OaSignInLast = OaSignInLast;
            }

            public boolean isIsOrderClerk() {
                return IsOrderClerk;
            }

            public void setIsOrderClerk(boolean IsOrderClerk) {
                this.IsOrderClerk = IsOrderClerk;
            }

            public boolean isIsOrderDepartmentManager() {
                return IsOrderDepartmentManager;
            }

            public void setIsOrderDepartmentManager(boolean IsOrderDepartmentManager) {
                this.IsOrderDepartmentManager = IsOrderDepartmentManager;
            }

            public boolean isIsOrderAdmin() {
                return IsOrderAdmin;
            }

            public void setIsOrderAdmin(boolean IsOrderAdmin) {
                this.IsOrderAdmin = IsOrderAdmin;
            }

            /**
             * Holds one address and time with its coordinates. The user it belongs to is recorded
             * only as the int UserId, with no link back to the enclosing CopyForUserBean.
             */
            public static class OaSignInLastBean {

                /**
                 * Time is a raw string. Nothing here compares it with DueTime or any other time
                 * field.
                 */
                private String Time;
                private String Address;
                /**
                 * Longitude and Latitude are doubles that default to 0.0. Since 0.0, 0.0 is a real
                 * coordinate, these fields alone cannot tell an unset bean from a sign-in at that
                 * point.
                 */
                private double Longitude;
                private double Latitude;
                private int UserId;
                /**
                 * Remark is stored as given, and its value may be null.
                 */
                private String Remark;

                public String getTime() {
                    return Time;
                }

                public void setTime(String Time) {
                    this.Time = Time;
                }

                public String getAddress() {
                    return Address;
                }

                public void setAddress(String Address) {
                    this.Address = Address;
                }

                public double getLongitude() {
                    return Longitude;
                }

                public void setLongitude(double Longitude) {
                    this.Longitude = Longitude;
                }

                public double getLatitude() {
                    return Latitude;
                }

                public void setLatitude(double Latitude) {
                    this.Latitude = Latitude;
                }

                public int getUserId() {
                    return UserId;
                }

                public void setUserId(int UserId) {
                    this.UserId = UserId;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
                    this.Remark = Remark;
                }
            }
        }
    }
}
