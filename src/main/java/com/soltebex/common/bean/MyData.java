/*
 * Record of an ID, a Genst value, a description, a server time and a type, with public fields as
 * well as getters and setters. ID starts at -1, so an unset record can be told apart from one with
 * ID 0. compareTo orders records by descending ID.
 */
package com.soltebex.common.bean;

import android.support.annotation.NonNull;

public class MyData implements Comparable<MyData> {
	public int ID = -1;
	public String Genst;
	public String Describe;
	public String ServerTime;
	public String Type;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getDescribe() {
		return Describe;
	}

	public void setDescribe(String describe) {
		Describe = describe;
	}

	public String getServerTime() {
		return ServerTime;
	}

	public void setServerTime(String serverTime) {
		ServerTime = serverTime;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getGenst() {
		return Genst;
	}

	public void setGenst(String genst) {
		Genst = genst;
	}

	@Override
	public String toString() {
		return "MyData [ID=" + ID + ", Genst=" + Genst + ", Describe="
				+ Describe + ", ServerTime=" + ServerTime + ", Type=" + Type
				+ "]";
	}

	/**
	 * Returns other ID minus this ID, so higher IDs sort first; e.g. this 3 and other 5 gives 2,
	 * placing this after the other, and sorting 3, 5 yields 5, 3.
	 */
	@Override
	public int compareTo(@NonNull MyData o) {
		return o.getID() - getID();
	}

}
