/*
 * Reads genset and inspection values from the intent extras and passes them to
 * AddConumableDetailNewFragment.newInstance. The fragment is added to fl_content only when there
 * is no saved state. It uses the same layout as AddInspectionConsumableActivity.
 */
package com.soltebex.after_sale.activity.zings;

import android.os.Bundle;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.fragment.AddConumableDetailNewFragment;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.FragmentHelper;

public class AddInspectionConsumableDetailNewActivity extends AutoLoginAppCompatAty {

    public static final String EXTRA_GENSET_NAME = "gensetName";
    private int gensetId;
    private String gensetName;
    private int inspectionId;
    private int inspectionType;
    private String inspectionCardNumber;
    private int inspectionSelectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_inspection_card);
        readExtras();

        if (savedInstanceState == null) {
            // The argument order differs from the field order: inspectionId follows gensetId, and
            // the card number comes before the two type values.
            FragmentHelper.add(getSupportFragmentManager(), AddConumableDetailNewFragment.newInstance(gensetId,inspectionId,gensetName,null,inspectionCardNumber,inspectionType,inspectionSelectType), R.id.fl_content);
        }
    }

    private void readExtras() {

        // Each missing int extra defaults to 0 and a missing string to null. Only the genset name
        // has a constant; the other keys are literal strings that callers must match exactly.
        gensetId =  getIntent().getIntExtra("genset_id",0);
        inspectionType =  getIntent().getIntExtra("inspectionType",0);
        inspectionId =  getIntent().getIntExtra("inspectionId",0);
        inspectionSelectType =  getIntent().getIntExtra("inspectionSelectType",0);
        inspectionCardNumber =   getIntent().getStringExtra("inspectionCardNumber");
        gensetName =  getIntent().getStringExtra(EXTRA_GENSET_NAME);
    }
}
