/*
 * Wraps a single int id in an object, set by the constructor and changeable through setId.
 */
package com.soltebex.order_form2.bean;

public class IdWarp {
    private int Id;

    public IdWarp(int id) {
        Id = id;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
