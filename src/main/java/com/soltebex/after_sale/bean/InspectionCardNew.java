/*
 * Plain holder for an inspection card summary: its id and number, a numeric type with its name,
 * the creating user's id, name and picture URL, creation time, a generator set id, name and
 * affiliation, and a completion flag. It has only getters and setters, with no checks, defaults
 * beyond Java's, or derived values.
 */
package com.soltebex.after_sale.bean;

public class InspectionCardNew {

	/**
	 * Type is a numeric code and TypeName its text; each is set on its own and nothing here keeps
	 * them matched.
	 */
	private int Type;
	private String CreateUserName;
	private String GeneratorSetName;
	private String CreateHeaderUrl;
	private int InspectionCardId;
	private String GenSetAffiliation;
	private String CreateTime;
	private String InspectionCardNumber;
	private int CreateUserId;
    private int GeneratorSetId;
	private String TypeName;
	/**
	 * Held as an int, not a boolean; this class gives no meaning to its values, and it reads 0
	 * until set.
	 */
	private int IsCompleted;

	public int getIsCompleted() {
		return IsCompleted;
	}

	public void setIsCompleted(int isCompleted) {
		IsCompleted = isCompleted;
	}

	public String getGenSetAffiliation() {
		return GenSetAffiliation;
	}

	public void setGenSetAffiliation(String genSetAffiliation) {
		GenSetAffiliation = genSetAffiliation;
	}

	/**
	 * The image accessors read and write CreateHeaderUrl; there is no getter or setter named after
	 * that field.
	 */
	public String getInspectionCardImageUrl() {
        return CreateHeaderUrl;
    }

    public void setInspectionCardImageUrl(String inspectionCardImageUrl) {
        this.CreateHeaderUrl = inspectionCardImageUrl;
    }

    public int getInspectionCardId()
    {
        return InspectionCardId;
    }

    public void setInspectionCardId(int inspectionCardId) {
        InspectionCardId = inspectionCardId;
    }

	public String getInspectionCardNumber() {
		return InspectionCardNumber;
	}

	public void setInspectionCardNumber(String inspectionCardNumber) {
		InspectionCardNumber = inspectionCardNumber;
	}

    public int getGeneratorSetId() {
        return GeneratorSetId;
    }

    public void setGeneratorSetId(int generatorSetId) {
        this.GeneratorSetId = generatorSetId;
    }

    public int getCreateUserId() {
		return CreateUserId;
	}

	public void setCreateUserId(int createUserId) {
		CreateUserId = createUserId;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public String getCreateUserName() {
		return CreateUserName;
	}

	public void setCreateUserName(String createUserName) {
		CreateUserName = createUserName;
	}

	public String getGeneratorSetName() {
		return GeneratorSetName;
	}

	public void setGeneratorSetName(String generatorSetName) {
		GeneratorSetName = generatorSetName;
	}

	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}
}
