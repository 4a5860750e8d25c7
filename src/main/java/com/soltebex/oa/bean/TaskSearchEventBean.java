/*
 * Carries three strings, the keywords and a start and a stop time, through plain getters and
 * setters; a field that is never set stays null.
 */
package com.soltebex.oa.bean;

/**
 * EventBus message carrying the task search filter to the task list tabs.
 */
public class TaskSearchEventBean {
    /**
     * Each field is read back unchanged; nothing here checks or trims the text or compares the two
     * times.
     */
    private String taskSearchKeyWords;
    private String taskSearchStartTime;
    private String taskSearchStopTime;

    public String getTaskSearchKeyWords() {
        return taskSearchKeyWords;
    }

    public void setTaskSearchKeyWords(String taskSearchKeyWords) {
        this.taskSearchKeyWords = taskSearchKeyWords;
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
