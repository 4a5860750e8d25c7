package com.soltebex.organiation_structure.bean;

/**
 * EventBus message carrying the department picked in the location drawer.
 */
public class NotifyPersonalLocationEventBean {
    private int ID;
    private String Name;

    public int getID() {
        return ID;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
