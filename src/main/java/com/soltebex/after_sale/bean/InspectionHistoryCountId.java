/*
 * Carries one maintenance card id as an int, with a plain getter and setter and no other
 * behaviour.
 */
package com.soltebex.after_sale.bean;

public class InspectionHistoryCountId {
    //InspectionCardId (uint, optional): 保养卡号 ,
    private int InspectionCardId;

    public int getInspectionCardId() {
        return InspectionCardId;
    }

    public void setInspectionCardId(int inspectionCardId) {
        InspectionCardId = inspectionCardId;
    }
}
