/*
 * Holds five counts of generator sets by state: offline, stopped, warning, alarm and running. Each
 * is an int that defaults to 0 and is set independently. Nothing here totals them or checks that
 * they are non-negative.
 */
package com.soltebex.genset.bean;

public class GensetStatusBean {

    private int GensetOffline;
    private int GensetStop;
    private int GensetWarn;
    private int GensetAlarm;
    private int GensetRun;

    public int getGensetOffline() {
        return GensetOffline;
    }

    public void setGensetOffline(int GensetOffline) {
        this.GensetOffline = GensetOffline;
    }

    public int getGensetStop() {
        return GensetStop;
    }

    public void setGensetStop(int GensetStop) {
        this.GensetStop = GensetStop;
    }

    public int getGensetWarn() {
        return GensetWarn;
    }

    public void setGensetWarn(int GensetWarn) {
        this.GensetWarn = GensetWarn;
    }

    public int getGensetAlarm() {
        return GensetAlarm;
    }

    public void setGensetAlarm(int GensetAlarm) {
        this.GensetAlarm = GensetAlarm;
    }

    public int getGensetRun() {
        return GensetRun;
    }

    public void setGensetRun(int GensetRun) {
        this.GensetRun = GensetRun;
    }
}
