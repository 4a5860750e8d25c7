/*
 * Describes one maintenance check item: its id, the id and name of its category, whether it is
 * answered by choosing or by typing, its text and an in-use flag. Every value sits in a plain
 * field behind a getter and setter pair, with no validation and no link between fields.
 */
package com.soltebex.after_sale.bean;

public class InspectionItem {
    //InspectionItemId (uint, optional): 保养项ID ,
    //InspectionClassiticationId (uint, optional): 保养项分类ID ,
    //InspectionItemType (uint, optional): 信息项类型 0 选择 1 输入 ,
    //Content (string, optional): 内容 ,
    //IsUsing (boolean, optional): 是否在用
    //InspectionClassitication 分类名字
    private int InspectionItemId;

    private int InspectionClassiticationId;
    /**
     * Only 0 and 1 have a stated meaning, but the setter stores any int unchanged, so other values
     * pass through untouched.
     */
    private int InspectionItemType;
    private String Content;
    private boolean IsUsing;
    /**
     * Category name held beside InspectionClassiticationId; neither setter updates the other, so a
     * caller changing the category id must set the name too.
     */
    private String InspectionClassitication;

    public int getInspectionItemId() {
        return InspectionItemId;
    }

    public void setInspectionItemId(int inspectionItemId) {
        InspectionItemId = inspectionItemId;
    }

    public int getInspectionClassiticationId() {
        return InspectionClassiticationId;
    }

    public void setInspectionClassiticationId(int inspectionClassiticationId) {
        InspectionClassiticationId = inspectionClassiticationId;
    }

    public int getInspectionItemType() {
        return InspectionItemType;
    }

    public void setInspectionItemType(int inspectionItemType) {
        InspectionItemType = inspectionItemType;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * The getter for IsUsing is named isIsUsing, and callers have to use that exact name.
     */
    public boolean isIsUsing() {
        return IsUsing;
    }

    public void setIsUsing(boolean isUsing) {
        IsUsing = isUsing;
    }

    public String getInspectionClassitication() {
        return InspectionClassitication;
    }

    public void setInspectionClassitication(String inspectionClassitication) {
        InspectionClassitication = inspectionClassitication;
    }



}
