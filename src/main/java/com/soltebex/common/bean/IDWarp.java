package com.soltebex.common.bean;

/**
 * Reply data that carries only the id of what the server created or found.
 */
public class IDWarp {
    private int Id;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
