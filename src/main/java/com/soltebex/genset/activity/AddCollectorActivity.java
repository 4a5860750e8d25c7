/*
 * Binds the collector fields of the genset held by BaseModifiedGensetActivity through data
 * binding, so edits land in that genset for its menu to save. Tapping the manufacture date field
 * opens a date picker that writes into the field's text box.
 */
package com.soltebex.genset.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.ActivityAddCollectorBinding;
import com.soltebex.common.utils.DatePickerUtils;

/**
 * 添加采集器 页面
 */

public class AddCollectorActivity extends BaseModifiedGensetActivity {

    private ActivityAddCollectorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_collector);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without a genset the layout is left unbound and shows empty fields.
        if (genset != null) binding.setGensetInfo(genset);
        binding.collectorManufactureDate.setOnClickListener(v -> DatePickerUtils.showDatePicker(
                this, binding.collectorManufactureDate.getEtView()));
    }
}
