package com.soltebex.oa.bean;

/**
 * One action button of the task detail screen: the action key, its label and the button it ends up on.
 */
public class TaskDetailClickBean {
    public String copertateTitleKey;
    public String isCoopetateValue;
    public int viewId;

    public TaskDetailClickBean(String copertateTitleKey, String isCoopetateValue, int viewId) {
        this.copertateTitleKey = copertateTitleKey;
        this.isCoopetateValue = isCoopetateValue;
        this.viewId = viewId;
    }
}
