/*
 * Holds a status with its label and, through the four-argument constructor, a start and end date.
 * The two-argument constructor leaves both dates null, and the four-argument one chains to it
 * before setting them. The fields are read through getters, and toString prints all four, so a
 * missing date shows as 'null'.
 */
package com.soltebex.common.view;

/**
 * What a filter panel hands to its list: a status with its label, and an optional date range.
 */
public class FilterCondition {
    private int status;
    private String message;
    private String startDate;
    private String endDate;

    public FilterCondition(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public FilterCondition(int status, String message, String startDate, String endDate) {
        this(status, message);
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public String toString() {
        return "FilterCondition{status=" + status + ", message='" + message + "', startDate='" + startDate
                + "', endDate='" + endDate + "'}";
    }
}
