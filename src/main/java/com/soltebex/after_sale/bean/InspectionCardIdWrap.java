/*
 * Pairs a string test id with an int card id as plain fields; toString labels itself
 * RepairResultData and prints only inspectionCardId.
 */
package com.soltebex.after_sale.bean;

public class InspectionCardIdWrap {
    private String InspectionCardTestId;

    private int inspectionCardId;

    public String getInspectionCardTestId() {
        return InspectionCardTestId;
    }

    public void setInspectionCardTestId(String inspectionCardTestId) {
        InspectionCardTestId = inspectionCardTestId;
    }

    public int getInspectionCardId() {
        return inspectionCardId;
    }

    /**
     * The parameter shares the field's name, so this. is required for the assignment to reach the
     * field.
     */
    public void setInspectionCardId(int inspectionCardId) {
        this.inspectionCardId = inspectionCardId;
    }

    @Override
    public String toString() {
        return "RepairResultData{" +
                "inspectionCardId=" + inspectionCardId +
                '}';
    }
}
