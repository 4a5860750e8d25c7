/*
 * Shows the genset card form. After the base onCreate, it inflates the layout as GensetCardBinding
 * and sets the toolbar with an up arrow. It binds the inherited genset only when that genset is
 * non-null.
 */
package com.soltebex.genset.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.GensetCardBinding;

public class AddGensetCardActivity extends BaseModifiedGensetActivity {

    private GensetCardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before initToolbar, which reads binding.toolbar.
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_genset_card);

        initToolbar();
        if (genset != null) binding.setGensetInfo(genset);

        initListeners();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Registers nothing for now, so the card form has no click handling of its own.
     */
    private void initListeners() {

    }
}
