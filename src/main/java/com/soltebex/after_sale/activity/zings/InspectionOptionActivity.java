/*
 * Shows one inspection card as tabs in a ViewPager: an info tab first, then one read-only tab for
 * each of the four inspection passes already done, and the fault-handling records tab last. The
 * title bar's right button opens a dialog whose entries start screens to add the next pending
 * pass, record fault handling or file a repair report. When the approve extra is true, an approval
 * button opens a yes/no dialog that launches the remark screen. The fragments and titles lists are
 * shared with the tab adapter, and onActivityResult changes them. pendingTestIndex carries the
 * chosen pass from getNextTestId to that result handler.
 */
package com.soltebex.after_sale.activity.zings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.adapter.zings.Inspection_tab_Adapter;
import com.soltebex.after_sale.bean.InspectionCard;
import com.soltebex.after_sale.fragment.AddConumableFragment;
import com.soltebex.after_sale.fragment.AddInspectionItemFragment;
import com.soltebex.after_sale.fragment.FaultHandlingRecordsActivityFragment;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.activity.UpRemark;

import java.util.ArrayList;
import java.util.List;

public class InspectionOptionActivity extends AutoLoginAppCompatAty {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    @BindView(R.id.ll_btn_shenpi)
    LinearLayout ll_btn_shenpi;
    /**
     * Shared with tabAdapter; order is info tab at index 0, inspection passes in between, fault
     * records always last.
     */
    private List<Fragment> fragments;

    public static final int REQUEST_FAULT_HANDLING = 18;

    public static final int REQUEST_ADD_INSPECTION = 20;

    /**
     * Kept so a fault-handling result can ask this tab to refresh.
     */
    private FaultHandlingRecordsActivityFragment faultRecordsFragment;
    /**
     * In-memory copy from EXTRA_DATA; its first to fourth flags decide both which pass tabs exist
     * and which pass is added next.
     */
    private InspectionCard inspectionCard;
    /**
     * Read under the literal "genset_id" key and defaults to 0 when absent.
     */
    private int gensetId;

