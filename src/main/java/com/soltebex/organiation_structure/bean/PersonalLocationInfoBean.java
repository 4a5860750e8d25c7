/*
 * Holds a user's name and phone together with a nested record of that user's last sign-in, which
 * gives the place and time. Both classes implement Serializable, so the whole object, nested
 * record included, can go through Java serialization. Serializing would fail if the nested class
 * did not also implement it and the field were set.
 */
package com.soltebex.organiation_structure.bean;

import java.io.Serializable;

/**
 * A user with the place of the last sign-in, shown on the staff location map (Gson target).
 */
public class PersonalLocationInfoBean implements Serializable {
    private String DisplayName;
    private String Phone;
    /**
     * Null when the key is absent, so code reading the place must check it first.
     */
    private OaSignInLastBean OaSignInLast;

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        this.DisplayName = displayName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public OaSignInLastBean getOaSignInLast() {
        return OaSignInLast;
    }

    public void setOaSignInLast(OaSignInLastBean oaSignInLast) {
        this.OaSignInLast = oaSignInLast;
    }

    /**
     * The user's last sign-in.
     */
    public static class OaSignInLastBean implements Serializable {
        /**
         * Static, so it can be created without an enclosing PersonalLocationInfoBean.
         */
        private int UserId;
        /**
         * Kept as text and not parsed here.
         */
        private String Time;
        private String Address;
        /**
         * Latitude and Longitude stay 0.0 when absent.
         */
        private double Latitude;
        private double Longitude;
        private String Remark;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            this.UserId = userId;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            this.Time = time;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            this.Address = address;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double latitude) {
            this.Latitude = latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double longitude) {
            this.Longitude = longitude;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            this.Remark = remark;
        }
    }
}
