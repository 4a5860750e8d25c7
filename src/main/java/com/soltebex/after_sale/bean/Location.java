/*
 * Records where a customer's site is: the customer id, longitude and latitude as text, an address,
 * an in-use flag and a remark. Plain accessors read and write the fields, and toString renders all
 * six for display or logging.
 */
package com.soltebex.after_sale.bean;

public class Location {
	//CustomerId (uint, optional): 业主Id ,
	//Longitude (string, optional): 经度 ,
	//Latitude (string, optional): 纬度 ,
	//Address (string, optional): 地址 ,
	//IsUsing (boolean): 是否在用 ,
	//Remark (string): 备注
	private int CustomerId;               //业主id
	/**
	 * Coordinates stay as strings and are never parsed here, so any text is stored as given;
	 * RepairCard keeps its own coordinates as doubles.
	 */
	private String Longitude;             //经度
	private String Latitude;              //纬度
	private String Address;               //地址
	private boolean IsUsing;              //是否在用
	private String Remark;                //备注

	public int getCustomerId() {
		return CustomerId;
	}

	public void setCustomerId(int customerId) {
		CustomerId = customerId;
	}

	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public boolean isUsing() {
		return IsUsing;
	}

	public void setIsUsing(boolean using) {
		IsUsing = using;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	@Override
	public String toString() {
		return "Location{" +
				"CustomerId=" + CustomerId +
				", Longitude='" + Longitude + '\'' +
				", Latitude='" + Latitude + '\'' +
				", Address='" + Address + '\'' +
				", IsUsing=" + IsUsing +
				", Remark='" + Remark + '\'' +
				'}';
	}
}
