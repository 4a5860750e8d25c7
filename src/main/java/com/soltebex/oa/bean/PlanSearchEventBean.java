/*
 * Holds four independent values, a flag, an int type and two time strings, each read and replaced
 * directly through its accessor with no validation. Until set, the flag is false, planType is 0
 * and both time strings are null.
 */
package com.soltebex.oa.bean;

public class PlanSearchEventBean {
    private boolean isNoEventData;
    private int planType;
    private String taskSearchStartTime;
    private String taskSearchStopTime;

    public boolean isNoEventData() {
        return isNoEventData;
    }

    public void setNoEventData(boolean noEventData) {
        isNoEventData = noEventData;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public String getTaskSearchStartTime() {
        return taskSearchStartTime;
    }

    public void setTaskSearchStartTime(String taskSearchStartTime) {
        this.taskSearchStartTime = taskSearchStartTime;
    }

    public String getTaskSearchStopTime() {
        return taskSearchStopTime;
    }

    public void setTaskSearchStopTime(String taskSearchStopTime) {
        this.taskSearchStopTime = taskSearchStopTime;
    }
}
