/*
 * Shows a layout of ten text inputs for generator data and keeps each input in a package-visible
 * field so other code in the package can read or fill it. Inflation happens in onCreateView, and
 * the lookups run only once onViewCreated receives the inflated view, so the fields are null
 * before that point.
 */
package com.soltebex.after_sale.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.soltebex.A8.dherss.R;

public class MaintenanceGeneratorDataActivityFragment extends Fragment {
    EditText unitOwnership;
    EditText generatorBrandAndModel;
    EditText engineModel;
    EditText generatorModel;
    EditText controlPanelModel;
    EditText inspectionCardNumber;
    EditText generatorSetNumber;
    EditText engineNumber;
    EditText generatorNumber;
    EditText model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_maintenance_generator_data, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * A lookup yields null if the inflated layout lacks that id, and the cast fails only when the
     * found view is not an EditText.
     */
    private void bindViews(View view) {
        this.unitOwnership = (EditText) view.findViewById(R.id.et_unit_ownership);
        this.generatorBrandAndModel = (EditText) view.findViewById(R.id.et_generator_brand_and_model);
        this.engineModel = (EditText) view.findViewById(R.id.et_engine_model);
        this.generatorModel = (EditText) view.findViewById(R.id.et_generator_model);
        this.controlPanelModel = (EditText) view.findViewById(R.id.et_control_panel_model);
        this.inspectionCardNumber = (EditText) view.findViewById(R.id.et_inspection_card_number);
        this.generatorSetNumber = (EditText) view.findViewById(R.id.et_generator_set_number);
        this.engineNumber = (EditText) view.findViewById(R.id.et_engine_number);
        this.generatorNumber = (EditText) view.findViewById(R.id.et_generator_number);
        this.model = (EditText) view.findViewById(R.id.et_model);
    }
}
