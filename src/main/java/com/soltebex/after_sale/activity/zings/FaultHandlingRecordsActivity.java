/*
 * Shows the fault-handling records for one inspection card, which is passed in as a Parcelable
 * extra. onCreate binds the title bar, reads the card and sets the title. On first creation it
 * adds a FaultHandlingRecordsActivityFragment, built from the card's id, into
 * fragment_fault_handling. The left button finishes the activity.
 */
package com.soltebex.after_sale.activity.zings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.InspectionCard;
import com.soltebex.after_sale.fragment.FaultHandlingRecordsActivityFragment;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;

public class FaultHandlingRecordsActivity extends AutoLoginAppCompatAty {
    public static final String EXTRA_DATA = "data";
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    public InspectionCard inspectionCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_handling_records);
        ButterKnife.bind(this);
        // readExtras must run before showRecordsFragment, because the fragment's arguments come
        // from inspectionCard.
        readExtras();
        setupTitleBar();
        if (savedInstanceState == null) {
            showRecordsFragment();
        }
        LogUtils.infoWithTag("123","123======================ID"+inspectionCard);
    }

    private void setupTitleBar() {
        tv_right.setVisibility(View.GONE);
        tv_title_bar.setText(R.string.add_fualt_handing_records);
    }

    private void showRecordsFragment() {

        // Concatenating with "" turns the card id into a String; for example, 42 becomes "42". The
        // activity must be started with EXTRA_DATA, otherwise inspectionCard is null and this call
        // throws NullPointerException.
        Fragment fragment = FaultHandlingRecordsActivityFragment.newInstance(inspectionCard.getInspectionCardId()+"", false);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_fault_handling, fragment);

        fragmentTransaction.commit();
    }
    private void readExtras() {
        Intent intent = getIntent();
        // The cast assumes the parcelable stored under EXTRA_DATA is an InspectionCard.
        inspectionCard = (InspectionCard) intent.getParcelableExtra(EXTRA_DATA);
    }

    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;

            default:
                break;
        }
    }
}
