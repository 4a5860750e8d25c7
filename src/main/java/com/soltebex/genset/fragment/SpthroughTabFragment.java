/*
 * Tab fragment that loads records through loadRecords with 0 and 1.
 */
package com.soltebex.genset.fragment;

public class SpthroughTabFragment extends BaseMaintenanceFragment {


    @Override
    protected void loadData() {
        loadRecords(0, 1);
    }
}
