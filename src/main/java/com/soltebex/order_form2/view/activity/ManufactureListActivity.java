/*
 * Lists the products of a sub-order, either for picking some and handing them back, or for marking
 * the sub-order's manufacture as completed. The intent sets the mode. manufactureType chooses
 * which of four repositories supplies the list. selectType goes to ManufactureAdapter and decides
 * whether the confirm menu action appears. Items passed in as manufacture_list stay in the list
 * even when the server does not return them. The adapter's selection is returned through setResult
 * when the confirm action is tapped. The submit button appears only for manufacture type 0 with
 * select type 0 or 4.
 */
package com.soltebex.order_form2.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.order_form2.adapter.ManufactureAdapter;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_form2.repository.LogisticsRepository;
import com.soltebex.order_form2.repository.ManufactureRepository;
import com.soltebex.order_form2.repository.OrderOnSiteRepository;
import com.soltebex.order_form2.repository.QualityRepository;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ManufactureListActivity extends AutoLoginAppCompatAty {


    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_manufacture)
    RecyclerView rvManufacture;

    @BindView(R.id.btn_submit)
    TextView btnSubmit;


    /**
     * 传入的选择的产品列表
     */
    private List<Manufacture> selectedManufactures;

    /**
     * Backing list that the adapter shares by reference. Each load clears and refills it in place,
     * so the adapter shows the new items after notifyDataSetChanged. Items are added only when not
     * already contained, which depends on how Manufacture defines equals.
     */
    private List<Manufacture> manufactureList = new ArrayList<>();


    /**
     * 列表选择类型
     */
    private int selectType = 0;

    /**
     * 产品列表类型
     */
    private int manufactureType = 0;

    private ManufactureAdapter adapter;
    private int subOrderId;
    private int manufactureId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntentExtras must run after ButterKnife.bind because it sets the visibility of btnSubmit.
        // It must also run before setupRecyclerView and loadManufactures, which use the lists and
        // types it reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manufacture_list);
        ButterKnife.bind(this);
        readIntentExtras();
        initToolbar();
        setupRecyclerView();
        loadManufactures();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.product_list);
    }

    /**
     * A missing manufacture_list becomes an empty list, so the later loops and the adapter never
     * get null. The passed-in items are copied into manufactureList once, skipping duplicates, so
     * a screen opened with a selection shows it before the load returns.
     */
    private void readIntentExtras() {
        subOrderId = getIntent().getIntExtra("sub_order_id", 0);
        manufactureId = getIntent().getIntExtra("manufacture_id", 0);
        selectType = getIntent().getIntExtra("manufacture_list_select_type", 0);
        manufactureType = getIntent().getIntExtra("manufacture_type", 0);
        selectedManufactures = getIntent().getParcelableArrayListExtra("manufacture_list");
        if (selectedManufactures == null) {
            selectedManufactures = new ArrayList<>();
        }
        for (int i = 0; i < selectedManufactures.size(); i++) {
            if (!manufactureList.contains(selectedManufactures.get(i))) {
                manufactureList.add(selectedManufactures.get(i));
            }
        }
        if (shouldShowSubmit()) {
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Example: manufactureType 0 with selectType 4 shows the button, and manufactureType 1 with
     * selectType 0 hides it.
     */
    private boolean shouldShowSubmit() {
        if (manufactureType == 0 && (selectType == 0 || selectType == 4)) {
            return true;
        } else {
            return false;
        }
    }

    private void setupRecyclerView() {
        // The adapter gets the same manufactureList and selectedManufactures objects, so later
        // in-place changes reach it without a new adapter.
        adapter = new ManufactureAdapter(this, manufactureList, selectType, selectedManufactures);
        rvManufacture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvManufacture.setAdapter(adapter);
    }

    /**
     * Puts the adapter's selected items under manufacture_list, the same key used to receive them,
     * so the caller can reopen this screen with its last selection. The cast to ArrayList succeeds
     * only if getSelectedItems returns an ArrayList.
     */
    protected void returnSelection() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("manufacture_list", (ArrayList<? extends Parcelable>) adapter.getSelectedItems());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows a progress dialog and routes the request by manufactureType. Values 0 to 3 each pick a
     * repository, and all of them feed the same resultObserver, whose callbacks close the dialog.
     * Any other value sends no request.
     */
    private void loadManufactures() {
        showProgress(false, getString(R.string.loading));
        switch (manufactureType) {
            case 0:
                // Method references are passed instead of the Subscriber itself, so each load
                // subscribes a fresh subscriber. This keeps resultObserver usable for later loads
                // after the first stream has completed.
                ManufactureRepository.getManufactures(subOrderId)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(resultObserver::onNext, resultObserver::onError, resultObserver::onCompleted);
                break;
            case 1:
                QualityRepository.getManufactures(subOrderId)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(resultObserver::onNext, resultObserver::onError, resultObserver::onCompleted);
                break;
            case 2:
                LogisticsRepository.getManufactures(subOrderId)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(resultObserver::onNext, resultObserver::onError, resultObserver::onCompleted);
                break;

            case 3:
                OrderOnSiteRepository.listManufactures(subOrderId)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(resultObserver::onNext, resultObserver::onError, resultObserver::onCompleted);
                break;

            default:

                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Only selection modes, where selectType is not 0, get the confirm action in the menu.
        if (selectType != 0) {
            getMenuInflater().inflate(R.menu.menu_manufacture_list, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // The confirm action hands the selection back and closes the screen.
            case R.id.action_sure:
                returnSelection();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Asks for confirmation first. Only the positive button sends the request, and cancel only
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.ok, (di, i) -> {
                    // 单机确定按钮
                    submitManufactures();
                })
                .setNegativeButton(R.string.cancel, (di, i) -> {
                    // 点击取消按钮
                })
                .setMessage(R.string.manufacture_completed)
                .create()
                .show();
    }

    /**
     * Sends the status change for subOrderId under a progress dialog. hideProgress runs on the
     * result, on error and on completion alike.
     */
    private void submitManufactures() {
        showProgress(false,getString(R.string.committing));
        ManufactureRepository.changeManufactureStatus(subOrderId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
            hideProgress();
            // On Code 1 the button hides, the list is loaded again with the new statuses and a
            // SubOrderRefreshEvent is posted.
            if (result.Code == 1) {
                btnSubmit.setVisibility(View.GONE);
                loadManufactures();
                EventBus.getDefault().post(new SubOrderRefreshEvent(false, true));
            }
        }, error -> {
            ThrowableExtension.printStackTrace(error);
            hideProgress();
        }, () -> {
            hideProgress();
        });
    }

    /**
     * Shared by every request in loadManufactures. It is a field so the method references there
     * can reach the same callbacks on each load.
     */
    private Subscriber<Result<List<Manufacture>>> resultObserver = new Subscriber<Result<List<Manufacture>>>() {
        @Override
        public void onCompleted() {
            hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            hideProgress();
        }

        @Override
        public void onNext(Result<List<Manufacture>> result) {
            // Any response closes the progress dialog, but only Code 1 replaces the list contents.
            hideProgress();
            if (result.Code == 1) {
                // The list is rebuilt with the server items first, skipping duplicates, then any
                // passed-in items the server did not return. Example: the server returns A and B
                // and the selection holds B and C, which gives A, B, C.
                manufactureList.clear();
                if(manufactureList!=null&&result.Data!=null){
                    for(int j=0;j<result.Data.size();j++){
                        if(!manufactureList.contains(result.Data.get(j))){
                            manufactureList.add(result.Data.get(j));
                        }
                    }
                    for (int i = 0; i < selectedManufactures.size(); i++) {
                        if (!manufactureList.contains(selectedManufactures.get(i))) {
                            manufactureList.add(selectedManufactures.get(i));
                        }
                    }
                }
                // The adapter holds this same list, so a notify is enough and no new list needs to
                // be set.
                adapter.notifyDataSetChanged();
            }
        }
    };
}
