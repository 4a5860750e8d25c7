/*
 * Serializable user profile whose fields are all Strings, including numeric-looking ones such as
 * ID, UserID, Sex, State and IsFriend, so checks on them compare text: "01" and "1" differ. ID and
 * UserID are separate fields with separate accessors. Birthday keeps the raw timestamp text with
 * its offset and is never parsed. equals is not overridden, so two instances with the same values
 * are still different objects to collections.
 */
package com.soltebex.common.bean;

import java.io.Serializable;

public class User implements Serializable {

	/** 1 */
	private String ID;
	/** 4 */
	private String UserID;
	/** 00010001 */
	private String CustomerNo;
	/** 北京测试 */
	private String CustomerAbbreviation;
	/** 00010010 */
	private String UserName;
	private String Email;
	private String Phone;
	/** 1 */
	private String Sex;
	/** 2015-03-31T11:00:25.6637004+08:00 */
	private String Birthday;
	/** 北京测试 */
	private String Name;
	/** 中国 */
	private String Country;
	/** 2 */
	private String State;
	/** 222 */
	private String Address;
	/** 222 */
	private String ZIP;
	/** 0 */
	private String IsFriend;
	private String HeadImgUrl;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getCustomerNo() {
		return CustomerNo;
	}

	public void setCustomerNo(String customerNo) {
		CustomerNo = customerNo;
	}

	public String getCustomerAbbreviation() {
		return CustomerAbbreviation;
	}

	public void setCustomerAbbreviation(String customerAbbreviation) {
		CustomerAbbreviation = customerAbbreviation;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getSex() {
		return Sex;
	}

	public void setSex(String sex) {
		Sex = sex;
	}

	public String getBirthday() {
		return Birthday;
	}

	public void setBirthday(String birthday) {
		Birthday = birthday;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getCountry() {
		return Country;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getZIP() {
		return ZIP;
	}

	public void setZIP(String zIP) {
		ZIP = zIP;
	}

	public String getIsFriend() {
		return IsFriend;
	}

	public void setIsFriend(String isFriend) {
		IsFriend = isFriend;
	}

	public String getHeadImgUrl() {
		return HeadImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		HeadImgUrl = headImgUrl;
	}

	@Override
	public String toString() {
		// Lists every field, but prints HeadImgUrl before IsFriend, the reverse of their
		// declaration order.
		return "User [ID=" + ID + ", UserID=" + UserID + ", CustomerNo="
				+ CustomerNo + ", CustomerAbbreviation="
				+ CustomerAbbreviation + ", UserName=" + UserName + ", Email="
				+ Email + ", Phone=" + Phone + ", Sex=" + Sex + ", Birthday="
				+ Birthday + ", Name=" + Name + ", Country=" + Country
				+ ", State=" + State + ", Address=" + Address + ", ZIP=" + ZIP
				+ ", HeadImgUrl=" + HeadImgUrl + ", IsFriend=" + IsFriend + "]";
	}

}
