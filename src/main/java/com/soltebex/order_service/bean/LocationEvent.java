/*
 * Carries a repair sheet id, a last service log id and a first flag; the only constructor needs
 * all three, and each can be replaced afterwards through its setter.
 */
package com.soltebex.order_service.bean;

public class LocationEvent {
    private int repairSheetId;
    private String lastServiceLogId;
    private boolean isFirst;

    public LocationEvent(int repairSheetId, String lastServiceLogId, boolean isFirst) {
        this.repairSheetId = repairSheetId;
        this.lastServiceLogId = lastServiceLogId;
        this.isFirst = isFirst;
    }

    public int getRepairSheetId() {
        return repairSheetId;
    }

    public void setRepairSheetId(int repairSheetId) {
        this.repairSheetId = repairSheetId;
    }

    public String getLastServiceLogId() {
        return lastServiceLogId;
    }

    public void setLastServiceLogId(String lastServiceLogId) {
        this.lastServiceLogId = lastServiceLogId;
    }

    /**
     * Paired with setFirst, so accessor-based JavaBeans tools see this flag as the property first
     * rather than isFirst.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