    private String gensetName;
    public static final String EXTRA_GENSET_NAME = "gensetName";
    public static final String EXTRA_APPROVE = "approve";
    /**
     * Parallel to fragments: entry i is the tab title of fragment i, so both must change at the
     * same index.
     */
    private List<String> titles;
    private Inspection_tab_Adapter tabAdapter;
    private String currentTestId;
    public static final String EXTRA_IS_MAINTENANCE = "is_maintenance";
    public static final String EXTRA_MAINTENANCE_RECORD_ID = "maintenance_record_id";
    public static final String EXTRA_DATA = "data";
    private boolean approve;
    private boolean isMaintenance;
    private String maintenanceRecordId;
    public static String EXTRA_SUGGEST = "suggest";
    private String suggest = null;
    /**
     * The pass (1 to 4) picked by the last getNextTestId call, or -1 when all four were done;
     * onActivityResult reads it to know which tab to add.
     */
    private int pendingTestIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_option);
        ButterKnife.bind(this);
        // Extras must be read first because initTitleBar and initFragments dereference
        // inspectionCard, and the lists must exist before initViewPager builds the adapter from
        // them.
        readIntentExtras();
        initTitleBar();
        initFragments();
        initViewPager();
    }

    /**
     * Holds whichever dialog was shown last, the add dialog or the approval dialog, so
     * dismissDialog can close it.
     */
    AlertDialog dialog = null;

    private void initTitleBar() {
        tv_title_bar.setText(String.valueOf(inspectionCard.getInspectionCardNumber()));
        if (approve) {
            ll_btn_shenpi.setVisibility(View.VISIBLE);
        }
        // In maintenance mode the add button is hidden, so no new pass, fault record or repair
        // report can be started from here.
        if (isMaintenance) {
            tv_right.setVisibility(View.GONE);
        }
    }

    private void initFragments() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        fragments.add(AddConumableFragment.newInstance(gensetId, gensetName, true, inspectionCard, suggest));
        titles.add(getString(R.string.inspection_info));
        // Pass tabs go between the info title added above and the records title added below,
        // keeping titles and fragments aligned.
        addInspectionFragments();
        titles.add(getString(R.string.inspection_record));
        faultRecordsFragment = FaultHandlingRecordsActivityFragment.newInstance(inspectionCard.getInspectionCardId() + "", true);
        fragments.add(faultRecordsFragment);
    }

    /**
     * Appends a read-only tab for each pass whose flag is set, in pass order; passes not done
     * leave no tab. Example: with the first and third done, this adds the tabs for pass 1 and pass
     * 3 only.
     */
    private void addInspectionFragments() {
        if (inspectionCard.isFirst()) {
            fragments.add(AddInspectionItemFragment.newInstance(inspectionCard.getInspectionCardTestIdFirst(), AddInspectionItemFragment.Type.SHOW, inspectionCard.getInspectionCardNumber(), null));
            titles.add(String.format(getString(R.string.times), 1));
        }

        if (inspectionCard.isSecond()) {
            fragments.add(AddInspectionItemFragment.newInstance(inspectionCard.getInspectionCardTestIdSecond(), AddInspectionItemFragment.Type.SHOW, inspectionCard.getInspectionCardNumber(), null));
            titles.add(String.format(getString(R.string.times), 2));
        }

        if (inspectionCard.isThird()) {
            fragments.add(AddInspectionItemFragment.newInstance(inspectionCard.getInspectionCardTestIdThird(), AddInspectionItemFragment.Type.SHOW, inspectionCard.getInspectionCardNumber(), null));
            titles.add(String.format(getString(R.string.times), 3));
        }

        if (inspectionCard.isFourth()) {
            titles.add(String.format(getString(R.string.times), 4));
            fragments.add(AddInspectionItemFragment.newInstance(inspectionCard.getInspectionCardTestIdFourth(), AddInspectionItemFragment.Type.SHOW, inspectionCard.getInspectionCardNumber(), null));
        }
    }


    private void initViewPager() {
        tabAdapter = new Inspection_tab_Adapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(tabAdapter);
        // With at most six tabs (info, four passes, records), a limit of five pages on each side
        // keeps every page alive from any position.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode gives the tabs equal width instead of scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Absent extras fall back to null, 0 or false; only inspectionCard is dereferenced unchecked
     * later.
     */
    private void readIntentExtras() {
        inspectionCard = getIntent().getParcelableExtra(EXTRA_DATA);
        gensetId = getIntent().getIntExtra("genset_id", 0);
        gensetName = getIntent().getStringExtra(EXTRA_GENSET_NAME);
        approve = getIntent().getBooleanExtra(EXTRA_APPROVE, false);
        maintenanceRecordId = getIntent().getStringExtra(EXTRA_MAINTENANCE_RECORD_ID);
        isMaintenance = getIntent().getBooleanExtra(EXTRA_IS_MAINTENANCE, false);
        suggest = getIntent().getStringExtra(EXTRA_SUGGEST);
    }


    @OnClick({R.id.tv_left, R.id.tv_right, R.id.shenpi_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_add_inspection, null);
                dialogView.findViewById(R.id.tv_inspection_data).setOnClickListener(v -> {
                    dismissDialog();
                    // getNextTestId also sets pendingTestIndex, which onActivityResult reads once
                    // the add screen returns.
                    currentTestId = getNextTestId();
                    // Empty means all four passes are done, or the next pass has a null or empty
                    // id; either way the user gets a toast and nothing starts.
                    if (TextUtils.isEmpty(currentTestId)) {
                        Toast.makeText(InspectionOptionActivity.this, R.string.most_add_four_inspection, Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    Intent intent = new Intent(getBaseContext(), AddInspectionActivity.class);
                    intent.putExtra("inspectionNumber", inspectionCard.getInspectionCardNumber());
                    intent.putExtra("id", currentTestId);
                    startActivityForResult(intent, REQUEST_ADD_INSPECTION);
                });

                ((TextView) dialogView.findViewById(R.id.tv_fault_handing))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismissDialog();
                                Intent intent = new Intent(getBaseContext(), FaultHandlingRecordsActivity.class);
                                // The whole card is handed to the fault-handling screen; its OK
                                // result is handled under REQUEST_FAULT_HANDLING.
                                intent.putExtra(EXTRA_DATA, inspectionCard);
                                startActivityForResult(intent, REQUEST_FAULT_HANDLING);
                            }
                        });

                ((TextView) dialogView.findViewById(R.id.tv_report_data)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialog();
                        Intent intent = new Intent(getBaseContext(), AddRepairActivity.class);
                        LogUtils.infoWithTag("123", "cradNumber" + inspectionCard.getInspectionCardNumber());
                        intent.putExtra("inspectionCardNumber", String.valueOf(inspectionCard.getInspectionCardNumber()));
                        intent.putExtra("genset_id", gensetId);
                        intent.putExtra("genset_name", gensetName);
                        // Started without a result, so nothing on this screen changes when the
                        // report is filed.
                        startActivity(intent);
                    }
                });


                // Stored in the field so each entry's click handler can close it before starting
                // its screen.
                dialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.add)
                        .setView(dialogView)
                        .create();

                dialog.show();
                break;
            case R.id.shenpi_btn:
                showApproveDialog();
                break;
        }
    }

    /**
     * Both options launch UpRemark with request code 22 and the maintenance record id, differing
     * only in the label text and State "1" or "2". One Intent object is shared, so a later click
     * replaces the earlier extras. The dialog stays open until the code-22 result arrives.
     */
    public void showApproveDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(InspectionOptionActivity.this);
        builder.setIcon(android.R.drawable.ic_dialog_email);
        final View mview = LayoutInflater.from(InspectionOptionActivity.this).inflate(R.layout.sp_dalog, null);
        final TextView shenpi_yes = (TextView) mview.findViewById(R.id.shenpi_yes);
        final TextView shenpi_no = (TextView) mview.findViewById(R.id.shenpi_no);
        final LinearLayout toyshenpi = (LinearLayout) mview.findViewById(R.id.toyshenpi);
        final LinearLayout tonshenpi = (LinearLayout) mview.findViewById(R.id.tonshenpi);
        final Intent intent = new Intent(InspectionOptionActivity.this, UpRemark.class);
        toyshenpi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shenpi = shenpi_yes.getText().toString();
                intent.putExtra("shenpi", shenpi);
                intent.putExtra("MaintenanceRecordId", maintenanceRecordId);
                intent.putExtra("State", "1");
                startActivityForResult(intent, 22);
            }
        });
        tonshenpi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shenpi = shenpi_no.getText().toString();
                intent.putExtra("shenpi", shenpi);
                intent.putExtra("MaintenanceRecordId", maintenanceRecordId);
                intent.putExtra("State", "2");
                startActivityForResult(intent, 22);
            }
        });
        builder.setView(mview);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Does nothing when no dialog was created or it is already closed, so handlers can call it
     * unconditionally.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.cancel();
    }

    // Returns the test id of the first inspection not yet done, or "" when all four are done
    private String getNextTestId() {
        // Passes are checked in order, so the first gap wins. Example: first and third done gives
        // the second id and pendingTestIndex 2.
        if (!inspectionCard.isFirst()) {
            pendingTestIndex = 1;
            return inspectionCard.getInspectionCardTestIdFirst();
        }

        if (!inspectionCard.isSecond()) {
            pendingTestIndex = 2;
            return inspectionCard.getInspectionCardTestIdSecond();
        }

        if (!inspectionCard.isThird()) {
            pendingTestIndex = 3;
            return inspectionCard.getInspectionCardTestIdThird();
        }

        if (!inspectionCard.isFourth()) {
            pendingTestIndex = 4;
            return inspectionCard.getInspectionCardTestIdFourth();
        }

        pendingTestIndex = -1;
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the tabs and card unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_ADD_INSPECTION:
                AddInspectionItemFragment fragment = null;
                // A pendingTestIndex of -1 matches no case, leaves fragment null and returns below
                // without touching the tabs.
                switch (pendingTestIndex) {
                    case 1:
                        fragment = AddInspectionItemFragment.newInstance(inspectionCard.getInspectionCardTestIdFirst(), AddInspectionItemFragment.Type.SHOW, inspectionCard.getInspectionCardNumber(), null);
                        break;
                    case 2:
                        fragment = AddInspectionItemFragment.newInstance(inspectionCard.getInspectionCardTestIdSecond(), AddInspectionItemFragment.Type.SHOW, inspectionCard.getInspectionCardNumber(), null);
                        break;
                    case 3:
                        fragment = AddInspectionItemFragment.newInstance(inspectionCard.getInspectionCardTestIdThird(), AddInspectionItemFragment.Type.SHOW, inspectionCard.getInspectionCardNumber(), null);
                        break;
                    case 4:
                        fragment = AddInspectionItemFragment.newInstance(inspectionCard.getInspectionCardTestIdFourth(), AddInspectionItemFragment.Type.SHOW, inspectionCard.getInspectionCardNumber(), null);
                        break;
                }
                if (fragment == null)
                    return;
                // Marking the flag first makes the next getNextTestId skip this pass.
                setTestCompleted(pendingTestIndex);
                // Inserting at size - 1 keeps the records tab last. Example: [info, pass 1,
                // records] with pass 2 pending becomes [info, pass 1, pass 2, records], and size -
                // 2 = 2 then selects the new tab. A pass filled out of order lands just before
                // records, not in number order.
                titles.add(titles.size() - 1, String.format(getString(R.string.times), pendingTestIndex));
                fragments.add(fragments.size() - 1, fragment);
                // The adapter reads the same lists, so it only needs telling that they changed.
                tabAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(fragments.size() - 2);
                break;
            case REQUEST_FAULT_HANDLING:
                // Rebuilds the records tab's view, then shows that last tab.
                faultRecordsFragment.initReadOnlyView();
                viewPager.setCurrentItem(fragments.size() - 1);
                break;
            // Code 22 comes from the approval dialog; this screen closes with RESULT_OK so its
            // caller can react.
            case 22:
                dismissDialog();
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                break;
        }
    }

    /**
     * Sets the matching flag on the in-memory card only; any index outside 1 to 4 is ignored.
     */
    private void setTestCompleted(int testIndex) {
        switch (testIndex) {
            case 1:
                inspectionCard.setFirst(true);
                break;
            case 2:
                inspectionCard.setSecond(true);
                break;
            case 3:
                inspectionCard.setThird(true);
                break;
            case 4:
                inspectionCard.setFourth(true);
                break;
        }
    }
}
