/*
 * Shows the add-generator form. After the base onCreate, it inflates the layout as
 * AddGeneratorBinding and sets the toolbar with an up arrow. It passes the inherited genset to the
 * layout's generator variable when that genset is non-null. A click on the manufacture date field
 * opens a date picker.
 */
package com.soltebex.genset.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.AddGeneratorBinding;
import com.soltebex.common.utils.DatePickerUtils;

public class AddGeneratorActivity extends BaseModifiedGensetActivity {

    private AddGeneratorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created first, because initToolbar reads binding.toolbar and initListeners
        // reads binding.manufactureDateView.
        binding = (AddGeneratorBinding) DataBindingUtil.setContentView(this, R.layout.activity_add_generator);

        initToolbar();
        // The same genset object is bound through setGenerator here, not through a separate
        // generator object; when it is null, setGenerator is not called at all.
        if (genset != null) binding.setGenerator(genset);

        initListeners();

    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initListeners() {
        binding.manufactureDateView.setOnClickListener(v -> DatePickerUtils.showDatePicker(
                this, binding.manufactureDateView.getEtView()));
    }
}
