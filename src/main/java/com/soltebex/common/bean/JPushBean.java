/*
 * Serializable payload of a push message, naming a generator set, a repair sheet, an order form, a
 * user and a Type code, plus a name and a head image string. The only constructor takes the type
 * and the user id, so there is no no-arg constructor, and every other field stays 0 or null until
 * its setter is called. Field names mirror the keys in the sample; toString prints every field.
 */
package com.soltebex.common.bean;

import java.io.Serializable;

/**
 * Serializable, so an instance can be passed whole where Java serialization is used.
 */
public class JPushBean implements Serializable {

    /**
     * GeneratorSetName : RS2017111301
     * GeneratorSetId : 4
     * UserId : 7
     * Type : 2
     * ID : 2
     * RepairSheetId : 2
     * HeadImgUrl :
     * OrderFormId : 2
     */

    private String GeneratorSetName;
    private int GeneratorSetId;
    private int UserId;
    private int Type;
    private int ID;
    private int RepairSheetId;
    private String HeadImgUrl;
    /**
     * Not among the sample keys above, yet it is part of toString like the rest.
     */
    private String Name;
    private int OrderFormId;

    /**
     * Sets only Type and UserId; all ids other than UserId start at 0 and the strings at null.
     */
    public JPushBean(int type, int userId) {
        this.Type = type;
        this.UserId = userId;
    }

    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int orderFormId) {
        OrderFormId = orderFormId;
    }

    public String getGeneratorSetName() {
        return GeneratorSetName;
    }

    public void setGeneratorSetName(String GeneratorSetName) {
        this.GeneratorSetName = GeneratorSetName;
    }

    public int getGeneratorSetId() {
        return GeneratorSetId;
    }

    public void setGeneratorSetId(int GeneratorSetId) {
        this.GeneratorSetId = GeneratorSetId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    /**
     * The accessor pair is named Id but reads and writes the field ID.
     */
    public int getId() {
        return ID;
    }

    public void setId(int Id) {
        this.ID = Id;
    }

    public int getRepairSheetId() {
        return RepairSheetId;
    }

    public void setRepairSheetId(int RepairSheetId) {
        this.RepairSheetId = RepairSheetId;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String HeadImgUrl) {
        this.HeadImgUrl = HeadImgUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    @Override
    public String toString() {
        return "JPushBean{" +
                "GeneratorSetName='" + GeneratorSetName + '\'' +
                ", GeneratorSetId=" + GeneratorSetId +
                ", UserId=" + UserId +
                ", Type=" + Type +
                ", ID=" + ID +
                ", RepairSheetId=" + RepairSheetId +
                ", HeadImgUrl='" + HeadImgUrl + '\'' +
                ", Name='" + Name + '\'' +
                ", OrderFormId=" + OrderFormId +
                '}';
    }
}
