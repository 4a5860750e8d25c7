/*
 * Holds one function entry: a title, an icon string, and two int ids, one for a module type and
 * one for a function resource. It has no logic; each field is only read and written through its
 * getter and setter, and nothing sets defaults, so unset ints stay 0 and unset strings stay null.
 */
package com.soltebex.common.bean;

public class FunctionModelBean {
    private int modeleTypeId;
    private int functionResourceId;
    private String functionTitle;
    private String applicationIcon;

    public String getApplicationIcon() {
        return applicationIcon;
    }

    public void setApplicationIcon(String applicationIcon) {
        this.applicationIcon = applicationIcon;
    }

    public int getModeleTypeId() {
        return modeleTypeId;
    }

    public void setModeleTypeId(int modeleTypeId) {
        this.modeleTypeId = modeleTypeId;
    }

    public String getFunctionTitle() {
        return functionTitle;
    }

    public void setFunctionTitle(String functionTitle) {
        this.functionTitle = functionTitle;
    }

    public int getFunctionResourceId() {
        return functionResourceId;
    }

    public void setFunctionResourceId(int functionResourceId) {
        this.functionResourceId = functionResourceId;
    }
}
