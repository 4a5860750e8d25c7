/*
 * Builds AddConumableNewFragment from the launching intent's extras bundle, including a GensetInfo
 * parcelable. The fragment is added to fl_content only on first creation.
 */
package com.soltebex.after_sale.activity.zings;

import android.os.Bundle;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.fragment.AddConumableNewFragment;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.genset.bean.GensetInfo;

public class AddInspectionConsumableNewActivity extends AutoLoginAppCompatAty {

    public static final String EXTRA_GENSET_NAME = "gensetName";
    private int gensetId;
    private String gensetName;
    private int inspectionType;
    private String inspectionCardNumber;
    private GensetInfo inspectionData;
    private int inspectionSelectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_inspection_card);
        readExtras();

        if (savedInstanceState == null) {
            FragmentHelper.add(getSupportFragmentManager(), AddConumableNewFragment.newInstance(gensetId,gensetName,false,null,null,inspectionCardNumber,inspectionData,inspectionType,inspectionSelectType), R.id.fl_content);
        }
    }

    private void readExtras() {

        Bundle bundle = getIntent().getExtras();
        // With no extras bundle, every field keeps its Java default: 0 for the ints and null for
        // the strings and inspectionData. That means inspectionSelectType is 0 here, not the
        // in-bundle default of 1.
        if (bundle != null){
            gensetId =  bundle.getInt("genset_id",0);
            inspectionType =  bundle.getInt("inspectionType",0);
            // Unlike the sibling activities, a missing selection type defaults to 1 here, not 0.
            inspectionSelectType =  bundle.getInt("inspectionSelectType",1);
            inspectionCardNumber =   bundle.getString("inspectionCardNumber");
            gensetName =  bundle.getString(EXTRA_GENSET_NAME);
            // The cast requires the parcelable under "inspectionData" to be a GensetInfo; any
            // other Parcelable type throws ClassCastException.
            inspectionData = (GensetInfo) bundle.getParcelable("inspectionData");
        }
    }
}
