package com.soltebex.common.bean;

import java.util.List;

/**
 * Controller brands offered for a genset and the collector configuration chosen.
 */
public class ControlBrandBean {
    private List<String> BrandList;
    private int CollectorConfigId;
    private String CollectorConfigName;

    public List<String> getBrandList() {
        return BrandList;
    }

    public int getCollectorConfigId() {
        return CollectorConfigId;
    }

    public String getCollectorConfigName() {
        return CollectorConfigName;
    }
}
