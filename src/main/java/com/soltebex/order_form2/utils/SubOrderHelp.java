/*
 * Finds the first department joined to a sub-order for a given stage. Each DepartType value maps
 * to one of the sub-order's join lists, and element 0 of that list is returned. When the sub-order
 * is null, or the chosen list is null or empty, the result is a new, empty DepartmentBean.
 */
package com.soltebex.order_form2.utils;

import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.order_form2.bean.SubOrder;

public class SubOrderHelp {

    /**
     * A new DepartmentBean is built on every call and returned as the default when nothing is
     * found. A found bean is the list's own element, so changing it changes the sub-order's data.
     */
    public static DepartmentBean getFirstDepartment(SubOrder subOrder, DepartType type) {
        DepartmentBean department = new DepartmentBean();
        if (subOrder != null) {
            // A null type throws NullPointerException at this switch, but only when subOrder is
            // not null.
            switch (type) {
                case DESIGN:
                    // The null and size checks guard get(0) against a missing or empty list. For
                    // example, an empty design list leaves the default bean in place. Each getter
                    // may be called up to three times.
                    if (subOrder.getJoinDepartListForDepartmentForDesign() != null && subOrder.getJoinDepartListForDepartmentForDesign().size() > 0) {
                        department = subOrder.getJoinDepartListForDepartmentForDesign().get(0);
                    }
                    break;
                case PURCHASE:
                    if (subOrder.getJoinDepartListForDepartmentForPurchase() != null && subOrder.getJoinDepartListForDepartmentForPurchase().size() > 0) {
                        department = subOrder.getJoinDepartListForDepartmentForPurchase().get(0);
                    }
                    break;
                case MANUFACTURE:
                    if (subOrder.getJoinDepartListForDepartmentForManufacture() != null && subOrder.getJoinDepartListForDepartmentForManufacture().size() > 0) {
                        department = subOrder.getJoinDepartListForDepartmentForManufacture().get(0);
                    }
                    break;
                case QUALITY:
                    if (subOrder.getJoinDepartListForDepartmentForQuality() != null && subOrder.getJoinDepartListForDepartmentForQuality().size() > 0) {
                        department = subOrder.getJoinDepartListForDepartmentForQuality().get(0);
                    }
                    break;
                // LOGISTIC reads getJoinDepartListForLogistics and AFTER_SALE reads
                // getJoinDepartListForOnSite, whose names do not follow the DepartmentFor pattern
                // of the other cases.
                case LOGISTIC:
                    if (subOrder.getJoinDepartListForLogistics() != null && subOrder.getJoinDepartListForLogistics().size() > 0) {
                        department = subOrder.getJoinDepartListForLogistics().get(0);
                    }
                    break;
                case AFTER_SALE:
                    if (subOrder.getJoinDepartListForOnSite() != null && subOrder.getJoinDepartListForOnSite().size() > 0) {
                        department = subOrder.getJoinDepartListForOnSite().get(0);
                    }
                    break;
                // No current DepartType constant reaches this branch; a constant added later
                // without its own case ends here and gets the empty bean.
                default:
                    break;
            }
        }
        return department;
    }

    /**
     * Selects which of the sub-order's department join lists getFirstDepartment reads.
     */
    public enum DepartType {
        DESIGN, PURCHASE, MANUFACTURE, QUALITY, LOGISTIC, AFTER_SALE
    }
}
