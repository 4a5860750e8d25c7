/*
 * Shows InspectionCardListNewFragment for one genset, passing the genset id, name and selection
 * type read from the intent. The fragment is added to fl_content only on first creation.
 */
package com.soltebex.after_sale.activity.zings;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.fragment.InspectionCardListNewFragment;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.FragmentHelper;

public class InspectionCardNewActivity extends AutoLoginAppCompatAty {

    public static final String EXTRA_GENSET_NAME = "genset_name";
    private int gensetId;
    private String gensetName;
    private int inspectionSelectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the fragment is built. Missing ints default to 0 and a
        // missing name is null.
        readExtras();

        setContentView(R.layout.activity_inspection_card_new);
        ButterKnife.bind(this);

        if (savedInstanceState == null) {
            FragmentHelper.add(getSupportFragmentManager(), InspectionCardListNewFragment.newInstance(gensetId,gensetName,inspectionSelectType), R.id.fl_content);
        }
    }

    private void readExtras(){

        // The keys are literal strings, so callers must use "genset_id" and "inspectionSelectType"
        // exactly.
        gensetId =  getIntent().getIntExtra("genset_id",0);
        inspectionSelectType =  getIntent().getIntExtra("inspectionSelectType",0);
        gensetName =  getIntent().getStringExtra(EXTRA_GENSET_NAME);
    }

}
