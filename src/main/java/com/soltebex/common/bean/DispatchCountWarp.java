/*
 * Carries a single count, RepairSheetWaitCounts, whose field name matches the key in the sample;
 * it starts at 0 until set.
 */
package com.soltebex.common.bean;

/**
 * 派遣 技术主管
 */
public class DispatchCountWarp {


    /**
     * RepairSheetWaitCounts : 10
     */

    private int RepairSheetWaitCounts;

    public int getRepairSheetWaitCounts() {
        return RepairSheetWaitCounts;
    }

    public void setRepairSheetWaitCounts(int RepairSheetWaitCounts) {
        this.RepairSheetWaitCounts = RepairSheetWaitCounts;
    }
}
