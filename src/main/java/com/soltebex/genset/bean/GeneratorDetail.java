package com.soltebex.genset.bean;

/**
 * One genset's detail as the older run-info pages parse it: run values and alarm states.
 */
public class GeneratorDetail {
    private Runiniforuninfo Runinfo;
    private AlarminfoMode Alarminfo;

    public Runiniforuninfo getRuninfo() {
        return Runinfo;
    }

    public AlarminfoMode getAlarminfo() {
        return Alarminfo;
    }
}
