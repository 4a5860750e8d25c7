/*
 * Holds one inspection item tied to a card test: the card item data id, test id and item id, a
 * status code with its name and remark, a classification id and name, an item type, two content
 * strings and a usage flag. Besides plain accessors it has an all-fields constructor, an empty one
 * for use with setters, and a toString that prints every field. Fields are declared among the
 * accessors, but each getter and setter simply reads or stores one field.
 */
package com.soltebex.after_sale.bean;

public class InspectionHasContentItem {

    /**
     * A primitive int, so it reads 0 until set, unlike InspectionItemId, which can be null.
     */
    private int InspectionCardItemDataId;
    //巡检试验卡id
    private String InspectionCardTestId;
    /**
     * InspectionItemContent and Content are separate fields with their own accessors; the
     * constructor fills them from different parameters, and nothing keeps them equal.
     */
    public String getInspectionItemContent() {
        return InspectionItemContent;
    }

    public void setInspectionItemContent(String inspectionItemContent) {
        InspectionItemContent = inspectionItemContent;
    }

    private String InspectionItemContent;
    public int getInspectionCardItemDataId() {
        return InspectionCardItemDataId;
    }

    public void setInspectionCardItemDataId(int inspectionCardItemDataId) {
        InspectionCardItemDataId = inspectionCardItemDataId;
    }

    public String getInspectionCardTestId() {
        return InspectionCardTestId;
    }

    public void setInspectionCardTestId(String inspectionCardTestId) {
        InspectionCardTestId = inspectionCardTestId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Status is a numeric code, and StatusName and StatusRemark are set separately; nothing here
     * derives the name or remark from the code.
     */
    private  int Status;

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    private String StatusName;

    public String getStatusRemark() {
        return StatusRemark;
    }

    public void setStatusRemark(String statusRemark) {
        StatusRemark = statusRemark;
    }

    private String StatusRemark;

    /**
     * Boxed Long, so it is null until set; a caller unboxing the result into a long would throw
     * NullPointerException in that case.
     */
    public Long getInspectionItemId() {
        return InspectionItemId;
    }

    public void setInspectionItemId(Long inspectionItemId) {
        InspectionItemId = inspectionItemId;
    }

    /**
     * Overload taking a primitive, autoboxed into the same field; a literal null resolves to the
     * Long overload above.
     */
    public void setInspectionItemId(long inspectionItemId) {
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
     * isUsing/setUsing and getIsUsing/setIsUsing share the one IsUsing field, so either pair sees
     * values set through the other.
     */
    public boolean isUsing() {
        return IsUsing;
    }

    public void setUsing(boolean using) {
        IsUsing = using;
    }

    public String getInspectionClassitication() {
        return InspectionClassitication;
    }

    public void setInspectionClassitication(String inspectionClassitication) {
        InspectionClassitication = inspectionClassitication;
    }

    private Long InspectionItemId;
    private int InspectionClassiticationId;
    private  int InspectionItemType;
    private String Content;
    private boolean IsUsing;
    private  String InspectionClassitication;

    public boolean getIsUsing() {
        return IsUsing;
    }

    public void setIsUsing(boolean isUsing) {
        IsUsing = isUsing;
    }


    /**
     * Parameter order differs from field order: inspectionItemId comes first, and statusName,
     * inspectionItemContent and statusRemark are adjacent Strings, so swapping them compiles
     * without error and stores each value in the wrong field.
     */
    public InspectionHasContentItem(Long inspectionItemId, int inspectionCardItemDataId, String inspectionCardTestId, int status,
                                    String statusName, String inspectionItemContent, String statusRemark, int inspectionClassiticationId,
                                    int inspectionItemType, String content, boolean isUsing, String inspectionClassitication) {
        InspectionCardItemDataId = inspectionCardItemDataId;
        InspectionCardTestId = inspectionCardTestId;
        Status = status;
        StatusName = statusName;
        StatusRemark = statusRemark;
        InspectionItemType = inspectionItemType;
        InspectionItemId = inspectionItemId;
        InspectionClassiticationId = inspectionClassiticationId;
        Content = content;
        IsUsing = isUsing;
        InspectionClassitication = inspectionClassitication;
        InspectionItemContent = inspectionItemContent;
    }

    /**
     * Leaves all fields at Java defaults: null for strings and InspectionItemId, 0 for the ints,
     * false for IsUsing.
     */
    public InspectionHasContentItem() {
        super();
    }

    @Override
    public String toString() {
        // Prints every field on one line, strings in single quotes and nulls as null.
        return "InspectionHasContentItem{" +
                "InspectionCardItemDataId=" + InspectionCardItemDataId +
                ", InspectionCardTestId='" + InspectionCardTestId + '\'' +
                ", Status=" + Status +
                ", StatusName='" + StatusName + '\'' +
                ", InspectionItemContent='" + InspectionItemContent + '\'' +
                ", StatusRemark='" + StatusRemark + '\'' +
                ", InspectionItemId=" + InspectionItemId +
                ", InspectionClassiticationId=" + InspectionClassiticationId +
                ", InspectionItemType=" + InspectionItemType +
                ", Content='" + Content + '\'' +
                ", IsUsing=" + IsUsing +
                ", InspectionClassitication='" + InspectionClassitication + '\'' +
                '}';
    }
}
