package com.soltebex.genset.bean;

/**
 * Run-info answer: Data holds the genset's base info (module type, which sensors to show) and its
 * run values.
 */
public class Runinifobean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private Runinifobaseinfo Baseinfo;
        private Runiniforuninfo Runinfo;

        public Runinifobaseinfo getBaseinfo() {
            return Baseinfo;
        }

        public Runiniforuninfo getRuninfo() {
            return Runinfo;
        }
    }
}
