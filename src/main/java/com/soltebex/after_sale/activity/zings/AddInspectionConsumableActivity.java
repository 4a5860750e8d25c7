/*
 * Hosts AddConumableFragment for a genset, passing the genset id and name read from the intent
 * extras. The fragment is added to fl_content only on first creation, so a recreated activity
 * keeps the one that was restored.
 */
package com.soltebex.after_sale.activity.zings;

import android.os.Bundle;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.fragment.AddConumableFragment;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.FragmentHelper;

public class AddInspectionConsumableActivity extends AutoLoginAppCompatAty {

    public static final String EXTRA_GENSET_NAME = "gensetName";
    private int gensetId;
    private String gensetName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_inspection_card);
        readExtras();

        if (savedInstanceState == null) {
            FragmentHelper.add(getSupportFragmentManager(), AddConumableFragment.newInstance(gensetId,gensetName,false,null,null), R.id.fl_content);
        }
    }

    private void readExtras() {
        // A missing "genset_id" gives 0, and a missing name leaves gensetName null. Callers must
        // use the literal key "genset_id".
        gensetId =  getIntent().getIntExtra("genset_id",0);
        gensetName =  getIntent().getStringExtra(EXTRA_GENSET_NAME);
    }
}
