/*
 * Tab fragment whose data load calls the base class's loadRecords with 0 and 2.
 */
package com.soltebex.genset.fragment;

import com.soltebex.common.view.ProgressHUD;

public class SpNotthroughTabFragment extends BaseMaintenanceFragment {
    public ProgressHUD progressHud;

    @Override
    protected void loadData() {
        loadRecords(0, 2);
    }
}
