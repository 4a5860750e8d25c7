/*
 * Shows a sub-order's equipment list and, when the user's authority allows it, a button that
 * changes the sub-order's manufacture status. onCreate reads the order id, sub-order id and
 * editable flag from the intent. It then hosts an EquipmentTrackListFilterFragment in the
 * fl_manufacture frame and asks ManufactureRepository for the authority record. That record
 * decides whether the submit button is visible and fills the summary line of counts. A successful
 * submit rebuilds the fragment's lists, fetches the authority again and posts a
 * SubOrderRefreshEvent so subscribers elsewhere can refresh.
 */
package com.soltebex.order_form2.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.order_form2.bean.ManufactureAuthority;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_form2.repository.ManufactureRepository;
import com.soltebex.order_form2.view.fragment.EquipmentTrackListFilterFragment;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ManufactureFilterListActivity extends AutoLoginAppCompatAty {
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_manufacture)
    FrameLayout flManufacture;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_manufacture_number)
    TextView tvManufactureNumber;
    @BindView(R.id.tv_manufacture_number_explain)
    TextView tvManufactureNumberExplain;

    /**
     * Both ids default to 0 when the intent lacks them. subOrderId is also the key for the
     * authority request and the status-change request.
     */
    private int orderId;
    private int subOrderId;

    /**
     * Read from the intent and passed to the fragment only; this activity does not use it itself.
     */
    private boolean editable;

    /**
     * fragment
     */
    private EquipmentTrackListFilterFragment equipmentFilterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntentExtras must run before initFragments and loadManufactureAuthority, since both use the
        // ids it reads from the intent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manufacture_filter_list);
        ButterKnife.bind(this);
        readIntentExtras();
        initToolbar();
        initFragments();
        loadManufactureAuthority();
    }

    /**
     * Called from onCreate and again after a successful submit. bindUntilEvent(DESTROY) ends the
     * subscription when the activity is destroyed, so no callback touches views that are gone.
     * Only a result with Code 1 updates the view. Other codes and errors leave the button and the
     * counts as they were, and errors are only printed.
     */
    public void loadManufactureAuthority() {
        ManufactureRepository.getManufactureAuthority(subOrderId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Result<ManufactureAuthority>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Result<ManufactureAuthority> result) {
                        if (result.Code == 1) {
                            updateAuthorityView(result.Data);
                        }
                    }
                });
    }

    /**
     * 更新授权类别显示
     *
     */
    private void updateAuthorityView(final ManufactureAuthority manufactureAuthority) {
        // A successful response without data is ignored, so the previous button state and counts
        // stay.
        if (manufactureAuthority == null) {
            return;
        }

        // The permission flag alone decides whether the submit button is shown.
        if (manufactureAuthority.isIsCanChangeOrderForDepartManufactureEquipmentStatus()) {
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
        }
        // Each label is joined to the red_format resource and filled by String.format with its
        // count plus a trailing space, so a quantity of 12 fills the format with "12 ". The labels
        // are all, unfinished, finished and in progress. The last count gets no trailing space
        // because it ends the line.
        String total = String.format("全部:" + getString(R.string.red_format), manufactureAuthority.getOrderFormQuantity() + " ");        String unFinished = String.format("未完成:" + getString(R.string.red_format), manufactureAuthority.getUnFinishedOrderForDepartmentManufactureForManufactureCount() + " ");
        String finished = String.format("完成:" + getString(R.string.red_format), manufactureAuthority.getFinishedOrderForDepartmentManufactureForManufactureCount() + " ");
        String inProgressed = String.format("处理中:" + getString(R.string.red_format), manufactureAuthority.getUnOrderForDepartmentManufactureForManufactureCount() + "");

        // The four pieces are concatenated and parsed as HTML, so any markup in red_format is
        // rendered rather than shown as text.
        tvManufactureNumber.setText(Html.fromHtml(total + unFinished + finished + inProgressed));
    }

    /**
     * Missing extras fall back to 0 for the ids and false for editable.
     */
    private void readIntentExtras() {
        orderId = getIntent().getIntExtra("order_id", 0);
        subOrderId = getIntent().getIntExtra("sub_order_id", 0);
        editable = getIntent().getBooleanExtra("editable", false);

    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.equipment_list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes the screen, and the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initFragments() {
        // After a configuration change the fragment manager has already restored the fragment in
        // fl_manufacture. It is reused so a second copy is not added on top.
        Object restored = getSupportFragmentManager().findFragmentById(R.id.fl_manufacture);
        if (restored instanceof EquipmentTrackListFilterFragment) {
            equipmentFilterFragment = (EquipmentTrackListFilterFragment) restored;
            return;
        }
        equipmentFilterFragment = EquipmentTrackListFilterFragment.newInstance(orderId, subOrderId, editable);
        FragmentHelper.add(getSupportFragmentManager(), equipmentFilterFragment, R.id.fl_manufacture);
    }


    /**
     * Sends the status change for subOrderId while a progress dialog is shown. On Code 1, the
     * fragment's lists are rebuilt, the authority counts are fetched again and
     * SubOrderRefreshEvent(false, true) is posted. hideProgress runs on the result, on error and
     * on completion, so the dialog closes on any outcome.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        showProgress(false,getString(R.string.committing));
        ManufactureRepository.changeManufactureStatus(subOrderId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
            hideProgress();
            if(result.Code==1){
                if(equipmentFilterFragment!=null){
                    equipmentFilterFragment.initFragments();
                }
                loadManufactureAuthority();
                EventBus.getDefault().post(new SubOrderRefreshEvent(false, true));
            }
        }, error -> {
            ThrowableExtension.printStackTrace(error);
            hideProgress();
        }, () -> {
            hideProgress();
        });
    }
}
