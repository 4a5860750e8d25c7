package com.soltebex.genset.bean;

/**
 * A host screen that holds the latest live data of its genset; its pages read the data from it.
 */
public interface GensetDataHolder {
    GeneratorData getGensetData();
}
