package com.soltebex.genset.bean;

/**
 * A host screen that holds the profile of the genset it shows (RealEquipmentActivity); its pages
 * read the profile from it.
 */
public interface GensetInfoHolder {
    GensetInfo getGensetInfo();
}
