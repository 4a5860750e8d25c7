/*
 * Shows the repair list for one genset and lets the user open a screen to add a repair. onCreate
 * reads the genset id and name from the Intent, binds and sets up the title bar, places or
 * recovers a RepairListFragment in fl_content, then asks GensetInfoRepository for that genset's
 * details. When a result with Code 1 and non-null data arrives, the inspection card number goes to
 * the fragment and is also passed on when adding a repair. onDestroy cancels the pending request.
 */
package com.soltebex.after_sale.activity.zings;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.fragment.RepairListFragment;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.genset.api.GensetInfoRepository;
import com.soltebex.genset.bean.GensetInfo;

import rx.Subscription;

public class RepaireCardActivity extends AutoLoginAppCompatAty {

    /**
     * Extra key for the genset name, read here and written by the add-repair click under the same
     * string.
     */
    public static final String GENSET_NAME_KEY = "genset_name";

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;

    /**
     * Taken from the "genset_id" extra; 0 when the caller did not supply one.
     */
    private int gensetId;
    private String gensetName;

    RepairListFragment repairFragment;

    private GensetInfo gensetInfo;

    private Subscription gensetInfoSubscription;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repaire_card);
        // Must run before initView, which uses the bound title views.
        ButterKnife.bind(this);

        initIntentData();
        initView();

        // A fresh fragment is built every time, but on a restore it is replaced by the one already
        // in fl_content, so later calls reach the fragment on screen.
        repairFragment = RepairListFragment.newInstance(gensetId, gensetName);

        if (savedInstanceState == null) {
            FragmentHelper.add(getSupportFragmentManager(), repairFragment, R.id.fl_content);
        } else {
            // Null if fl_content held nothing after a restore, in which case setCardNumber in
            // loadGensetInfo would throw.
            repairFragment = (RepairListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        }
        loadGensetInfo();
    }


    private void loadGensetInfo() {
        // The Subscription is kept so onDestroy can cancel the request.
        gensetInfoSubscription = GensetInfoRepository.getGensetInfo(gensetId).subscribe(result -> {
            // Only a result with Code 1 is used; any other code leaves gensetInfo null and the
            // fragment unchanged.
            if (result.Code == 1) {
                gensetInfo = result.Data;
                if (gensetInfo!=null){
                    repairFragment.setCardNumber(gensetInfo.getInspectionCardNumber());
                }
            }
        }, throwable -> {
            // Errors are only printed; the screen stays usable without a card number.
            ThrowableExtension.printStackTrace(throwable);
        });
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate did not reach loadGensetInfo; unsubscribing stops a late result
        // from touching the fragment after destroy.
        if (gensetInfoSubscription != null) {
            gensetInfoSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initView() {
        tv_title_bar.setText(R.string.repaire_form);
        tv_right.setVisibility(View.VISIBLE);
    }

    private void initIntentData() {
        Intent intent = getIntent();
        gensetId = intent.getIntExtra("genset_id", 0);
        gensetName = intent.getStringExtra(GENSET_NAME_KEY);

    }

    /**
     * tv_left closes the screen; tv_right opens AddRepairActivity with the genset id and name.
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                Intent intent4 = new Intent(this, AddRepairActivity.class);
                intent4.putExtra("genset_id", gensetId);
                intent4.putExtra("genset_name", gensetName);
                // The card number is passed only once the genset request has succeeded; before
                // that the extra is simply left out.
                if (gensetInfo!=null){
                    intent4.putExtra("inspectionCardNumber",gensetInfo.getInspectionCardNumber());
                }
                startActivity(intent4);
                break;
        }
    }
}
