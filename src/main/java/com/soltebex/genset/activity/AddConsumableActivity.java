/*
 * Shows the add-consumable screen. After the base onCreate, it inflates the data-bound layout and
 * sets the toolbar with an up arrow. It binds the inherited genset only when that genset is
 * non-null. No click listeners are attached yet, because initListeners is empty.
 */
package com.soltebex.genset.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.ActivityAddConsumableBinding;

/**
 * 添加消耗品 页面
 */

public class AddConsumableActivity extends BaseModifiedGensetActivity {

    private ActivityAddConsumableBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_consumable);

        initToolbar();
        if (genset != null) binding.setGensetInfo(genset);

        initListeners();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initListeners() {

    }
}
