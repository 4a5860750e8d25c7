package com.soltebex.oa.bean;

/**
 * EventBus message telling the task screen whether the last list request failed.
 */
public class TaskErrorEventBean {
    private boolean error;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
