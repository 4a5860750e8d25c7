/*
 * Wraps one boolean flag, which stays false until setRefreshTask stores a value.
 */
package com.soltebex.oa.bean;

public class TaskRefreshEventBean {
    private boolean isRefreshTask;

    public boolean isRefreshTask() {
        return isRefreshTask;
    }

    public void setRefreshTask(boolean refreshTask) {
        isRefreshTask = refreshTask;
    }
}
