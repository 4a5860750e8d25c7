/*
 * Groups the stages one piece of equipment passes through (manufacture, quality, logistics and
 * on-site) into one holder, together with a status code and three flags for whether the quality,
 * logistics and on-site stages are present. Flags and stage objects are set independently, so a
 * flag can be true while its object is null, or the reverse; code reading a stage should check the
 * object itself. No accessor derives anything, and only toString combines fields.
 */
package com.soltebex.order_form2.bean;

public class EquipmentLifeCycle {
    private int OrderForDepartForManufactureId;
    private int EquipmentStatus;
    private boolean IsHaveQuality;
    private boolean IsHaveLogistics;
    private boolean IsHaveOnSite;
    private Manufacture OrderForManufacture;
    private QualityBean OrderForQuality;
    private Logistic OrderForLogistics;
    private OnSite OrderForOnSite;

    public int getOrderForDepartForManufactureId() {
        return OrderForDepartForManufactureId;
    }

    public void setOrderForDepartForManufactureId(int orderForDepartForManufactureId) {
        OrderForDepartForManufactureId = orderForDepartForManufactureId;
    }

    public int getEquipmentStatus() {
        return EquipmentStatus;
    }

    public void setEquipmentStatus(int EquipmentStatus) {
        this.EquipmentStatus = EquipmentStatus;
    }

    /**
     * Unlike the other beans here, the getter drops the field's Is prefix, giving isHaveQuality
     * rather than isIsHaveQuality; the logistics and on-site flags follow the same naming.
     */
    public boolean isHaveQuality() {
        return IsHaveQuality;
    }

    public void setHaveQuality(boolean haveQuality) {
        IsHaveQuality = haveQuality;
    }

    public boolean isHaveLogistics() {
        return IsHaveLogistics;
    }

    public void setHaveLogistics(boolean haveLogistics) {
        IsHaveLogistics = haveLogistics;
    }

    public boolean isHaveOnSite() {
        return IsHaveOnSite;
    }

    public void setHaveOnSite(boolean haveOnSite) {
        IsHaveOnSite = haveOnSite;
    }

    public Manufacture getOrderForManufacture() {
        return OrderForManufacture;
    }

    public void setOrderForManufacture(Manufacture orderForManufacture) {
        OrderForManufacture = orderForManufacture;
    }

    public QualityBean getOrderForQuality() {
        return OrderForQuality;
    }

    public void setOrderForQuality(QualityBean orderForQuality) {
        OrderForQuality = orderForQuality;
    }

    public Logistic getOrderForLogistics() {
        return OrderForLogistics;
    }

    public void setOrderForLogistics(Logistic orderForLogistics) {
        OrderForLogistics = orderForLogistics;
    }

    public OnSite getOrderForOnSite() {
        return OrderForOnSite;
    }

    public void setOrderForOnSite(OnSite orderForOnSite) {
        OrderForOnSite = orderForOnSite;
    }


    /**
     * Prints only the four stage objects, each through its own toString or as null; the id, status
     * and flags are left out.
     */
    @Override
    public String toString() {
        return "EquipmentLifeCycle{" +
            "OrderForManufacture=" + OrderForManufacture +
            ", OrderForQuality=" + OrderForQuality +
            ", OrderForLogistics=" + OrderForLogistics +
            ", OrderForOnSite=" + OrderForOnSite +
            '}';
    }
}
