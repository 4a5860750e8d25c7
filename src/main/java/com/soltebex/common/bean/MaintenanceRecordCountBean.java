/*
 * Five independent int counters: alarms, maintenance records, and records waiting for approval,
 * approved and rejected. There is no logic; each value is only set and read, and every counter is
 * 0 until its setter runs.
 */
package com.soltebex.common.bean;

public class MaintenanceRecordCountBean {

    /**
     * Alarm : 2
     * MaintenanceCount : 3
     * WaitApproval : 4
     * ApprovalSuccess : 5
     * ApprovalFail : 6
     */

    private int Alarm;
    private int MaintenanceCount;
    /**
     * The three approval counts are separate fields; nothing here checks that they add up to
     * MaintenanceCount.
     */
    private int WaitApproval;
    private int ApprovalSuccess;
    private int ApprovalFail;

    public int getAlarm() {
        return Alarm;
    }

    public void setAlarm(int Alarm) {
        this.Alarm = Alarm;
    }

    public int getMaintenanceCount() {
        return MaintenanceCount;
    }

    public void setMaintenanceCount(int MaintenanceCount) {
        this.MaintenanceCount = MaintenanceCount;
    }

    public int getWaitApproval() {
        return WaitApproval;
    }

    public void setWaitApproval(int WaitApproval) {
        this.WaitApproval = WaitApproval;
    }

    public int getApprovalSuccess() {
        return ApprovalSuccess;
    }

    public void setApprovalSuccess(int ApprovalSuccess) {
        this.ApprovalSuccess = ApprovalSuccess;
    }

    public int getApprovalFail() {
        return ApprovalFail;
    }

    public void setApprovalFail(int ApprovalFail) {
        this.ApprovalFail = ApprovalFail;
    }
}
