/*
 * Represents one work diary entry: author id and display name, content, entry time and submit time
 * as strings, an avatar URL, a list of UserInfo copy recipients, and flags for being additional,
 * checked, or having unread comments. Fields are public and each flag also has two accessor pairs,
 * isX/setX and getIsX/setIsX, which read and write the same field, so either naming sees the same
 * value. Equality and hashing rest only on ID through Objects, so two diaries with null IDs are
 * equal.
 */
package com.soltebex.oa.bean;

import com.soltebex.common.bean.UserInfo;

import java.util.List;
import java.util.Objects;

public class Diary {
    public Long ID;
    public String Time;
    public boolean IsAdditional;
    public int UserId;
    public String Content;
    public String DisplayName;
    /**
     * Filled from the constructor's headerImage parameter, so the stored name differs from the
     * argument name.
     */
    public String logoUrl;
    public boolean IsCheck;
    public boolean IsExistUnreadComment;
    public String SubmitTime;
    /**
     * Not set by the all-field constructor; it stays null until setCopyForUserName is called or a
     * caller assigns the public field.
     */
    public List<UserInfo> CopyForUserName;

    /**
     * Takes ten values by position; the three booleans sit at positions 3, 8 and 9, so passing
     * them in the wrong order still compiles, and callers must follow this signature exactly.
     */
    public Diary(Long id, String time, boolean isAdditional, int userId, String content, String displayName, String headerImage, boolean ischeck, boolean isExistUnreadComment, String submitTime) {
        ID = id;
        Time = time;
        IsAdditional = isAdditional;
        UserId = userId;
        Content = content;
        DisplayName = displayName;
        this.logoUrl = headerImage;
        IsCheck = ischeck;
        IsExistUnreadComment = isExistUnreadComment;
        SubmitTime = submitTime;
    }

    public Diary() {
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public boolean isAdditional() {
        return IsAdditional;
    }

    public void setAdditional(boolean additional) {
        IsAdditional = additional;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public boolean isCheck() {
        return IsCheck;
    }

    public void setCheck(boolean check) {
        IsCheck = check;
    }

    public boolean isExistUnreadComment() {
        return IsExistUnreadComment;
    }

    public void setExistUnreadComment(boolean existUnreadComment) {
        IsExistUnreadComment = existUnreadComment;
    }


    public String getSubmitTime() {
        return SubmitTime;
    }

    public void setSubmitTime(String submitTime) {
        SubmitTime = submitTime;
    }

    public List<UserInfo> getCopyForUserName() {
        return CopyForUserName;
    }

    public void setCopyForUserName(List<UserInfo> copyForUserName) {
        CopyForUserName = copyForUserName;
    }

    @Override
    public String toString() {
        return "Diary{" +
                "ID=" + ID +
                ", Time='" + Time + '\'' +
                ", IsAdditional=" + IsAdditional +
                ", UserId=" + UserId +
                ", Content='" + Content + '\'' +
                ", DisplayName='" + DisplayName + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", IsCheck=" + IsCheck +
                ", IsExistUnreadComment=" + IsExistUnreadComment +
                ", SubmitTime='" + SubmitTime + '\'' +
                ", CopyForUserName=" + CopyForUserName +
                '}';
    }

    // Two diaries are equal when their IDs match
    @Override
    public boolean equals(Object o) {

        // instanceof is false for null and true for subclasses, so no separate null or class check
        // is needed.
        if (o instanceof Diary) {
            Diary diary = (Diary) o;
            return Objects.equals(ID, diary.getID());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null ID, which matches equals treating two null IDs as
        // equal.
        return Objects.hashCode(ID);
    }

    /**
     * Same field as isAdditional and setAdditional; a change through one pair is what the other
     * pair reports.
     */
    public boolean getIsAdditional() {
        return this.IsAdditional;
    }

    public void setIsAdditional(boolean IsAdditional) {
        this.IsAdditional = IsAdditional;
    }

    /**
     * Mirrors isCheck/setCheck over the same IsCheck field.
     */
    public boolean getIsCheck() {
        return this.IsCheck;
    }

    public void setIsCheck(boolean IsCheck) {
        this.IsCheck = IsCheck;
    }

    /**
     * Mirrors isExistUnreadComment/setExistUnreadComment over the same field.
     */
    public boolean getIsExistUnreadComment() {
        return this.IsExistUnreadComment;
    }

    public void setIsExistUnreadComment(boolean IsExistUnreadComment) {
        this.IsExistUnreadComment = IsExistUnreadComment;
    }
}
