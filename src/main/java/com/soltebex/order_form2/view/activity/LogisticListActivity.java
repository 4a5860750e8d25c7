/*
 * Shows the logistics records of one sub-order as a paged, pull-to-refresh list, with a summary of
 * counts above it. The sub-order id and an editable flag come from the launching intent. Every
 * request is keyed by that id and bound to end when the activity is destroyed. The refresh
 * layout's callbacks move the shared page counter and call loadLogistics, whose results all go
 * through the one pageSubscriber; it merges them into the logistics list that backs the adapter.
 * Deleting a record, uploading a receipt and completing all logistics each trigger a reload from
 * page 1 (the first two only when the result Code is 1), and the last two also post a
 * SubOrderRefreshEvent on EventBus.
 */
package com.soltebex.order_form2.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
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
import com.soltebex.order_form2.repository.LogisticsRepository;
import com.soltebex.order_form2.adapter.LogisticListAdapter;
import com.soltebex.order_form2.bean.Logistic;
import com.soltebex.order_form2.bean.LogisticAuthority;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_form2.view.fragment.LogisticReceiptFragmentDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.functions.Action1;

public class LogisticListActivity extends AutoLoginAppCompatAty {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_logistic)
    ListView lvLogistic;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_logistic_number)
    TextView tvLogisticNumber;
    @BindView(R.id.tv_logistic_number_explain)
    TextView tvLogisticNumberExplain;

    /**
     * Built once over the logistics list. Later loads change that same list in place and call
     * notifyDataSetChanged, so the list reference must not be replaced.
     */
    private LogisticListAdapter adapter;

    /**
     * Backing list shared by the adapter, the item click handler and pageSubscriber; its positions
     * match ListView positions, since no header rows are added.
     */
    private List<Logistic> logistics;
    /**
     * 1-based page of the most recent load. onLoadmore raises it before requesting, and
     * pageSubscriber lowers it again when that page fails or comes back empty, so it stays on the
     * last page that held data.
     */
    private int page = 1;

    private int subOrderId;
    private boolean editable;

    /**
     * readIntentExtras has to run before setupListView, because it reads the editable flag and
     * creates the list the adapter is built on. It also sets subOrderId, which every request below
     * uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistic_list);
        ButterKnife.bind(this);
        readIntentExtras();
        initToolbar();
        setupListView();
        initRefreshLayout();
        autoRefresh();
        loadLogisticAuthority();
        // A receipt dialog the system recreated (e.g. on rotation) sends its receipt here too
        LogisticReceiptFragmentDialog receipt =
                (LogisticReceiptFragmentDialog) getSupportFragmentManager().findFragmentByTag("logisticReceipt");
        if (receipt != null) receipt.setListener(this::submitReceipt);
    }

    /**
     * Fetches the counts for this sub-order and hands result.Data to showAuthority. A failure is
     * only printed, leaving the previous summary on screen. It runs again after a delete or a
     * completion so the counts follow the list.
     */
    private void loadLogisticAuthority() {
        LogisticsRepository
                .getLogisticAuthority(subOrderId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Result<LogisticAuthority>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Result<LogisticAuthority> result) {
                        showAuthority(result.Data);
                    }
                });

    }

    /**
     * Builds one HTML string from five parts. For each part, the label string followed by the
     * red_format pattern is used as a single format string and filled with one count. A null
     * authority leaves the text as it was.
     */
    private void showAuthority(LogisticAuthority authority) {
        if (authority == null) {
            return;
        }
        // The space after each count separates it from the next part; the last part,
        // pendingHandle, has none.
        String all = String.format(getString(R.string.t_all) + getString(R.string.red_format), authority.getOrderFormQuantity() + " ");
        String uncompleted =
                String.format(getString(R.string.t_uncompleted) + getString(R.string.red_format),
                        authority.getUnFinishedOrderForDepartmentManufactureForLogisticsCount() + " ");

        String completed = String.format(getString(R.string.t_completed) + getString(R.string.red_format),
                authority.getFinishedOrderForDepartmentManufactureForLogisticsCount() + " ");
        String handling =
                String.format(getString(R.string.t_handling) + getString(R.string.red_format),
                        authority.getOrderForDepartmentManufactureForLogisticsHasAddCount() + " ");
        String pendingHandle =
                String.format(getString(R.string.t_pending_handle) + getString(R.string.red_format),
                        authority.getOrderForDepartmentManufactureForLogisticsCanAddCount() + "");
        tvLogisticNumber.setText(Html.fromHtml(all + uncompleted + completed + handling + pendingHandle));
    }

    private void initRefreshLayout() {
        // Load-more asks for the next page and appends it. Refresh resets to page 1, where
        // pageSubscriber clears the list before adding.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request and undone by pageSubscriber on an error or an empty
                // page. Example: at page 2, load-more requests page 3; if page 3 is empty, page
                // returns to 2, and the next load-more asks for page 3 again.
                page++;
                loadLogistics();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadLogistics();
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.logistic_list);
    }

    private void readIntentExtras() {
        // Missing extras fall back to sub-order id 0 and a non-editable list.
        subOrderId = getIntent().getIntExtra("sub_order_id", 0);
        editable = getIntent().getBooleanExtra("editable", false);

        // Creates the list only when it is absent, so an existing list and any adapter over it
        // stay valid.
        if (logistics == null) {
            logistics = new ArrayList<>();
        }
    }

    private void setupListView() {
        adapter = new LogisticListAdapter(logistics, this);
        lvLogistic.setAdapter(adapter);
        adapter.setEditable(editable);
        // The editable extra is added only when this screen is editable and the tapped record also
        // reports that it can be edited; otherwise the extra is left out.
        lvLogistic.setOnItemClickListener((parent, view, position, id) -> {
            Logistic logistic = logistics.get(position);
            Intent intent2 = new Intent(getBaseContext(), ShowLogisticActivity.class);
            intent2.putExtra("logistic_id", logistic.getOrderForLogisticsId());
            intent2.putExtra("sub_order_id", logistic.getOrderFormId());
            if (editable) {
                if (logistic.isCanEditLogistics()) {
                    intent2.putExtra("editable", true);
                }
            }
            startActivity(intent2);
        });

        adapter.setOperationListener(new LogisticListAdapter.OperationListener() {
            @Override
            public void onDeleteClick(Logistic item, int position) {
                confirmDelete(item);
            }

            @Override
            public void onCompleteClick(Logistic item, int position) {
                // The dialog is shown for the tapped item and returns the filled-in record. That
                // record replaces the old entry at the same position before the upload starts. The
                // tag must match the one looked up in onCreate, so that a recreated dialog gets
                // its listener back.
                LogisticReceiptFragmentDialog.newInstance("客户收货单", (logistic) -> {
                    logistics.remove(position);
                    logistics.add(position, logistic);
                    adapter.notifyDataSetChanged();
                    submitReceipt(logistic);
                }).show(getSupportFragmentManager(), "logisticReceipt", item);
            }
        });
    }

    /**
     * Uploads a receipt. When Code is 1, the list reloads from page 1 and a SubOrderRefreshEvent
     * is posted. The server message is toasted whatever the Code, and errors are only printed.
     */
    private void submitReceipt(Logistic logistic) {
        LogisticsRepository.uploadLogisticArrival(logistic)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Result>() {
                    @Override
                    public void call(Result result) {
                        if (result.Code == 1) {
                            autoRefresh();
                            EventBus.getDefault().post(new SubOrderRefreshEvent(false, true));
                        }
                        Toast.makeText(LogisticListActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ThrowableExtension.printStackTrace(throwable);
                    }
                });
    }

    private void confirmDelete(Logistic logistic) {
        // Deletion runs only from the positive button; the message appends the record's number to
        // the sure_delete text.
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setPositiveButton(R.string.ok, (di, i) -> deleteLogistic(logistic))
                .setNegativeButton(R.string.cancel, (di, i) -> {
                })
                .setMessage(getString(R.string.sure_delete) + logistic.getOrderForLogisticsNumber()).create();
        dialog.show();
    }

    /**
     * Progress is hidden on every outcome. After a successful delete, both the counts and the
     * list from page 1 are reloaded.
     */
    public void deleteLogistic(Logistic logistic) {
        showProgress(false, getString(R.string.deleting));
        LogisticsRepository.removeLogistic(logistic.getOrderForLogisticsId())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Result result) {
                        hideProgress();
                        if (result.Code == 1) {
                            loadLogisticAuthority();
                            autoRefresh();
                        }
                        Toast.makeText(LogisticListActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Requests the current page for this sub-order. pageSubscriber is never subscribed itself: the
     * method references wrap it in a fresh subscriber for each request, so its callbacks can serve
     * any number of loads.
     */
    private void loadLogistics() {
        showProgress(false, getString(R.string.loading));
        LogisticsRepository.getLogisticPage(subOrderId, page)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(pageSubscriber::onNext, pageSubscriber::onError, pageSubscriber::onCompleted);
    }

    /**
     * One set of callbacks is shared by all page loads. Every outcome stops the refresh and load-more
     * indicators and the progress dialog, so none stays on screen after a failure.
     */
    private Subscriber<Result<PageData<Logistic>>> pageSubscriber = new Subscriber<Result<PageData<Logistic>>>() {
        @Override
        public void onCompleted() {
            hideRefreshing();
            hideLoadingMore();
            hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            // Undoes the increment from onLoadmore so the failed page is retried next time; page 1
            // is never lowered.
            if (page > 1) {
                page--;
            }
            hideRefreshing();
            hideLoadingMore();
            hideProgress();

        }

        @Override
        public void onNext(Result<PageData<Logistic>> result) {
            hideRefreshing();
            hideLoadingMore();
            hideProgress();
            // A response is merged only when Code is 1 and both data levels are non-null; any
            // other response is treated like a failed page.
            if (result.Code == 1
                    && logistics != null
                    && result.Data != null
                    && result.Data.Data != null) {
                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) {
                    logistics.clear();
                }
                logistics.addAll(result.Data.Data);
                adapter.notifyDataSetChanged();
                // An empty later page adds nothing and steps page back. For example, if page 4 is
                // empty, page is left at 3, so the next load-more requests page 4 again.
                if (result.Data.Data.isEmpty() && page > 1) {
                    page--;
                }
            } else if (page > 1) {
                page--;
            }
        }
    };

    private void hideRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void hideLoadingMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Starts the layout's refresh, which reaches onRefresh above and reloads from page 1. Nothing
     * happens if refreshLayout is null.
     */
    private void autoRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes the screen, and the event is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Completion is sent only after the user confirms.
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setPositiveButton(R.string.ok, (di, i) -> {
                    completeLogistics();
                })
                .setNegativeButton(R.string.cancel, (di, i) -> {
                })
                .setMessage(R.string.completed_logistic).create();
        dialog.show();
    }

    /**
     * Marks logistics complete for the whole sub-order. Any response, whatever its Code, reloads
     * the counts and the list and posts a SubOrderRefreshEvent; an error only hides the progress.
     */
    protected void completeLogistics() {
        showProgress(false, getString(R.string.committing));
        LogisticsRepository.changeLogisticStatus(subOrderId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }

                    @Override
                    public void onNext(Result result) {
                        hideProgress();
                        loadLogisticAuthority();
                        EventBus.getDefault().post(new SubOrderRefreshEvent(false, true));
                        autoRefresh();
                    }
                });
    }

}
