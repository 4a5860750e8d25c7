package com.soltebex.genset.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

/**
 * 基站参数 页面: edits the genset's base station number, name and address in place, like the other
 * section editors; the menu of BaseModifiedGensetActivity saves or closes.
 */
public class AddBaseStationActivity extends BaseModifiedGensetActivity {

    /** Which base station field of the genset an edit view writes. */
    private interface Setter {
        void set(String value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_base_station);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (genset == null) {
            return;
        }
        bind(R.id.tev_base_station_number, genset.getBaseStationNumber(), genset::setBaseStationNumber);
        bind(R.id.tev_base_station_name, genset.getBaseStationName(), genset::setBaseStationName);
        bind(R.id.tev_base_station_address, genset.getBaseStationAddress(), genset::setBaseStationAddress);
    }

    private void bind(int id, String value, Setter setter) {
        TitleEditView view = (TitleEditView) findViewById(id);
        view.setText(value);
        view.getEtView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setter.set(s.toString());
            }
        });
    }
}
