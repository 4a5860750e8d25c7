/*
 * Holds one slogan record: an id, the main text, the creator's id, a submit time string and a
 * remark. The doc comments above each field give sample values. The constructor only calls super,
 * so every field stays 0 or null until set.
 */
package com.soltebex.common.bean;

public class Slogan {
	/** 	0 */
	private int OASloganId;
	private String MainBody;
	/** 	1 */
	private int CreateUserId;
	/** 	2016-04-05T10:10:38 */
	private String SubmitTime;
	/** 	原来的abcdef */
	private String Remark;


	public Slogan() {
		super();
	}


	public int getOASloganId() {
		return OASloganId;
	}


	public void setOASloganId(int oASloganId) {
		OASloganId = oASloganId;
	}


	public String getMainBody() {
		return MainBody;
	}


	public void setMainBody(String mainBody) {
		MainBody = mainBody;
	}


	public int getCreateUserId() {
		return CreateUserId;
	}


	public void setCreateUserId(int createUserId) {
		CreateUserId = createUserId;
	}


	public String getSubmitTime() {
		return SubmitTime;
	}


	public void setSubmitTime(String submitTime) {
		SubmitTime = submitTime;
	}


	public String getRemark() {
		return Remark;
	}


	public void setRemark(String remark) {
		Remark = remark;
	}

}
