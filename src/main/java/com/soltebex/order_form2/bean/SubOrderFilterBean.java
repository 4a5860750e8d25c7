/*
 * Extends FilterCondition with a departType int that both constructors take as their last argument
 * and store, passing every other argument to the matching superclass constructor.
 */
package com.soltebex.order_form2.bean;

import com.soltebex.common.view.FilterCondition;

public class SubOrderFilterBean extends FilterCondition {
    private int departType;


    public SubOrderFilterBean(int id, String name, int type) {
        super(id, name);
        departType = type;
    }

    public SubOrderFilterBean(int id, String name, String color, String key, int type) {
        super(id, name, color, key);
        this.departType = type;
    }

    public int getDepartType() {
        return departType;
    }

    public void setDepartType(int departType) {
        this.departType = departType;
    }
}
