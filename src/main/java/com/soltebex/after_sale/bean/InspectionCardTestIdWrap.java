/*
 * Wraps a single inspection card test id string, with accessors and a toString that shows it in
 * quotes, or null when unset.
 */
package com.soltebex.after_sale.bean;

public class InspectionCardTestIdWrap {

    private String InspectionCardTestId;

    public String getInspectionCardTestId() {
        return InspectionCardTestId;
    }

    public void setInspectionCardTestId(String InspectionCardTestId) {
        this.InspectionCardTestId = InspectionCardTestId;
    }

    @Override
    public String toString() {
        return "InspectionCardTestIdWrap{" +
                "InspectionCardTestId='" + InspectionCardTestId + '\'' +
                '}';
    }
}
