/*
 * Holds one integer event type code, fixed at construction.
 */
package com.soltebex.oa.event;

public class OAEvent {

    private int type;

    public OAEvent(int type){
        this.type = type;
    }

    public int getType(){
        return type;
    }

}
