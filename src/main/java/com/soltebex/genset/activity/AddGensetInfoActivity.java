/*
 * Shows the genset basic-info form. After the base onCreate, it inflates the layout as
 * GensetInfoBinding and sets the toolbar with an up arrow. It binds the inherited genset only when
 * that genset is non-null. A click on the manufacture date field opens a date picker aimed at that
 * field's inner edit view.
 */
package com.soltebex.genset.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.GensetInfoBinding;
import com.soltebex.common.utils.DatePickerUtils;

public class AddGensetInfoActivity extends BaseModifiedGensetActivity {

    private GensetInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created before initToolbar and initListeners, which both read its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_genset_info);

        initToolbar();
        // When genset is null, setGensetInfo is skipped and the layout's variable is left unset.
        if (genset != null) binding.setGensetInfo(genset);

        initListeners();

    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initListeners() {
        binding.manufactureDateView.setOnClickListener(
                v -> DatePickerUtils.showDatePicker(this
                        , binding.manufactureDateView.getEtView()));
    }
}
