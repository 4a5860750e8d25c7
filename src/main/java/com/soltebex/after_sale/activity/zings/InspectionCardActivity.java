/*
 * Lists inspection cards for one genset and lets the user add one. It reads the genset id and name
 * and shows the title bar with its right button visible. On first creation it adds
 * InspectionCardListFragment. A right-button tap starts AddInspectionConsumableActivity with the
 * same id and name, and the left button finishes the activity.
 */
package com.soltebex.after_sale.activity.zings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.fragment.InspectionCardListFragment;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.FragmentHelper;

public class InspectionCardActivity extends AutoLoginAppCompatAty {
    public static final String EXTRA_GENSET_NAME = "genset_name";
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    private int gensetId;
    private String gensetName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The genset fields must be set before the fragment is built further down. readExtras
        // needs only the intent, so it can run before the layout is inflated.
        readExtras();
        setContentView(R.layout.activity_inspection_card);
        ButterKnife.bind(this);
        setupTitleBar();
        if (savedInstanceState == null) {
            FragmentHelper.add(getSupportFragmentManager(), InspectionCardListFragment.newInstance(gensetId,gensetName), R.id.fl_content);
        }
    }

    private void setupTitleBar() {
        tv_title_bar.setText(R.string.inspectionMaintenance);
        tv_right.setVisibility(View.VISIBLE);
    }
    private void readExtras() {
        // A missing "genset_id" defaults to 0, and a missing name is null.
        this.gensetId = getIntent().getIntExtra("genset_id",0);
        this.gensetName = getIntent().getStringExtra(EXTRA_GENSET_NAME);
    }
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, AddInspectionConsumableActivity.class);
                // The keys match what AddInspectionConsumableActivity reads: the literal
                // "genset_id" for the int, and its own EXTRA_GENSET_NAME ("gensetName"), which
                // differs from this activity's "genset_name".
                intent.putExtra("genset_id", gensetId);
                intent.putExtra(AddInspectionConsumableActivity.EXTRA_GENSET_NAME,gensetName);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}
