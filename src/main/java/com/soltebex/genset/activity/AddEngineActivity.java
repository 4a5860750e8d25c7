/*
 * Shows the add-engine form. After the base onCreate, it inflates the layout, cast to
 * AddEngineBinding, and sets the toolbar with an up arrow. It binds the inherited genset through
 * setGenset only when that genset is non-null. A click on the manufacture date field opens a date
 * picker.
 */
package com.soltebex.genset.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.AddEngineBinding;
import com.soltebex.common.utils.DatePickerUtils;

public class AddEngineActivity extends BaseModifiedGensetActivity {

    private AddEngineBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AddEngineBinding) DataBindingUtil.setContentView(this, R.layout.activity_add_engine);

        initToolbar();
        if (genset != null) binding.setGenset(genset);

        initListeners();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initListeners() {

        // The picker is handed the field's inner edit view from getEtView as its target.
        binding.manufactureDateView.setOnClickListener(v -> DatePickerUtils.showDatePicker(
                this, binding.manufactureDateView.getEtView()));
    }

}
