/*
 * Shows the paged quality records of one sub-order, with their counts and two finish buttons, and
 * lets the user open, delete or mark the records complete. onCreate reads the sub-order id and the
 * editable flag from the intent and builds the adapter over the shared qualityList. It then starts
 * a pull-to-refresh that loads page 1, while the counts load separately. Every page request goes
 * through loadQualityList and pageObserver, which replace or extend qualityList according to
 * pageIndex. Deleting a record or committing completion reloads both the counts and the list from
 * page 1 when the server answers Code 1.
 */
package com.soltebex.order_form2.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.order_form2.repository.QualityRepository;
import com.soltebex.order_form2.adapter.QualityAdapter;
import com.soltebex.order_form2.bean.QualityAuthority;
import com.soltebex.order_form2.bean.QualityBean;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class QualityListActivity extends AutoLoginAppCompatAty {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.lv_quality) ListView lvQuality;
    @BindView(R.id.btn_part_finish) TextView btnPartFinish;
    @BindView(R.id.btn_all_finish) TextView btnAllFinish;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_quality_number)
    TextView tvQualityNumber;
    @BindView(R.id.tv_quality_number_explain)
    TextView tvQualityNumberExplain;
    /**
     * Shared with the adapter and read by position in the item click handler, so handlePage clears
     * and refills it in place.
     */
    private List<QualityBean> qualityList;
    private QualityAdapter adapter;
    private int subOrderId;
    private boolean editable;
    /**
     * Number of the page last requested; it is set to 1 on refresh, and onError and handlePage
     * step it back when a later page fails or comes back empty.
     */
    private int pageIndex;

    /**
     * Order matters here: the intent must be read before setupList hands qualityList and editable
     * to the adapter, and the refresh listener must be set before autoRefresh so that the
     * automatic refresh reaches onRefresh and loads page 1.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_list);
        ButterKnife.bind(this);
        readIntentArguments();
        initToolbar();
        setupList();
        initRefreshLayout();
        autoRefresh();
        loadQualityAuthority();
    }

    /**
     * Fetches the counts and permissions for subOrderId; the subscription is dropped when the
     * activity reaches DESTROY.
     */
    private void loadQualityAuthority() {
        QualityRepository.getQualityAuthority(subOrderId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Result<QualityAuthority>>() {
                    @Override
                    public void onNext(Result<QualityAuthority> result) {
                        handleAuthority(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    void handleAuthority(Result<QualityAuthority> result) {
                        // Any Code other than 1 is ignored, so the counts and the part-finish
                        // button keep whatever they showed before.
                        if (result.Code != 1) return;
                        updateQualityNumbers(result.Data);
                    }
                });
    }

    private void updateQualityNumbers(final QualityAuthority data) {
        if (data == null) return;

        // Only the part-finish button follows this server flag.
        if (data.isIsCanChangeOrderForDepartQualityEquipmentStatus()) {
            btnPartFinish.setVisibility(View.VISIBLE);
        } else {
            btnPartFinish.setVisibility(View.GONE);
        }

        // Each segment joins a label string with the red_format string and fills it with a count
        // plus a trailing space, so a quantity of 12 is passed as "12 ". The last segment has no
        // trailing space, and all five are joined and parsed as HTML into one text view.
        String s1 = String.format(getString(R.string.t_all) + getString(R.string.red_format),
                data.getOrderFormQuantity() + " ");
        String s2 =
                String.format(getString(R.string.t_uncompleted) + getString(R.string.red_format),
                        data.getUnFinishedOrderForDepartmentManufactureForQualityCount() + " ");
        String s3 =
                String.format(getString(R.string.t_completed) + getString(R.string.red_format),
                        data.getFinishedOrderForDepartmentManufactureForQualityCount() + " ");
        String s4 =
                String.format(getString(R.string.t_handling) + getString(R.string.red_format),
                        data.getOrderForDepartmentManufactureForQualityHasAddCount() + " ");
        String s5 = String.format(getString(R.string.t_pending_handle) + getString(R.string.red_format),
                data.getOrderForDepartmentManufactureForQualityCanAddCount() + "");
        tvQualityNumber.setText(Html.fromHtml(s1 + s2 + s3 + s4 + s5));
    }

    /**
     * onLoadmore moves to the next page, which handlePage appends. onRefresh goes back to page
     * 1, which handlePage treats as a replacement of the whole list.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request; if that page fails or is empty,
                // pageObserver steps back so the next pull asks for the same page again.
                pageIndex++;
                loadQualityList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadQualityList();
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.quality_list);
    }

    /**
     * subOrderId defaults to 0 and editable to false when the extras are absent; the list is
     * created here so that setupList gets a non-null list to wrap.
     */
    private void readIntentArguments() {
        Intent intent = getIntent();
        subOrderId = intent.getIntExtra("sub_order_id", 0);
        editable = getIntent().getBooleanExtra("editable", false);
        if (qualityList == null) qualityList = new ArrayList<>();
    }

    private void setupList() {
        adapter = new QualityAdapter(qualityList, this);
        lvQuality.setAdapter(adapter);
        adapter.setEditable(editable);
        lvQuality.setOnItemClickListener((parent, itemView, position, id) -> {
            QualityBean bean = qualityList.get(position);
            Intent intent = new Intent(getBaseContext(), ShowQualityActivity.class);
            // The sub_order_id extra comes from the record itself, not from this activity's
            // subOrderId.
            intent.putExtra("quality_id", bean.getOrderForDepartForQualityId());
            intent.putExtra("sub_order_id", bean.getOrderFormId());
            // Editing is offered only when this screen was opened as editable and the record
            // allows edits; otherwise the extra is left out.
            if (editable && bean.isCanEditQuality()) {
                intent.putExtra("editable", true);
            }
            startActivity(intent);
        });

        // The adapter's action callback asks for confirmation, naming the record's part factory
        // number, before deleteQuality runs; Cancel does nothing.
        adapter.setActionListener((bean, position) -> {
            new AlertDialog.Builder(this)
                    .setPositiveButton(R.string.ok, (dialog, which) -> deleteQuality(bean))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {

                    })
                    .setMessage(getString(R.string.sure_delete) + bean.getOrderForDepartmentForManufacture()
                            .getOrderForManufacturePartFactoryNumber())
                    .create()
                    .show();
        });
    }

    /**
     * On Code 1 this reloads the counts and the list from page 1. The server message is shown whether
     * or not the delete succeeded.
     */
    public void deleteQuality(QualityBean bean) {
        showProgress(false, getString(R.string.deleting));
        QualityRepository.deleteQuality(bean.getOrderForDepartForQualityId())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onNext(Result result) {
                        handleResult(result);
                    }

                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ThrowableExtension.printStackTrace(e);
                    }

                    private void handleResult(Result result) {
                        hideProgress();
                        // The counts are reloaded too, and autoRefresh resets pageIndex to 1
                        // through onRefresh.
                        if (result.Code == 1) {
                            loadQualityAuthority();
                            autoRefresh();
                        }
                        Toast.makeText(QualityListActivity.this, result.Message, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    /**
     * Requests whatever page pageIndex holds, so callers set pageIndex first; the reply is handled
     * by pageObserver.
     */
    private void loadQualityList() {
        showProgress(false, getString(R.string.loading));
        QualityRepository.getQualityPage(subOrderId, pageIndex)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(pageObserver::onNext, pageObserver::onError, pageObserver::onCompleted);
    }

    public void hideRefreshing() {
        // refreshLayout is null-checked because the binding's unbind sets it to null.
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    public void hideLoadingMore() {
        if (refreshLayout != null) refreshLayout.finishLoadmore();
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        // The home arrow closes the screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both buttons ask for confirmation first; OK calls commitQuality with true for the all-finish
     * button and false for the part-finish button.
     */
    @OnClick({ R.id.btn_all_finish, R.id.btn_part_finish })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all_finish:
                new AlertDialog.Builder(this).setPositiveButton(R.string.ok, (dialog, which) -> commitQuality(true))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {

                        })
                        .setMessage(R.string.sure_all_completed_quality)
                        .create()
                        .show();
                break;
            case R.id.btn_part_finish:
                new AlertDialog.Builder(this).setPositiveButton(R.string.ok, (dialog, which) -> commitQuality(false))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {

                        })
                        .setMessage(R.string.part_completed_quality)
                        .create()
                        .show();
                break;
        }
    }

    /**
     * This one observer is used by every list load. Success, error and completion all run
     * hideRefreshing, hideLoadingMore and hideProgress, so the refresh state and the progress dialog never
     * stay open.
     */
    private Subscriber<Result<PageData<QualityBean>>> pageObserver = new Subscriber<Result<PageData<QualityBean>>>() {
        @Override
        public void onNext(Result<PageData<QualityBean>> result) {
            handlePage(result);
        }

        @Override
        public void onCompleted() {
            hideRefreshing();
            hideLoadingMore();
            hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            // A failed later page is rolled back: a load-more from page 2 raises pageIndex to 3,
            // the error returns it to 2, and the next pull asks for 3 again. A failed page 1 stays
            // at 1.
            if (pageIndex > 1) pageIndex--;
            hideRefreshing();
            hideLoadingMore();
            hideProgress();
        }

        private void handlePage(Result<PageData<QualityBean>> result) {
            hideRefreshing();
            hideLoadingMore();
            hideProgress();

            if (result.Code != 1) {
                // A Code other than 1 leaves the list unchanged and rolls back a later page in the
                // same way as onError.
                if (pageIndex > 1) pageIndex--;
                return;
            }
            // If the payload or its data list is null, nothing changes and pageIndex is not rolled
            // back.
            if (qualityList != null && result.Data != null && result.Data.Data != null) {
                // The first page replaces the list, later pages are appended
                if (pageIndex == 1) qualityList.clear();

                qualityList.addAll(result.Data.Data);
                adapter.notifyDataSetChanged();
                // An empty later page is stepped back so that load-more does not skip ahead; for
                // example, an empty page 4 returns pageIndex to 3.
                if (result.Data.Data.isEmpty() && pageIndex > 1) pageIndex--;
            }
        }
    };

    /**
     * isAll is true from the all-finish button and false from the part-finish button, and it is
     * sent with subOrderId.
     */
    private void commitQuality(boolean isAll) {
        showProgress(false, getString(R.string.committing));
        QualityRepository.changeQualityStatus(subOrderId, isAll)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onNext(Result result) {
                        handleResult(result);
                    }

                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideProgress();
                    }

                    void handleResult(Result result) {
                        hideProgress();
                        if (result.Code != 1) return;
                        autoRefresh();
                        loadQualityAuthority();
                        // On success the list and the counts reload, and a SubOrderRefreshEvent is
                        // posted to any subscribers of the default EventBus.
                        EventBus.getDefault()
                                .post(new SubOrderRefreshEvent(false, true));
                    }
                });
    }

    /**
     * Starts the layout's refresh, which calls onRefresh and so reloads from page 1; it does
     * nothing once the layout has been unbound.
     */
    private void autoRefresh() {
        if (refreshLayout != null) refreshLayout.autoRefresh();
    }
}
