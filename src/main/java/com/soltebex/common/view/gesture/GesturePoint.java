/*
 * Holds one dot's centre and its display state, one of three int constants, and measures
 * straight-line distance for hit-testing.
 */
package com.soltebex.common.view.gesture;

public class GesturePoint {
    public static int STATE_NORMAL=0;
    public static int STATE_PRESSED=1;
    public static int STATE_ERROR=2;
    int state=STATE_NORMAL;
    float x,y;
    public GesturePoint(float x,float y){
        this.x=x;
        this.y=y;
    }
    public float distanceTo(GesturePoint e){
        return (float)Math.sqrt(( x -e.x)*( x -e.x)+( y -e.y)*( y -e.y));
    }
}
