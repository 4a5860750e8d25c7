/*
 * Shows a work-hours form with hours, cost, start and end dates, work content and a signature.
 * onCreate binds the views, enables up navigation, attaches a date picker to each date field and
 * sets up the signature view. The menu's commit item and the up arrow both close the screen.
 */
package com.soltebex.order_form2.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.view.SignatureView;
import com.soltebex.common.view.TitleEditView;

public class AddWorkHoursActivity extends AutoLoginAppCompatAty {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tev_work_hours)
    TitleEditView tevWorkHours;
    @BindView(R.id.tev_work_cost)
    TitleEditView tevWorkCost;
    @BindView(R.id.tev_start_time)
    TitleEditView tevStartTime;
    @BindView(R.id.tev_end_time)
    TitleEditView tevEndTime;
    @BindView(R.id.tev_work_content)
    TitleEditView tevWorkContent;
    @BindView(R.id.sgv)
    SignatureView sgv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work_hours);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each picker writes into the inner edit view of its own TitleEditView, so the start and
        // end dates are chosen independently.
        tevStartTime.setOnClickListener(v -> DatePickerUtils.showDatePicker(this, tevStartTime.getEtView()));
        tevEndTime.setOnClickListener(v -> DatePickerUtils.showDatePicker(this, tevEndTime.getEtView()));
        sgv.setup("", getSupportFragmentManager(), new SignatureView.OnSignatureClickListener() {
            @Override
            public void onClick(String filePath) {
            }
        });
    }

    /**
     * Inflates menu_add_work_hours, which supplies the action_commit item handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_work_hours, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_commit:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
