/*
 * Shows a paged list of on-site records for one sub-order, with a row of summary counts and a
 * "completed" button that appear according to server-returned permissions. onCreate wires the
 * views, then autoRefresh fires the refresh listener to load page 1, and loadAuthority fetches the
 * counts and the button permission. Load-more and refresh move the shared pageNo, and the shared
 * pageSubscriber writes each page into onSiteList, which the adapter reads by reference. Deleting
 * a record, confirming a warranty return and marking the on-site work complete each show a
 * confirmation dialog, then a progress indicator, then a repository call; on Code 1 each reloads
 * both the counts and the list. Every request is bound to the DESTROY event, so no results are
 * delivered after the activity is destroyed.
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
import com.soltebex.order_form2.repository.OrderOnSiteRepository;
import com.soltebex.order_form2.adapter.OnSiteListAdapter;
import com.soltebex.order_form2.bean.OnSite;
import com.soltebex.order_form2.bean.OnSiteAuthority;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class OnSiteListActivity extends AutoLoginAppCompatAty {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_onsite)
    ListView lvOnsite;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the intent in readIntent; it is 0 when the "sub_order_id" extra is absent, and
     * every repository call for this screen is keyed by it.
     */
    private int subOrderId;
    private boolean editable;
    /**
     * Passed by reference to the adapter, so pages are cleared and appended in place and then
     * announced with notifyDataSetChanged; replacing the list object would disconnect it from the
     * adapter.
     */
    private List<OnSite> onSiteList;
    private OnSiteListAdapter adapter;
    /**
     * The 1-based page to request next: refresh sets it to 1, load-more increments it before
     * loading, and pageSubscriber steps it back when a page fails or comes back empty.
     */
    private int pageNo;
    @BindView(R.id.tv_on_site_number)
    TextView tvOnSiteNumber;
    @BindView(R.id.tv_on_site_number_explain)
    TextView tvOnSiteNumberExplain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_site_list);
        // Binding must come first, because every init step below touches the bound views.
        ButterKnife.bind(this);
        // readIntent must run before initListView, which hands onSiteList and the editable flag to
        // the adapter.
        readIntent(getIntent());
        initToolbar();
        initListView();
        initRefreshLayout();
        // Starting the refresh animation calls onRefresh, which sets pageNo to 1 and loads the
        // first page, so the list needs no separate initial load.
        autoRefresh();
        loadAuthority();
    }

    private void loadAuthority() {
        OrderOnSiteRepository.getOnSiteAuthority(subOrderId)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new Subscriber<Result<OnSiteAuthority>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ThrowableExtension.printStackTrace(e);
                }

                @Override
                public void onNext(Result<OnSiteAuthority> result) {
                    handleResult(result);
                }

                private void handleResult(Result<OnSiteAuthority> result) {
                    // Only Code 1 updates the screen; any other code or an error leaves the button
                    // and counts in their layout state.
                    if (result.Code == 1) {
                        showAuthority(result.Data);
                    }
                }
            });

    }

    private void showAuthority(OnSiteAuthority data) {
        if(data == null) return;
        // The completion button is shown only when the server grants the status-change permission.
        if (data.isIsCanChangeOrderForOnSiteEquipmentStatus()) {
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
        }

        // Each count is formatted into red_format and appended after its label string, and the
        // five pieces are concatenated into one string rendered as HTML.
        String all = String.format(getString(R.string.t_all) + getString(R.string.red_format), data.getOrderFormQuantity() + " ");
        String uncomplete = String.format(getString(R.string.t_uncompleted) + getString(R.string.red_format), data.getUnFinishedOrderForDepartmentManufactureForOnSiteCount() + " ");
        String quality = String.format(getString(R.string.t_warranty) + getString(R.string.red_format), data.getOrderForDepartmentManufactureForOnSiteInWarrantyCount() + " ");
        String deal = String.format(getString(R.string.t_handling) + getString(R.string.red_format), data.getOrderForDepartmentManufactureForOnSiteHasAddCount()) + " ";
        String pending = String.format(getString(R.string.t_pending_handle) + getString(R.string.red_format), data.getOrderForDepartmentManufactureForOnSiteCanAddCount());
        tvOnSiteNumber.setText(Html.fromHtml(all + uncomplete + quality + deal + pending));
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 the value becomes 3; if page 3 fails or is empty,
                // pageSubscriber puts it back to 2, so the next load-more asks for 3 again.
                pageNo++;
                loadPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadPage();
            }

        });
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.onsite_list);
    }

    private void readIntent(Intent intent) {
        subOrderId = intent.getIntExtra("sub_order_id", 0);
        editable = intent.getBooleanExtra("editable", false);
        // Created only once, so the adapter's reference stays valid.
        if (onSiteList == null) {
            onSiteList = new ArrayList<>();
        }
    }

    private void initListView() {
        adapter = new OnSiteListAdapter(onSiteList, this);
        lvOnsite.setAdapter(adapter);
        adapter.setEditable(editable);
        // Opens the detail screen for the tapped row; the row's own order-form id is passed on as
        // "sub_order_id".
        lvOnsite.setOnItemClickListener((parent, view, position, id) -> {

            OnSite site = onSiteList.get(position);
            Intent intent = new Intent(getBaseContext(), ShowOnSiteActivity.class);
            intent.putExtra("onsite_id", site.getOrderForOnSiteId());
            intent.putExtra("sub_order_id", site.getOrderFormId());
            // Editing is granted only when this screen is editable and the record itself allows
            // it; otherwise the detail screen receives no "editable" extra.
            if (editable && site.isCanEditOnSite()) {
                intent.putExtra("editable", true);
            }
            startActivity(intent);
        });
        adapter.setOnSiteActionListener(new OnSiteListAdapter.OnSiteActionListener() {
            @Override
            public void btnClick(int position) {
                // The confirmation message shows the row as a 1-based number, so position 0
                // appears as 1.
                new AlertDialog.Builder(OnSiteListActivity.this)
                    .setMessage("确认" + (position + 1) + "质保金回笼")
                    .setPositiveButton(R.string.ok, (dialog, which) -> submitOnSite(position))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    })
                    .create().show();
            }

            @Override
            public void onDelete(OnSite site, int position) {
                // The deletion is sent only after the user confirms; cancel does nothing.
                new AlertDialog.Builder(OnSiteListActivity.this)
                    .setPositiveButton(R.string.ok, (dialog, which) -> deleteOnSite(site))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    })
                    .setMessage(getString(R.string.sure_delete) + (position + 1))
                    .create()
                    .show();
            }
        });
    }

    /**
     * Deletes one record. The server's Message is shown as a toast whatever the Code is. Only Code
     * 1 reloads the counts and the list from page 1.
     */
    public void deleteOnSite(OnSite site) {
        // The progress indicator is hidden on every path the request can take: onNext, onCompleted
        // and onError.
        showProgress(false, getString(R.string.deleting));
        OrderOnSiteRepository.deleteOnSite(site.getOrderForOnSiteId())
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
                public void onNext(Result booleanResult) {
                    handleResult(booleanResult);
                }

                private void handleResult(Result booleanResult) {
                    hideProgress();
                    // The refresh runs only on success, but the server's message is shown either
                    // way.
                    if (booleanResult.Code == 1) {
                        loadAuthority();
                        autoRefresh();
                    }
                    Toast.makeText(OnSiteListActivity.this,
                        booleanResult.Message,
                        Toast.LENGTH_SHORT)
                        .show();
                }
            });
    }

    private void submitOnSite(int position) {
        showProgress(false, getString(R.string.committing));
        // The record is looked up by the position captured when the dialog was opened, at the
        // moment of confirmation.
        OrderOnSiteRepository.changeWarrantyStatus(onSiteList.get(position).getOrderForOnSiteId())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new Subscriber<Result>() {
                @Override
                public void onCompleted() {
                    hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    ThrowableExtension.printStackTrace(e);
                    hideProgress();
                }

                @Override
                public void onNext(Result oResult) {
                    handleResult(oResult);
                }

                private void handleResult(Result oResult) {
                    hideProgress();
                    // On success the list and the counts reload, and a SubOrderRefreshEvent is
                    // posted on the default EventBus for other subscribers; a failure is silent
                    // apart from the stack trace.
                    if (oResult.Code == 1) {
                        autoRefresh();
                        loadAuthority();
                        EventBus.getDefault().post(new SubOrderRefreshEvent(true, true));
                    }
                }
            });
    }

    private void loadPage() {
        showProgress(false, getString(R.string.loading));
        // The one pageSubscriber instance receives the results of every page request through
        // method references, so refresh and load-more share a single result path.
        OrderOnSiteRepository.pageOnSites(
            subOrderId,
            pageNo)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(pageSubscriber::onNext, pageSubscriber::onError, pageSubscriber::onCompleted);
    }

    /**
     * Handlers shared by every loadPage call. Each terminal path ends both refresh states
     * and hides progress, so the layout is never left spinning.
     */
    private Subscriber<Result<PageData<OnSite>>> pageSubscriber = new Subscriber<Result<PageData<OnSite>>>() {

        @Override
        public void onCompleted() {
            finishRefresh();
            finishLoadMore();
            hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            // A failed load-more rolls back its increment; page 1 is never decremented, so pageNo
            // never drops below 1.
            if (pageNo > 1) {
                pageNo--;
            }
            finishRefresh();
            finishLoadMore();
            hideProgress();
        }

        @Override
        public void onNext(Result<PageData<OnSite>> result) {
            handleResult(result);
        }

        private void handleResult(Result<PageData<OnSite>> result) {
            finishRefresh();
            finishLoadMore();
            hideProgress();
            // The whole response and its nested page list must be present with Code 1; otherwise
            // the list is left untouched and only pageNo is rolled back.
            if (result.Code == 1 && onSiteList != null && result.Data != null && result.Data.Data != null) {
                // Page 1 replaces the list contents, and later pages are appended to them.
                if (pageNo == 1) {
                    onSiteList.clear();
                }
                onSiteList.addAll(result.Data.Data);
                adapter.notifyDataSetChanged();
                // An empty later page means there are no more items, so the counter steps back.
                // Example: at pageNo 4 an empty result leaves pageNo 3.
                if (result.Data.Data.isEmpty() && pageNo > 1) {
                    pageNo--;
                }
            } else if (pageNo > 1) {
                pageNo--;
            }
        }
    };

    private void finishRefresh() {
        // Guarded because the bound view may have been cleared by unbinding.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the call still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Asks for confirmation before marking the whole sub-order's on-site work as complete.
        new AlertDialog.Builder(OnSiteListActivity.this)
            .setPositiveButton(R.string.ok, (dialog, which) -> submitOnSiteCompleted())
            .setNegativeButton(R.string.cancel, (dialog, which) -> {})
            .setMessage(R.string.on_site_completed)
            .create()
            .show();
    }

    protected void submitOnSiteCompleted() {
        showProgress(false, getString(R.string.committing));
        // Unlike the per-record calls, this call is keyed by subOrderId, not by a record id.
        OrderOnSiteRepository.changeOnSiteStatus(subOrderId)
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
                    handleResult(result);
                }

                private void handleResult(Result result) {
                    // The same success path as submitOnSite: reload the counts, notify listeners
                    // and refresh the list; the progress indicator is hidden regardless of the
                    // outcome.
                    if (result.Code == 1) {
                        loadAuthority();
                        EventBus.getDefault().post(new SubOrderRefreshEvent(true, true));
                        autoRefresh();
                    }
                    hideProgress();

                }
            });
    }

    private void autoRefresh() {
        // Guarded for the same reason as finishRefresh.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
}
